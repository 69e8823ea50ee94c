/*
 * One tab cell in a list. bind shows the tab's icon and label from resource ids, and a tap
 * anywhere on the item passes the bound TabBean and the label on screen to TabsListener.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.homepage.TabBean;

public class TabsViewHolder extends BaseListViewHolder<TabBean> implements View.OnClickListener {
    private ImageView iconView;
    private TextView nameView;
    private TabsListener listener;

    @Override
    public void onClick(View v) {
        // Does nothing when there is no listener or no data from BaseListViewHolder. bind only
        // updates the views and does not assign data.
        if (listener != null && data != null) {
            // The tab title is the label currently shown, so it follows the bound item's stringResId.
            listener.onTabClicked(data, nameView.getText().toString());
        }
    }

    public TabsViewHolder(View itemView, TabsListener listener) {
        super(itemView);
        this.listener = listener;
        // The whole item is the click target, not just the icon or the label.
        itemView.setOnClickListener(this);
        iconView = (ImageView) itemView.findViewById(R.id.ict_iv_tab);
        nameView = (TextView) itemView.findViewById(R.id.ict_tv_tab_name);
    }

    public void bind(TabBean item) {
        // A null item leaves the views showing whatever they held before.
        if (item != null) {
            iconView.setImageResource(item.redId);
            nameView.setText(item.stringResId);
        }
    }
    public interface TabsListener {
        void onTabClicked(TabBean tab, String tabTitle);
    }


}

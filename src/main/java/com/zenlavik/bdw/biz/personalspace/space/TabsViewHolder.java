/*
 * Binds a TabBean to a tab item view, expected to be a TextView, and routes its clicks to the
 * TabActionListener or the TabDataManager. bind has two looks: the unfold tab, whose text switches
 * between personal_space_tab102 and personal_space_tab10 by selection, and ordinary tabs, whose
 * text color and top icon follow isSelected. onClick works from the text bind put on the view:
 * some type titles skip selection, the two unfold labels toggle the manager's space-tab flag, and
 * any other unselected tab is reported and then selected through the manager.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

public class TabsViewHolder extends BaseListViewHolder<TabBean> implements View.OnClickListener {

    public interface TabActionListener {
        void onTabSelected(View v, TabBean tabBean);
        void onTabClick(View v);
        void onTabUnfold(View v, TabBean tabBean);
        /**
         * Receives the clicked label for titles that are handled without selecting the tab.
         */
        void onTabTextChosen(String text);
    }

    private TabDataManager tabManager;

    private TabActionListener clickListener;

    public TabsViewHolder(View itemView, TabActionListener clickListener, TabDataManager tabManager) {
        super(itemView);
        this.clickListener = clickListener;
        this.tabManager = tabManager;
        // The whole item view is the click target, so onClick receives itemView.
        itemView.setOnClickListener(this);
    }

    public void bind(TabBean tabBean) {
        // Item views that are not TextViews are left unchanged.
        if (itemView instanceof TextView) {

            TextView textView = (TextView) itemView;

            // The unfold tab always uses normalColor and the same icon; only its text follows
            // isSelected.
            if (tabBean.isUnfoldTab()) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), tabBean.normalColor));
                if (tabBean.isSelected) {
                    textView.setText(R.string.personal_space_tab102);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sjsy_zk, 0, 0);
                } else {
                    textView.setText(R.string.personal_space_tab10);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sjsy_zk, 0, 0);
                }
            } else {
                textView.setText(tabBean.stringResId);
                if (tabBean.isSelected) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), tabBean.selectedColor));
                    // personal_space_tab11 uses a fixed icon instead of its own redIdSelected when
                    // selected.
                    if (tabBean.stringResId == R.string.personal_space_tab11) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sjsy_wd_nor, 0, 0);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, tabBean.redIdSelected, 0, 0);
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), tabBean.normalColor));
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, tabBean.redId, 0, 0);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {

        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // Routing depends on the displayed text, so these titles must match what the
            // PersonalSpaceTypes checks accept.
            String typeTitle = textView.getText().toString();

            if (PersonalSpaceTypes.isWebPortal(typeTitle) || PersonalSpaceTypes.isFavorite(typeTitle)|| PersonalSpaceTypes.isLocalHelp(typeTitle) || PersonalSpaceTypes.isCustomerService(typeTitle) || PersonalSpaceTypes.isAlbum(typeTitle)) {
                // onTabTextChosen is called before onTabClick, and neither the tab nor the
                // manager's selection changes on this path.
                clickListener.onTabTextChosen(textView.getText().toString());
                clickListener.onTabClick(v);
                return;
            }
        }

        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // The selected look is applied before the unfold-label checks below, which then put
            // the text color back to normalColor.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, data.redIdSelected, 0, 0);
            textView.setTextColor(ContextCompat.getColor(v.getContext(), data.selectedColor));

            String label = textView.getText().toString();
            String collapsedLabel = v.getContext().getResources().getString(R.string.personal_space_tab10);
            if (TextUtils.equals(label, collapsedLabel)) {
                textView.setTextColor(ContextCompat.getColor(v.getContext(), data.normalColor));
                // Collapsed label: mark the space tab as selected and ask the listener to unfold.
                tabManager.setSpaceTabSelected(true);
                clickListener.onTabUnfold(v, data);
                return;
            }

            String expandedLabel = v.getContext().getResources().getString(R.string.personal_space_tab102);
            if (TextUtils.equals(label, expandedLabel)) {
                textView.setTextColor(ContextCompat.getColor(v.getContext(), data.normalColor));
                // Expanded label: clear the flag and report a plain tab click instead of a
                // selection.
                tabManager.setSpaceTabSelected(false);
                clickListener.onTabClick(v);
                return;
            }

        }

        // Tapping an already selected tab does nothing. The listener runs before
        // tabManager.selectTab, so anything selectTab changes has not changed yet when it is
        // called.
        if (!data.isSelected && clickListener != null) {
            clickListener.onTabSelected(v, data);
        }

        // The manager is updated even when no listener is set.
        if (!data.isSelected) {
            tabManager.selectTab(data);
        }
    }
}

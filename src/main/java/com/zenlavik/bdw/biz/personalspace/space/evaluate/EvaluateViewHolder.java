/*
 * Draws a list of shop comment groups into the row's own ViewGroup and reports taps on single
 * comment tags. bindComments rebuilds the container each time and stores each child bean as the
 * tag of its name view. onClick reads that tag back and passes the bean to the listener.
 */
package com.zenlavik.bdw.biz.personalspace.space.evaluate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;

import java.util.List;

public class EvaluateViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    private Context context;
    private ViewGroup container;

    private final ChildClickListener listener;

    EvaluateViewHolder(View itemView,ChildClickListener listener) {
        super(itemView);
        this.listener=listener;
        // The item view itself is the container, so it must be a ViewGroup, and every generated
        // row is added straight into it.
        this.container = (ViewGroup) itemView;
        this.context = itemView.getContext();
    }

    public void bindComments(List<ShopCommentBean> list) {
        // A null list leaves the existing views in place; an empty list clears them and adds
        // nothing.
        if (list != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            for (int i = 0; i < list.size(); i++) {
                ShopCommentBean bean = list.get(i);
                TextView tvTitle = (TextView) LayoutInflater.from(context).inflate(R.layout.item_evaluate_title, container, false);
                tvTitle.setText(bean.name);
                container.addView(tvTitle);
                // Example: two groups with three and zero children give title, three rows,
                // divider, title, divider, which is seven views in all.
                int childCount = bean.child == null ? 0 : bean.child.size();
                for (int j = 0; j < childCount; j++) {
                    ShopCommentBean.ChildBean child = bean.child.get(j);
                    // Inflated with attachToRoot false so the container's layout params are used;
                    // the view is then added explicitly below.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_quick_normal, container, false);
                    TextView tvName = (TextView) view.findViewById(R.id.iqn_tv_name);
                    TextView tvNum = (TextView) view.findViewById(R.id.iqn_tv_tag);
                    tvNum.setTextColor(ContextCompat.getColor(context, R.color.textColor_333333));
                    tvNum.setText(child.getNumStr());
                    tvName.setText(child.name);
                    tvName.setOnClickListener(this);
                    // This tag is how onClick gets the child back; only the name view has a click
                    // listener, so taps on the count are not reported.
                    tvName.setTag(child);
                    container.addView(view);
                }
                //添加个分割线
                View divider = new View(context);
                // Full width; the height comes from the divider_20dp dimension.
                divider.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,container.getResources().getDimensionPixelOffset(R.dimen.divider_20dp)));
                divider.setBackgroundResource(R.color.common_background);
                container.addView(divider);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            Object tag = v.getTag();
            // Views without a ChildBean tag are ignored.
            if (tag instanceof ShopCommentBean.ChildBean) {
                ShopCommentBean.ChildBean child = (ShopCommentBean.ChildBean) tag;
                listener.onChildClick(child);
            }
        }
    }


    public interface ChildClickListener {
        void onChildClick(ShopCommentBean.ChildBean bean);
    }
}

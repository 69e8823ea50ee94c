/*
 * Holds one browsing record row. The constructor binds the avatar, name, time and browsing-label
 * views by id, and bind fills them from a record, loading the portrait through GlideUtil.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import am.widget.shapeimageview.ShapeImageView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.BrowsingBean;
import com.zenlavik.bdw.tools.GlideUtil;

public class BrowsingViewHolder extends RecyclerView.ViewHolder {
    ItemClickListener listener;
    @BindView(R.id.isd_iv_head)
    ShapeImageView shapeHead;
    @BindView(R.id.isd_tv_author)
    TextView watchName;
    @BindView(R.id.isd_tv_pub_time)
    TextView watchTime;
    @BindView(R.id.tv_browsing)
    TextView tv_browsing;

    public BrowsingViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }


    public void bind(BrowsingBean.AppBean appBean) {
        GlideUtil.loadHeadPortrait(shapeHead, appBean.getPortrait());
        watchName.setText(appBean.getBrowsing_user_name());
        watchTime.setText(appBean.getBrowsing_time());
        // The label is set visible on every bind, so a recycled row always shows it.
        tv_browsing.setVisibility(View.VISIBLE);

    }

    /**
     * Implemented by the activity and the fragment to react to a tapped record.
     */
    interface ItemClickListener {
        void onItemClick(BrowsingBean.AppBean appBean);
    }
}

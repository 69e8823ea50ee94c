/*
 * Renders one banner page. createView inflates an ImageView and registers this holder as its click
 * listener. bindView stores the bean and loads its photo, and a tap opens the idle detail screen
 * with that bean's id and site id.
 */
package com.zenlavik.bdw.biz.personalspace.idle.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.HomeIdleBean;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

public class IdleBannerViewHolder implements View.OnClickListener, BannerViewHolder<HomeIdleBean.BannerBean> {

    private ImageView iv;
    private HomeIdleBean.BannerBean bean;

    @Override
    public View createView(Context context) {
        iv = (ImageView) View.inflate(context, R.layout.item_banner_pic, null);
        iv.setOnClickListener(this);
        return iv;
    }

    @Override
    public void bindView(Context context, int position, HomeIdleBean.BannerBean data) {
        // The bean is kept because onClick receives only the view, and it must open the item this
        // page currently shows.
        bean = data;
        GlideUtil.loadImage(iv, data.getPhoto());
    }

    @Override
    public void onClick(View v) {
        MyIdleDetailActivity.start(v.getContext(), bean.getId(), bean.getSite_id());
    }
}

/*
 * Looks up each of LinkViewHolder's eight annotated views in the row view by id and assigns them
 * to its fields, and unbind nulls the same eight fields. The lookups are required, so a layout
 * missing any of these ids fails at bind time with an error naming the field.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class LinkViewHolder_ViewBinding implements Unbinder {

    private LinkViewHolder target;

    @UiThread
    public LinkViewHolder_ViewBinding(LinkViewHolder target, View source) {

        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.isd_iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.isd_tv_author, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.isd_tv_pub_time, "field 'tvTime'", TextView.class);
        target.tvComplain = Utils.findRequiredViewAsType(source, R.id.isd_btn_complain, "field 'tvComplain'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.isd_tv_title, "field 'tvTitle'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.isd_iv_pic_big, "field 'ivPic'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.isd_btn_del, "field 'ivDel'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvComplain = null;
        target.tvTitle = null;
        target.ivPic = null;
        target.ivDel = null;
        target.ivEdit = null;
    }
}

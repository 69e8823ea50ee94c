/*
 * Shows one slot in the comment picture grid, either a loaded picture with a delete button or the
 * empty add slot. The adapter sets its position on every bind. Image taps go to the listener with
 * whether the slot already holds a picture, and delete taps go straight to the adapter.
 */
package com.zenlavik.bdw.biz.deal.comment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

/**
 * 评论图片Item。
 */
public class CommentPicViewHolder extends BaseListViewHolder<String> implements View.OnClickListener {

    private int position;
    private final OnPicClickListener listener;
    private final CommentPicAdapter adapter;
    private ImageView picImage;
    private View delButton;
    /**
     * This is the drawable the layout starts with, restored whenever a recycled holder is bound to
     * the empty add slot.
     */
    private final Drawable emptyDrawable;

    public CommentPicViewHolder(View itemView, OnPicClickListener listener, CommentPicAdapter adapter) {
        super(itemView);
        this.listener = listener;
        this.adapter = adapter;
        picImage = itemView.findViewById(R.id.icp_iv_pic);
        emptyDrawable = picImage.getDrawable();
        picImage.setOnClickListener(this);
        delButton = itemView.findViewById(R.id.icp_btn_del);
        delButton.setOnClickListener(this);
    }

    public void bind(String url) {
        delButton.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.loadImage(picImage, url);
            // The tag, keyed by the view id, marks the slot as holding a picture; onClick reads it
            // to compute the loaded flag, and the empty branch clears it.
            picImage.setTag(picImage.getId(), url);
        } else {
            picImage.setTag(picImage.getId(), null);
            picImage.setImageDrawable(emptyDrawable);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icp_iv_pic:
                // With nine pictures the add slot sits at index 9, so refusing positions from 9 up
                // caps the grid at nine while keeping indexes 0 to 8 tappable.
                if (position >= 9) {
                    ToastUtils.showToast("最多上传9张图片");
                } else if (listener != null) {
                    Object tag = view.getTag(view.getId());
                    boolean loaded = tag instanceof String;
                    listener.onPicClick(position, loaded);
                }
                break;
            case R.id.icp_btn_del:
                // position is current because onBindItem calls setPosition on every bind, and add
                // and delete rebind all rows.
                adapter.delete(position);
                break;
        }
    }

    void setPosition(int position) {
        this.position = position;
    }


    public interface OnPicClickListener {
        void onPicClick(int position, boolean loaded);
    }
}

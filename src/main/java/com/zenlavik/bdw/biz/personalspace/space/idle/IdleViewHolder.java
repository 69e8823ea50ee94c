/*
 * Holds one idle list row. The constructor finds the shared text and avatar views plus one or
 * three picture views depending on the row type, and the bind methods fill them from an
 * IdleListBean.CateListBean. The bound item is remembered, so a click on the name or avatar
 * reports the author and a click anywhere else on the row reports the item, both through
 * NewsItemListener.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.IdleListBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;

public class IdleViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    private ImageView headImage;
    private TextView titleView;
    private TextView nameView;
    private TextView timeView;
    private TextView browseView;
    private TextView commentView;
    private TextView locationView;
    private TextView priceView;
    private ImageView picOne;
    private ImageView picTwo;
    private ImageView picThree;

    /**
     * Set on each bind and null until the first one, so clicks that arrive earlier are ignored.
     */
    private IdleListBean.CateListBean item;
    private final NewsItemListener listener;

    IdleViewHolder(View itemView, int itemType, NewsItemListener newsItemListener) {
        super(itemView);
        listener = newsItemListener;
        titleView = itemView.findViewById(R.id.tv_title);
        nameView = itemView.findViewById(R.id.top_tv_name);
        timeView = itemView.findViewById(R.id.top_tv_time);
        browseView = itemView.findViewById(R.id.bottom_tv_browse);
        headImage = itemView.findViewById(R.id.top_iv_head);
        commentView = itemView.findViewById(R.id.bottom_tv_comment);
        locationView = itemView.findViewById(R.id.bottom_tv_location);
        priceView = itemView.findViewById(R.id.top_tv_price);

        // Name and avatar register this holder as their own listener so onClick can tell them
        // apart from a row click by view id.
        nameView.setOnClickListener(this);
        headImage.setOnClickListener(this);
        itemView.setOnClickListener(this);

        // Only type 2 looks up three pictures. For every other type picTwo and picThree stay null,
        // so bindThree must reach only holders built for type 2.
        switch (itemType) {
            case 2:
                picOne = itemView.findViewById(R.id.three_iv_pic1);
                picTwo = itemView.findViewById(R.id.three_iv_pic2);
                picThree = itemView.findViewById(R.id.three_iv_pic3);
                break;
            case 3:
                picOne = itemView.findViewById(R.id.one_iv_pic);
                break;
            default:
                picOne = itemView.findViewById(R.id.one_iv_pic);
        }

    }

    /**
     * A null item leaves the row showing its previous data.
     */
    void bindDefault(IdleListBean.CateListBean listItem, int position) {
        if (listItem != null) {
            fillData(listItem, position);
            // The item loads its own picture into the given view.
            listItem.loadImgOne(picOne);
        }
    }

    void bindThree(IdleListBean.CateListBean listItem, int position) {
        if (listItem != null) {
            fillData(listItem, position);
            listItem.loadImgOne(picOne);
            listItem.loadImgTwo(picTwo);
            listItem.loadImgThree(picThree);
        }

    }

    private void fillData(IdleListBean.CateListBean listItem, int position) {
        item = listItem;
        titleView.setText(listItem.getTitle());
        nameView.setText(listItem.nickName);
        // create_time is formatted by DateUtils.timeStamp2Date before display.
        timeView.setText(DateUtils.timeStamp2Date(listItem.create_time));
        browseView.setText(listItem.snViews);
        commentView.setText(listItem.comment_num);
        locationView.setText(listItem.getBusiness_name());
        priceView.setText(listItem.num1);
        GlideUtil.loadHeadPortrait(headImage, listItem.face);
    }

    @Override
    public void onClick(View v) {
        // The name and avatar share one branch, and default catches clicks on the row itself.
        switch (v.getId()) {
            case R.id.top_tv_name:
            case R.id.top_iv_head:
                if (listener != null && item != null) {
                    listener.onAuthorClick(item);
                }
                break;
            default:
                if (listener != null && item != null) {
                    listener.onItemClick(item);
                }

        }
    }
}

/*
 * Holds the picture keys shown in the comment grid, where an empty string marks the add slot. View
 * holders bind each key, report taps to the listener and call delete directly. addPic fills or
 * inserts at the tapped slot, and joinPicUrls turns the keys into the comma-separated value that
 * is submitted.
 */
package com.zenlavik.bdw.biz.deal.comment;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;

import java.util.List;

/**
 * 评论图片列表适配器。
 */
public class CommentPicAdapter extends BaseListAdapter<String, CommentPicViewHolder> {
    private final CommentPicViewHolder.OnPicClickListener listener;

    public CommentPicAdapter(CommentPicViewHolder.OnPicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CommentPicViewHolder createViewHolder(View itemView) {
        return new CommentPicViewHolder(itemView, listener, this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_comment_pic;
    }

    @Override
    public void onBindItem(CommentPicViewHolder viewHolder, int position, List<Object> payloads) {
        viewHolder.setPosition(position);
        viewHolder.bind(getItem(position));
    }


    /**
     * A loaded slot gets its key replaced in place. Otherwise the add slot was tapped and the key
     * is inserted before it: with ["a", ""] and position 1, the list becomes ["a", "b", ""].
     */
    public void addPic(String resultKey, int picPosition, boolean isLoaded) {
        if (TextUtils.isEmpty(resultKey)) return;
        if (isLoaded) {
            items.set(picPosition, resultKey);
        } else {
            items.add(picPosition, resultKey);
            notifyItemInserted(picPosition);
        }
        // Every row is rebound so each holder's stored position matches its new index after the
        // shift.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void delete(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // The whole range is rebound because later holders still store their old, now off-by-one
        // positions.
        notifyItemRangeChanged(0, getItemCount());
    }


    /**
     * 将所有图片，以逗号分隔进行拼接。
     */
    public String joinPicUrls() {
        String urls = null;
        // A single item is just the add slot, so null is returned. Otherwise empty entries are
        // skipped and the trailing comma is removed: ["a", "b", ""] becomes "a,b".
        if (items != null && !items.isEmpty() && items.size() != 1) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (!TextUtils.isEmpty(items.get(i)))
                    builder.append(items.get(i)).append(",");
            }
            int length = builder.length();
            if (length > 1) {
                urls = builder.deleteCharAt(length - 1).toString();
            }
        }
        return urls;
    }


}

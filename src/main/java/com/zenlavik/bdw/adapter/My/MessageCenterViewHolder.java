/*
 * Row holder for a message entry. bind lets the bean fill the row and remembers it. A tap hides
 * the status label, sets the bean's status to "2" and opens either the suggestion detail or the
 * message detail screen.
 */
package com.zenlavik.bdw.adapter.My;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.MyMessageDetailsActivity;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.MessageCenterBean;
import com.zenlavik.bdw.suggest.detail.SuggestDetailActivity;

class MessageCenterViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private MessageCenterBean.ListBean item;

    MessageCenterViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(MessageCenterBean.ListBean data) {
        // Null data is ignored, so the holder keeps the previous item and a tap would open that
        // one.
        if (data != null) {
            item = data;
            data.setData(itemView, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (item != null) {
            ((TextView) ViewFinder.findCachedView(itemView, R.id.tv_message_status)).setVisibility(View.GONE);
            item.status = "2";
            // Entries with more info open by theme id; the rest pass id, origin, user id and
            // account type.
            if (item.hasMoreInfo()) {
                SuggestDetailActivity.start(v.getContext(), item.more_info.theme_id);
            } else {
                MyMessageDetailsActivity.start(v.getContext(), item.id, item.origin, item.information_user_id, item.account_type);
            }
        }
    }
}

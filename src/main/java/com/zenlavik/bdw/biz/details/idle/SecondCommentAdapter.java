/*
 * Shows a list of IdleListBean comment entries as rows of avatar, nickname, relative time and
 * content. The adapter keeps the list it is given, not a copy, so changes to that list appear once
 * the caller notifies the adapter. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder, which work on the concrete CommentViewHolder type.
 */
package com.zenlavik.bdw.biz.details.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

public class SecondCommentAdapter extends RecyclerView.Adapter {

    Context context;
    List<IdleListBean.DataBean.CommentBean> comments;

    public SecondCommentAdapter(Context context, List<IdleListBean.DataBean.CommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    public CommentViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_idle_comment_list, parent, false);
        return new CommentViewHolder(layout);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    public void bindHolder(@NonNull CommentViewHolder holder, int position) {
        // An empty or null create_time shows as time 0; a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        long createTime =  !TextUtils.isEmpty(comments.get(position).getCreate_time()) ? Long.parseLong(comments.get(position).getCreate_time()) : 0L;

        // Background and reply visibility are set on every bind, so a recycled holder cannot keep
        // a state from an earlier row.
        holder.itemView.setBackgroundResource(R.color.light_gray);
        holder.reply.setVisibility(View.GONE);
        holder.nickname.setText(comments.get(position).getNickname());
        // DateUtils.getTimeRange turns the timestamp into the shown time text; a missing
        // create_time passes 0.
        holder.date.setText(DateUtils.getTimeRange(createTime));
        holder.content.setText(comments.get(position).getContent());
        GlideUtil.loadImage(holder.avatar, comments.get(position).getFace());
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // Reads the size from the shared list, so the count follows whatever the caller's list
        // holds.
        return comments.size();
    }

    /**
     * Looks up the row's five views once per holder, so binding avoids repeated findViewById
     * calls.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder{
        ShapeImageView avatar;
        TextView nickname;
        TextView content;
        TextView date;
        TextView reply;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = (ShapeImageView) itemView.findViewById(R.id.inc_iv_head); //头像
            nickname = (TextView) itemView.findViewById(R.id.inc_tv_name);
            content = (TextView) itemView.findViewById(R.id.inc_tv_content);
            date = (TextView) itemView.findViewById(R.id.inc_tv_date);
            reply = (TextView) itemView.findViewById(R.id.inc_tv_reply);
        }
    }
}

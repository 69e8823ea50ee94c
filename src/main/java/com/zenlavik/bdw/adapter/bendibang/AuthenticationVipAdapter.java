/*
 * Binds a list of subordinate entries to RecyclerView rows. onCreateViewHolder inflates the item
 * layout and a ViewHolder looks up its six views once. onBindViewHolder fills those views from the
 * entry at the position and sets a click handler, and getItemCount sizes the list. The listener is
 * read when a row is clicked, not when it is bound, so one set after binding still takes effect.
 */
package com.zenlavik.bdw.adapter.bendibang;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.bendibang.AuthenticationVipBean;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * Rows of a user's subordinates: face, name, since when, orders, share money and how many
 * subordinates each has. A tap goes to the click listener, if one is set.
 */
public class AuthenticationVipAdapter extends RecyclerView.Adapter<AuthenticationVipAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; it may be null, and getItemCount then reports zero rows, so
     * no row is ever bound.
     */
    private final List<AuthenticationVipBean.DataBean> dataList;
    private final Context context;
    /**
     * May stay null; the click handler checks it before every call.
     */
    private OnItemClickListener onItemClickListener;

    public AuthenticationVipAdapter(List<AuthenticationVipBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // itself adds it to the list.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_authentication_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AuthenticationVipBean.DataBean data = dataList.get(position);
        GlideUtil.loadHeadPortrait(holder.ivFace, data.getFace());
        holder.tvRealName.setText(data.getReal_name());
        holder.tvTime.setText(data.getTime());
        holder.tvOrderNumber.setText(data.getOrder_number());
        holder.tvShareMoney.setText(data.getShare_money());
        // The count is turned into text first; an int passed straight to setText would be looked
        // up as a string resource id.
        holder.tvSubordinateNumber.setText(String.valueOf(data.getSubordinate_number()));
        // Each bind sets a new listener, replacing the one left from the entry this recycled row
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it is current even after items move;
                    // it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivFace;
        final TextView tvRealName;
        final TextView tvTime;
        final TextView tvOrderNumber;
        final TextView tvShareMoney;
        final TextView tvSubordinateNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ivFace = (ImageView) itemView.findViewById(R.id.ivFace);
            tvRealName = (TextView) itemView.findViewById(R.id.tvRealName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tvOrderNumber);
            tvShareMoney = (TextView) itemView.findViewById(R.id.tvShareMoney);
            tvSubordinateNumber = (TextView) itemView.findViewById(R.id.tvSubordinateNumber);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

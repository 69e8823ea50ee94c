/*
 * Shows a list of banks with logo, name and number, and lets one row be chosen. The chosen index
 * lives in selectedPosition. Tapping a row stores that index, redraws every row so only that one
 * shows the check mark, and posts a choose_success MessageEvent carrying the tapped BankBean on
 * the default EventBus. setData swaps in a new list and redraws.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlideUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * desc: 银行选择适配器
 */
public class BankChooseAdapter extends RecyclerView.Adapter{

    List<BankBean> bankList;

    /**
     * -1 means no row is chosen, so no check mark shows. setData does not reset it, so after a new
     * list the same index stays marked.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBankViewHolder(parent, viewType);
    }

    /**
     * The list is held by reference, not copied. It must not be null, since getItemCount reads its
     * size.
     */
    public BankChooseAdapter(List<BankBean> wxDataBeans) {
        this.bankList = wxDataBeans;
    }

    public void setData(List<BankBean> bankList) {
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createBankViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        GlideUtil.loadImage(holder.iv, bankList.get(position).getBank_logo());
        holder.tvContent.setText(bankList.get(position).getBank_number());
        holder.tvTitle.setText(bankList.get(position).getBank_name());
        // Visibility is set both ways on every bind, because a recycled holder keeps the state of
        // its previous row.
        holder.ivChoose.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 chosen, tapping row 2 sets selectedPosition to 2, and the
                // full redraw hides the mark on row 0 and shows it on row 2. The listener uses the
                // position captured at bind time, which the full redraw rebinds.
                selectedPosition = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent("choose_success", bankList.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank)
        ImageView iv;
        @BindView(R.id.img_choose)
        ImageView ivChoose;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

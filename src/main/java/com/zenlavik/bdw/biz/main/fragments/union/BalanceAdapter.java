/*
 * RecyclerView adapter listing bank cards, one BalanceViewHolder per row. Each holder gets the
 * activity so it can open dialogs on the activity's fragment manager.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.BankBean;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceViewHolder> {
    List<BankBean> bankList;
    BaseActivity activity;

    public BalanceAdapter(List<BankBean> bankList, BaseActivity activity) {
        this.bankList = bankList;
        this.activity = activity;
    }

    /**
     * Swaps in the new list reference and redraws every row; no diff is computed.
     */
    public void setBankList(List<BankBean> bankList) {
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list, parent, false);
        return new BalanceViewHolder(view, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {
        holder.bind(bankList.get(position));
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }
}

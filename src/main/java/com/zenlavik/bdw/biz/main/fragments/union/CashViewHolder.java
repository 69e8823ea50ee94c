/*
 * Shows one withdrawal row with its tip, time and amount, and opens CashResultActivity for that
 * row's withdrawal id when tapped.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.CashBean;

public class CashViewHolder extends BaseLoadMoreViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public CashViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final CashBean.ListBean bean) {
        tvTitle.setText(bean.getTip());
        tvContent.setText(bean.getTime());
        // The amount gets a full-width yuan sign in front, so "100" shows as "￥100".
        tvMoney.setText("￥" + bean.getDrawal());

        // The listener is replaced on each bind, so a recycled row always opens the id of its
        // current bean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashResultActivity.start(v.getContext(), bean.getDrawal_id());
            }
        });
    }
}

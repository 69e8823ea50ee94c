/*
 * Binds balance history grouped by month. Each row shows the month label and a nested CListView
 * that lists that month's entries through a BalanceDetailAdapter.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.BalanceListBean;
import com.zenlavik.bdw.view.CListView;

/**
 * 余额列表 ListView 第一层Adapter（按月份）
 */
public class BalanceListAdapter extends InflatingListAdapter<BalanceListBean> {


    public BalanceListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(context, R.layout.ad_my_balance_list, null);

        BalanceListBean item = getItem(position);
        TextView month = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_month);
        CListView mBalanceList = (CListView) ViewFinder.findCachedView(convertView, R.id.list_my_balance);
        month.setText(item.getDate());


        // Logs the month label under the tag 1111 on each bind.
        Log.d("1111", "getView: " + item.getDate());
        //每个月份内嵌一个明细列表
        BalanceDetailAdapter detailAdapter = new BalanceDetailAdapter(context);
        // A fresh inner adapter is built on every bind and replaces whatever a recycled row held,
        // so no detail state carries over between months.
        mBalanceList.setAdapter(detailAdapter);
        detailAdapter.setItems(item.getData());

        return convertView;
    }

}

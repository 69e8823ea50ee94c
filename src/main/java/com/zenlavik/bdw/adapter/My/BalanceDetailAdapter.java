/*
 * Binds the entries of one month's balance detail into rows of title, date, time and amount;
 * BalanceListAdapter creates it as the inner adapter of each month row.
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
import com.zenlavik.bdw.bean.My.BalanceDetailBean;

/**
 * 余额列表 ListView 第二层Adapter
 */
public class BalanceDetailAdapter extends InflatingListAdapter<BalanceDetailBean> {
    public BalanceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null)
            convertView = View.inflate(context, R.layout.ad_my_balance_list_item, null);

        BalanceDetailBean item = getItem(position);
        TextView title = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_list_title);
        TextView date = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_list_date);
        TextView time = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_list_time);
        TextView money = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_list_money);

        // Each bind writes all four fields to the debug log under the tag 2222.
        Log.d("2222", "getView: "+item.getTitle());
        Log.d("2222", "getView: "+item.getDate());
        Log.d("2222", "getView: "+item.getTime());
        Log.d("2222", "getView: "+item.getMoney());


        title.setText(item.getTitle());
        date.setText(item.getDate());
        time.setText(item.getTime());
        // The amount is shown with a leading plus sign, so 12.50 displays as +12.50.
        money.setText("+" + item.getMoney());

        return convertView;
    }
}

/*
 * Shows a list of balance entries grouped by month, filled with fixed sample rows when loadData
 * runs. loadData builds the adapter, fills and attaches the sample data, then toasts whether any
 * month group exists.
 */
package com.zenlavik.bdw.fragment.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.BalanceListAdapter;
import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.bean.My.BalanceDetailBean;
import com.zenlavik.bdw.bean.My.BalanceListBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceListFragment extends LazyLoadFragment {

    @BindView(R.id.lv_my_list)
    ListView lvMyList;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    private BalanceListAdapter adapter;
    /**
     * Detail rows for the single sample month; this list object is passed into that month's
     * BalanceListBean.
     */
    private List<BalanceDetailBean> balanceDetails = new ArrayList<>();
    /**
     * Month groups handed to the adapter; its size decides the toast text.
     */
    private List<BalanceListBean> balanceLists = new ArrayList<>();

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_template_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        // The adapter must exist before initSampleData, which calls setItems on it.
        adapter = new BalanceListAdapter(getContext());
        initSampleData();
        tools.logD("账单");
        // Runs after the sample data is added, so with one group present it shows the non-empty
        // message.
        showDataToast();
    }

    private void showDataToast() {
        // Empty only when no month group has been added; with the sample data, size is 1.
        if (balanceLists.size() == 0)
            tools.getShortToastByString("没数据");
        else
            tools.getShortToastByString("有数据");
    }

    private void initSampleData() {

        balanceDetails.add(new BalanceDetailBean(153.53F, "客服获得奖励", "12/20", "19:55"));
        balanceDetails.add(new BalanceDetailBean(38.0F, "商城订单:153152364 分成", "11/11", "22:37"));
        balanceDetails.add(new BalanceDetailBean(1.21F, "客服获得奖励", "11/01", "18:40"));
        balanceDetails.add(new BalanceDetailBean(0.98F, "商城订单:153152364 分成", "09/20", "09:55"));
        // Groups the four rows above under one month label.
        balanceLists.add(new BalanceListBean("5月",balanceDetails));
        adapter.setItems(balanceLists);
        lvMyList.setAdapter(adapter);
    }
}

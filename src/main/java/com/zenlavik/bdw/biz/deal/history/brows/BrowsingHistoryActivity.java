/*
 * Shows who recently viewed an item in a pull-to-refresh list, using the article id and tab name
 * from the launch intent. Requests go through BrowsingPresenter to BrowsingModel, whose static
 * page counter is reset here on refresh or tab switch and advanced by the model after each
 * non-null result. Results come back through onDataLoaded and are appended to the items list that
 * the adapter displays. Users who are not logged in, or not VIP, get paging and refresh switched
 * off and only the first five records of each result. They also see a banner that opens login or
 * membership.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.activity.MemberActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.BrowsingBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史页面
 */
public class BrowsingHistoryActivity extends BasePresenterActivity implements
        OnLoadMoreListener, OnRefreshListener,
        BrowsingViewHolder.ItemClickListener,
        BrowsingContract.BrowsingViewContract {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_app)
    TextView tv_app;
    @BindView(R.id.tv_web)
    TextView tv_web;
    @BindView(R.id.tv_limit)
    TextView tv_limit;

    /**
     * The backing list shared with the adapter; it is cleared on reset and tab switch and appended
     * to by appendItems.
     */
    List<BrowsingBean.AppBean> items = new ArrayList<>();

    private String articleId;
    private String tabName;
    /**
     * A value of 1 reads the result's app list, and any other value reads its move list; switchTab
     * sets it.
     */
    private int tabType = 1;

    BrowsingAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so articleId and tabName are already set
        // whatever the base class runs during that call.
        articleId = getIntent().getStringExtra("article_id");
        tabName = getIntent().getStringExtra("tab_name");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected BrowsingPresenter createPresenter() {
        return new BrowsingPresenter(this);
    }

    /**
     * Launches the screen: id and tag become the article_id and tab_name extras read in onCreate,
     * and the tag later selects the endpoint in BrowsingModel.
     */
    public static void start(Context context, String id, String tag) {
        Intent starter = new Intent(context, BrowsingHistoryActivity.class);
        starter.putExtra("article_id", id);
        starter.putExtra("tab_name", tag);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_browsing_history;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // The refresh layout is set up and the page and list are reset before the adapter is
        // attached and the first request goes out; refreshData then applies the login and VIP
        // limits.
        setToolbarTitleWithIcon(R.id.toolbar, "最近访客", false);
        initRefreshLayout();
        resetPage();
        initAdapter();
        loadData();
        refreshData();
    }

    /**
     * 接受ui刷新信息  通过权限改变数据展示
     */
    @Override
    public void onMainThreadEvent(MessageEvent event) {
        super.onMainThreadEvent(event);
        // Only the update_browsing message re-applies the limits; other events are left to the
        // base class.
        if (event.msg.equals("update_browsing")) {
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Refresh and load-more are only switched off here; initRefreshLayout is the only place
        // that switches them on.
        if (!BaseApp.isLoggedIn() || !BaseApp.isVip()) {
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
            if (BaseApp.isLoggedIn()) {
                if (!BaseApp.isVip()) {
                    // Logged in but not VIP: the banner gets its text here and opens the
                    // membership screen for the current effective account type.
                    tv_limit.setVisibility(View.VISIBLE);
                    tv_limit.setText("开通Vip才能浏览完整的数据哦");
                    tv_limit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MemberActivity.start(v.getContext(),BaseApp.getEffectiveAccountType());
                        }
                    });
                } else {
                    tv_limit.setVisibility(View.GONE);
                    loadData();
                    loadData();
                }
            } else {
                // Not logged in: the banner keeps its layout text and opens the login screen.
                tv_limit.setVisibility(View.VISIBLE);
                tv_limit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.startFromMsg(v.getContext(), true);
                    }
                });
            }
        }
    }

    private void initAdapter() {
        // The adapter shares this items list, so appendItems only has to change the list and
        // notify.
        adapter = new BrowsingAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void appendItems(List<BrowsingBean.AppBean> items) {
        // Logged-out or non-VIP users get at most the first five records of each result. For
        // example, a page of 8 adds records 0 to 4 only, while a VIP user gets all 8.
        if (!BaseApp.isLoggedIn() || !BaseApp.isVip()) {
            for (int i=0;i<items.size();i++){
                if (i<5)
                    this.items.add(items.get(i));

            }
        } else {
            this.items.addAll(items);
        }

        // A full notify is used because the list may have grown by any number of rows.
        adapter.notifyDataSetChanged();
    }

    private void updateTabStyle() {
        // The two checks are independent. The selected tab gets a white background and the
        // highlight text colour, and the other gets the tinted background and black text.
        if (tv_app.isSelected()) {
            tv_app.setBackgroundColor(Color.WHITE);
            tv_app.setTextColor(Color.parseColor("#FF4907"));
            tv_web.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            tv_web.setTextColor(Color.parseColor("#000000"));
        }
        if (tv_web.isSelected()) {
            tv_web.setBackgroundColor(Color.WHITE);
            tv_web.setTextColor(Color.parseColor("#FF4907"));
            tv_app.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            tv_app.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * The loading, empty and message callbacks are empty, so this screen shows no indicator or
     * message of its own; the model shows failure toasts itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onDataLoaded(BrowsingBean bean) {
        // A null bean is ignored. Otherwise tabType picks the app or the move list, and a null
        // list is skipped rather than clearing the rows.
        if (bean != null) {
            if (tabType == 1) {
                if (bean.getApp() != null) {
                    appendItems(bean.getApp());
                }
            } else {
                if (bean.getMove() != null) {
                    appendItems(bean.getMove());
                }
            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer closes at once instead of waiting for the response; the page requested is
        // whatever the model's counter holds.
        refreshLayout.finishLoadMore();
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header closes at once, then the counter and list are reset before a fresh request
        // for page 1.
        refreshLayout.finishRefresh();
        resetAndLoad();
    }

    private void resetAndLoad() {
        BrowsingModel.page = 1;
        items.clear();
        loadData();
    }

    /**
     * This is the same reset as resetAndLoad but sends no request. It runs before initAdapter
     * creates the adapter, so it cannot notify.
     */
    private void resetPage() {
        BrowsingModel.page = 1;
        items.clear();
    }

    private void loadData() {
        ((BrowsingPresenter) presenter).loadData(articleId, tabName);
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Unlike resetAndLoad, this notifies right away so the old tab's rows disappear before the new
     * page arrives. tabType must be set before loadData, because onDataLoaded reads it to pick the
     * list.
     */
    private void switchTab(int type) {
        tabType = type;
        items.clear();
        adapter.notifyDataSetChanged();
        BrowsingModel.page = 1;
        loadData();
    }

    @OnClick({R.id.tv_app, R.id.tv_web})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_app:
                // switchTab runs before the selection flags change. updateTabStyle below reads the
                // new flags.
                switchTab(1);
                tv_app.setSelected(true);
                tv_web.setSelected(false);
                break;
            case R.id.tv_web:
                switchTab(2);
                tv_web.setSelected(true);
                tv_app.setSelected(false);
                break;
        }
        updateTabStyle();
    }

    @Override
    public void onItemClick(BrowsingBean.AppBean appBean) {
        // Records without a viewer id or account type do nothing when tapped. The account type
        // must parse as an integer, or parseInt throws NumberFormatException.
        if (TextUtils.isEmpty(appBean.getBrowsing_user_id()) || TextUtils.isEmpty(appBean.getAccount_type()))
            return;
        PersonalSpaceActivity.launchByUserId(this, Integer.parseInt(appBean.getAccount_type()), appBean.getBrowsing_user_id());
    }
}

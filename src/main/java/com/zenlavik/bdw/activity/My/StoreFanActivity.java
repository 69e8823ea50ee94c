package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.ShopFanListAD;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.ShopFanListBean;
import com.zenlavik.bdw.contract.ShopFanContract;
import com.zenlavik.bdw.presenter.ShopFanPresenter;
import com.zenlavik.bdw.tools.DividerItemDecoration;

import java.util.List;

/**
 * 店铺粉丝
 */
public class StoreFanActivity extends BasePresenterActivity implements
        StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, ShopFanContract.ShopFanView {

    @BindView(R.id.asf_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.asf_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input_name)
    EditText etInputName;

    /**
     * 粉丝列表显示
     */
    private final ShopFanListAD shopFanAdapter = new ShopFanListAD(this);

    /**
     * Decides which loading display showLoading uses. The first load after start, or after onStateClick(...),
     * calls sfl.loading(); later loads such as search and load more call showLoading2().
     */
    private boolean isFirstLoad = true;

    /**
     * Name used by the last search that loaded the first page; load more keeps using it.
     */
    private String searchedName = "";

    /**
     * Nothing starts when context is a BaseActivity and needRealNameVerify() returns true. Any
     * other context starts the activity directly. A null context throws on startActivity.
     */
    public static void launch(Context context) {
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).needRealNameVerify()) return;
        }
        context.startActivity(new Intent(context, StoreFanActivity.class));
    }

    @Override
    protected Detachable createPresenter() {
        // Whatever newPresenter returns must be a ShopFanPresenter, because the queries cast
        // presenter to that type and would otherwise throw ClassCastException.
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_store_fan;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.store_fan, false);
        sfl.setOnStateClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopFanAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.divider_common_list_10dp),
                1));
        // The first load reuses the state-click handler. Passing null is fine because onStateClick ignores
        // its argument.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        if (isFirstLoad) {
            // The flag is cleared first, so only one call per load sequence takes this branch.
            isFirstLoad = false;
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        sfl.normal();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String msg) {
        sfl.error();
    }

    protected ShopFanPresenter newPresenter() {
        return new ShopFanPresenter(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String memberName = etInputName.getText().toString();
                searchedName = memberName;
                ((ShopFanPresenter) presenter).queryFans(true, memberName);
                break;
        }
    }

    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        isFirstLoad = true;
        String memberName = etInputName.getText().toString();
        searchedName = memberName;
        ((ShopFanPresenter) presenter).queryFans(true, memberName);
    }

    @Override
    public void showPage(List<ShopFanListBean.ListBean> list, boolean hasNext) {
        shopFanAdapter.setItems(list, hasNext);
    }

    @Override
    public void appendPage(List<ShopFanListBean.ListBean> list, boolean hasNext) {
        shopFanAdapter.appendItems(list, hasNext);
    }

    @Override
    public void showError(String msg) {
        shopFanAdapter.showError();
    }

    @Override
    public void hideRefresh() {
        shopFanAdapter.setNoMoreData();
    }

    @Override
    public void onLoadMore(Object param) {
        // Passes false and reuses the name of the last search, so text edited since then does
        // not change the next page.
        ((ShopFanPresenter) presenter).queryFans(false, searchedName);
    }
}

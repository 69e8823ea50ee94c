/*
 * Shows a pull-to-refresh list of flash-sale goods filtered by a status code that three radio
 * buttons choose, and serves as the view the presenter calls back into. onInitViews wires the
 * refresh layout, list and adapter, then starts the first load. Changing the radio button or
 * pulling down calls loadData, while reaching the list end calls onLoadMore; both send the shared
 * panicStatus, so the code in effect when the request is made decides what comes back.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.personalspace.space.shop.SpacesItemDecoration;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 抢购商城
 */
public class PanicActivity extends BasePresenterActivity implements BaseLoadMoreAdapter.OnLoadMoreListener, PanicBuyingContract.PanicBuyingViewContract, PtrHandler {

    @BindView(R.id.radio_status)
    RadioGroup radioStatus;
    @BindView(R.id.radio_panic)
    RadioButton radioPanic;
    @BindView(R.id.radio_panicing)
    RadioButton radioPanicing;
    @BindView(R.id.radio_done)
    RadioButton radioDone;
    @BindView(R.id.rl)
    PtrClassicFrameLayout rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PanicAdapter adapter;
    /**
     * Status code sent with every request and put into the share content: 2 for radio_panic, 3 for
     * radio_panicing and 1 for radio_done, so the default matches the radio_panic case.
     */
    public int panicStatus = 2;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_panic;
    }

    /**
     * Kept apart from createPresenter so it can be overridden; the casts to PanicBuyingPresenter
     * below assume that whatever it returns is one.
     */
    protected PanicBuyingPresenter newPresenter() {
        return new PanicBuyingPresenter(this);
    }

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PanicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "抢购商城");
        // Passing this registers checkCanDoRefresh and onRefreshBegin as the pull handlers; the
        // adapter below gets this as its load-more listener.
        PtrHelper.setup(rl, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        adapter = new PanicAdapter(this);
        recyclerView.setAdapter(adapter);
        radioStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_panic:
                        // Each case sets the code, colours the checked button with the theme
                        // colour and the other two with the plain text colour. For example,
                        // choosing radio_done sets 1 and gives radio_panic and radio_panicing the
                        // plain colour.
                        panicStatus = 2;
                        radioPanic.setTextColor(getResources().getColor(R.color.themeColor));
                        radioPanicing.setTextColor(getResources().getColor(R.color.textColor_333333));
                        radioDone.setTextColor(getResources().getColor(R.color.textColor_333333));
                        break;
                    case R.id.radio_panicing:
                        panicStatus = 3;
                        radioPanicing.setTextColor(getResources().getColor(R.color.themeColor));
                        radioPanic.setTextColor(getResources().getColor(R.color.textColor_333333));
                        radioDone.setTextColor(getResources().getColor(R.color.textColor_333333));
                        break;
                    case R.id.radio_done:
                        panicStatus = 1;
                        radioDone.setTextColor(getResources().getColor(R.color.themeColor));
                        radioPanicing.setTextColor(getResources().getColor(R.color.textColor_333333));
                        radioPanic.setTextColor(getResources().getColor(R.color.textColor_333333));
                        break;
                }
                // Runs on every change, including an id that no case matches, and reloads with the
                // code now in effect.
                loadData();
            }
        });
        // The first load goes through the refresh callback with a null frame; onRefreshBegin never
        // reads the frame, so null is allowed.
        onRefreshBegin(null);
    }

    /**
     * Same request as loadData, except that the last argument is false instead of true.
     */
    @Override
    public void onLoadMore(Object item) {
       ((PanicBuyingPresenter) presenter).loadPanicBuying("",panicStatus,false);
    }

    @Override
    protected String getShareContent() {
        // Built from the current status code and BaseApp's city id, so the content shared follows
        // the radio button that is checked at that moment.
        return "http://data.shop.example/index.php/home/ViewCurl/index/personalShop#/FlashSale?status="+panicStatus+"&cate_id=19&city_id="+BaseApp.getCityId();
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling starts a refresh only when the library's default check allows it, that is, when
        // the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();
    }

    public void loadData() {
        ((PanicBuyingPresenter) presenter).loadPanicBuying("",panicStatus,true);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showPage(List items, boolean canLoadMore) {
        // showPage and showEmpty both end the refresh, so the pull header stops once the presenter
        // answers; appendPage leaves it alone.
        rl.refreshComplete();
        adapter.setItems(items, canLoadMore);
    }

    @Override
    public void showEmpty() {
        rl.refreshComplete();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void appendPage(List items, boolean canLoadMore) {
        adapter.appendItems(items, canLoadMore);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideRefresh() {

    }

}

/*
 * Shows the goods list for one account type, chosen by the launch extra, with ads, sorting, area
 * and category filters. The filter state lives on ListManager and its storeHolder. The order bar,
 * area popup, state-layout clicks and bus events first write to that state, then call loadGoods,
 * which reads it and asks StorePresenter to fetch. The presenter answers through the StoreDataView
 * callbacks, which forward to ListManager. onInitViews must create ListManager before the
 * account-type switch. A city change is applied at once if the activity is resumed, otherwise on
 * the next onResume.
 */
package com.zenlavik.bdw.biz.store;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.ScrollBarController;
import com.zenlavik.bdw.biz.personalspace.space.GoodsSearchActivity;
import com.zenlavik.bdw.biz.personalspace.space.shop.cate.ShopCateActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.CommonSelectPopup;

import java.util.List;

/**
 * 商品部分
 */
public class StoreActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener,
        ScrollBarController.ScrollBarListener, StoreContract.StoreDataView, StoreOrderBar.OrderBarListener,
        CommonSelectPopup.PlaceSelectListener {
    @BindView(R.id.aps_list_container)
    StateFrameLayout listContainer;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Owns the shared filter state (account type, area id, shop category, sort field and order,
     * selected place, place list) that loadGoods reads, so every filter change must be written
     * here before a reload.
     */
    ListManager listManager;//管理类，对Goods列表进行操作
    StoreOrderBar orderBar;//商品排序工具
    private CommonSelectPopup areaPopup;//区筛选
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Only this field is updated by selectAccountType. loadGoods reads listManager.accountType,
     * which is set once in onInitViews. This field feeds getShareContent and onShopCateClick.
     */
    public int accountType;
    private String userId;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_store;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "");

        // Defaults to type 1 when the extra is missing; these literals equal EXTRA_ACCOUNT_TYPE
        // and EXTRA_USER_ID.
        accountType = getIntent().getIntExtra("extra_account_type", 1);
        userId = getIntent().getStringExtra("extra_user_id");


        listContainer.setOnStateClickListener(this);
        // The list manager must exist before the switch below, because every branch ends in
        // selectAccountType, which scrolls and loads through it.
        listManager = ListManager.create(listContainer, this);
        listManager.setAccountType(accountType);


        orderBar = new StoreOrderBar(ll);
        orderBar.setOnGoodsOrderBarClickListener(this);

        String title = "";
        // Each case calls selectAccountType, which triggers the first ads and goods load. A type
        // outside 1 to 4 matches no case, so the title stays empty and nothing is requested here.
        switch (accountType) {
            case 1:
                onPersonalClick();
                title = "个人商城";
                break;
            case 2:
                onStoreClick();
                title = "实体店商城";
                break;
            case 3:
                onAgentClick();
                title = "专卖店商城";
                break;
            case 4:
                onNationwideClick();
                title = "企业商城";
                break;
        }

        toolbar_title.setText(title);
    }

    @Override
    public void onStateClick(StateFrameLayout layout) {
        // Reloads from page 1 with the current filters when the state layout is tapped, for
        // example after an error or empty state.
        loadGoods(true);//重新加载
    }

    /**
     * 按种类获取商品
     */
    public void selectAccountType(int accountType) {
        this.accountType = accountType;
        ((RecyclerView) listManager.storeHolder.ptrLayout.getChildAt(0)).scrollToPosition(0);
        ((StorePresenter) presenter).loadAds("133", BaseApp.getCityId(), "");
        loadGoods(true);
    }


    /**
     * Builds the request from ListManager's state, always with an empty goods category. reset true
     * restarts at page 1; false continues from StoreModel's page counter.
     */
    public void loadGoods(boolean reset) {
        loadGoodsList(listManager.accountType,
                listManager.storeHolder.areaId,
                listManager.storeHolder.shopCateId, "", listManager.sortField, listManager.sortOrder, reset);
    }

    /**
     * 获取商品列表
     */
    public void loadGoodsList(int accountType, String areaId, String shopCateId, String goodsCateId, String orderBy,
                              String sort, boolean reset) {
        ((StorePresenter) presenter).loadGoods(accountType, searchKeyword, BaseApp.getCityId(), areaId, shopCateId,
                goodsCateId, orderBy, sort, reset);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> ads) {
        listManager.setAds(ads);
    }

    @Override
    public void showPage(List list, boolean hasNext) {
        listManager.setGoods(list, hasNext);
    }

    @Override
    public void showCates(List<LibraryCateBean.CateListBean> category) {
        listManager.showCategories(category);
    }

    @Override
    public void showEmpty() {
        listManager.clearList();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Ignores msg and always shows the list's empty state.
     */
    @Override
    public void showMessage(String msg) {
        listManager.showEmptyState();
    }

    @Override
    public void appendPage(List list, boolean hasNext) {
        listManager.appendGoods(list, hasNext);
    }

    /**
     * Ignores msg and marks the load-more footer as failed, so paging errors stay inside the list.
     */
    @Override
    public void showError(String msg) {
        listManager.showLoadMoreError();
    }

    /**
     * StoreModel calls this when a later page comes back empty, so here it shows the load-more end
     * footer.
     */
    @Override
    public void hideRefresh() {
        listManager.showLoadMoreEnd();
    }

    /**
     * Factory used by createPresenter. The casts to StorePresenter elsewhere in this class rely on
     * it returning that type.
     */
    protected StorePresenter newPresenter() {
        return new StorePresenter(this);
    }

    /**
     * Puts the three extras under the keys below. onInitViews reads only the account type and user
     * id.
     */
    public static void start(Context context, int accountType, String id, int fragmentKey) {
        Intent starter = new Intent(context, StoreActivity.class);
        starter.putExtra(StoreActivity.EXTRA_ACCOUNT_TYPE, accountType);
        starter.putExtra(StoreActivity.EXTRA_USER_ID, id);
        starter.putExtra(StoreActivity.EXTRA_FRAGMENT_KEY, fragmentKey);
        context.startActivity(starter);
    }

    public static final String EXTRA_ACCOUNT_TYPE = "extra_account_type";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_FRAGMENT_KEY = "extra_index";

    /**
     * Builds the share text from the account type, the current city id and the selected shop
     * category id.
     */
    @Override
    protected String getShareContent() {
        return "http://data.shop.example/index.php/home/ViewCurl/index/personalShop?" +
                "kindId=" + accountType +
                "&city_id=" +
                BaseApp.getCityId() +
                "&cate_id=" + listManager.storeHolder.shopCateId;
    }

    /**
     * Pauses banner turning while the activity is hidden; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (listManager != null && listManager.bannerHolder != null) {
            listManager.bannerHolder.pauseTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a city change that arrived while the activity was not resumed (see CITY_CHANGE
        // below), then clears the flag so it runs only once.
        if (listManager.reloadPending) {
            listManager.reload();
            listManager.reloadPending = false;
        }

        if (listManager != null && listManager.bannerHolder != null) {
            listManager.bannerHolder.startTurning();
        }
    }

    /**
     * Keyword events store the keyword and reload. Both category events set shopCateId and refresh
     * through ListManager. EXTRA_ALL_SHOP_CATE loads with empty area and categories, sorted by
     * update_time desc, without touching the stored filters, so the next loadGoods uses them
     * again.
     */
    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(EventAction.EXTRA_KEYWORD, event.msg)) {
            searchKeyword = (String) event.data;
            loadGoods(true);
        } else if (TextUtils.equals(EventAction.SHOP_CATE_CLICK, event.msg)) {
            listManager.storeHolder.shopCateId = String.valueOf(event.data);
            listManager.onRefreshBegin(null);
        } else if (TextUtils.equals(EventAction.SHOP_TYPE_CLICK, event.msg)) {
            listManager.storeHolder.shopCateId = String.valueOf(event.data);
            listManager.onRefreshBegin(null);
        } else if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            if (isResumed()) listManager.reload();
            else listManager.reloadPending = true;
        } else if (TextUtils.equals(EventAction.EXTRA_ALL_SHOP_CATE, event.msg)) {
            loadGoodsList(listManager.accountType, "", "", "", "update_time", "desc", true);
        }
    }

    /**
     * Stores the sort on ListManager so that later page loads and state-click reloads keep the
     * same order.
     */
    @Override
    public void onFilterChanged(String sortField, String sortOrder) {
        listManager.sortField = sortField;
        listManager.sortOrder = sortOrder;
        loadGoods(true);
    }

    @Override
    public void onOrderChanged(StoreOrderBar goodsOrderBar, int index, String orderBy) {

    }

    @Override
    public void onSearchClick() {
        GoodsSearchActivity.start(this);
    }

    @Override
    public void onShopCateClick() {
        // Passes the current shop category id and this activity's account type to the category
        // picker.
        ShopCateActivity.start(this, "", listManager.storeHolder.shopCateId, accountType);
    }

    @Override
    public void onPlaceSelected(PlaceBaseInfoModel place) {
        listManager.selectedPlace = place;
        ((RecyclerView) listManager.storeHolder.ptrLayout.getChildAt(0)).scrollToPosition(0);
        // Clearing the place (null) sets the area filter to an empty string, which removes the
        // area restriction from the reload.
        listManager.storeHolder.areaId = listManager.selectedPlace != null ? listManager.selectedPlace.id : "";
        loadGoods(true);
    }

    @Override
    public void onPersonalClick() {
        // The four type buttons all follow this pattern: store the type, then let
        // selectAccountType scroll, load ads and reload goods.
        accountType = 1;
        selectAccountType(accountType);
    }

    @Override
    public void onStoreClick() {
        accountType = 2;
        selectAccountType(accountType);
    }

    @Override
    public void onAreaClick(View anchor) {
        // With no city chosen there are no areas to offer, so the user is sent to city selection
        // instead.
        if (BaseApp.getCity() == null) SelectCityActivity.start(anchor.getContext());
        else {
            int height = CommonSelectPopup.getSpaceBelow(anchor);
            // The popup is created once and reused. Its height is measured again on every show,
            // because the space below the anchor can change.
            if (areaPopup == null) {
                areaPopup = new CommonSelectPopup(anchor.getContext(), height);
                areaPopup.setOnPlaceSelectedListener(this);
            }
            // Refreshes the place list from the current city, which may have changed since the
            // popup was last shown.
            if (BaseApp.getCity() != null) {
                if (listManager.places != BaseApp.getCity().area)
                    listManager.places = BaseApp.getCity().area;
            }
            areaPopup.setPopupHeight(height);
            areaPopup.showBelow(anchor);
            // The data is set after showBelow. The current selectedPlace is passed so the popup
            // can mark it.
            areaPopup.setData(listManager.places, listManager.selectedPlace);
        }
    }

    @Override
    public void onAgentClick() {
        accountType = 3;
        selectAccountType(accountType);
    }

    @Override
    public void onNationwideClick() {
        accountType = 4;
        selectAccountType(accountType);
    }
}

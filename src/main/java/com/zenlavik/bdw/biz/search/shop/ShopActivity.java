/*
 * Shows a paged list of shops filtered by type, category, sort order, area and search keyword.
 * Intent extras seed the shared pageState, and each of the four types gets its own adapter, header
 * view and category tab bar. User actions update pageState and call loadShops, which hands every
 * filter to ShopPresenter. The presenter answers through the ShopContract.View methods, which
 * render into whichever adapter pageState currently holds. A city change that arrives while the
 * screen is not resumed is held back until onResume.
 */
package com.zenlavik.bdw.biz.search.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.sh.ShopCateBean;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopContract;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopListState;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopOrderMapper;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopPresenter;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopSortMapper;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopTabs;
import com.zenlavik.bdw.biz.main.fragments.sh.adapters.BizAdapter;
import com.zenlavik.bdw.biz.main.fragments.sh.adapters.OtherAdapter;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.HorizontalTabBar;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.ScrollBarController;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.SortTabController;
import com.zenlavik.bdw.biz.main.fragments.sh.viewholders.BizViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderHelper;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.CommonSelectPopup;
import com.zenlavik.bdw.tools.NoFirstItemDecoration;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ShopActivity extends BasePresenterActivity implements BaseLoadMoreAdapter.OnLoadMoreListener,
        ShopContract.View, ScrollBarController.ScrollBarListener, HorizontalTabBar.HorizontalTabListener,
        SortTabController.SortListener, BizViewHolder.OnItemClickListener, TradeSelectDialog.OnTradeSelectedListener, CommonSelectPopup.PlaceSelectListener {

    @BindView(R.id.as_btn_to_search)
    TextView tvKeyword;
    @BindView(R.id.as_tv_location)
    TextView tvLocation;
    @BindView(R.id.top_bar_container)
    View topBarContainer;
    @BindView(R.id.scroll_bar)
    View vStateBar;
    @BindView(R.id.as_pullDownView)
    MyPtrClassicFrameLayout pullDownView;
    @BindView(R.id.as_recyclerViewList)
    RecyclerView recyclerViewList;

    /**
     * One list adapter per type; selectAdapter picks among them, so switching type swaps the
     * adapter instead of clearing one shared list.
     */
    private final BizAdapter bizAdapter = new BizAdapter(this, this);
    private final OtherAdapter thirdOtherAdapter = new OtherAdapter(this, this);
    private final OtherAdapter firstOtherAdapter = new OtherAdapter(this, this);
    private final OtherAdapter secondOtherAdapter = new OtherAdapter(this, this);

    /**
     * Each category tab bar pairs with the adapter of the same type and is bound to that adapter's
     * header in onInitViews.
     */
    private final HorizontalTabBar defaultHsvView = new HorizontalTabBar();
    private final HorizontalTabBar thirdHsvView = new HorizontalTabBar();
    private final HorizontalTabBar firstHsvView = new HorizontalTabBar();
    private final HorizontalTabBar secondHsvView = new HorizontalTabBar();

    /**
     * Holds the current type, sort key, category, special flag, area id, adapter and tab bar that
     * loadShops sends to the presenter.
     */
    private final ShopListState pageState = new ShopListState();
    /**
     * A single controller is set up on all four header views, so resetTabs resets the sort tabs in
     * every header at once.
     */
    private SortTabController bizTabController;
    private ScrollBarController adsorbBar;

    private int accountType;
    private int orderIndex;
    private int position;
    /**
     * Set when a city-change event arrives while the activity is not resumed, so that onResume can
     * do the refresh once.
     */
    private boolean cityChangePending = false;

    /**
     * Puts the four values as extras that onCreate reads back under the same keys; a null keyword
     * leaves the search text empty.
     */
    public static void start(Context context, int type, int index, int cateId, String keyword) {
        Intent starter = new Intent(context, ShopActivity.class);
        starter.putExtra("account_type", type);
        starter.putExtra("order_index", index);
        starter.putExtra("cate_id", cateId);
        starter.putExtra("keyword", keyword);
        context.startActivity(starter);
    }
    public static void start(Context context, int type, int index, int cateId) {
        start(context, type, index, cateId, null);
        Log.d("ShopActivity", "start: ");
    }

    @Override
    protected Detachable createPresenter() {
        return createBizPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        // pageState is filled in before super.onCreate because onInitViews reads pageState.adapter
        // and pageState.type.
        final Intent starter = getIntent();
        //带进来的数据
        accountType = starter.getIntExtra("account_type",0);
        final int sort = ShopSortMapper.fromApiSort(accountType);
        orderIndex = starter.getIntExtra("order_index", 0);
        final int cateId = starter.getIntExtra("cate_id", 0);
        this.searchKeyword = starter.getStringExtra("keyword");
        position = starter.getIntExtra("position", 0);
        // The sort key depends on both the mapped type and the start order index, so it is
        // computed after both are known.
        final String sortKey = ShopOrderMapper.orderParam(sort, orderIndex);
        //初始化数据
        pageState.type = sort;
        pageState.order = sortKey;
        // showSpecialCategories scrolls to pageState.cateId, and onCateSelected and resetTabState
        // overwrite it.
        pageState.cateId = cateId;
        pageState.adapter = selectAdapter(sort);
        pageState.tabBar = hsvViewFor(sort);
        super.onCreate(saveInstanceState);
    }

    /**
     * 根据不同的类型使用不同的adapter
     */
    private BaseLoadMoreAdapter selectAdapter(int sort) {
        final BaseLoadMoreAdapter adapter;
        switch (sort) {
            case 1: adapter = firstOtherAdapter; break;
            case 2: adapter = secondOtherAdapter; break;
            case 3: adapter = thirdOtherAdapter; break;
            default: adapter = bizAdapter; break;
        }
        return adapter;
    }

    /**
     * Follows the same type mapping as selectAdapter, so adapter and tab bar always belong to the
     * same type; for example, 3 gives thirdHsvView with thirdOtherAdapter.
     */
    private HorizontalTabBar hsvViewFor(int sort) {
        final HorizontalTabBar view;
        switch (sort) {
            case 1: view = firstHsvView; break;
            case 2: view = secondHsvView; break;
            case 3: view = thirdHsvView; break;
            default: view = defaultHsvView; break;
        }
        return view;
    }

    protected ShopPresenter createBizPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_shop;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, null);
        tvKeyword.setText(searchKeyword);
        tvLocation.setText(BaseApp.getCityName());
        // Pulling down reloads the first page with the current filters.
        PtrHelper.setup(pullDownView, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadShops(true);
            }
        });
        bizTabController = new SortTabController();
        // The default header gets the main sort tabs and the other three get the sales tabs; all
        // four start on orderIndex.
        final View sortHeaderDefaultView = createHeaderView();
        bizAdapter.setHeaderView(sortHeaderDefaultView);
        bizTabController.setupWithSelection(sortHeaderDefaultView, ShopTabs.createMainTabs(), this, orderIndex);
        defaultHsvView.bindView(sortHeaderDefaultView).setOnHSVItemClickListener(this);

        final View sortHeaderThirdView = createHeaderView();
        thirdOtherAdapter.setHeaderView(sortHeaderThirdView);
        bizTabController.setupWithSelection(sortHeaderThirdView, ShopTabs.createSalesTabs(), this, orderIndex);
        thirdHsvView.bindView(sortHeaderThirdView).setOnHSVItemClickListener(this);

        final View sortHeaderFirstView = createHeaderView();
        firstOtherAdapter.setHeaderView(sortHeaderFirstView);
        bizTabController.setupWithSelection(sortHeaderFirstView, ShopTabs.createSalesTabs(), this, orderIndex);
        firstHsvView.bindView(sortHeaderFirstView).setOnHSVItemClickListener(this);

        final View sortHeaderSecondView = createHeaderView();
        secondOtherAdapter.setHeaderView(sortHeaderSecondView);
        bizTabController.setupWithSelection(sortHeaderSecondView, ShopTabs.createSalesTabs(), this, orderIndex);
        secondHsvView.bindView(sortHeaderSecondView).setOnHSVItemClickListener(this);

        // The bar tracks the top bar and all four headers as tabs, and all of them start with
        // accountType selected.
        adsorbBar = new ScrollBarController();
        adsorbBar.selectTab(accountType);
        adsorbBar.setOnAdsorbBarItemClickListener(this);
        adsorbBar.addTab(vStateBar);
        adsorbBar.addTab(sortHeaderDefaultView);
        adsorbBar.addTab(sortHeaderThirdView);
        adsorbBar.addTab(sortHeaderFirstView);
        adsorbBar.addTab(sortHeaderSecondView);

        UnfoldNavigator.selectScrollTab(vStateBar, accountType);
        UnfoldNavigator.selectScrollTab(sortHeaderDefaultView, accountType);
        UnfoldNavigator.selectScrollTab(sortHeaderThirdView, accountType);
        UnfoldNavigator.selectScrollTab(sortHeaderFirstView, accountType);
        UnfoldNavigator.selectScrollTab(sortHeaderSecondView, accountType);

        // The scroll listener links vStateBar to the list scroll position.
        final UnfoldHeaderHelper unfoldHeaderHelper = new UnfoldHeaderHelper(vStateBar, R.id.scroll_bar);
        recyclerViewList.addOnScrollListener(unfoldHeaderHelper.createScrollListener());
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new NoFirstItemDecoration(this));
        // Only the current type's adapter is attached; categories are requested here so the tab
        // bar can be filled before shops load.
        recyclerViewList.setAdapter(pageState.adapter);
        ((ShopPresenter) presenter).loadCategories(pageState.type);//第一次加载类型
    }

    private View createHeaderView() {
        // Inflating against pullDownView without attaching gives the header proper layout params,
        // and the adapter then owns it.
        final View header = LayoutInflater.from(this).inflate(R.layout.layout_biz_header, pullDownView, false);
        header.findViewById(R.id.lbh_banner).setVisibility(View.GONE);
        return header;
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        // Ends both the loading dialog and any pull-to-refresh in progress, since either can start
        // a load.
        dismissLoading();
        pullDownView.refreshComplete();
    }

    @Override
    public void showEmpty() {
        pageState.adapter.clearItems();
    }

    @Override
    public void showMessage(String msg) {
        // On an empty list the adapter's loading state is reset before the toast, so it does not
        // keep showing loading.
        if (pageState.adapter.isEmpty()) {
            pageState.adapter.resetLoading();
        }
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showPage(List<ShopBean.ListBean> list, boolean hasMore) {
        // showPage replaces the adapter's items, while appendPage adds a further page; hasMore
        // controls whether load-more stays enabled.
        pageState.adapter.setItems(list, hasMore);
    }

    @Override
    public void appendPage(List<ShopBean.ListBean> list, boolean hasMore) {
        pageState.adapter.appendItems(list, hasMore);
    }

    @Override
    public void showError(String error) {
        pageState.adapter.showError();
    }

    @Override
    public void hideRefresh() {
        pageState.adapter.setNoMoreData();
    }

    @Override
    public void showSpecialCategories(List<ShopCateBean.SpeDataBean> categories) {
        // The category tabs are rebuilt and scrolled to the category id held in pageState.cateId.
        pageState.tabBar.setTabs(categories, pageState.cateId);
        pageState.tabBar.selectScrollTab(pageState.cateId);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> ads) {
    }
    @Override
    public void onLoadMore(Object id) {
        // Load-more asks for the next page with the same filters; newList false tells the
        // presenter not to start over.
        loadShops(false);
    }

    @Override
    public void onMoreClick(List<ShopCateBean.SpeDataBean> dataList, String selectCode) {
        // The dialog is created once and reused; each call loads fresh items and the current
        // selection code before showing.
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog<ShopCateBean.SpeDataBean>(this) {

                @Override
                public String getValue(ShopCateBean.SpeDataBean o) {
                    return toValue(o);
                }

                @Override
                public String getLabel(ShopCateBean.SpeDataBean o) {
                    return toLabel(o);
                }

                public String toLabel(ShopCateBean.SpeDataBean bean) {
                    return bean.cate_name;
                }

                public String toValue(ShopCateBean.SpeDataBean bean) {
                    // The value is the numeric category id as text, which onSelected turns back
                    // into an int to scroll the tab bar.
                    return String.valueOf(bean.cate_id);
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.setItems(dataList, selectCode);
        cateDialog.show();
    }

    /**
     * null means no area filter, which loadShops sends as an empty area id.
     */
    private PlaceBaseInfoModel selectedPlace;

    private CommonSelectPopup areaPopup;
    private List<PlaceBaseInfoModel> areaList;

    private TradeSelectDialog<ShopCateBean.SpeDataBean> cateDialog;

    @Override
    public void onSelected(String label, String value) {
        // A dialog choice only moves the tab bar to that category id; the tab bar may be null
        // before a type is chosen.
        if (pageState.tabBar != null) {
            pageState.tabBar.selectScrollTab(StringUtils.convert2Int(value));
        }
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            // Refreshing right away while resumed, or once on the next onResume otherwise, turns
            // several events while paused into one reload.
            if (isResumed()) {
                refreshLocation();
            } else {
                cityChangePending = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cityChangePending) {
            refreshLocation();
            cityChangePending = false;
        }
    }

    /**
     * Changing city drops the chosen area and resets the area label, because areas belong to the
     * old city.
     */
    private void refreshLocation() {
        tvLocation.setText(BaseApp.getCityName());
        adsorbBar.setLocationText("全部");
        selectedPlace = null;
        loadShops(true);
    }

    @OnClick({R.id.as_btn_to_search, R.id.as_tv_location})
    public void onTopBarClick(View view) {
        switch (view.getId()) {
            case R.id.as_btn_to_search:
                //进入搜索页
                GetSearchKeywordActivity.start(this, searchKeyword, -1, "", 1);
                break;
            case R.id.as_tv_location:
                SelectCityActivity.start(this);
                break;
        }
    }

    @Override
    public void onPersonalClick() {
        // Each type button sets its own type code (personal 0, agent 1, nationwide 2, store 3)
        // before resetting tabs.
        pageState.type = 0;
        resetTabState();
    }

    @Override
    public void onStoreClick() {
        pageState.type = 3;
        resetTabState();
    }

    @Override
    public void onAreaClick(View v) {
        // Areas come from the current city, so with no city set the user is sent to pick one
        // first.
        if (BaseApp.getCity() == null) {
            SelectCityActivity.start(this);
            return;
        }
        // Height is taken from the space below the anchor on every click, so the popup fits even
        // if the layout moved.
        final int h = CommonSelectPopup.getSpaceBelow(v);
        if (areaPopup == null) {
            areaPopup = new CommonSelectPopup(this,h);
            areaPopup.setOnPlaceSelectedListener(this);
        }
        // The list is replaced only when the city now holds a different area list object, for
        // example after a city change.
        if (BaseApp.getCity() != null && areaList != BaseApp.getCity().area) {
            areaList = BaseApp.getCity().area;
        }
        areaPopup.setPopupHeight(h);
        areaPopup.showBelow(v);
        areaPopup.setData(areaList, selectedPlace);
    }

    @Override
    public void onPlaceSelected(PlaceBaseInfoModel model) {
        // Keeps the choice so the popup can mark it next time, and shows its name on the bar
        // before reloading.
        selectedPlace = model;
        adsorbBar.setLocationText(model.name);
        loadShops(true);
    }
    @Override
    public void onAgentClick() {
        pageState.type = 1;
        resetTabState();
    }


    @Override
    public void onNationwideClick() {
        pageState.type = 2;
        resetTabState();
    }

    /**
     * Called after pageState.type has been set to the new type.
     */
    private void resetTabState() {
        // Category 0 and isSpecial false clear the previous type's filter. The sort key falls back to
        // the first order option for the new type.
        pageState.cateId = 0;
        pageState.isSpecial = false;
        pageState.order = ShopOrderMapper.orderParam(pageState.type, 0);
        pageState.adapter = selectAdapter(pageState.type);
        pageState.tabBar = hsvViewFor(pageState.type);
        // A tab bar that already has tabs goes back to its first tab; an empty one waits for
        // loadCategories to fill it.
        if (!pageState.tabBar.hasNoTabs()) {
            pageState.tabBar.back();
            pageState.tabBar.selectScrollTab(0);
        } else {
            ((ShopPresenter) presenter).loadCategories(pageState.type);
        }
        bizTabController.resetTabs();
        // Swapping the adapter shows the new type's own list without clearing the other types'
        // lists.
        recyclerViewList.setAdapter(pageState.adapter);
    }

    private void loadShops(boolean newList) {
        // Categories are requested again if the tab bar is still empty, for example after an
        // earlier category load failed.
        if (pageState.tabBar.hasNoTabs()) {
            ((ShopPresenter) presenter).loadCategories(pageState.type);
        }
        // For example, with no area chosen the request carries "" as areaId; with a chosen place
        // it carries that place's id.
        pageState.areaId = selectedPlace != null ? selectedPlace.id : "";
        ((ShopPresenter) presenter).loadShops(pageState.areaId, pageState.type, pageState.cateId, pageState.isSpecial, pageState.order, searchKeyword, newList);
    }

    @Override
    public void onItemClick(ShopBean.ListBean shop, int position) {
        // pageState.type uses the list's type codes, so it is mapped back through toApiSort before
        // opening the shop page.
        PersonalSpaceActivity.launchByShopId(this, ShopSortMapper.toApiSort(pageState.type), shop.shop_id);
    }

    @Override
    public void onSortChanged(String sortKey) {
        // A new sort key starts again from the first page.
        pageState.order = sortKey;
        loadShops(true);
    }

    @Override
    public void onCateSelected(List<ShopCateBean.SpeDataBean> dataList, String selectCode, ShopCateBean.SpeDataBean speData) {
        // A chosen category replaces the previous one and the list reloads from the first page.
        pageState.cateId = speData.cate_id;
        // isSpecial carries the category's isSpec flag into the presenter request; resetTabState
        // clears it.
        pageState.isSpecial = speData.isSpec;
        loadShops(true);
    }

    @Override
    public void onPartnerToggled(boolean pass) {

    }

    /**
     * 当activity需要重新刷新内容时调用
     */
    @Override
    protected void onPendingRefresh() {
        // The keyword may have changed on the search screen, so the text is updated before
        // reloading.
        tvKeyword.setText(searchKeyword);
        loadShops(true);
    }
}

/*
 * Shows four shop lists (personal, store, agent, nationwide), each a RecyclerView inside its own
 * pull-to-refresh layout, with its own header, banner, sort tabs and horizontal category bar. Each
 * list keeps its filter state in a ShopListState stored as the list's view tag. A tab click makes
 * that state currentTab, shows only that list's layout and reloads it. Every ShopPresenter view
 * callback writes into currentTab's adapter, banner or tab bar. Area, category and sort choices
 * update currentTab and call reloadList. currentTab stays null until loadData selects the store
 * tab, so callbacks that read it directly depend on that first load. City-change events reload at
 * once when the fragment is visible, or set cityChanged for the next onVisibleAgain.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.sh.ShopCateBean;
import com.zenlavik.bdw.biz.common.StateBarManager;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.main.fragments.sh.adapters.BizAdapter;
import com.zenlavik.bdw.biz.main.fragments.sh.adapters.OtherAdapter;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.HorizontalTabBar;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.SortTabController;
import com.zenlavik.bdw.biz.main.fragments.sh.viewholders.BizViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.CommonSelectPopup;
import com.zenlavik.bdw.picker.ShopHelpPopup;
import com.zenlavik.bdw.scan.QrScanActivity;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.suggest.SuggestListActivity;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.NoFirstItemDecoration;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * The fragment is the single callback target for adapters, tab controllers, dialogs, popups and
 * all four pull-to-refresh layouts, which register `this` instead of separate listener objects.
 */
public class BizFragment extends BasePresenterLazyLoadFragment
        implements BaseLoadMoreAdapter.OnLoadMoreListener,
        StateBarManager.ScrollRangeProvider,
        ShopContract.View, com.zenlavik.bdw.biz.main.fragments.sh.tabs.ScrollBarController.ScrollBarListener,
        HorizontalTabBar.HorizontalTabListener, SortTabController.SortListener,
        BizViewHolder.OnItemClickListener, TradeSelectDialog.OnTradeSelectedListener,
        CommonSelectPopup.PlaceSelectListener,
        ShopHelpPopup.OnHelpItemClickListener, PtrHandler {

    /**
     * Sticky bar view: it is the first view handed to adsorbBar, it goes to StateBarManager, and
     * switchTab hides it on every tab change.
     */
    @BindView(R.id.scroll_bar)
    View scroll_bar;

    /**
     * Each list must stay child 0 of its refresh layout. stopCurrentScroll, onPlaceSelected,
     * resetAndReload and switchTab all reach the list by casting getChildAt(0) to RecyclerView.
     */
    @BindView(R.id.fb_agent_list_pull_rl)
    PtrFrameLayout aRefreshLayout;
    @BindView(R.id.fb_agent_list)
    RecyclerView agentList;
    @BindView(R.id.fb_store_list_pull_rl)
    PtrFrameLayout sRefreshLayout;
    @BindView(R.id.fb_store_list)
    RecyclerView storeList;
    @BindView(R.id.fb_personal_list_pull_rl)
    PtrFrameLayout pRefreshLayout;
    @BindView(R.id.fb_personal_list)
    RecyclerView personalList;
    @BindView(R.id.fb_nationwide_list_pull_rl)
    PtrFrameLayout nRefreshLayout;
    @BindView(R.id.fb_nationwide_list)
    RecyclerView nationwideList;

    @BindView(R.id.top_bar_parent)
    View barContainer;
    @BindView(R.id.top_bar_container)
    View topBarContainer;
    @BindView(R.id.tv_top_location)
    TextView tvLocation;
    @BindView(R.id.tv_top_user_count)
    TextView tvUserCount;
    @BindView(R.id.biz_container)
    ViewGroup bizContainer;

    /**
     * Used only by switchTab to pick which of the four refresh layouts stays visible.
     */
    private enum BizTab {
        PERSONAL, STORE, AGENT, NATIONWIDE
    }

    /**
     * Adapters are built at field initialisation, before any view exists. initView later attaches
     * each one to its list and header. The three OtherAdapter instances are separate, so each list
     * keeps its own items.
     */
    private BizAdapter bizAdapter = new BizAdapter(this, this);
    private OtherAdapter storeAdapter = new OtherAdapter(this, this);
    private OtherAdapter agentAdapter = new OtherAdapter(this, this);
    private OtherAdapter nationwideAdapter = new OtherAdapter(this, this);

    /**
     * Controller that holds scroll_bar and the four headers. onPlaceSelected and resetAndReload
     * also set its location text.
     */
    private com.zenlavik.bdw.biz.main.fragments.sh.tabs.ScrollBarController adsorbBar;

    /**
     * State of the list now on screen. Null until the first tab click. Every presenter view
     * callback and reloadList read it.
     */
    private ShopListState currentTab;

    /**
     * Set when a city change arrives while the fragment is hidden or its view is not ready.
     * onVisibleAgain acts on it and clears it.
     */
    private boolean cityChanged;

    /**
     * Built lazily on the first onMoreClick, then reused with fresh items each time.
     */
    private TradeSelectDialog<ShopCateBean.SpeDataBean> cateDialog;

    /**
     * areas mirrors the current city's area list, refreshed each time the popup opens. A null
     * selectedPlace means no area filter, and reloadList then sends "" as areaId.
     */
    private CommonSelectPopup areaPopup;
    private List<PlaceBaseInfoModel> areas;
    private PlaceBaseInfoModel selectedPlace;

    private ShareDialog urlOpener;
    private ShopHelpPopup moreMenu;

    /**
     * A single instance is added as scroll listener to all four lists. It asks getScrollRange for
     * the current tab's banner height.
     */
    private StateBarManager stateBarManager;

    @Override
    public Detachable createPresenter() {
        return createBizPresenter();
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_biz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The top bar starts transparent. On API 21 and above it is padded by the status bar
        // height so its content clears the status bar.
        barContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        if (MainStatusBarUtils.isSdkAbove21()) {
            topBarContainer.setPadding(0, BaseApp.getStatusBarHeight(), 0, 0);
        }

        // All four layouts use this fragment as PtrHandler. A pull on any of them runs
        // onRefreshBegin, which reloads currentTab, the visible list.
        PtrHelper.setup(pRefreshLayout, this);
        PtrHelper.setup(sRefreshLayout, this);
        PtrHelper.setup(aRefreshLayout, this);
        PtrHelper.setup(nRefreshLayout, this);

        //add headers
        View pHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_biz_header, bizContainer, false);
        // Each list needs its own header instance because a View can have only one parent.
        // attachToRoot is false, so the adapter, not bizContainer, becomes the parent.
        View sHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_biz_header, bizContainer, false);
        View aHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_biz_header, bizContainer, false);
        View nHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_biz_header, bizContainer, false);

        //set up top bar slide effect
        stateBarManager = new StateBarManager(getActivity(), topBarContainer, scroll_bar, this);
        // The same manager tracks whichever list scrolls. switchTab resets its scrollY to 0
        // because the new list starts at the top.
        personalList.addOnScrollListener(stateBarManager);

        //set up personal tab contents
        personalList.setLayoutManager(new LinearLayoutManager(getActivity()));
        personalList.setAdapter(bizAdapter);
        // personalList gets the same layout manager, decoration and header wiring as the other
        // three lists.
        personalList.addItemDecoration(new NoFirstItemDecoration(getActivity()));
        bizAdapter.setHeaderView(pHeader);

        //set up banner controller
        com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController pBannerController
                = new com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController((ConvenientBanner) pHeader.findViewById(R.id.lbh_banner));

        //set up store tab contents
        storeList.addOnScrollListener(stateBarManager);
        storeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeList.setAdapter(storeAdapter);
        storeList.addItemDecoration(new NoFirstItemDecoration(getActivity()));
        storeAdapter.setHeaderView(sHeader);

        //set up banner controller
        com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController sBannerController
                = new com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController((ConvenientBanner) sHeader.findViewById(R.id.lbh_banner));

        //set up agent tab contents
        agentList.addOnScrollListener(stateBarManager);
        agentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        agentList.setAdapter(agentAdapter);
        agentList.addItemDecoration(new NoFirstItemDecoration(getActivity()));
        agentAdapter.setHeaderView(aHeader);

        //set up banner controller
        com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController aBannerController
                = new com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController((ConvenientBanner) aHeader.findViewById(R.id.lbh_banner));

        //set up nationwide tab contents
        nationwideList.addOnScrollListener(stateBarManager);
        nationwideList.setLayoutManager(new LinearLayoutManager(getActivity()));
        nationwideList.setAdapter(nationwideAdapter);
        nationwideList.addItemDecoration(new NoFirstItemDecoration(getActivity()));
        nationwideAdapter.setHeaderView(nHeader);

        //set up banner controller
        com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController nBannerController
                = new com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController((ConvenientBanner) nHeader.findViewById(R.id.lbh_banner));


        //set up & reset top tabs
        adsorbBar = new com.zenlavik.bdw.biz.main.fragments.sh.tabs.ScrollBarController();
        adsorbBar.setOnAdsorbBarItemClickListener(this);
        adsorbBar.addTab(scroll_bar);
        adsorbBar.addTab(pHeader);
        adsorbBar.addTab(sHeader);
        adsorbBar.addTab(aHeader);
        adsorbBar.addTab(nHeader);
        adsorbBar.selectTab(2);

        //set up sort tabs
        UnfoldNavigator.selectScrollTab(pHeader, 1);
        // The personal header gets the main tab set and the other three get the sales set. All
        // four report to onSortChanged, which changes only currentTab.order.
        new SortTabController().setup(pHeader, ShopTabs.createMainTabs(), this);
        new SortTabController().setup(sHeader, ShopTabs.createSalesTabs(), this);
        new SortTabController().setup(aHeader, ShopTabs.createSalesTabs(), this);
        new SortTabController().setup(nHeader, ShopTabs.createSalesTabs(), this);

        //set up horizontal list controller
        HorizontalTabBar profileTab = new HorizontalTabBar();
        profileTab.bindView(pHeader).setOnHSVItemClickListener(this);

        HorizontalTabBar salesTab = new HorizontalTabBar();
        salesTab.bindView(sHeader).setOnHSVItemClickListener(this);

        HorizontalTabBar factoryTab = new HorizontalTabBar();
        factoryTab.bindView(aHeader).setOnHSVItemClickListener(this);

        HorizontalTabBar wanluntongTab = new HorizontalTabBar();
        wanluntongTab.bindView(nHeader).setOnHSVItemClickListener(this);

        //per-tab state kept in each list's tag
        personalList.setTag(new ShopListState(0, "last_landing_time_desc", profileTab, pBannerController, bizAdapter, pRefreshLayout));
        storeList.setTag(new ShopListState(3, "last_landing_time_desc", salesTab, sBannerController, storeAdapter, sRefreshLayout));
        agentList.setTag(new ShopListState(1, "last_landing_time_desc", factoryTab, aBannerController, agentAdapter, aRefreshLayout));
        nationwideList.setTag(new ShopListState(2, "last_landing_time_desc", wanluntongTab, nBannerController, nationwideAdapter, nRefreshLayout));
    }

    public static CharSequence getTitle(Context context) {
        // Static, so the host can label its bottom tab without creating the fragment.
        return context.getString(R.string.main_tab_biz);
    }

    public static Bitmap getNormalIcon(Context context) {
        // Each call decodes a new Bitmap from the resource.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.sj_nor);
    }

    public static Bitmap getSelectedIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.sj_sele);
    }

    @Override
    protected void loadData() {
        tvLocation.setText(BaseApp.getCityName());
        tvUserCount.setText(BaseApp.getUserCount());
        onStoreClick();
    }

    //------------------------------------ top tab handling --------------------------------------

    @Override
    public void onPersonalClick() {
        // The old currentTab's list is stopped before currentTab is reassigned, so a fling on the
        // list about to be hidden ends.
        stopCurrentScroll();
        currentTab = (ShopListState) personalList.getTag();
        switchTab(BizTab.PERSONAL);
    }

    @Override
    public void onStoreClick() {
        stopCurrentScroll();
        currentTab = (ShopListState) storeList.getTag();
        switchTab(BizTab.STORE);
    }

    @Override
    public void onAgentClick() {
        stopCurrentScroll();
        currentTab = (ShopListState) agentList.getTag();
        switchTab(BizTab.AGENT);
    }

    @Override
    public void onNationwideClick() {
        stopCurrentScroll();
        currentTab = (ShopListState) nationwideList.getTag();
        switchTab(BizTab.NATIONWIDE);
    }

    @Override
    public void onShareClick() {
        if (urlOpener == null) {
            urlOpener = new ShareDialog(getActivity());
        }
        urlOpener.fetchShareInfo("http://data.example/index.php/home/ViewCurl/index/#/userList?city_id=" + BaseApp.getCityId());
    }

    /**
     * A no-op on the very first tab click, when no tab is current yet.
     */
    private void stopCurrentScroll() {
        if (currentTab != null) {
            ((RecyclerView) currentTab.refreshLayout.getChildAt(0)).stopScroll();
        }
    }

    //----------------------------------- top bar location tab -----------------------------------

    @OnClick({R.id.tv_top_scan, R.id.tv_top_location})
    public void onLocationClick(View view) {
        // The scan and location labels share one handler and open different activities.
        switch (view.getId()) {
            case R.id.tv_top_scan: {
                QrScanActivity.start(getActivity());
                break;
            }
            case R.id.tv_top_location: {
                SelectCityActivity.start(getActivity());
                break;
            }
        }
    }

    @OnClick({R.id.tv_top_user_count, R.id.tv_top_user_vip})
    public void onTopUserCountClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_user_vip: {
                // The personal space opens only when the host activity is a BaseActivity;
                // otherwise the tap does nothing.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).openPersonalSpace();
                }
            }
            break;
            case R.id.tv_top_user_count: {
                // Each tap toggles the label between the two BaseApp values. Any text other than
                // the member count switches to the member count.
                if (TextUtils.equals(tvUserCount.getText().toString(), BaseApp.getMemberCount())) {
                    tvUserCount.setText(BaseApp.getUserCount());
                } else {
                    tvUserCount.setText(BaseApp.getMemberCount());
                }
            }
            break;
            default: {
            }
            break;
        }
    }

    //------------------------------------------ area -------------------------------------------

    @Override
    public void onAreaClick(View target) {
        // With no city chosen, the user is sent to choose one instead of seeing an empty area
        // popup.
        if (BaseApp.getCity() == null) {
            SelectCityActivity.start(getActivity());
        } else {
            // The height is measured from the space below the target on every open and applied to
            // the existing popup too.
            int popupHeight = CommonSelectPopup.getSpaceBelow(target);
            if (areaPopup == null) {
                areaPopup = new CommonSelectPopup(getActivity(), popupHeight);
                areaPopup.setOnPlaceSelectedListener(this);
            }
            // A reference comparison: areas is reassigned only when the city's area list is a
            // different object, as after a city change.
            if (BaseApp.getCity() != null && areas != BaseApp.getCity().area) {
                areas = BaseApp.getCity().area;
            }
            areaPopup.setPopupHeight(popupHeight);
            areaPopup.showBelow(target);
            // Data is set after showBelow, with selectedPlace passed along with the current city's
            // areas.
            areaPopup.setData(areas, selectedPlace);
        }
    }

    private void reloadList() {
        // A tab whose tabBar has no category tabs yet loads its categories instead of shops.
        if (currentTab.tabBar.hasNoTabs()) {
            ((ShopPresenter) presenter).loadCategories(currentTab.type);
        } else {
            // areaId is recomputed from the fragment-wide selectedPlace on every reload, so one
            // area choice applies to every tab even though each state stores its own areaId.
            // reloadList passes true as the last argument, while onLoadMore passes false.
            currentTab.areaId = selectedPlace != null ? selectedPlace.id : "";
            ((ShopPresenter) presenter).loadShops(currentTab.areaId, currentTab.type, currentTab.cateId, currentTab.isSpecial, currentTab.order, null, true);
        }
    }

    @Override
    public void onCateSelected(List<ShopCateBean.SpeDataBean> data, String text, ShopCateBean.SpeDataBean selected) {
        // The chosen category's cate_id is stored in cateId and its isSpec in isSpecial. Both go
        // straight into loadShops.
        currentTab.cateId = selected.cate_id;
        currentTab.isSpecial = selected.isSpec;
        reloadList();
    }

    @Override
    public void onPartnerToggled(boolean isChecked) {
    }

    @OnClick({R.id.tv_top_search, R.id.tv_top_cart, R.id.tv_top_right_icon})
    public void onTopBarClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_search:
                // Reads currentTab.type, so it needs a tab to have been selected. Search inherits
                // the current tab's mapped mode through BaseApp.appMode.
                BaseApp.appMode = ShopSortMapper.toApiSort(currentTab.type);
                GetSearchKeywordActivity.start(getActivity(), null, -1, "", 1);
                break;
            case R.id.tv_top_cart:
                CartListActivity.start(getActivity());
                break;
            case R.id.tv_top_right_icon:
                if (moreMenu == null) {
                    moreMenu = new ShopHelpPopup(getActivity());
                    moreMenu.setOnItemClickListener(BizFragment.this);
                }
                moreMenu.showBelow(view);
                break;
        }
    }

    /**
     * 显示所有细分行业
     */
    @Override
    public void onMoreClick(List<ShopCateBean.SpeDataBean> options, String title) {
        if (cateDialog == null) {
            // An anonymous subclass maps each category to value = cate_id as a string and label =
            // cate_name. For example, cate_id 12 gives value "12", which returns through
            // onSelected.
            cateDialog = new TradeSelectDialog<ShopCateBean.SpeDataBean>(getActivity()) {
                @Override
                public String getValue(ShopCateBean.SpeDataBean s) {
                    return getCateId(s);
                }

                @Override
                public String getLabel(ShopCateBean.SpeDataBean s) {
                    return getCateName(s);
                }

                public String getCateName(ShopCateBean.SpeDataBean s) {
                    return s.cate_name;
                }

                public String getCateId(ShopCateBean.SpeDataBean s) {
                    return String.valueOf(s.cate_id);
                }
            };
            cateDialog.setOnItemSelectedListener(BizFragment.this);
        }
        // Items and title are replaced on every call, so the reused dialog always shows the latest
        // options.
        cateDialog.setItems(options, title);
        cateDialog.show();
    }

    @Override
    public void onSelected(String label, String value) {
        // selectScrollTab receives the value parsed to an int, and only tabs with a tabBar react.
        if (currentTab.tabBar != null) {
            currentTab.tabBar.selectScrollTab(StringUtils.convert2Int(value));
        }
    }

    //---------------------------------- biz presenter view -------------------------------------

    public ShopPresenter createBizPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void showLoading() {
        // Delegates to the base fragment's loading indicator.
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
        // Also ends the pull-to-refresh animation on the current list, which onRefreshBegin may
        // have started.
        if (currentTab.refreshLayout != null) {
            currentTab.refreshLayout.refreshComplete();
        }
    }

    @Override
    public void showEmpty() {
        if (currentTab.adapter != null) {
            currentTab.adapter.clearItems();
        }
    }

    @Override
    public void showMessage(String msg) {
        // When the current list has no items, its loading state is reset before the toast appears.
        if (currentTab.adapter != null && currentTab.adapter.isEmpty()) {
            currentTab.adapter.resetLoading();
        }
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showSpecialCategories(List<ShopCateBean.SpeDataBean> categoryList) {
        // Replaces the current bar's tabs with the loaded categories and selects the first one.
        if (currentTab.tabBar != null) {
            currentTab.tabBar.setTabs(categoryList, 0);
            currentTab.tabBar.selectScrollTab(0);
        }
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> ads) {
        if (currentTab.bannerController != null) {
            currentTab.bannerController.setData(ads);
        }
    }

    @Override
    public void showPage(List<ShopBean.ListBean> items, boolean hasMore) {
        // setItems replaces the list, whereas appendPage below adds to it. hasMore is passed
        // through in both cases.
        if (currentTab.adapter != null) {
            currentTab.adapter.setItems(items, hasMore);
        }
    }

    @Override
    public void appendPage(List<ShopBean.ListBean> items, boolean hasMore) {
        if (currentTab.adapter != null) {
            currentTab.adapter.appendItems(items, hasMore);
        }
    }

    @Override
    public void showError(String msg) {
        if (currentTab.adapter != null) {
            currentTab.adapter.showError();
        }
    }

    @Override
    public void hideRefresh() {
        if (currentTab.adapter != null) {
            currentTab.adapter.setNoMoreData();
        }
    }

    @Override
    public void onLoadMore(Object val) {
        if (currentTab.tabBar.hasNoTabs()) {
            ((ShopPresenter) presenter).loadCategories(currentTab.type);
        }
        ((ShopPresenter) presenter).loadShops(currentTab.areaId, currentTab.type, currentTab.cateId, currentTab.isSpecial, currentTab.order, null, false);
    }

    //---------------------------------- biz adapter callback -----------------------------------

    @Override
    public void onItemClick(ShopBean.ListBean item, int position) {
        // Opens the tapped shop owner's space by user_id, tagged with the current tab's type
        // mapped by ShopSortMapper.
        PersonalSpaceActivity.launchByUserId(getActivity(), ShopSortMapper.toApiSort(currentTab.type), item.user_id);
    }

    //----------------------------------- sort tab callback -------------------------------------

    @Override
    public void onSortChanged(String newSort) {
        // The new order is kept per tab, so other lists keep their own sort.
        currentTab.order = newSort;
        reloadList();
    }

    //---------------------------------- area select callback -----------------------------------

    @Override
    public void onPlaceSelected(PlaceBaseInfoModel place) {
        // place must not be null, since its name is read next. The list scrolls to the top before
        // reloadList rebuilds the area filter from the new place.
        selectedPlace = place;
        adsorbBar.setLocationText(place.name);
        ((RecyclerView) currentTab.refreshLayout.getChildAt(0)).scrollToPosition(0);
        reloadList();
    }


    //---------------------------------- city change callback -----------------------------------

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // Only CITY_CHANGE is handled. A visible, prepared fragment reloads now; otherwise the
        // reload waits for onVisibleAgain.
        if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            if (getUserVisibleHint() && isViewPrepared()) {
                resetAndReload();
            } else {
                cityChanged = true;
            }
        }
    }

    @Override
    protected void onVisibleAgain() {
        // The flag is cleared after the reload, so repeated resumes without a new city change do
        // not reload again.
        if (cityChanged) {
            resetAndReload();
            cityChanged = false;
        }
    }

    private void resetAndReload() {
        // After a city change the label shows the member count, while loadData starts it on the
        // user count.
        tvUserCount.setText(BaseApp.getMemberCount());
        tvLocation.setText(BaseApp.getCityName());

        // Resets the area filter, so the next reloadList sends an empty areaId.
        adsorbBar.setLocationText("全部");
        selectedPlace = null;

        // Scrolls the current list to the top before the reload.
        if (currentTab.refreshLayout != null) {
            ((RecyclerView) currentTab.refreshLayout.getChildAt(0)).scrollToPosition(0);
        }
        reloadList();
    }

    //-------------------------------------- refresh -------------------------------------------

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The library's default check: a pull starts only when the list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads currentTab, which is always the list being pulled because hidden layouts are
        // GONE.
        reloadList();
    }

    //--------------------------------------- more menu ----------------------------------------

    @Override
    public void onManagerClick() {
        // Posts an event instead of navigating, so another EventBus subscriber performs the jump.
        EventBus.getDefault().post(EventAction.JUMP_TO_ACCOUNT);
    }

    @Override
    public void onContactsClick() {
        // Opens DetailsActivity with two fixed numeric arguments.
        DetailsActivity.start(getActivity(), 1166, 4);
    }

    @Override
    public void onSuggestClick() {
        SuggestListActivity.start(getActivity());
    }

    //------------------------------------- scroll bar ----------------------------------------

    @Override
    public int getScrollRange() {
        // Returns 0 before any tab is selected or when the current state has no banner controller.
        return currentTab != null && currentTab.bannerController != null ? currentTab.bannerController.getBannerHeight() : 0;
    }

    //-----------------------------------------------------------------------------------------

    private void switchTab(BizTab tab) {
        // Resets the top bar to transparent with the sticky bar hidden, matching a list at scroll
        // position 0.
        scroll_bar.setVisibility(View.GONE);
        int color = ContextCompat.getColor(getActivity(), R.color.transparent);
        MainStatusBarUtils.setStatusBarColor(getActivity(), color);
        topBarContainer.setBackgroundColor(color);

        stateBarManager.setScrollY(0);

        // Exactly one refresh layout stays visible; the other three become GONE.
        pRefreshLayout.setVisibility(tab == BizTab.PERSONAL ? View.VISIBLE : View.GONE);
        sRefreshLayout.setVisibility(tab == BizTab.STORE ? View.VISIBLE : View.GONE);
        aRefreshLayout.setVisibility(tab == BizTab.AGENT ? View.VISIBLE : View.GONE);
        nRefreshLayout.setVisibility(tab == BizTab.NATIONWIDE ? View.VISIBLE : View.GONE);

        ((RecyclerView) currentTab.refreshLayout.getChildAt(0)).scrollToPosition(0);

        // Every tab switch fetches again with the chosen tab's stored filters instead of showing
        // cached items.
        reloadList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the current tab's banner is paused; the others were last paused when they stopped
        // being current.
        if (currentTab != null && currentTab.bannerController != null) {
            currentTab.bannerController.pauseTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs any city reload deferred while the fragment was hidden, then restarts the current
        // banner.
        if (getUserVisibleHint()) {
            onVisibleAgain();
        }

        if (currentTab != null && currentTab.bannerController != null) {
            currentTab.bannerController.startTurning();
        }
    }

}

/*
 * Builds and switches the content views of the store screen, one per tab name, and drives their
 * lists. Each tab view is inflated once, wired with pull-to-refresh, a two-column grid and a
 * header, and cached in tabViews with its StoreViewHolder2 stored as the view's tag. storeHolder
 * points at the holder of the visible tab, and every list, banner and refresh call acts on it.
 * Loading is delegated to StoreActivity: pull-to-refresh and reload request a reset load,
 * load-more a load without reset.
 */
package com.zenlavik.bdw.biz.store;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.goods.StoreGoodsBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.common.StateBarManager;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopSortMapper;
import com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.SpacesItemDecoration;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.scan.QrScanActivity;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.ptr.PtrHelper;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * Serves as the listener for pages, clicks, load-more, list items, trade selection, scrolling and
 * pull-to-refresh; only some of these callbacks do anything.
 */
public class ListManager implements ViewPager.OnPageChangeListener, View.OnClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, StateBarManager.ScrollRangeProvider, NewsItemListener, TradeSelectDialog.OnTradeSelectedListener, ScrollListener, PtrHandler {
    public PlaceBaseInfoModel selectedPlace;
    public List<PlaceBaseInfoModel> places;
    public LinearLayout topBar;
    /**
     * Set by bindTabView for a newly inflated tab and read back from the view tag when an existing
     * tab is selected again.
     */
    StoreViewHolder2 storeHolder;
    BannerController bannerHolder;
    TextView userCountText;
    TextView addressText;
    public int accountType;
    /**
     * Maps a tab name to its content view, so each name is inflated only on its first selection.
     */
    private ArrayMap<String, View> tabViews = new ArrayMap<>();
    public ViewGroup container;
    public Context context;
    public StoreActivity activity;
    private String currentTab = "";
    public boolean reloadPending;
    /**
     * Sort field and direction go with every loadData request; the defaults sort by update_time
     * descending.
     */
    public String sortField = "update_time";
    private int currentPage = 0;

    public String keyword = "";
    public String sortOrder = "desc";

    public ListManager(ViewGroup container, StoreActivity activity) {
        this.container = container;
        this.activity = activity;
        // selectTab below inflates with this context, so it has to be set first.
        context = container.getContext();

        // Selecting the first tab here creates its view and holder, so later list and banner calls
        // find a storeHolder.
        selectTab("招聘");
    }

    public static ListManager create(ViewGroup container, StoreActivity activity) {
        return new ListManager(container, activity);
    }

    private void bindTabView(View current) {
        PtrClassicFrameLayout ptrLayout = (PtrClassicFrameLayout) current.findViewById(R.id.isc_rl);
        // The refresh layout is set up with this manager as its handler, which routes pulls to
        // checkCanDoRefresh and onRefreshBegin.
        PtrHelper.setup(ptrLayout, this);

        RecyclerView listView = (RecyclerView) current.findViewById(R.id.isc_list);

        topBar = (LinearLayout) current.findViewById(R.id.top_bar_container);
        // The header is inflated against topBar only for its layout params and is not attached to
        // it; it becomes the adapter's header row instead.
        View top = LayoutInflater.from(context).inflate(R.layout.include_store_header, topBar, false);

        LinearLayout ll = (LinearLayout) top.findViewById(R.id.ll);
        ConvenientBanner banner = (ConvenientBanner) top.findViewById(R.id.lbh_banner);
        bannerHolder = new BannerController(banner);
        banner.setVisibility(View.GONE);

        listView.setLayoutManager(createLayoutManager());
        listView.addItemDecoration(new SpacesItemDecoration(6));
        StoreAdapter storeAdapter = new StoreAdapter(ListManager.this);
        listView.setAdapter(storeAdapter);
        storeAdapter.setHeaderView(top);
        // The holder keeps accountType and keyword as they are at this moment. A later
        // setAccountType does not change it.
        StoreViewHolder2 holder = new StoreViewHolder2(accountType, keyword, bannerHolder, storeAdapter, ptrLayout, banner);
        // The holder is stored as the tag so selectTab can restore it when this tab is shown
        // again.
        current.setTag(holder);
        storeHolder = holder;
    }

    public void selectTab(String tabName) {
        currentTab = tabName;
        View view = tabViews.get(tabName);
        // A cache miss inflates, binds and adds a new view, and bindTabView already sets
        // storeHolder; a hit only restores the holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.include_store_content, container, false);
            bindTabView(view);
            tabViews.put(tabName, view);
            container.addView(view);
        } else {
            storeHolder = (StoreViewHolder2) view.getTag();
        }

        // Every child is hidden first, the selected one included, and only then is the selected
        // view made visible; reversing these steps would leave it hidden.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(View.GONE);
        }

        view.setVisibility(View.VISIBLE);

        if (storeHolder != null) {
            // The first child of the refresh layout is expected to be the list; the type check
            // skips the scroll when it is not.
            View list = storeHolder.ptrLayout.getChildAt(0);
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(0);
            }
        }

    }

    /**
     * Later loads and search clicks use the new value, while holders already built keep theirs.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // A span size of 2 fills a whole row. For example, with 6 items positions 0 and 5 take a
        // full row each and positions 1 to 4 form two rows of two; the count is read from
        // storeHolder when layout asks.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 头部和最后一项占满两列
                return (position == 0 || storeHolder.adapter.getItemCount() - 1 == position) ? 2 : 1;
            }
        });
        return layoutManager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getScrollRange() {
        return storeHolder == null || storeHolder.bannerController == null ? 0 : storeHolder.bannerController.getBannerHeight();
    }

    @Override
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onLoadMore(Object dataobj) {
        // Load-more asks the activity for a load without reset, unlike pull-to-refresh and reload.
        activity.loadGoods(false);
    }

    @Override
    public void onSelected(String label, String value) {

    }

    @Override
    public void onItemClick(Object data) {

        // Other item types are ignored; the id goes through String.valueOf, so a null id becomes
        // the text "null".
        if (data instanceof StoreGoodsBean.ListBean) {
            String gid = ((StoreGoodsBean.ListBean) data).getGoods_id();
            GoodsDetailsActivity.start(context, String.valueOf(gid));
        }
    }

    @Override
    public void onAuthorClick(Object data) {

    }

    @Override
    public void onDeleteClick(Object data, int position) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(true);
    }

    /**
     * Replaces the items and ends the pull-to-refresh animation, whereas appendGoods adds items
     * and leaves the refresh state alone.
     */
    public void setGoods(List list, boolean canLoadMore) {
        storeHolder.adapter.setItems(list, canLoadMore);
        storeHolder.ptrLayout.refreshComplete();
    }

    public void appendGoods(List list, boolean canLoadMore) {
        storeHolder.adapter.appendItems(list, canLoadMore);
    }

    void showCategories(List<LibraryCateBean.CateListBean> data) {

    }

    /**
     * Ads go only to the banner controller of the visible tab.
     */
    public void setAds(List<ShopBean.AdBean.AdListBean> ads) {
        storeHolder.bannerController.setData(ads);
    }

    public void clearList() {
        storeHolder.adapter.clearItems();
    }

    public void showEmptyState() {
        storeHolder.adapter.resetLoading();
    }

    public void showLoadMoreError() {
        storeHolder.adapter.showError();
    }

    public void showLoadMoreEnd() {
        storeHolder.adapter.setNoMoreData();
    }

    public void reload() {
        userCountText.setText(BaseApp.getMemberCount());
        addressText.setText(BaseApp.getCityName());
        // The selected place is cleared and the list returned to the top before the reset load
        // starts.
        selectedPlace = null;
        ((RecyclerView) storeHolder.ptrLayout.getChildAt(0)).scrollToPosition(0);
        loadData(true);
    }

    /**
     * Area and shop category come from the current holder, but the account type comes from this
     * manager.
     */
    private void loadData(boolean reset) {
        activity.loadGoodsList(accountType, storeHolder.areaId, storeHolder.shopCateId, "", sortField, sortOrder, reset);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_user_vip:
                activity.openPersonalSpace();
                break;
            case R.id.tv_top_scan:
                QrScanActivity.start(context);
                break;
            case R.id.tv_top_user_count:
                // Each tap toggles the label: if it shows the member count it switches to the user
                // count, otherwise back to the member count.
                if (TextUtils.equals(userCountText.getText().toString(), BaseApp.getMemberCount())) {
                    userCountText.setText(BaseApp.getUserCount());
                } else {
                    userCountText.setText(BaseApp.getMemberCount());
                }
                break;
            case R.id.tv_top_search:
                // The global app mode is set from the account type before the search screen opens.
                BaseApp.appMode = ShopSortMapper.toApiSort(accountType);
                GetSearchKeywordActivity.start(activity, null, -1, "", 1);
                break;
            case R.id.tv_top_cart:
                CartListActivity.start(context);
                break;

            case R.id.tv_top_location:
                SelectCityActivity.start(context);
                break;
        }
    }
}

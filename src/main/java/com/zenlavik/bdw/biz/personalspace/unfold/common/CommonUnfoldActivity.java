/*
 * Shows one content category as a filtered, paged list. Intent extras give the category, its name
 * and the account type, then the presenter loads the category tabs and the first page. The filter
 * values are category id, account type, order, city, area and search keyword. Each filter callback
 * updates its field and calls loadData, which turns the fields into a presenter loadList call, and
 * onLoadMore requests later pages with the same fields. The presenter answers through the View2
 * methods, which forward pages, errors and ads to the CommonUnfoldAdapter. Tabs exist twice, in
 * the list header and in the bar vStateBar, and clicks and horizontal scrolling are mirrored
 * between the two.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.common.StateBarManager;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldContract;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldPresenter;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.CommonSelectPopup;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.NoFirstItemDecoration;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ptr.PtrHelper;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class CommonUnfoldActivity extends BasePresenterActivity implements BaseLoadMoreAdapter.OnLoadMoreListener, StateBarManager.ScrollRangeProvider, HorizontalTabsController.TabClickListener, NewsItemListener, UnfoldHeaderListener, UnfoldItemListener, UnfoldContract.View2, TradeSelectDialog.OnTradeSelectedListener, CommonSelectPopup.PlaceSelectListener, ScrollListener, PtrHandler {
    @BindView(R.id.asu_rl)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.asu_list)
    RecyclerView list;
    @BindView(R.id.asu_iv_search)
    ImageView asuIvSearch;
    @BindView(R.id.asu_btn_location)
    TextView asuBtnLocation;


    @BindView(R.id.asu_tv_curr_location)
    TextView asuTvCurrLocation;
    @BindView(R.id.asu_tv_inland)
    TextView asuTvInland;
    @BindView(R.id.asu_tv_foreign)
    TextView asuTvForeign;
    /**
     * Category name from the intent. It sets the default order, the payment type code, the share
     * link, the publish target and the detail screen arguments.
     */
    private String cateName;
    @BindView(R.id.bar_parent)
    View vStateBar;
    @BindView(R.id.top_bar_container)
    View topBarContainer;
    @BindView(R.id.horizontalScrollView)
    CompatHorizontalScrollView scrollView;

    /**
     * Drives the tab row inside vStateBar, the copy of the header tabs that sits outside the list.
     */
    private HorizontalTabsController tabBar = new HorizontalTabsController();

    private BaseUnfoldAdapter adapter;

    protected UnfoldPresenter createPresenterImpl() {
        return new UnfoldPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * Starts from the intent extra (default 1) and becomes 1, 2, 3 or 4 through the personal,
     * store, agent and nationwide callbacks.
     */
    private int accountType = 1;
    /**
     * cityId and areaId are recomputed by every loadData call. cateId comes from the incoming
     * category or the last clicked tab.
     */
    private String cityId = "";
    private String areaId = "";
    private String cateId = "";
    /**
     * Tab name selected once categories arrive: the category's name, an empty string when the
     * category has an id, or "全部" when no category was passed.
     */
    private String defaultCateName;
    /**
     * Passed to loadList as is. It is replaced by onOrderChanged.
     */
    private String orderBy;
    /**
     * Created on the first "more" click and reused afterwards.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;
    private LibraryCateBean.CateListBean currCate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen and transparent status bar settings are applied only on API 21 and above,
        // and before super.onCreate runs.
        if (MainStatusBarUtils.isSdkAbove21()) {
            MainStatusBarUtils.setLayoutFullscreen(this);
            MainStatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_source_unfold;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, null);
        // A category with an id filters by that id and needs no default tab. One without an id
        // selects its tab by name. With no category, the "全部" tab is selected.
        currCate = getIntent().getParcelableExtra("extra_curr_cate");
        if (currCate != null) {
            if (currCate.id != null) {
                cateId = currCate.id;
                defaultCateName = "";
            } else {
                defaultCateName = currCate.name;
            }
        } else {
            defaultCateName = "全部";
        }
        cateName = getIntent().getStringExtra("extra_curr_cate_name");
        accountType = getIntent().getIntExtra("extra_curr_account_type", 1);
        // Categories matched by isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive start ordered
        // by "create_time_desc". All others start with "1".
        orderBy = PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(cateName) ? "create_time_desc" : "1";
        PtrHelper.setup(refreshLayout,this);
        // StateBarManager follows list scrolling and gets its range from getScrollRange, which is
        // the header height.
        list.addOnScrollListener(new StateBarManager(this,topBarContainer,vStateBar,this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new NoFirstItemDecoration(this));
        // This activity serves as all five adapter listeners. Holder clicks also come back here
        // through setHolderClickListener, which has to run before the adapter makes any holder.
        CommonUnfoldAdapter temp = new CommonUnfoldAdapter(this, this, this, this, this, cateName, accountType);
        temp.setHolderClickListener(this);
        adapter = temp;
        // tabBar reports its clicks to onBeforeTabClick, and vStateBar's horizontal scrolls go to
        // onScrollChanged.
        tabBar.bindView(vStateBar);
        tabBar.setOnHSVItemClickListener(this);
        scrollView.setCompatOnScrollChangeListener(this);
        asuBtnLocation.setText(BaseApp.getCityName());
        asuTvCurrLocation.setText(BaseApp.getCityName());
        // Starting on the current-location tab makes the first loadData use the app city, or the
        // intent's city_id, and currPlace's area.
        asuTvCurrLocation.setSelected(true);
        ((UnfoldPresenter) presenter).loadCategory(cateName);
        loadData();
    }

    @OnClick({R.id.asu_iv_search, R.id.asu_btn_location, R.id.asu_tv_curr_location, R.id.asu_tv_inland, R.id.asu_tv_foreign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.asu_iv_search:
                // Opens the keyword search with the current searchKeyword.
                GetSearchKeywordActivity.start(this, searchKeyword, -1, "", 1);
                break;
            case R.id.asu_btn_location:
                SelectCityActivity.start(this);
                break;
            case R.id.asu_tv_curr_location:
                // Current-location tab: shows the location row, labelled with the picked area or
                // "全部", then reloads.
                adapter.setLocationVisibility(View.VISIBLE);
                adapter.setLocation(currPlace != null ? currPlace.name : "全部");
                asuTvCurrLocation.setSelected(true);
                asuTvInland.setSelected(false);
                asuTvForeign.setSelected(false);
                loadData();
                break;
            case R.id.asu_tv_inland:
                // Inland tab: labels the location row with the temporary city from
                // TEMP_CITY_CHANGE, or "全部" when none was picked, then reloads.
                adapter.setLocation(currCity != null ? currCity.name : "全部");
                adapter.setLocationVisibility(View.VISIBLE);
                asuTvCurrLocation.setSelected(false);
                asuTvInland.setSelected(true);
                asuTvForeign.setSelected(false);
                loadData();
                break;
            case R.id.asu_tv_foreign:
                // Foreign tab: hides the location row and empties the list without calling
                // loadData.
                asuTvCurrLocation.setSelected(false);
                asuTvInland.setSelected(false);
                asuTvForeign.setSelected(true);
                adapter.setLocation("全部");
                adapter.setLocationVisibility(View.GONE);
                adapter.clearItems();
                break;
        }
    }

    @Override
    public boolean onBeforeTabClick(HorizontalTabsController tabs, LibraryCateBean.CateListBean tab, List<LibraryCateBean.CateListBean> allTabs, String tabName, int position) {
        // A click on tabBar updates the header tabs, and a click in the header updates tabBar, so
        // both rows show the same tab.
        if (tabBar == tabs) {
            adapter.setTabSelection(tabName);
        } else {
            tabBar.updateSelection(tabName);
        }
        cateId = tab.id;

        // Jumps back to the top and hides vStateBar before the new category's first page loads.
        list.scrollToPosition(0);
        vStateBar.setVisibility(View.GONE);
        loadData();
        return true;
    }

    @Override
    public void onPublishClick(View view) {
        PublishArticleActivity.start(this, cateName);
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> tabs, String selectedTab) {
        // The dialog is built once. On every open it gets the current tabs and selected tab again,
        // and its picks arrive in onSelected.
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getLabel(LibraryCateBean.CateListBean bean) {
                    return bean.name;
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.setItems(tabs, selectedTab);
        cateDialog.show();
    }

    @Override
    public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // keeps the sticky tab bar and the list header tabs scrolled together
        if (v == scrollView) {
            // Example: dragging vStateBar to scrollX 120 moves the header tabs to 120. A header
            // scroll moves vStateBar with y held at 0.
            adapter.scrollHeaderTo(scrollX);
        } else {
            scrollView.scrollTo(scrollX, 0);
        }
    }

    @Override
    public void onSelected(String tabName, String id) {
        // Applies the dialog's pick to both tab rows.
        tabBar.selectTabAsync(tabName);
        adapter.setTabSelection(tabName);
    }

    @Override
    public void onPersonalSelected() {
        // Account filters map personal to 1, store to 2, agent to 3 and nationwide to 4. Each one
        // reloads from the first page.
        accountType = 1;
        loadData();
    }

    @Override
    public void onStoreSelected() {
        accountType = 2;
        loadData();
    }

    @Override
    public void onAgentSelected() {
        accountType = 3;
        loadData();
    }

    @Override
    public void onNationwideSelected() {
        accountType = 4;
        loadData();
    }

    private List<PlaceBaseInfoModel> areaList;
    private CommonSelectPopup areaDialog;

    @Override
    public void onAreaClick(View anchor) {
        // On the inland tab a click opens the city picker with true. With no app city it opens the
        // plain picker. Otherwise it shows the area popup for the app city.
        if (asuTvInland.isSelected()) {
            SelectCityActivity.start(this, true);
        } else if (BaseApp.getCity() == null) {
            SelectCityActivity.start(this);
        } else {
            // The height is measured on every click because the anchor's position below the header
            // can change.
            int height = CommonSelectPopup.getSpaceBelow(anchor);
            if (areaDialog == null) {
                areaDialog = new CommonSelectPopup(this, height);
                areaDialog.setOnPlaceSelectedListener(this);
            }
            // Takes the app city's area list again whenever BaseApp holds a different list object,
            // for example after a city change.
            if (BaseApp.getCity() != null && areaList != BaseApp.getCity().area) {
                areaList = BaseApp.getCity().area;
            }
            areaDialog.setPopupHeight(height);
            areaDialog.showBelow(anchor);
            // Data is set after showBelow and marks currPlace as the current choice.
            areaDialog.setData(areaList, currPlace);
        }
    }

    @Override
    public void onOrderChanged(String by) {
        // Reloads from the first page with the new order.
        this.orderBy = by;
        loadData();
    }

    @Override
    public void onPraiseSucceed() {

    }

    /**
     * StateBarManager uses the header's height as its scroll range.
     */
    @Override
    public int getScrollRange() {
        return adapter.getHeaderHeight();
    }

    @Override
    protected void onPendingRefresh() {
        // Reloads with the current filters.
        loadData();
    }

    public void loadData() {
        // Current-location tab: the area comes from currPlace, and the city comes from the
        // intent's city_id or else the app city. Other tabs send no area and the temporary city.
        // Example: inland with no temporary city gives cityId "" and areaId "".
        if (asuTvCurrLocation.isSelected()) {
            areaId = currPlace != null ? currPlace.id : "";
            if (getIntent().getStringExtra("city_id") != null) {
                cityId = getIntent().getStringExtra("city_id");
            } else {
                cityId = BaseApp.getCityId();
            }
        } else {
            areaId = "";
            cityId = currCity != null ? currCity.city_id : "";
        }
        // the foreign tab has no list to load
        if (asuTvForeign.isSelected()) {
            // No request is made, so the loading dialog and pull-to-refresh are ended here
            // directly.
            hideLoading();
        } else {
            ((UnfoldPresenter) presenter).loadList(cateName, accountType, cityId, areaId, cateId, orderBy, searchKeyword, true);
        }
    }


    @Override
    public void showLoading() {
        // Presenter callbacks below feed the adapter. showPage replaces the items, appendPage adds
        // to them, and hideRefresh marks the end of the data.
        showLoading2();
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation, whichever request started it.
        dismissLoading();
        refreshLayout.refreshComplete();
    }

    @Override
    public void showEmpty() {
        // Empties the list.
        adapter.clearItems();
    }

    @Override
    public void showPage(List<UnfoldBean.ListBean> data, boolean hasNext) {
        adapter.setItems(data, hasNext);
    }

    @Override
    public void appendPage(List<UnfoldBean.ListBean> data, boolean hasNext) {
        adapter.appendItems(data, hasNext);
    }

    @Override
    public void showError(String errorMsg) {
        // Shows the adapter's error state.
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        // Marks that no more pages will load.
        adapter.setNoMoreData();
    }

    /**
     * Next page: the same filter fields as the last loadData, with false instead of true as the
     * last loadList argument.
     */
    @Override
    public void onLoadMore(Object lastPageArg) {
        ((UnfoldPresenter) presenter).loadList(cateName, accountType, cityId, areaId, cateId, orderBy, searchKeyword, false);
    }

    /**
     * Area picked in the area popup. It is used only on the current-location tab and is cleared
     * when the app city changes.
     */
    private PlaceBaseInfoModel currPlace;

    @Override
    public void onPlaceSelected(PlaceBaseInfoModel place) {
        // place is read without a null check. The next loadData on the current-location tab
        // filters by its id.
        currPlace = place;
        adapter.setLocation(place.name);
        loadData();
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // App city changed: the old area belongs to the previous city, so it is dropped, the
        // labels take the new city name, and the list reloads.
        if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            currPlace = null;
            asuBtnLocation.setText(BaseApp.getCityName());
            asuTvCurrLocation.setText(BaseApp.getCityName());
            adapter.setLocation(asuTvInland.isSelected() && currCity != null ? currCity.name : "全部");
            loadData();
        } else if (TextUtils.equals(EventAction.TEMP_CITY_CHANGE, event.msg)) {
            // Temporary city picked: it becomes currCity. loadData uses it only while the
            // current-location tab is not selected.
            if (event.data instanceof CityDto) {
                currCity = (CityDto) event.data;
                adapter.setLocation(currCity.name);
                loadData();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Shows the adapter's error state and a toast with the message.
        adapter.showError();
        ToastUtils.showToast(this, msg);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();
    }


    @Override
    public void onItemClick(UnfoldBean.ListBean data) {
        // Opens the item's detail with the category name, the account type and the item image.
        BaseDetailActivity.start(this, data.getId(), cateName, accountType, data.imgUrl);
    }

    @Override
    public void onProfileClick(UnfoldBean.ListBean data) {

    }


    /**
     * Temporary city from TEMP_CITY_CHANGE, used by the inland tab.
     */
    private CityDto currCity;

    @Override
    protected String getShareContent() {
        // The share link is built from cateName.
        return SpaceUrls.getWrapUrl(cateName);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> adList) {
        // Hands the ad list to the adapter.
        adapter.setAds(adList);

    }

    @Override
    public void showCategories(List<LibraryCateBean.CateListBean> categories) {
        // The adapter is attached here and gets the same categories as tabBar, with currCate as
        // its current choice.
        list.setAdapter(adapter);
        adapter.setCategories(categories, currCate);
        tabBar.setTabs(categories);
        tabBar.postSafe(new Runnable() {
            @Override
            public void run() {
                // Selection of defaultCateName is posted, so it runs after setTabs has returned.
                tabBar.selectTabAsync(defaultCateName);
            }
        });
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof UnfoldBean.ListBean) {
            final UnfoldBean.ListBean data = (UnfoldBean.ListBean) item;
            // free, bought or own items open directly; others have to be paid for first
            if (data.isBuy() || TextUtils.equals(BaseApp.getUserId(), data.user_id) || TextUtils.equals("0", data.price)) {
                // Free, bought or own items open like onItemClick(ListBean).
                BaseDetailActivity.start(this, data.getId(), cateName, accountType, data.imgUrl);
            } else {
                // Logged-in users confirm the purchase first, and payment goes through the
                // presenter. Others go to needLogin instead.
                if (BaseApp.isLoggedIn()) {
                    // Asks to confirm buying this cateName item at data.price yuan. Only "确定"
                    // starts payCourse, and either button closes the dialog.
                    DialogUtils.showDoubleAlertDialog(this, "确定购买这个" + cateName + "吗？", "需要花费￥" + data.price + "元", "确定", "取消", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((UnfoldPresenter) presenter).payCourse(BaseApp.getUserId(), data.user_id, data.price, getAccountTypeCode(), 1, CommonUnfoldActivity.this);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Not logged in, so no dialog or payment is started.
                    needLogin();
                }
            }
        }
    }


    public int getAccountTypeCode() {
        // Tried in order audio 3, video 2, tutorial 1, otherwise 0, so the first match wins. A
        // name for none of these gives 0.
        return PersonalSpaceTypes.isAudio(cateName) ? 3 : PersonalSpaceTypes.isVideo(cateName) ? 2 : PersonalSpaceTypes.isTutorial(cateName) ? 1 : 0;
    }

    @Override
    public void onAuthorClick(Object data) {

    }

    @Override
    public void onDeleteClick(Object data, int position) {

    }
}

/*
 * Shows a paged, pull-to-refresh list of source entries for one category, filtered by category
 * tab, account type, location and sort order. onInitViews reads the category and account type from
 * the intent, builds the list, adapter and floating tab strip, and asks the presenter for
 * categories; showCategories then attaches the adapter and preselects a tab. Every filter change
 * updates a field and calls reloadList, which turns the location tabs into city and area ids and
 * asks for the first page, while onLoadMore reuses those ids for later pages. The presenter
 * answers through the SourceUnfoldView callbacks, and the header tabs in the adapter and the
 * floating spaceFilter stay in step for selection and horizontal scroll.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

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
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.common.StateBarManager;
import com.zenlavik.bdw.biz.details.source.SourceDetailActivity;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.CommonSelectPopup;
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

public class SourceUnfoldActivity extends BasePresenterActivity implements BaseLoadMoreAdapter.OnLoadMoreListener,
        StateBarManager.ScrollRangeProvider, HorizontalTabsController.TabClickListener, NewsItemListener, UnfoldHeaderListener,
        SourceUnfoldContract.SourceUnfoldView, TradeSelectDialog.OnTradeSelectedListener,
        CommonSelectPopup.PlaceSelectListener, ScrollListener, PtrHandler {
    // @formatter:off
    private String  curCateName;
    /**
     * Label of the tab to preselect once categories load: the name of the category from the
     * intent, or "全部" when none was passed.
     */
    private String  cateName;
    /**
     * Sort order sent to the presenter; set in onInitViews and replaced by onOrderChanged.
     */
    private String  sortOrder;
    /**
     * cityId and locationId are recomputed by every reloadList from the selected location tab, and
     * onLoadMore sends the values of the last reload.
     */
    private String  cityId    = "";
    private String  locationId = "";
    /**
     * Empty until a category tab is clicked, then the id of that category.
     */
    private String  cateId     = "";
    /**
     * Account filter, set to 1 by onPersonalSelected, 2 by onStoreSelected, 3 by onAgentSelected
     * and 4 by onNationwideSelected; the intent may give the starting value, else 1.
     */
    private int     accountType = 1;
    /**
     * City chosen for the inland tab; set only by a TEMP_CITY_CHANGE event.
     */
    private CityDto tempCity;
    /**
     * Area inside the current app city picked from areaDialog; cleared when the app city changes,
     * since it belongs to the old city.
     */
    private PlaceBaseInfoModel      currPlace;
    /**
     * The category picker and the area popup are each created on first use and reused afterwards.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;
    private CommonSelectPopup areaDialog;
    /**
     * Area list shown in the popup, refreshed from the app city whenever that city's list is a
     * different object.
     */
    private List<PlaceBaseInfoModel>        areaList;
    private LibraryCateBean.CateListBean    currCate;
    /**
     * Floating copy of the category tabs bound inside vStateBar, kept in step with the tabs in the
     * adapter's header.
     */
    private HorizontalTabsController        spaceFilter;
    private BaseUnfoldAdapter               adapter;

    @BindView(R.id.asu_rl)              PtrClassicFrameLayout   refreshLayout;
    @BindView(R.id.asu_btn_location)    TextView                asuBtnLocation;
    @BindView(R.id.asu_iv_search)       ImageView               asuIvSearch;
    @BindView(R.id.asu_tv_curr_location)TextView                asuTvCurrLocation;
    @BindView(R.id.asu_tv_inland)       TextView                asuTvInland;
    @BindView(R.id.asu_tv_foreign)      TextView                asuTvForeign;
    @BindView(R.id.horizontalScrollView)CompatHorizontalScrollView scrollView;
    @BindView(R.id.asu_list)            RecyclerView            list;
    @BindView(R.id.top_bar_container)   View                    topBarContainer;
    @BindView(R.id.bar_parent)          View                    vStateBar;
    // @formatter:on

    @Override
    protected Detachable createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen layout and transparent status bar are applied before super.onCreate, and
        // only when the SDK check passes.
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
        currCate = getIntent().getParcelableExtra("extra_curr_cate");//所点击的标签
        cateName = currCate != null ? currCate.name : "全部";
        curCateName = getIntent().getStringExtra("extra_curr_cate_name");
        accountType = getIntent().getIntExtra("extra_curr_account_type", 1);
        // Categories matched by the PersonalSpaceTypes check sort by "create_time_desc"; every
        // other category starts with sort order "1".
        sortOrder = PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(curCateName)? "create_time_desc": "1";

        PtrHelper.setup(refreshLayout, this);
        // StateBarManager gets this activity as its ScrollRangeProvider, so getScrollRange ties
        // the floating bar to the adapter's header height.
        list.addOnScrollListener(new StateBarManager(SourceUnfoldActivity.this, topBarContainer, vStateBar, SourceUnfoldActivity.this));
        list.setLayoutManager(new LinearLayoutManager(SourceUnfoldActivity.this));
        list.addItemDecoration(new NoFirstItemDecoration(SourceUnfoldActivity.this));
        // The activity serves as all five listeners; the adapter is not attached to the list until
        // showCategories.
        adapter = new SourceUnfoldAdapter(SourceUnfoldActivity.this,
                SourceUnfoldActivity.this,
                SourceUnfoldActivity.this,
                SourceUnfoldActivity.this,
                SourceUnfoldActivity.this,
                curCateName, accountType);

        spaceFilter = new HorizontalTabsController();
        spaceFilter.bindView(vStateBar);
        spaceFilter.setOnHSVItemClickListener(this);

        scrollView.setCompatOnScrollChangeListener(this);
        asuBtnLocation.setText(BaseApp.getCityName());
        asuTvCurrLocation.setText(BaseApp.getCityName());
        asuTvCurrLocation.setSelected(true);

        ((SourceUnfoldPresenter) presenter).loadCategories(curCateName);
    }

    @OnClick({R.id.asu_iv_search, R.id.asu_btn_location, R.id.asu_tv_curr_location, R.id.asu_tv_inland, R.id.asu_tv_foreign})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asu_iv_search:
                GetSearchKeywordActivity.start(this, searchKeyword, -1, "", 1);
                break;
            case R.id.asu_btn_location:
                SelectCityActivity.start(this);
                break;
            // Each location tab updates the adapter's location label and the tab selection before
            // reloadList, because reloadList reads the selection to choose which ids to send.
            case R.id.asu_tv_curr_location:
                adapter.setLocation(currPlace != null ? currPlace.name : "全部");
                adapter.setLocationVisibility(View.VISIBLE);
                asuTvCurrLocation.setSelected(true);
                asuTvInland.setSelected(false);
                asuTvForeign.setSelected(false);
                reloadList();
                break;
            case R.id.asu_tv_inland:
                adapter.setLocation(tempCity != null ? tempCity.name : "全部");
                adapter.setLocationVisibility(View.VISIBLE);
                asuTvCurrLocation.setSelected(false);
                asuTvInland.setSelected(true);
                asuTvForeign.setSelected(false);
                reloadList();
                break;
            // The foreign tab clears the list and sends no request; reloadList also stops early
            // while this tab is selected.
            case R.id.asu_tv_foreign:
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
    public boolean onBeforeTabClick(HorizontalTabsController tabs, LibraryCateBean.CateListBean category, List<LibraryCateBean.CateListBean> categoryList, String label, int position) {
        // A click from the floating strip updates the header tabs, and a click from the header
        // updates the floating strip, so both show the same label.
        if (spaceFilter == tabs) {
            adapter.setTabSelection(label);
        } else {
            spaceFilter.updateSelection(label);
        }
        cateId = category.id;
        // Scrolls to the top and hides the floating bar so the new results are shown from the
        // header down.
        this.list.scrollToPosition(0);
        vStateBar.setVisibility(View.GONE);
        reloadList();
        return true;
    }

    @Override
    public void onPublishClick(View v) {
        // Publishing opens only for supply categories; for any other category the click does
        // nothing.
        if (PersonalSpaceTypes.isSupply(curCateName)) {
            PublishSourceActivity.start(this, curCateName);
        }
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> cateList, String currCate) {
        if (cateDialog == null) {
            // Both the label and the value of an entry are the category name.
            cateDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getLabel(LibraryCateBean.CateListBean trade) {
                    return getValue(trade);
                }

                public String getValue(LibraryCateBean.CateListBean cate) {
                    return cate.name;
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.setItems(cateList, currCate);
        cateDialog.show();
    }

    @Override
    public void onScrollChanged(View host, int l, int t, int oldl, int oldt) {
        // Horizontal offsets are mirrored both ways: a scroll of the floating strip moves the
        // header, and any other host moves the floating strip; only the x offset l is used.
        if (host == scrollView) {
            adapter.scrollHeaderTo(l);
        } else {
            scrollView.scrollTo(l, 0);//sync offset to header
        }
    }

    @Override
    public void onSelected(String label, String value) {
        // A pick from the dialog selects the same label in both the floating strip and the header
        // tabs.
        spaceFilter.selectTabAsync(label);
        adapter.setTabSelection(label);
    }

    @Override
    public void onPersonalSelected() {
        accountType = 1;
        reloadList();
    }

    @Override
    public void onStoreSelected() {
        accountType = 2;
        reloadList();
    }

    @Override
    public void onAreaClick(View v) {
        // With the inland tab selected, the click opens city selection with true instead of the
        // area popup; with no app city yet, plain city selection opens.
        if (asuTvInland.isSelected()) {
            SelectCityActivity.start(this, true);
            return;
        }
        if (BaseApp.getCity() == null) {
            SelectCityActivity.start(this);
            return;
        }

        // The space below the anchor is measured on every click and applied as the popup height,
        // since it can differ between clicks; the size passed at creation is used only once.
        int spaceBelow = CommonSelectPopup.getSpaceBelow(v);
        if (areaDialog == null) {
            areaDialog = new CommonSelectPopup(this, spaceBelow);
            areaDialog.setOnPlaceSelectedListener(this);
        }
        if (BaseApp.getCity() != null && areaList != BaseApp.getCity().area) {
            areaList = BaseApp.getCity().area;
        }
        areaDialog.setPopupHeight(spaceBelow);
        areaDialog.showBelow(v);
        // Data is set after showBelow, with currPlace as the current selection.
        areaDialog.setData(areaList, currPlace);
    }

    @Override
    public void onAgentSelected() {
        accountType = 3;
        reloadList();
    }

    @Override
    public void onNationwideSelected() {
        accountType = 4;
        reloadList();
    }

    @Override
    public void onOrderChanged(String order) {
        sortOrder = order;
        reloadList();
    }

    /**
     * Example: with the current-location tab selected and area X chosen, locationId is X's id and
     * cityId the app city id; with the inland tab, locationId is empty and cityId is tempCity's
     * city_id, or empty if no city was chosen.
     */
    public void reloadList() {
        if (asuTvCurrLocation.isSelected()) {
            locationId = currPlace != null ? currPlace.id : "";
            cityId = BaseApp.getCityId();
        } else {
            locationId = "";
            cityId = tempCity != null ? tempCity.city_id : "";
        }

        // hideLoading here also ends any pull-to-refresh that started this call, since no request
        // follows.
        if (asuTvForeign.isSelected()) {
            hideLoading();
            return;
        }
        ((SourceUnfoldPresenter) presenter).loadSourceList(curCateName, accountType, cityId, locationId, cateId, sortOrder, searchKeyword, true);
    }

    protected SourceUnfoldPresenter buildPresenter() {
        return new SourceUnfoldPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Ends both the loading dialog and any pull-to-refresh, so one call covers both ways a load
     * can start.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        refreshLayout.refreshComplete();
    }

    @Override
    public void showEmpty() {
        adapter.clearItems();
    }

    @Override
    public void showMessage(String msg) {
        adapter.resetLoading();
        ToastUtils.showToast(SourceUnfoldActivity.this, msg);
    }

    /**
     * showPage replaces the items and appendPage adds to them; canLoadMore tells the adapter
     * whether more pages follow.
     */
    @Override
    public void showPage(List<SourceBean.ListBean> info, boolean canLoadMore) {
        adapter.setItems(info, canLoadMore);
    }

    @Override
    public void appendPage(List<SourceBean.ListBean> info, boolean canLoadMore) {
        adapter.appendItems(info, canLoadMore);
    }

    @Override
    public void showError(String msg) {
        adapter.showError();
    }

    /**
     * Marks the adapter as having no further pages.
     */
    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    /**
     * Requests the next page with the same filters and the ids from the last reloadList, with the
     * final argument false where reloadList passes true.
     */
    @Override
    public void onLoadMore(Object payload) {
        ((SourceUnfoldPresenter) presenter).loadSourceList(curCateName, accountType, cityId, locationId, cateId, sortOrder, searchKeyword, false);
    }

    @Override
    public void onItemClick(Object item) {
        // Items of any other type are ignored; the detail screen gets the article id, the current
        // account type and the photo.
        if (item instanceof SourceBean.ListBean) {
            SourceDetailActivity.start(SourceUnfoldActivity.this, ((SourceBean.ListBean) item).article_id, accountType, ((SourceBean.ListBean) item).photo);
        }
    }

    @Override
    public void onAuthorClick(Object item) {
        if (item instanceof SourceBean.ListBean) {
            PersonalSpaceActivity.launchByUserId(SourceUnfoldActivity.this, accountType, ((SourceBean.ListBean) item).user_id);
        }
    }

    @Override
    public void onDeleteClick(Object item, int position) {
    }

    @Override
    protected String getShareContent() {
        return SpaceUrls.getWrapUrl(curCateName);
    }

    /**
     * A new app city drops the chosen area, resets the location label to "全部" and reloads; a
     * temporary city is taken only when the event carries a CityDto.
     */
    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            currPlace = null;
            asuBtnLocation.setText(BaseApp.getCityName());
            asuTvCurrLocation.setText(BaseApp.getCityName());
            adapter.setLocation("全部");
            reloadList();
        } else if (TextUtils.equals(EventAction.TEMP_CITY_CHANGE, event.msg) && event.data instanceof CityDto) {
            tempCity = (CityDto) event.data;
            adapter.setLocation(tempCity.name);
            reloadList();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Pull-to-refresh reloads with the current filters, and hideLoading later ends the refresh.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        reloadList();
    }

    @Override
    public void onPlaceSelected(PlaceBaseInfoModel place) {
        // place is dereferenced without a check, so the popup must deliver a non-null place.
        currPlace = place;
        adapter.setLocation(place.name);
        reloadList();
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> adList) {
        adapter.setAds(adList);
    }

    /**
     * Because the adapter is attached only here, the list stays empty until categories arrive; the
     * header tabs get currCate and the floating strip gets the same list.
     */
    @Override
    public void showCategories(List<LibraryCateBean.CateListBean> cateList) {
        list.setAdapter(adapter);
        adapter.setCategories(cateList, currCate);
        spaceFilter.setTabs(cateList);
        // Selecting cateName is posted to run after the tabs just set, rather than inline.
        spaceFilter.postSafe(new Runnable() {
            @Override
            public void run() {
                spaceFilter.selectTabAsync(cateName);
            }
        });
    }

    /**
     * The header height is the range StateBarManager uses for the floating bar.
     */
    @Override
    public int getScrollRange() {
        return adapter.getHeaderHeight();
    }

    /**
     * A pending refresh reloads with the current filters.
     */
    @Override
    protected void onPendingRefresh() {
        reloadList();
    }
}

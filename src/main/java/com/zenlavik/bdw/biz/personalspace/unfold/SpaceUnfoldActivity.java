/*
 * Screen for one personal-space category, named by an intent extra, with a header of category tabs
 * and location filters, pull-to-refresh and paged loading. onInitViews reads the extras and
 * chooses the layout manager, decoration and adapter from the category name, then asks the
 * presenter for categories. showCategories attaches the adapter and fills both the activity's own
 * tab strip and the header's strip. Filter changes from tabs, location buttons, account type, sort
 * order, places and city events update fields and call refreshList. refreshList derives cityId and
 * areaId from the selected location button and requests the first page; onLoadMore reuses the same
 * fields for later pages.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.space.shop.SpacesItemDecoration;
import com.zenlavik.bdw.biz.personalspace.unfold.audio.AudioUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.dynamic.DynamicUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.dynamic.DynamicUnfoldViewHolder;
import com.zenlavik.bdw.biz.personalspace.unfold.video.VideoUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.vote.VoteUnfoldAdapter;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.biz.publish.dynamic.PublishDynamicActivity;
import com.zenlavik.bdw.biz.publish.vote.PublishVoteActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.CommonSelectPopup;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.NoFirstItemDecoration;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ptr.PtrHelper;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class SpaceUnfoldActivity extends BasePresenterActivity implements
        BaseLoadMoreAdapter.OnLoadMoreListener,
        HorizontalTabsController.TabClickListener,
        UnfoldHeaderListener,
        DynamicUnfoldViewHolder.UnfoldActionListener,
        UnfoldContract.View2,
        TradeSelectDialog.OnTradeSelectedListener,
        CommonSelectPopup.PlaceSelectListener,
        ScrollListener,
        PtrHandler {
    @BindView(R.id.asu_rl)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.asu_list)
    RecyclerView list;
    @BindView(R.id.asu_tv_inland)
    TextView asuTvInland;
    @BindView(R.id.asu_tv_curr_location)
    TextView asuTvCurrLocation;
    @BindView(R.id.asu_btn_location)
    TextView asuBtnLocation;
    @BindView(R.id.asu_iv_search)
    ImageView asuIvSearch;
    @BindView(R.id.horizontalScrollView)
    CompatHorizontalScrollView scrollView;
    @BindView(R.id.asu_tv_foreign)
    TextView asuTvForeign;
    @BindView(R.id.bar_parent)
    View vStateBar;

    /**
     * Drives the tab strip bound to vStateBar; the adapter's header holds a second strip that the
     * tab and scroll callbacks keep in step with this one.
     */
    private HorizontalTabsController tabsController = new HorizontalTabsController();
    private LibraryCateBean.CateListBean selectedCate;
    /**
     * cityId and areaId are recomputed by refreshList before every first-page load; cateId changes
     * only when a tab is clicked.
     */
    private String cityId = "";
    private String areaId = "";
    private String cateId = "";
    /**
     * Chosen in onInitViews from the category and replaced by onOrderChanged.
     */
    private String sortOrder;
    private PlaceBaseInfoModel selectedPlace;
    private CityDto selectedCity;
    /**
     * Comes from the intent, with 1 as the default; the selection callbacks set it to 1, 2, 3 or 4
     * before reloading.
     */
    private int accountType = 1;
    private List<PlaceBaseInfoModel> areaList;
    private String selectedCateName;
    private String cateName;
    private CommonSelectPopup areaPopup;
    /**
     * Created in onInitViews but attached to the list only in showCategories, so header calls such
     * as setLocation have no effect before categories load.
     */
    private BaseUnfoldAdapter adapter;
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;
    /**
     * Row of the last praise request, read by onPraiseSucceed; a second click before the answer
     * arrives overwrites it.
     */
    private int pendingPosition = 0;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_space_unfold;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, null);
        selectedCate = getIntent().getParcelableExtra("extra_curr_cate");
        // With no category in the intent, the tab labelled "全部" is selected once the tabs arrive.
        selectedCateName = selectedCate != null ? selectedCate.name : "全部";
        cateName = getIntent().getStringExtra("extra_curr_cate_name");
        accountType = getIntent().getIntExtra("extra_curr_account_type", 1);
        // Categories that pass the PersonalSpaceTypes check sort by "create_time_desc"; all others
        // start with order "1".
        sortOrder = PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(cateName) ? "create_time_desc" : "1";
        PtrHelper.setup(refreshLayout, this); // 下拉刷新
        list.addOnScrollListener(new UnfoldHeaderHelper(vStateBar, R.id.bar_parent).createScrollListener());
        list.setLayoutManager(createLayoutManager());
        list.addItemDecoration(createItemDecoration());
        // The concrete adapter depends on cateName, so it must be built after the extras are read
        // above.
        adapter = createAdapter();
        // 顶部标签控制器
        tabsController.bindView(vStateBar);
        tabsController.setOnHSVItemClickListener(this);
        scrollView.setCompatOnScrollChangeListener(this);
        asuBtnLocation.setText(BaseApp.getCityName());
        asuTvCurrLocation.setText(BaseApp.getCityName());
        asuTvCurrLocation.setSelected(true);
        ((UnfoldPresenter) presenter).loadCategory(cateName);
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
            // Current-location filter: the header shows the chosen place or "全部", and refreshList
            // then uses the app's city id plus the place id.
            case R.id.asu_tv_curr_location:
                adapter.setLocationVisibility(View.VISIBLE);
                adapter.setLocation(selectedPlace != null ? selectedPlace.name : "全部");
                asuTvCurrLocation.setSelected(true);
                asuTvInland.setSelected(false);
                asuTvForeign.setSelected(false);
                refreshList();
                break;
            // Domestic filter: the header shows the temporarily chosen city, and refreshList uses
            // only that city's id with no area.
            case R.id.asu_tv_inland:
                adapter.setLocationVisibility(View.VISIBLE);
                adapter.setLocation(selectedCity != null ? selectedCity.name : "全部");
                asuTvCurrLocation.setSelected(false);
                asuTvInland.setSelected(true);
                asuTvForeign.setSelected(false);
                refreshList();
                break;
            // Foreign filter: the location line is hidden and the rows are cleared without a
            // request; refreshList also skips loading while this button is selected.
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
    public boolean onBeforeTabClick(HorizontalTabsController controller, LibraryCateBean.CateListBean cate, List<LibraryCateBean.CateListBean> cateChain, String cateName, int position) {
        // The click comes from one of the two strips, and only the other strip is updated, so both
        // show the same tab.
        if (tabsController == controller) {
            adapter.setTabSelection(cateName);
        } else {
            tabsController.updateSelection(cateName);
        }
        this.cateId = cate.id;
        // Jumps back to the top so the new first page is shown from its header.
        list.scrollToPosition(0);
        refreshList();
        return true;
    }

    @Override
    public void onPublishClick(View v) {
        // The publish screen follows the category: feed, then vote, then article for every other
        // category.
        if (PersonalSpaceTypes.isFeed(cateName)) {
            PublishDynamicActivity.start(this, cateName);
        } else if (PersonalSpaceTypes.isVote(cateName)) {
            PublishVoteActivity.start(this, cateName);
        } else {
            PublishArticleActivity.start(this, cateName);
        }
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> items, String selectedTab) {
        // Created once and reused; each item's name serves as both its label and its value.
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getValue(LibraryCateBean.CateListBean item) {
                    return item.name;
                }

                @Override
                public String getLabel(LibraryCateBean.CateListBean o) {
                    return getValue(o);
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        // Items and the current tab are reset on each open because the header may pass a different
        // list.
        cateDialog.setItems(items, selectedTab);
        cateDialog.show();
    }

    @Override
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
        // Mirrors horizontal scrolling in both directions: this strip moves the header strip, and
        // any other source moves this strip to the same x.
        if (v == scrollView) {
            adapter.scrollHeaderTo(l);
        } else {
            scrollView.scrollTo(l, 0);
        }
    }

    @Override
    public void onSelected(String label, String value) {
        // Only the label is used; it selects the tab in both strips.
        tabsController.selectTabAsync(label);
        adapter.setTabSelection(label);
    }

    @Override
    public void onPersonalSelected() {
        accountType = 1;
        refreshList();
    }

    @Override
    public void onStoreSelected() {
        accountType = 2;
        refreshList();
    }

    @Override
    public void onAreaClick(View v) {
        // Domestic mode opens the city picker with the extra flag, and no current city opens the
        // plain picker; otherwise a popup lists the current city's areas.
        if (asuTvInland.isSelected()) {
            SelectCityActivity.start(this, true);
        } else if (BaseApp.getCity() == null) {
            SelectCityActivity.start(this);
        } else {
            // The popup height is capped at the space left below the clicked view.
            final int maxHeight = BasePopup.getSpaceBelow(v);
            if (areaPopup == null) {
                areaPopup = new CommonSelectPopup(this, maxHeight);
                areaPopup.setOnPlaceSelectedListener(this);
            }
            // Compares references, so the area list is swapped when the app's city object carries
            // a different list.
            if (BaseApp.getCity() != null && areaList != BaseApp.getCity().area) {
                areaList = BaseApp.getCity().area;
            }
            areaPopup.setPopupHeight(maxHeight);
            areaPopup.showBelow(v);
            areaPopup.setData(areaList, selectedPlace);
        }
    }

    @Override
    public void onAgentSelected() {
        accountType = 3;
        refreshList();
    }

    @Override
    public void onNationwideSelected() {
        accountType = 4;
        refreshList();
    }

    @Override
    public void onOrderChanged(String order) {
        this.sortOrder = order;
        refreshList();
    }

    public void refreshList() {
        // Example: with current location selected and a place whose id is "12", areaId becomes
        // "12" and cityId becomes the app's city id; otherwise areaId is "" and cityId comes from
        // selectedCity, or is "" when none is chosen.
        if (asuTvCurrLocation.isSelected()) {
            this.areaId = selectedPlace != null ? selectedPlace.id : "";
            this.cityId = BaseApp.getCityId();
        } else {
            this.areaId = "";
            this.cityId = selectedCity != null ? selectedCity.city_id : "";
        }
        // In foreign mode no request is made; the loading indicators are only stopped, which also
        // ends a pull-to-refresh.
        if (asuTvForeign.isSelected()) {
            hideLoading();
        } else {
            ((UnfoldPresenter) presenter).loadList(cateName, accountType, cityId, areaId, cateId, sortOrder, searchKeyword, true);
        }
    }

    protected UnfoldPresenter newPresenter() {
        return new UnfoldPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        // Ends both the loading dialog and any pull-to-refresh in progress.
        dismissLoading();
        refreshLayout.refreshComplete();
    }

    @Override
    public void showEmpty() {
        adapter.clearItems();
    }

    @Override
    public void showMessage(String msg) {
        // Resets the adapter's loading state before showing the message.
        adapter.resetLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showPage(List<UnfoldBean.ListBean> data, boolean hasMore) {
        adapter.setItems(data, hasMore);
    }

    @Override
    public void appendPage(List<UnfoldBean.ListBean> data, boolean hasMore) {
        adapter.appendItems(data, hasMore);
    }

    @Override
    public void showError(String msg) {
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    /**
     * Reuses the filters stored by the last refreshList and passes false to ask for the next page
     * rather than the first.
     */
    @Override
    public void onLoadMore(Object data) {
        ((UnfoldPresenter) presenter).loadList(cateName, accountType, cityId, areaId, cateId, sortOrder, searchKeyword, false);
    }

    @Override
    public void onPlaceSelected(PlaceBaseInfoModel place) {
        this.selectedPlace = place;
        // Dereferences place without a check, so the popup must always pass a place.
        adapter.setLocation(place.name);
        refreshList();
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            // A place belongs to the old city, so it is cleared and the header falls back to "全部"
            // before reloading.
            this.selectedPlace = null;
            asuBtnLocation.setText(BaseApp.getCityName());
            asuTvCurrLocation.setText(BaseApp.getCityName());
            adapter.setLocation("全部");
            refreshList();
        } else if (TextUtils.equals(EventAction.TEMP_CITY_CHANGE, event.msg)) {
            // Events whose data is not a CityDto are ignored.
            if (event.data instanceof CityDto) {
                this.selectedCity = (CityDto) event.data;
                adapter.setLocation(selectedCity.name);
                refreshList();
            }
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list content can be pulled down, as the library's
        // default check decides.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshList();
    }

    @Override
    public void onItemClick(final UnfoldBean.ListBean bean) {
        // Tutorials, videos and audio open directly when bought, owned by the current user or
        // priced "0"; otherwise the user must log in and then confirm a purchase that goes through
        // payCourse.
        if (PersonalSpaceTypes.isTutorial(cateName) || PersonalSpaceTypes.isVideo(cateName) || PersonalSpaceTypes.isAudio(cateName)) {
            if (bean.isBuy() || TextUtils.equals(BaseApp.getUserId(), bean.user_id) || TextUtils.equals("0", bean.price)) {
                BaseDetailActivity.start(this, bean.getId(), cateName, accountType, bean.imgUrl);
            } else {
                if (!BaseApp.isLoggedIn()) {
                    needLogin();
                } else {
                    DialogUtils.showDoubleAlertDialog(this,
                            "确定购买这个" + cateName + "吗？",
                            "需要花费￥" + bean.price + "元",
                            "确定", "取消", true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((UnfoldPresenter) presenter).payCourse(BaseApp.getUserId(), bean.user_id, bean.price, getSpaceType(), 1, SpaceUnfoldActivity.this);
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            }
        } else {
            BaseDetailActivity.start(this, bean.getId(), cateName, accountType, bean.imgUrl);
        }
    }

    public int getSpaceType() {
        // Audio maps to 3, video to 2, tutorial to 1 and everything else to 0; audio is tested
        // first.
        return PersonalSpaceTypes.isAudio(cateName) ? 3 : PersonalSpaceTypes.isVideo(cateName) ? 2 : PersonalSpaceTypes.isTutorial(cateName) ? 1 : 0;
    }

    @Override
    public void onProfileClick(UnfoldBean.ListBean bean) {
        PersonalSpaceActivity.launchByUserId(this, accountType, bean.user_id);
    }

    @Override
    protected String getShareContent() {
        // Question categories get a link that includes the account type; other categories use only
        // the category name.
        return PersonalSpaceTypes.isQuestion(cateName) ?
                SpaceUrls.getQuestionWrapUrl(cateName, accountType) :
                SpaceUrls.getWrapUrl(cateName);
    }

    @Override
    protected void onPendingRefresh() {
        refreshList();
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> ads) {
    }

    @Override
    public void showCategories(List<LibraryCateBean.CateListBean> cateList) {
        // The header row first appears here, after the categories it shows are known;
        // setCategories also rebinds it.
        list.setAdapter(adapter);
        adapter.setCategories(cateList, selectedCate);
        tabsController.setTabs(cateList);
        tabsController.postSafe(new Runnable() {
            @Override
            public void run() {
                // Selection of the initial tab is queued through postSafe after setTabs instead of
                // being run inline.
                tabsController.selectTabAsync(selectedCateName);
            }
        });
    }

    @Override
    public void onPraiseSucceed() {
        // Uses the row saved by onPraiseClick; the presenter's callback carries no position.
        adapter.onPraiseSucceed(pendingPosition);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager lm;
        if (PersonalSpaceTypes.isVideo(cateName) || PersonalSpaceTypes.isAudio(cateName)) {
            // Audio uses one column and video two; the header row and the last row span the full
            // width. For example, with video, positions 0 and count-1 take 2 spans and all other
            // rows take 1.
            int spanCount = PersonalSpaceTypes.isAudio(cateName) ? 1 : 2;
            GridLayoutManager glm = new GridLayoutManager(this, spanCount);
            final int spanSize = spanCount;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFull = position == 0 || adapter.getItemCount() - 1 == position;
                    return isFull ? spanSize : 1;
                }
            });
            lm = glm;
        } else {
            lm = new LinearLayoutManager(this);
        }
        return lm;
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        // Only video gets the 6-unit spacing; every other category, audio included, uses
        // NoFirstItemDecoration.
        return PersonalSpaceTypes.isVideo(cateName) ?
                new SpacesItemDecoration(6) :
                new NoFirstItemDecoration(this);
    }

    private BaseUnfoldAdapter createAdapter() {
        // Checked in order: feed, video, audio, vote; any other category gets SpaceUnfoldAdapter.
        return PersonalSpaceTypes.isFeed(cateName) ?
                new DynamicUnfoldAdapter(this, this, this, this, this, cateName, accountType) :
                PersonalSpaceTypes.isVideo(cateName) ?
                        new VideoUnfoldAdapter(this, this, this, this, this, cateName, accountType) :
                        PersonalSpaceTypes.isAudio(cateName) ?
                                new AudioUnfoldAdapter(this, this, this, this, this, cateName, accountType) :
                                PersonalSpaceTypes.isVote(cateName) ?
                                        new VoteUnfoldAdapter(this, this, this, this, this, cateName, accountType) :
                                        new SpaceUnfoldAdapter(this, this, this, this, this, cateName, accountType);
    }

    @Override
    public void onCateClick(UnfoldBean.ListBean bean) {
        // Tapping a row's category selects that tab, by name, in the activity's strip.
        tabsController.selectTabAsync(bean.cateName);
    }

    @Override
    public void onPraiseClick(UnfoldBean.ListBean bean, int position) {
        // Nothing is sent unless checkAuthenticated passes; the position is saved first for
        // onPraiseSucceed.
        if (checkAuthenticated()) {
            this.pendingPosition = position;
            ((UnfoldPresenter) presenter).postPraise(StringUtils.convert2Int(bean.getId()));
        }
    }

    @Override
    public void onCommentClick(UnfoldBean.ListBean bean) {
        // Same detail screen as onItemClick, with the extra true argument and no purchase check.
        BaseDetailActivity.start(this, bean.getId(), cateName, true, accountType, bean.imgUrl);
    }

    @Override
    public void onShareClick(UnfoldBean.ListBean bean) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the Umeng analytics agent after the base class handles it.
        MobclickAgent.onPause(this);
    }
}

/*
 * Runs the tabbed list area of a personal or shop space screen. Each tab name gets one content
 * view, inflated once, cached, and shown while its siblings are hidden. Each view holds a
 * pull-to-refresh frame, a RecyclerView whose adapter and layout depend on the tab type, a
 * horizontal tab bar and, for goods and event tabs, a goods order bar. One ListDisplayManager
 * instance is the listener for all of these parts, so every click, scroll, refresh and playback
 * callback lands here and is routed by the current tabName. Requests go out through
 * PersonalSpaceActivity or its SpacePresenter2, and results come back through setItems,
 * appendItems and the other pass-through methods, which always act on currentTag. setAccountType,
 * setPersonalSpace, setPageIndex and setAdList should run before a tab is first shown, because
 * initTab bakes their values into that tab's adapter.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.activity.My.bendibang.BenDiBangActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.IdleListBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.complain.details.ComplainListActivity;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.biz.details.live.LiveActivity;
import com.zenlavik.bdw.biz.details.source.SourceDetailActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.idle.HomeIdleActivity;
import com.zenlavik.bdw.biz.personalspace.space.album.AlbumActivity;
import com.zenlavik.bdw.biz.personalspace.space.audio.AudioAdapter;
import com.zenlavik.bdw.biz.personalspace.space.common.CommonAdapter;
import com.zenlavik.bdw.biz.personalspace.space.dynamic.DynamicAdapter;
import com.zenlavik.bdw.biz.personalspace.space.dynamic.DynamicViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.evaluate.EvaluateAdapter;
import com.zenlavik.bdw.biz.personalspace.space.evaluate.EvaluateViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.idle.ChooseIdleTypeActivity;
import com.zenlavik.bdw.biz.personalspace.space.idle.IdleAdapter;
import com.zenlavik.bdw.biz.personalspace.space.link.LinkAdapter;
import com.zenlavik.bdw.biz.personalspace.space.link.LinkPublishActivity;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.live.LiveAdapter;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsAdapter;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.panic.PanicBuyingAdapter;
import com.zenlavik.bdw.biz.personalspace.space.parttime.PartTimeAdapter;
import com.zenlavik.bdw.biz.personalspace.space.recruit.RecruitAdapter;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.biz.personalspace.space.shop.ShopAdapter;
import com.zenlavik.bdw.biz.personalspace.space.shop.SpacesItemDecoration;
import com.zenlavik.bdw.biz.personalspace.space.shop.cate.ShopCateActivity;
import com.zenlavik.bdw.biz.personalspace.space.source.SourceAdapter;
import com.zenlavik.bdw.biz.personalspace.space.video.VideoAdapter;
import com.zenlavik.bdw.biz.personalspace.space.vote.VoteAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.SpaceUnfoldActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderHelper;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;
import com.zenlavik.bdw.biz.personalspace.unfold.common.CommonUnfoldActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.source.SourceUnfoldActivity;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.biz.publish.dynamic.PublishDynamicActivity;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.biz.publish.vote.PublishVoteActivity;
import com.zenlavik.bdw.biz.search.shop.ShopActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.NoFirstItemDecoration;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner2;
import com.zenlavik.bdw.view.ptr.PtrHelper;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every listener interface the adapters, header, tab bars, dialogs, audio player,
 * scroll views and refresh frame need. The same instance is passed into each of those objects, so
 * each callback here has to look at tabName and currentTag to know which tab it belongs to.
 */
class ListDisplayManager implements ViewPager.OnPageChangeListener,
        SpaceHeaderViewHolder.OnShopHeaderActionListener,
        SpaceLoadMoreAdapter.LoadMoreListener,
        TabsViewHolder.TabActionListener,
        AudioPlayer.PlayStateListener,
        HorizontalTabsController.TabClickListener,
        DynamicViewHolder.ActionListener,
        EvaluateViewHolder.ChildClickListener,
        SearchManager.OnPublishClickListener,
        NewsItemListener,
        GoodsOrderBar.OnOrderBarClickListener,
        TradeSelectDialog.OnTradeSelectedListener,
        ScrollListener, PtrHandler {
    /**
     * Stays null until setShopHeader runs. While it is null, requests and links use "" (or null in
     * a few places) in place of the shop and user ids.
     */
    public ShopHeaderBean shopHeader;
    /**
     * Created on the first onMusicPlay call and then shared by all tabs. Its state changes come
     * back through onPlayingChanged.
     */
    public AudioPlayer audioPlayer;
    private ViewGroup container;
    private Context context;
    /**
     * Maps each tab name to its inflated content view. The view's tag is the SpaceViewTag that
     * initTab built for it, so a second switchTab to the same name reuses that view and adapter
     * instead of inflating again.
     */
    private ArrayMap<String, View> viewCache = new ArrayMap<>();
    /**
     * The current tab. switchTab sets it before initTab runs, and initTab, createAdapter,
     * createLayoutManager, createItemDecoration and isShopMode all read this field rather than a
     * parameter.
     */
    private String tabName = "";
    /**
     * One TabDataManager that is handed to every adapter createAdapter builds, so all tabs share
     * it.
     */
    private TabDataManager helper = new TabDataManager();
    /**
     * One adapter per initialized tab, in the order the tabs were first shown. Only
     * onPlayingChanged walks the whole list, and every other call goes through currentTag.adapter.
     */
    private ArrayList<SpaceLoadMoreAdapter> adapters = new ArrayList<>();
    /**
     * Sort value sent with goods and event requests. onSortChanged replaces it, and unlike
     * sortType, switchTab does not reset it.
     */
    private String orderBy = "update_time_desc";
    /**
     * Row index saved by onPraiseClick and onDeleteClick. removePendingItem and
     * togglePendingPraise later act on this row once the server answers.
     */
    private int position;
    /**
     * Every view passed to onTabUnfold is added here, and resetUnfoldArrows then resets the arrow
     * drawable on each entry.
     */
    private List<TextView> unfoldButtons = new ArrayList<>();
    private TextView selectedTab;
    private TabBean selectedTabBean;
    /**
     * Stays null until the first onTabUnfold call. While it is null, resetUnfoldArrows does
     * nothing.
     */
    private TabBean unfoldTab;
    /**
     * Banner page for the tab header. onPageSelected, onTabSelected and setPageIndex change it,
     * switchTab restores it on a cached view, and createAdapter passes its value at creation time
     * to the new adapter.
     */
    private int pageIndex = 0;
    /**
     * initTab overwrites this field and listView for each newly inflated tab, so they point at the
     * views of the last tab initialized, not always at the visible one.
     */
    View barParent;
    RecyclerView listView;
    private int accountType;
    /**
     * Order value sent with requestShopPage. switchTab recomputes it on every tab change, and
     * onOrderChanged overrides it until the next switch.
     */
    private String sortType;
    /**
     * Kept so that tabs initialized after setAdList can pass the same ads to their new adapter in
     * initTab.
     */
    private List<ShopBean.AdBean.AdListBean> adList;
    private boolean isPersonalSpace;
    private PersonalSpaceActivity activity;
    /**
     * Tag of the visible tab's view. It is null until the first switchTab, and most public methods
     * dereference it without a check, so they must not run before a tab has been shown.
     */
    public SpaceViewTag currentTag;
    /**
     * Built on the first onMoreClicked call and reused after that.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;

    /**
     * Private so that instances come only from create. The Context is taken from the container and
     * is used for every inflation and activity start.
     */
    private ListDisplayManager(ViewGroup container, PersonalSpaceActivity activity) {
        this.container = container;
        this.context = container.getContext();
        this.activity = activity;
    }

    private ListDisplayManager() {
    }

    public void setPersonalSpace(boolean isPersonalSpace) {
        this.isPersonalSpace = isPersonalSpace;
    }

    /**
     * Builds the manager for the given container and activity. No view is created until switchTab
     * runs.
     */
    public static ListDisplayManager create(ViewGroup container, PersonalSpaceActivity activity) {
        return new ListDisplayManager(container, activity);
    }

    /**
     * Shows the content for tabName. On the first visit it inflates and initializes the view; on
     * later visits it reuses the cached view and its tag. In both cases the list scrolls back to
     * the top.
     */
    public void switchTab(String tabName) {
        this.tabName = tabName;
        // sortType is recomputed on every switch, so an order chosen through onOrderChanged does
        // not survive a tab change. Tabs for which isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive
        // holds use "create_time_desc". Others use "2" for the 抢购 tab and "1" for the rest.
        if (this.tabName.equals("抢购")) {
            sortType = PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(tabName) ? "create_time_desc" : "2";
        } else {
            sortType = PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(tabName) ? "create_time_desc" : "1";
        }

        SpaceViewTag viewTag;
        // The cache lookup uses the exact tab name string, so two names that differ in any
        // character get separate views and adapters.
        View contentView = viewCache.get(tabName);
        if (contentView == null) {
            // Inflated with attachToRoot false and added by hand afterwards, so initTab can finish
            // wiring the view before it joins the container.
            contentView = LayoutInflater.from(context).inflate(R.layout.include_space_content, container, false);
            // initTab must run while this.tabName already holds the new name, because the adapter,
            // layout manager and decoration choices read the field. It also sets currentTag to the
            // new tag.
            initTab(contentView, tabName);
            viewCache.put(tabName, contentView);
            container.addView(contentView);
        } else {
            //复用缓存的视图时，重新定位轮播当前页
            viewTag = (SpaceViewTag) contentView.getTag();
            if (viewTag.banner != null) {
                // Restores the banner page without animation. The banner is only set after
                // onTabSelected has stored it in the tag, so a tag that never went through
                // onTabSelected skips this step.
                viewTag.banner.getViewPager().setCurrentItem(pageIndex, false);
            }

            currentTag = viewTag;
        }
        // Hides every child, including the one just added, and the next step shows only the chosen
        // view, so exactly one tab view is visible afterward.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(View.GONE);
        }

        contentView.setVisibility(View.VISIBLE);
        //列表回到顶部
        if (currentTag != null) {
            // The first child of the refresh frame is the RecyclerView set up in initTab. The
            // instanceof check keeps the scroll reset from failing if the layout ever puts
            // something else there.
            View refreshView = currentTag.refreshLayout.getChildAt(0);
            if (refreshView instanceof RecyclerView) {
                RecyclerView listView = (RecyclerView) refreshView;
                listView.scrollToPosition(0);
            }

        }
    }

    /**
     * Wires one freshly inflated tab view: pull-to-refresh, the publish button, the bars above the
     * list, the layout manager, decorations, scroll hiding, the adapter, the first data request
     * and the SpaceViewTag. The choices depend on this.tabName, which switchTab has already set.
     */
    private void initTab(View parent, String tabName) {
        PtrClassicFrameLayout refreshLayout = (PtrClassicFrameLayout) parent.findViewById(R.id.isc_rl);
        // Registers this instance as the PtrHandler, so pulling down leads to checkCanDoRefresh
        // and then onRefreshBegin.
        PtrHelper.setup(refreshLayout, this);
        listView = (RecyclerView) parent.findViewById(R.id.isc_list);
        barParent = parent.findViewById(R.id.bar_parent);
        parent.findViewById(R.id.ll_search);
        ImageView publish_something = (ImageView) parent.findViewById(R.id.publish_something);
        LinearLayout search_bar = (LinearLayout) parent.findViewById(R.id.search_bar);

        // The search bar stays hidden unless the tab is a goods tab.
        if (PersonalSpaceTypes.isGoods(tabName)) {
            search_bar.setVisibility(View.VISIBLE);
        }

        if (PersonalSpaceTypes.isGoods(tabName) || PersonalSpaceTypes.isReview(tabName)) {
            publish_something.setVisibility(View.GONE);
        }

        // The handler reads ListDisplayManager.this.tabName when the button is clicked, not the
        // tabName parameter of initTab. It routes to the publish screen for the tab type, and tab
        // types not matched in the final else branch open nothing.
        publish_something.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PersonalSpaceTypes.isPartTime(ListDisplayManager.this.tabName)) {
                    // For part-time tabs the handler only shows the real-name message when not agreed.
                    // Otherwise nothing is opened here.
                    if (!BaseApp.isRealNameAgreed()) {
                        activity.showMessage2("请先通过实名认证");
                    }
                } else if (PersonalSpaceTypes.isSupply(ListDisplayManager.this.tabName)) {
                    PublishSourceActivity.start(ListDisplayManager.this.context, ListDisplayManager.this.tabName);
                } else if (PersonalSpaceTypes.isLink(ListDisplayManager.this.tabName)) {
                    LinkPublishActivity.startWithSkipId(ListDisplayManager.this.context, "");
                } else if (PersonalSpaceTypes.isIdle(ListDisplayManager.this.tabName)) {
                    ChooseIdleTypeActivity.start(context);
                } else if (PersonalSpaceTypes.isFeed(ListDisplayManager.this.tabName)) {
                    PublishDynamicActivity.start(ListDisplayManager.this.context, ListDisplayManager.this.tabName);
                } else if (PersonalSpaceTypes.isVote(ListDisplayManager.this.tabName)) {
                    PublishVoteActivity.start(ListDisplayManager.this.context, ListDisplayManager.this.tabName);
                } else if (PersonalSpaceTypes.isLive(ListDisplayManager.this.tabName)) {
                    LiveActivity.start(ListDisplayManager.this.context, ListDisplayManager.this.tabName);
                } else {
                    boolean opensArticlePublish = PersonalSpaceTypes.isPrivate(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isHeadline(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isIdentityOrWebsite(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isCase(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isCharity(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isTutorial(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isQuestion(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isVideo(ListDisplayManager.this.tabName) || PersonalSpaceTypes.isAudio(ListDisplayManager.this.tabName);
                    if (opensArticlePublish) {
                        PublishArticleActivity.start(ListDisplayManager.this.context, ListDisplayManager.this.tabName);
                    }

                }
            }
        });

        // barParent is used both as the parent for the goods bar and as the root that the tabs
        // controller and UnfoldHeaderHelper bind to.
        ViewGroup barGroup = (ViewGroup) barParent;
        GoodsOrderBar goodsOrderBar = null;

        // For goods, event and review tabs (isGoodsEventOrReview) every existing child of the bar
        // is hidden. A shop goods bar added below stays visible.
        if (PersonalSpaceTypes.isGoodsEventOrReview(tabName)) {
            for (int i = 0; i < barGroup.getChildCount(); i++) {
                 barGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }

        // Only goods and event tabs get a GoodsOrderBar here. Its changes come back to
        // onOrderChanged(GoodsOrderBar, int, String), and for every other tab goodsOrderBar stays
        // null in the tag.
        if (isShopMode()) {
            View goodsBarView = LayoutInflater.from(context).inflate(R.layout.include_space_goods_bar, barGroup, false);
            barGroup.addView(goodsBarView);
            GoodsOrderBar orderBar = new GoodsOrderBar((ViewGroup) goodsBarView);
            orderBar.setOnGoodsOrderBarClickListener(this);
            goodsOrderBar = orderBar;
        }

        // Scroll changes of this bar come to onScrollChanged, which copies the horizontal offset
        // to the matching bar in the list header.
        CompatHorizontalScrollView hsv = (CompatHorizontalScrollView) parent.findViewById(R.id.horizontalScrollView);
        hsv.setCompatOnScrollChangeListener(this);

        // The layout manager, decoration and adapter all pick grid or list from the same tab test,
        // so the grid spacing and spans line up with two columns.
        listView.setLayoutManager(createLayoutManager());

        /** 设置间距 */
        listView.addItemDecoration(createItemDecoration());

        //列表滚动监听
        UnfoldHeaderHelper scrollListener = new UnfoldHeaderHelper(barParent, R.id.bar_parent);
        // UnfoldHeaderHelper builds the scroll listener for barParent, passing R.id.bar_parent,
        // and it is attached before the adapter.
        listView.addOnScrollListener(scrollListener.createScrollListener());
        SpaceLoadMoreAdapter adapter = createAdapter();
        listView.setAdapter(adapter);
        // Data is requested here only when the shop header is already known. Otherwise loading
        // starts from setShopHeader. Coupon, community, alliance and resume tabs
        // (isCouponCommunityAllianceOrResume) request nothing at this point.
        if (this.shopHeader != null) {
            // The ads are set before the header bean, the same order setShopHeader uses, so the
            // header row can use both when it binds.
            adapter.setAdList(adList);
            adapter.setHeaderBean(shopHeader);
            if (isShopMode()) {
                loadShopData(true);
            } else if (PersonalSpaceTypes.isReview(tabName)) {
                SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
                presenter.loadEvaluateList(shopHeader.user_id);
            } else if (!PersonalSpaceTypes.isCouponCommunityAllianceOrResume(tabName)) {
                SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
                presenter.loadCategories(tabName);
            }
        }

        // The tab controller is bound to the same bar view, and its item clicks come back to this
        // instance.
        HorizontalTabsController tabsView = new HorizontalTabsController();
        tabsView.bindView(barParent).setOnHSVItemClickListener(this);

        // The banner field of the tag stays null here. onTabSelected fills it from the header view
        // holder the first time a tab is chosen.
        SpaceViewTag tag = new SpaceViewTag();
        tag.bind(refreshLayout, hsv, adapter, tabsView, goodsOrderBar);
        parent.setTag(tag);
        // currentTag is switched to the new tab before switchTab resets the scroll, so the later
        // calls reach the adapter of the tab just created.
        currentTag = tag;
        this.adapters.add(adapter);
    }

    /**
     * Grid tabs (shop mode or video) get fixed spacing of 10. List tabs use
     * NoFirstItemDecoration. This must stay in step with createLayoutManager.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return !isShopMode() && !PersonalSpaceTypes.isVideo(tabName) ?
                new NoFirstItemDecoration(context)
                : new SpacesItemDecoration(10);
    }

    /**
     * The checks run in a fixed order and the first match wins. Goods and event tabs get
     * ShopAdapter even if a later check would also match, and anything that matches none of them
     * gets CommonAdapter. Each adapter gets this for all its listener slots, plus pageIndex,
     * tabName, helper, isPersonalSpace and accountType as they are at this moment.
     */
    private SpaceLoadMoreAdapter createAdapter() {
        SpaceLoadMoreAdapter adapter;
        if (isShopMode()) {
            //商品
            adapter = new ShopAdapter(this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isVideo(tabName)) {
            //视频
            adapter = new VideoAdapter(this, this, this, this, this, this,
                    this, this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isAudio(tabName)) {
            //音频
            adapter = new AudioAdapter(this, this, this, this, this, this, this,
                    pageIndex, tabName, helper, this, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isSupply(tabName)) {
            //货源
            adapter = new SourceAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isFeed(tabName)) {
            //动态
            adapter = new DynamicAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isVote(tabName)) {
            //投票
            adapter = new VoteAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isLive(tabName)) {
            //直播
            adapter = new LiveAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isIdle(tabName)) {
            //闲置
            adapter = new IdleAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isRecruitment(tabName)) {
            //招聘
            adapter = new RecruitAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isPrivate(tabName) ||
                PersonalSpaceTypes.isHeadline(tabName) ||
                PersonalSpaceTypes.isQuestion(tabName)) {
            //新闻
            adapter = new NewsAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

        } else if (PersonalSpaceTypes.isReview(tabName)) {
            //评价
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(this, this, this, this, this, this, this,
                    this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);

            adapter = evaluateAdapter;
            // Load-more is turned off for reviews, because that list comes in one call to
            // loadEvaluateList in initTab, onRefreshBegin and setShopHeader.
            evaluateAdapter.setLoadMoreEnabled(false);
        } else {
            if (PersonalSpaceTypes.isFlashSale(tabName)) {
                // 抢购
                adapter = new PanicBuyingAdapter(this, this, this, this, this, this,
                        this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);
            } else if (PersonalSpaceTypes.isLink(tabName)) {
                //链接
                adapter = new LinkAdapter(this, this, this, this, this, this,
                        this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);
            } else if (PersonalSpaceTypes.isPartTime(tabName)) {
                //兼职
                adapter = new PartTimeAdapter(this, this, this, this, this, this,
                        this, this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);
            } else {
                //CommonAdapter
                adapter = new CommonAdapter(this, this, this, this, this, this, this,
                        this, pageIndex, tabName, helper, isPersonalSpace, accountType, this);
            }
        }
        return adapter;
    }

    /**
     * Goods, event and video tabs get a two-column grid and all others a vertical list. This must
     * match createItemDecoration, which picks SpacesItemDecoration for the same tabs.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        if (isShopMode() || PersonalSpaceTypes.isVideo(tabName)) {
            /** 网格 */
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Row 0 and the last row span both columns, and in shop mode so does the row
                    // before last. For example, in shop mode with 10 items, rows 0, 8 and 9 get
                    // span 2 and rows 1 to 7 get span 1. The count is read from currentTag.adapter
                    // when the layout asks.
                    return position == 0 ||
                            currentTag.adapter.getItemCount() - 1 == position ||
                            (isShopMode() && currentTag.adapter.getItemCount() - 2 == position) ? 2 : 1;
                }

            });

            layoutManager = gridLayoutManager;
        } else {
            layoutManager = new LinearLayoutManager(context);
        }
        return layoutManager;
    }

    /**
     * Allows a pull-to-refresh only when the PtrDefaultHandler check finds the list content can be
     * pulled down.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Clears activity.searchKeyword before any request. It then reloads the first page of the
     * current tab, with true as the refresh flag where the request takes one.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.searchKeyword = "";
        if (isShopMode()) {
            //商品
            loadShopData(true);
        } else if (PersonalSpaceTypes.isReview(tabName)) {
            SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
            presenter.loadEvaluateList(shopHeader != null ? shopHeader.user_id : "");
        } else {
            // Coupon, community, alliance and resume tabs (isCouponCommunityAllianceOrResume) make
            // no request on pull; refreshPtr is called instead.
            if (PersonalSpaceTypes.isCouponCommunityAllianceOrResume(tabName)) {
                ListDisplayManager.this.refreshPtr();
            } else {
                // The 抢购 tab is requested by shop_id and every other tab by user_id. Both fall
                // back to "" when no header has arrived. The same split appears in onLoadMore,
                // onOrderChanged and updateCateList.
                if (tabName.equals("抢购")) {
                    activity.requestShopPage(tabName, sortType, shopHeader != null ? shopHeader.shop_id : "", true, accountType);
                } else {
                    activity.requestShopPage(tabName, sortType, shopHeader != null ? shopHeader.user_id : "", true, accountType);
                }
            }
        }
    }

    /**
     * Ends the refresh animation of the current tab only, whichever tab started it.
     */
    void refreshPtr() {
        currentTag.refreshLayout.refreshComplete();
    }

    /**
     * Replaces the visible tab's list. hasNextPage goes to the adapter with the items, and results
     * land in whichever tab is current when the call arrives.
     */
    public void setItems(List items, boolean hasNextPage) {
        currentTag.adapter.setData(items, hasNextPage);
    }

    /**
     * Adds a page to the visible tab's list, the load-more counterpart of setItems.
     */
    public void appendItems(List items, boolean hasNextPage) {
        currentTag.adapter.appendData(items, hasNextPage);
    }

    /**
     * Returns false when the header row has not been bound yet, and otherwise whether the header's
     * rlPic view is visible.
     */
    public boolean isPicShown() {
        return currentTag.adapter.getHeaderViewHolder() != null
                && currentTag.adapter.getHeaderViewHolder().rlPic.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    ShopHeaderBean getShopHeader() {
        return this.shopHeader;
    }

    /**
     * Applies only to the current tab. Unlike initTab, every tab that is neither shop mode nor
     * review (isReview) calls loadCategories here, including coupon, community, alliance and
     * resume tabs (isCouponCommunityAllianceOrResume).
     */
    void setShopHeader(ShopHeaderBean header) {
        this.shopHeader = header;
        currentTag.adapter.setAdList(this.adList);
        currentTag.adapter.setHeaderBean(header);
        if (isShopMode()) {
            loadShopData(true);
        } else if (PersonalSpaceTypes.isReview(tabName)) {
            SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
            presenter.loadEvaluateList(header != null ? header.user_id : "");
        } else {
            SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
            presenter.loadCategories(tabName);
        }
    }

    /**
     * Requests the next page with false as the refresh flag. It uses the same id split as
     * onRefreshBegin: shop data for shop mode, and shop_id for 抢购 or user_id for other tabs.
     */
    @Override
    public void onLoadMore() {
        if (isShopMode()) {
            loadShopData(false);
        } else {
            if (tabName.equals("抢购")) {
                activity.requestShopPage(tabName, sortType, shopHeader != null ? shopHeader.shop_id : "", false, accountType);
            } else {
                activity.requestShopPage(tabName, sortType, shopHeader != null ? shopHeader.user_id : "", false, accountType);
            }
        }
    }

    /**
     * Sends the goods or event request through the activity with the current orderBy. isRefresh
     * tells the activity whether this is a first page or an appended one.
     */
    private void loadShopData(boolean isRefresh) {
        // Event tabs pass 1, all other shop tabs pass 0. The shop id falls back to "" before the
        // header arrives.
        int param = PersonalSpaceTypes.isEvent(tabName) ? 1 : 0;
        activity.requestItems(shopHeader != null ? shopHeader.shop_id : "", orderBy, param, isRefresh);
    }


    /**
     * Shop mode is exactly the goods and event tabs (isGoodsOrEvent).
     */
    private boolean isShopMode() {
        return PersonalSpaceTypes.isGoodsOrEvent(tabName);
    }

    @Override
    public void onPublishClick2() {

        LinkPublishActivity.startWithSkipId(context, "");
    }

    @Override
    public void onSortChanged(String sortValue) {
        orderBy = sortValue;
        loadShopData(true);
    }

    @Override
    public void onOrderChanged(String orderType) {
        this.sortType = orderType;
        if (tabName.equals("抢购")) {
            activity.requestShopPage(tabName, orderType, shopHeader != null ? shopHeader.shop_id : "", true, accountType);
        } else {
            activity.requestShopPage(tabName, orderType, shopHeader != null ? shopHeader.user_id : "", true, accountType);
        }
    }

    @Override
    public void onHeaderClick(ShopHeaderBean bean) {
        DetailsActivity.startByUserIdString(context, bean.user_id, accountType);
    }

    @Override
    public void onFollow(ShopHeaderBean shopBean) {
        Log.d("ListDisplayManager", "onFollowClick: ");
        if (!activity.checkAuthenticated()) {
            return;
        }
        if (shopHeader != null) {
            SpacePresenter2 spacePresenter = (SpacePresenter2) activity.getPresenter();
            spacePresenter.followUser(StringUtils.convert2Int(shopHeader.shop_id), StringUtils.convert2Int(shopHeader.user_id));
        }

    }

    @Override
    public boolean onMusicPlay(View button, String url) {

        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }

        return audioPlayer.play(url);
    }

    @Override
    public void onFilterClick() {
        ShopCateActivity.start(context,
                shopHeader != null ? shopHeader.shop_id : null,
                activity.typeId,
                accountType);
    }

    /**
     * Keeps the pinned order bar and the order bar in the list header in step.
     */
    @Override
    public void onOrderChanged(GoodsOrderBar orderBar, int index, String sortState) {
        // Two goods order bars exist, the pinned one in bar_parent and the one in the list header.
        // Whichever changed, the other is given the same index and sort state. The header copy is
        // skipped when the header row is not bound.
        if (currentTag.goodsBar == orderBar) {
            //更新另一个
            SpaceHeaderViewHolder headerViewHolder = currentTag.adapter.getHeaderViewHolder();
            if (headerViewHolder != null && headerViewHolder.goodsBarHolder != null) {
                headerViewHolder.goodsBarHolder.applySortState(index, sortState);
            }
        } else {
            currentTag.goodsBar.applySortState(index, sortState);
        }
    }

    /**
     * This method and the next four pass straight through to the visible tab's adapter. They
     * assume currentTag is set and that the response belongs to that tab.
     */
    public void clearWithError() {
        currentTag.adapter.clearWithError();
    }

    public void clearData() {
        currentTag.adapter.clearData();
    }

    public void showLoadError() {
        currentTag.adapter.showError();
    }

    public void finishLoadMore() {
        currentTag.adapter.finishLoadMore();
    }

    void updateFollowState(boolean isFollowed) {
        currentTag.adapter.updateFollowState(isFollowed);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        for (SpaceLoadMoreAdapter adapter : adapters) {
            adapter.setPlaying(playing);
        }
    }

    void removePendingItem() {
        // Removes the row saved in position by the last onPraiseClick or onDeleteClick, so no
        // other row action may change position in between.
        currentTag.adapter.removeItem(position);
    }

    void togglePendingPraise() {
        currentTag.adapter.togglePraise(position);
    }

    void togglePraiseByArticleId(String articleId) {
        // Only the DynamicAdapter can toggle a praise by article id. For any other adapter this
        // call does nothing.
        if (currentTag.adapter instanceof DynamicAdapter) {
            ((DynamicAdapter) currentTag.adapter).togglePraiseByArticleId(articleId);
        }
    }

    //商铺信息点击分类项
    @Override
    public void onCategoryClick(UnfoldBean.ListBean cateListBean) {
        LibraryCateBean.CateListBean item = new LibraryCateBean.CateListBean();
        item.id = cateListBean.cate_id;
        item.name = cateListBean.cateName;
        onBeforeTabClick(null, item, currentTag.tabSelector.getCateList(), cateListBean.cateName, 0);
    }

    //动态点击事件
    @Override
    public void onPraiseClick(UnfoldBean.ListBean object, int position) {
        if (!activity.checkAuthenticated()) {
            return;
        }
        // The row index is remembered so the later callbacks removePendingItem and
        // togglePendingPraise address the same row.
        this.position = position;
        SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
        String id = object.getId();
        presenter.praiseDynamic(StringUtils.convert2Int(id));
    }

    @Override
    public void onCommentClick(UnfoldBean.ListBean object) {
        BaseDetailActivity.start(context, object.getId(), tabName, true, accountType, object.imgUrl);
    }

    @Override
    public void onShareClick(UnfoldBean.ListBean object) {
    }


    @Override
    public void onChildClick(ShopCommentBean.ChildBean childBean) {
        ComplainListActivity.start(context,
                childBean.id,
                shopHeader != null ? shopHeader.user_id : null);
    }

    /**
     * The checks run in order audio, video, tutorial, so a tab matching more than one gets the
     * first match: 3 for audio, 2 for video, 1 for tutorial and 0 for the rest. onItemClick sends
     * this value with the purchase request.
     */
    public int getTabType() {
        return PersonalSpaceTypes.isAudio(tabName) ? 3 :
                PersonalSpaceTypes.isVideo(tabName) ? 2 :
                        PersonalSpaceTypes.isTutorial(tabName) ? 1 : 0;
    }

    /**
     * Does nothing when the same view is chosen again. Otherwise it resets the old tab's look,
     * moves the banner to the page for bean.pos, shows the banner instead of the unfold area and
     * switches the content.
     */
    @Override
    public void onTabSelected(View child, TabBean bean) {
        if (child != selectedTab) {
            //反选
            if (selectedTab != null) {
                // The old tab gets its normal text color back, and its top icon comes from the
                // last selected bean's redId.
                selectedTab.setTextColor(ContextCompat.getColor(child.getContext(), R.color.textColor_666666));
                if (selectedTabBean != null) {
                    selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, selectedTabBean.redId, 0, 0);
                }
            }
            // A child that is not a TextView is not stored, so the previous TextView stays as
            // selectedTab and is reset again next time.
            if (child instanceof TextView) {
                selectedTab = (TextView) child;
            }
            //更新
            selectedTabBean = bean;
            //按标签位置确定轮播页
            if (bean.pos <= 9) {
                pageIndex = 0;
            } else if (bean.pos <= 19) {
                pageIndex = 1;
            } else {
                pageIndex = 2;
            }
            SpaceViewTag current = currentTag;
            SpaceHeaderViewHolder headerViewHolder = current.adapter.getHeaderViewHolder();
            if (headerViewHolder != null && headerViewHolder.getTabBanner() != null) {
                // The header's banner is stored in the current tag so switchTab can restore the
                // page on this cached view later.
                current.banner = headerViewHolder.getTabBanner();
                current.banner.getViewPager().setCurrentItem(pageIndex, false);
            }

            if (headerViewHolder != null) {
                headerViewHolder.vUnfoldContainer.setVisibility(View.GONE);
                headerViewHolder.tabBanner.setVisibility(View.VISIBLE);
            }

            // The tab name comes from the bean's string resource. switchTab sets tabName, so the
            // next check compares button_name with the new tab.
            switchTab(context.getString(bean.stringResId));

            if (bean.button_name.equals(tabName)) {
                // Posts UPDATE_HEADER1 with bean.is_show over EventBus only when the bean's button
                // name equals the new tab name.
                EventBus.getDefault().post(new MessageEvent(EventAction.UPDATE_HEADER1,bean.is_show));
            }
        }
    }

    /**
     * Gives every recorded unfold button the default arrow drawable. It does nothing until
     * onTabUnfold has set unfoldTab at least once.
     */
    private void resetUnfoldArrows() {
        if (unfoldTab != null) {
            for (int i = 0; i < unfoldButtons.size(); i++) {
                unfoldButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(0,  R.drawable.sjsy_zk, 0, 0);
            }
        }
    }

    /**
     * The unfold container and the tab banner are shown one at a time. Nothing changes while the
     * header row is not bound.
     */
    private void toggleUnfold(boolean show) {
        SpaceHeaderViewHolder headerViewHolder = currentTag.adapter.getHeaderViewHolder();
        if (headerViewHolder != null) {
            headerViewHolder.vUnfoldContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            headerViewHolder.tabBanner.setVisibility(!show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTabUnfold(View v, TabBean bean) {
        TextView tv = (TextView) v;
        if (tv.getText().equals("展开")) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sjsy_zk, 0, 0);
        }
        unfoldButtons.add((TextView) v);
        unfoldTab = bean;
        resetUnfoldArrows();
        toggleUnfold(true);
    }

    @Override
    public void onTabClick(View button) {
        TextView tv = (TextView) button;
        if (tv.getText().equals("收起")) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0,  R.drawable.sjsy_zk, 0, 0);
        }
        resetUnfoldArrows();
        toggleUnfold(false);
    }

    @Override
    public void onTabTextChosen(String text) {
        String noId = "";
        if (this.shopHeader != null) {
            noId = shopHeader.shop_id;
        }
        String redirectUrl = null;
        switch (text) {
            case "兼职":
                redirectUrl = "http://www.shop-space.example/mshop/gerenjianzhi/shop_id/"
                        + noId + "/city_id/" + BaseApp.getCityId() + "/filter/3.html";
                break;
            case "链接":
                ToastUtils.showToast("链接");
                break;
            case "相册":
                if (shopHeader != null) {
                    AlbumActivity.start(context, shopHeader.user_id);
                }
                break;
            case "评价":
                // Special account types get "b/" before shop_id in this path, and the others get
                // "/".
                String divB = BaseApp.isSpecialAccountType(accountType) ? "b/" : "/";
                redirectUrl = "http://www.shop-space.example/mshop" + "/dianping" + divB + "shop_id/"
                        + noId + ".html";
                break;
            case "动态":
                redirectUrl = "http://www.shop-space.example/mshop/diandi" + "/shop_id/"
                        + noId + "/city_id/" + BaseApp.getCityId() + ".html";
                break;
            case "货源":
                redirectUrl = "http://www.shop-space.example/m_new_menu"
                        + "/sourcenew"
                        + "/shop_id/"
                        + noId
                        + "/city_id/" + BaseApp.getCityId() + "7.html";
                break;
            case "问答":
                redirectUrl = "http://www.shop-space.example/trade/index"
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "投票":
                // For votes, special account types drop the trailing "s" on the menu segment.
                // Coupons, idle and enroll below follow the same rule.
                String div = BaseApp.isSpecialAccountType(accountType) ? "" : "s";
                redirectUrl = "http://www.shop-space.example/m_new_menu" + div + "/vote/shop_id/"
                        + noId + ".html";
                break;
            case "抢购":
                // The 抢购 page is only built outside the personal space, so there redirectUrl stays
                // null.
                if (!isPersonalSpace) {
                    redirectUrl = "http://www.shop-space.example/mshop"
                            + "/tuan"
                            + "/shop_id/"
                            + noId + ".html";
                }
                break;
            // A default label placed before other cases does not change matching in Java. 活动 and
            // every later label are still found by their own case, and default only catches labels
            // that are not listed.
            default:
                break;
            case "活动":
                redirectUrl = "http://www.shop-space.example/mshop"
                        + "/huodong"
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "优惠券":
                String divC = BaseApp.isSpecialAccountType(accountType) ? "" : "s";
                redirectUrl = "http://www.shop-space.example/m_new_menu" + divC + "/coupon"
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "闲置":
                String divE = BaseApp.isSpecialAccountType(accountType) ? "" : "s";
                redirectUrl = "http://www.shop-space.example/mshop" + "/ershou" + divE
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "报名":
                redirectUrl = "http://www.shop-space.example/m_new_menu" + (BaseApp.isSpecialAccountType(accountType) ? "" : "s")
                        + "/enroll/shop_id/" + noId + ".html";
                break;
            case "社群":
                // For community, special account types use the plain segment and the others the
                // one ending in "s"; the city id is added in both cases.
                redirectUrl = "http://www.shop-space.example/mshop" + (BaseApp.isSpecialAccountType(accountType) ? "/shequn" : "/shequns") + "/shop_id/"
                        + noId + "/city_id/" + BaseApp.getCityId() + "7.html";
                break;
            case "身份":
                redirectUrl = "http://www.shop-space.example/mshop"
                        + "/shenfen"
                        + "/shop_id/"
                        + noId
                        + ".html";
                break;
            case "教程":
                redirectUrl = "http://www.shop-space.example/mshop"
                        + "/jiaocheng" + "/shop_id/"
                        + noId + ".html";
                break;
            case "联盟":
                redirectUrl = "http://www.shop-space.example/lianmeng/index2.html";
                break;
            case "收藏":
                ShopActivity.start(context,
                        2,
                        1,
                        0,
                        null);
                break;
            case "本地帮":
                BenDiBangActivity.start(context);
                break;
            case "案例":
                redirectUrl = "http://www.shop-space.example/m_new_menu" + "/zuopin"
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "公益":
                redirectUrl = "http://www.shop-space.example/m_new_menu" + "/publicActivity" + "/shop_id/"
                        + noId + ".html";
                break;
            case "直播":
                break;
            case "视频":
                redirectUrl = "http://www.shop-space.example/mshop/shipin"
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "音频":
                redirectUrl = "http://www.shop-space.example/mshop"
                        + "/yinpin"
                        + "/shop_id/"
                        + noId + ".html";
                break;
            case "简历":
                redirectUrl = "http://www.shop-space.example/mshop"
                        + "/rencaidetail"
                        + "/shop_id/"
                        + noId
                        + "/city_id/" + BaseApp.getCityId()
                        + "/filter/1" + ".html";
                break;
            case "客服":
                PersonalSpaceActivity.launchByUserId(context, 4, "17655");
                break;
            case "超级APP":
                // When the current shop id already equals the target id, the method returns before
                // WebActivity.start. Otherwise it opens that shop space and falls through to
                // WebActivity.start with a null url.
                if (!TextUtils.equals(noId, "1673")) {
                    PersonalSpaceActivity.launchByShopId(context, 4, "1673");
                    break;
                }
                return;
            case "官网":
                redirectUrl = "http://www.shop-space.example/mshop" + "/about" + "/shop_id/"
                        + noId + ".html";
                break;
            case "招聘":
                redirectUrl = "http://www.shop-space.example/m_new_menus"
                        + "/recruit/shop_id/" +  noId + ".html";
                break;
        }
        WebActivity.start(context, redirectUrl);
    }

    @Override
    public boolean onBeforeTabClick(HorizontalTabsController tabs, LibraryCateBean.CateListBean cateListBean, List<LibraryCateBean.CateListBean> list, String selectedTabText, int index) {
        // Always returns true. Tabs are routed by type to an unfold screen, or to the idle home
        // for idle. Other types open nothing.
        if (PersonalSpaceTypes.isPartTime(tabName)) {
            Log.e("ListDisplayManager", "onCateNameClick: 这是兼职的子分类嘛: " + list.get(index).toString());
        }
        if (PersonalSpaceTypes.isHeadline(tabName)
                || PersonalSpaceTypes.isPrivate(tabName)
                || PersonalSpaceTypes.isIdentityOrWebsite(tabName)
                || PersonalSpaceTypes.isCase(tabName)
                || PersonalSpaceTypes.isQuestion(tabName)
                || PersonalSpaceTypes.isCharity(tabName)
                || PersonalSpaceTypes.isFeed(tabName)
                || PersonalSpaceTypes.isVideo(tabName)
                || PersonalSpaceTypes.isAudio(tabName)
                || PersonalSpaceTypes.isVote(tabName)) {
            // Headline, private, identity or website, case, question, charity, feed, video, audio
            // and vote tabs share SpaceUnfoldActivity. Supply and tutorial below get their own
            // unfold screens.
            UnfoldNavigator.startUnfoldActivity(context, null, cateListBean, tabName, this.accountType, null, SpaceUnfoldActivity.class);

        } else if (PersonalSpaceTypes.isSupply(tabName)) {
            UnfoldNavigator.startUnfoldActivity(context, null, cateListBean, tabName, this.accountType, null, SourceUnfoldActivity.class);
        } else if (PersonalSpaceTypes.isTutorial(tabName)) {
            UnfoldNavigator.startUnfoldActivity(context, null, cateListBean, tabName, this.accountType, null, CommonUnfoldActivity.class);

        } else if (PersonalSpaceTypes.isIdle(tabName)) {
            HomeIdleActivity.start(context);
        }
        return true;
    }

    /**
     * The row index is saved even when no id is found. Only UnfoldBean and SourceBean rows carry
     * an id, and an empty id skips the request; otherwise the activity asks the user to confirm
     * the delete.
     */
    @Override
    public void onDeleteClick(Object o, int position) {
        this.position = position;
        String articleId = null;
        if (o instanceof UnfoldBean.ListBean) {
            articleId = ((UnfoldBean.ListBean) o).getId();
        } else if (o instanceof SourceBean.ListBean) {
            articleId = ((SourceBean.ListBean) o).article_id;
        }
        if (!TextUtils.isEmpty(articleId)) {
            activity.confirmDelete(StringUtils.convert2Int(articleId), tabName);
        }
    }

    @Override
    public void onItemClick(Object o) {
        if (o instanceof UnfoldBean.ListBean) {
            final UnfoldBean.ListBean listBean = (UnfoldBean.ListBean) o;
            // Tutorial, video and audio items may need a purchase first, and every other
            // UnfoldBean opens its detail directly.
            if (!(PersonalSpaceTypes.isTutorial(tabName)
                    || PersonalSpaceTypes.isVideo(tabName)
                    || PersonalSpaceTypes.isAudio(tabName))) {
                BaseDetailActivity.start(context, listBean.getId(), tabName, this.accountType, listBean.imgUrl);
            } else {
                //付费项目：未购买、非本人发布且价格不为0时需先购买
                if (!listBean.isBuy()
                        && !TextUtils.equals(BaseApp.getUserId(), listBean.user_id)
                        && !TextUtils.equals("0", listBean.price)
                        ) {
                    // Example: a video priced "5" that is not bought and was posted by another
                    // user asks for login, or shows the purchase dialog if already logged in. A
                    // price of "0", the user's own item or a bought item opens at once. The price
                    // test is a plain string compare, so only the exact text "0" counts as free.
                    if (!BaseApp.isLoggedIn()) {
                        activity.needLogin();
                    } else {
                        DialogUtils.showDoubleAlertDialog(context, "确定购买这个" + tabName + "吗？", "需要花费￥" + listBean.price + "元", "确定", "取消", true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SpacePresenter2 presenter = (SpacePresenter2) activity.getPresenter();
                                // Sends the buyer, the seller, the price, the tab type code from
                                // getTabType and 1 to loadShopInfo, and the dialog closes after
                                // the request is sent.
                                presenter.loadShopInfo(BaseApp.getUserId(), listBean.user_id, listBean.price, getTabType(), 1, activity);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    BaseDetailActivity.start(context, listBean.getId(), tabName, this.accountType, listBean.imgUrl);
                }

            }
        } else if (o instanceof SourceBean.ListBean) {
            SourceBean.ListBean listBean = (SourceBean.ListBean) o;
            // Supply rows open their own detail screen with the article id and photo.
            SourceDetailActivity.start(context, listBean.article_id, this.accountType, listBean.photo);
        } else if (o instanceof IdleListBean.CateListBean) {
            IdleListBean.CateListBean item = (IdleListBean.CateListBean) o;
            MyIdleDetailActivity.start(context, item.user_id, item.articleId);
        }
    }

    @Override
    public void onAuthorClick(Object o) {
        String userId = "";
        if (o instanceof UnfoldBean.ListBean) {
            userId = ((UnfoldBean.ListBean) o).user_id;
        } else if (o instanceof SourceBean.ListBean) {
            userId = ((SourceBean.ListBean) o).user_id;
        } else if (o instanceof IdleListBean.CateListBean) {
            userId = ((IdleListBean.CateListBean) o).user_id;
        }
        activity.launchForShop(context, userId);
    }

    /**
     * Applies new category tabs to the header tab bar and the pinned tab bar, then requests a page
     * with false as the refresh flag. When the header or its tab view is not bound, nothing is
     * applied and no request is sent.
     */
    void updateCateList(final List<LibraryCateBean.CateListBean> cateList) {
        SpaceHeaderViewHolder headerViewHolder = currentTag.adapter.getHeaderViewHolder();
        if (headerViewHolder != null && headerViewHolder.tabsView != null) {
            headerViewHolder.tabsView.postSafe(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads currentTag when it runs, not when it is posted, so a tab
                    // switch in between sends the update to the new tab.
                    currentTag.adapter.getHeaderViewHolder().tabsView.setTabs(cateList);
                    currentTag.tabSelector.setTabs(cateList);
                    if (tabName.equals("抢购")) {
                        activity.requestShopPage(tabName, sortType, shopHeader != null ? shopHeader.shop_id : "", false, accountType);
                    } else {
                        activity.requestShopPage(tabName, sortType, shopHeader != null ? shopHeader.user_id : "", false, accountType);
                    }
                }
            });
        }
    }

    /**
     * Only adapters created after this call get the new value, while requests and links read the
     * field each time.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;

    }

    /**
     * Uses the share url for the current tab and falls back to the 商品 url when that is empty. With
     * no header, both attempts return null, so the result is null.
     */
    public String getShareUrl() {
        String redirectUrl;
        redirectUrl = buildShareUrl(this.tabName);

        if (TextUtils.isEmpty(redirectUrl)) {
            redirectUrl = buildShareUrl("商品");
        }
        return redirectUrl;
    }

    /**
     * Goods, event and review tabs are addressed by shop_id and the rest by user_id. It returns
     * null until a header has arrived, and otherwise builds the url from the tab name, that id,
     * the header's city id and activity.cateId.
     */
    private String buildShareUrl(String tabName) {
        String noId = null;
        // Goods, event and review tabs are addressed by shop_id, all other tabs by user_id.
        if (PersonalSpaceTypes.isGoodsOrEvent(tabName)
                || PersonalSpaceTypes.isReview(tabName)) {
            noId = shopHeader != null ? shopHeader.shop_id : null;
        } else {
            noId = shopHeader != null ? shopHeader.user_id : null;
        }
        if (shopHeader == null) {
            return null;
        }
        return SpaceUrls.getSpaceUrl(tabName, noId, shopHeader.city_id, activity.cateId);
    }

    /**
     * Replaces the visible tab's rows through the adapter's replaceData.
     */
    void replaceData(List items) {
        currentTag.adapter.replaceData(items);
    }

    /**
     * The new index is used by adapters created afterwards and by switchTab when it restores the
     * banner on a cached tab.
     */
    void setPageIndex(int index) {
        this.pageIndex = index;
    }

    /**
     * Only the current adapter gets the ads now. Tabs initialized later take them from the field,
     * and tabs already initialized but hidden keep what they had.
     */
    public void setAdList(List<ShopBean.AdBean.AdListBean> adList) {
        currentTag.adapter.setAdList(adList);

        this.adList = adList;
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> list, String selectedTabText) {
        // The dialog is built once and reused. Its items and selected tab are replaced on
        // every open, and each entry's label is its name.
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(context) {
                @Override
                public String getLabel(LibraryCateBean.CateListBean object) {
                    return getValue(object);
                }

                public String getValue(LibraryCateBean.CateListBean object) {
                    return object.name;
                }
            };
            // Choices made in the dialog come back to onSelected.
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.setItems(list, selectedTabText);
        cateDialog.show();
    }

    /**
     * 列表中的标签条与头部标签条联动滚动
     */
    @Override
    public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the horizontal offset is copied, and the vertical one is set to 0. A scroll of the
        // tag's own bar moves the header bar, and any other source moves the tag's bar, so the
        // bars follow each other both ways. The header copy is skipped while the header row is not
        // bound.
        if (v == currentTag.scrollView) {
            SpaceHeaderViewHolder headerViewHolder = currentTag.adapter.getHeaderViewHolder();
            if (headerViewHolder != null && headerViewHolder.scrollView != null) {
                headerViewHolder.scrollView.scrollTo(scrollX, 0);
            }
        } else {
            currentTag.scrollView.scrollTo(scrollX, 0);
        }
    }

    @Override
    public void onSelected(String label, String value) {
        // The label picked in the dialog is forwarded to the current tab selector.
        currentTag.tabSelector.selectTabAsync(label);
    }

    @Override
    public void onPublishClick(View v) {
        // Same routing as the publish button set up in initTab, without the link branch.
        // Link publishing is opened from onPublishClick2 instead.
        if (PersonalSpaceTypes.isPartTime(tabName)) {
            Log.e("ListDisplayManager", "onPublishClick: 我点击了兼职的发布");
            if (!BaseApp.isRealNameAgreed()) {
                activity.showMessage2("请先通过实名认证");
            }
        } else if (PersonalSpaceTypes.isSupply(tabName)) {
            PublishSourceActivity.start(context, tabName);
        } else if (PersonalSpaceTypes.isIdle(tabName)) {
            ChooseIdleTypeActivity.start(context);
        } else if (PersonalSpaceTypes.isFeed(tabName)) {
            PublishDynamicActivity.start(context, tabName);
        } else if (PersonalSpaceTypes.isVote(tabName)) {
            PublishVoteActivity.start(context, tabName);
        } else if (PersonalSpaceTypes.isLive(tabName)) {
            LiveActivity.start(context, tabName);
        } else {
            boolean opensArticlePublish = PersonalSpaceTypes.isPrivate(tabName)
                    || PersonalSpaceTypes.isHeadline(tabName)
                    || PersonalSpaceTypes.isIdentityOrWebsite(tabName)
                    || PersonalSpaceTypes.isCase(tabName)
                    || PersonalSpaceTypes.isCharity(tabName)
                    || PersonalSpaceTypes.isTutorial(tabName)
                    || PersonalSpaceTypes.isQuestion(tabName)
                    || PersonalSpaceTypes.isVideo(tabName)
                    || PersonalSpaceTypes.isAudio(tabName);
            if (opensArticlePublish) {
                PublishArticleActivity.start(context, tabName);
            }
        }
    }

    /**
     * Per-tab bundle stored as the content view's tag. banner stays null until onTabSelected fills
     * it, and goodsBar is null outside shop mode.
     */
    private class SpaceViewTag {
        public PtrClassicFrameLayout refreshLayout;
        public CompatHorizontalScrollView scrollView;
        public SpaceLoadMoreAdapter adapter;
        public HorizontalTabsController tabSelector;
        public GoodsOrderBar goodsBar;
        public ConvenientBanner2 banner;

        public void bind(PtrClassicFrameLayout refreshLayout, CompatHorizontalScrollView scrollView, SpaceLoadMoreAdapter adapter, HorizontalTabsController tabSelector, GoodsOrderBar goodsBar) {
            this.refreshLayout = refreshLayout;
            this.scrollView = scrollView;
            this.adapter = adapter;
            this.tabSelector = tabSelector;
            this.goodsBar = goodsBar;
        }
    }
}

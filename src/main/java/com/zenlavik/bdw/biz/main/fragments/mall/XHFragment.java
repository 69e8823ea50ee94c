/*
 * Shows a mall channel screen built from two POST requests that loadData2 sends at the same time,
 * both keyed by the current city id. The first response goes to parseMonkeyData, which fills the
 * banner, the tab grid, the ad image, the promotion banner and the recommend list. The second goes
 * to parseGoodsData, which fills the goods grid. Each section keeps an item list and a link list
 * filled in the same loop, so tapping position i opens link i in WebActivity. A CITY_CHANGE event
 * reloads at once if the fragment is visible and prepared; otherwise it sets pendingRefresh, and
 * onVisibleAgain reloads later.
 */
package com.zenlavik.bdw.biz.main.fragments.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.rd.PageIndicatorView;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.monkey.GoodsBean;
import com.zenlavik.bdw.bean.monkey.MonkeyBean;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.main.fragments.mall.adapter.GoodsShowAdapter;
import com.zenlavik.bdw.biz.main.fragments.mall.adapter.RecommendShowAdapter;
import com.zenlavik.bdw.biz.main.fragments.mall.adapter.TabShowAdapter;
import com.zenlavik.bdw.biz.main.fragments.mall.view.BannerView;
import com.zenlavik.bdw.biz.main.fragments.mall.view.MallView;
import com.zenlavik.bdw.biz.main.fragments.mall.view.PromotionsBannerView;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.picker.XhHelpPopup;
import com.zenlavik.bdw.scan.QrScanActivity;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.suggest.SuggestListActivity;
import com.zenlavik.bdw.tools.GlideLoader;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 「仙候」频道。
 */

public class XHFragment extends BasePresenterLazyLoadFragment implements MallView, XhHelpPopup.OnXhHelpItemClickListener {

    /**
     * Dot indicator whose selection follows the banner's selected page, set in setupBanner's page
     * listener.
     */
    @BindView(R.id.indicatorView)
    PageIndicatorView indicator;
    @BindView(R.id.tvTopLocation)
    TextView location;
    /**
     * Shows either the user count or the member count; each tap in onTopUserCountClick switches
     * between the two.
     */
    @BindView(R.id.tvTopUserCount)
    TextView userCount;
    @BindView(R.id.topBarLayout)
    View topBarLayout;
    @BindView(R.id.topBar)
    View topBar;
    /**
     * Every entry of the _129Bean list is loaded into this one view, so there is only one ad slot
     * however many entries arrive.
     */
    @BindView(R.id.ivAD)
    ImageView ad;
    @BindView(R.id.banner)
    Banner banner;//轮播图

    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    private TabShowAdapter tabAdapter;
    /**
     * Raw list taken from the response; tabItems is the list the adapter actually shows.
     */
    private List<MonkeyBean.DataBean._128Bean> tabData;

    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    private RecommendShowAdapter recommendAdapter;
    private List<MonkeyBean.DataBean._126Bean> recommendData;


    @BindView(R.id.promotionBanner)
    Banner promotionBanner;//促销区
    @BindView(R.id.ivPromotionTitle)
    ImageView promotionTitleImage;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    private GoodsShowAdapter goodsAdapter;
    private List<GoodsBean.DatasBean.DataBean> goodsData;
    @BindView(R.id.ivRecommendTitle)
    ImageView recommendTitleImage;
    @BindView(R.id.ivChooseTitle)
    ImageView chooseTitleImage;

    /**
     * Created on the first menu tap and then reused; this fragment is registered as its item
     * listener.
     */
    private XhHelpPopup itemMenu;
    /**
     * Created on the first share tap and reused for later shares.
     */
    private ShareDialog webHelper;
    /**
     * Set when the city changes while the fragment is hidden or not prepared; onVisibleAgain
     * reloads and clears it.
     */
    private boolean pendingRefresh;

    /**
     * The item lists are created once and cleared and refilled on each response, so a reload
     * replaces the items instead of adding to them.
     */
    private List<MonkeyBean.DataBean._126Bean> recommendItems = new ArrayList<>();
    private List<MonkeyBean.DataBean._128Bean> tabItems = new ArrayList<>();
    private List<MonkeyBean.DataBean._125Bean> bannerData;
    private List<MonkeyBean.DataBean._125Bean> bannerItems = new ArrayList<>();
    private List<MonkeyBean.DataBean._129Bean> adData;
    private List<MonkeyBean.DataBean._127Bean> promotionData;
    private List<MonkeyBean.DataBean._127Bean> promotionItems = new ArrayList<>();
    /**
     * The same holder object is returned for every banner page in setupBanner.
     */
    private BannerView bannerView = new BannerView();
    private PromotionsBannerView promotionBannerView = new PromotionsBannerView();
    private List<Integer> unusedIds = new ArrayList<>();
    private List<String> unusedNames = new ArrayList<>();
    private List<GoodsBean.DatasBean.DataBean> goodsItems = new ArrayList<>();

    /**
     * One parser shared by both response handlers.
     */
    private Gson gson = new Gson();
    /**
     * Each link list runs parallel to its item list: link i belongs to item i, and the click
     * handlers rely on that.
     */
    private List<String> bannerLinks = new ArrayList<>();
    private List<String> tabLinks = new ArrayList<>();
    private List<String> promotionLinks = new ArrayList<>();
    private List<String> recommendLinks = new ArrayList<>();
    private List<String> goodsLinks = new ArrayList<>();

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monkey;
    }

    /**
     * Static helpers that give a hosting tab bar this channel's title and icons; each icon call
     * decodes a new Bitmap.
     */
    public static CharSequence getTabTitle(Context context) {
        return context.getString(R.string.main_tab_xh);
    }

    public static Bitmap getNormalIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.xh_nor);
    }

    public static Bitmap getSelectedIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.xh_sele);
    }

    /**
     * Makes the top bar transparent. When the helper reports SDK 21 or later, it adds top padding
     * equal to the status bar height so the bar's content sits below the status bar.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        topBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        // 状态栏透明
        if (MainStatusBarUtils.isSdkAbove21()) {
            topBarLayout.setPadding(0, BaseApp.getStatusBarHeight(), 0, 0);
        }

    }

    /**
     * Lazy-load hook from the base fragment; the real work is in loadData2, which the city-change
     * paths also call.
     */
    @Override
    protected void loadData() {
        LogUtils.debug("mallapp", "开始加载《仙候》数据");
        loadData2();
    }

    /**
     * There is no presenter; this fragment loads and binds its data itself.
     */
    @Override
    public Detachable createPresenter() {
        return null;
    }

    /**
     * Sets the header texts first, then sends both requests. They can finish in either order. Each
     * callback only rebuilds its own sections, so the order does not change the result.
     */
    public void loadData2() {

        location.setText(BaseApp.getCityName());
        userCount.setText(BaseApp.getUserCount());

        // Header request for the banner, tab, ad, promotion and recommend data, sent with a shop
        // module header and the city id.
        com.lzy.okgo.OkGo.<String>post("https://shop.mallapp.example/index.php/home/idle/ad_head")
                .headers("moduleName", "shop")
                .params("city_id", BaseApp.getCityId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        parseMonkeyData(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

        // Separate request whose body feeds only the goods grid.
        com.lzy.okgo.OkGo.<String>post("https://shop.mallapp.example/index.php/home/idle/godMonkeyRecommendation")
                .headers("moduleName", "shop")
                .params("city_id", BaseApp.getCityId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // parseGoodsData does not catch its own exceptions, so a malformed body or
                        // a missing object is stopped here and the goods grid stays as it was.
                        try {
                            parseGoodsData(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });


    }

    /**
     * banner数据
     */
    public void setupBanner() {
        // Build this only after bannerItems and bannerLinks have been filled by parseMonkeyData.
        // Each page opens its link.
        banner.setAutoPlay(true)
                .setOffscreenPageLimit(bannerItems.size())
                .setPages(bannerItems, new com.ms.banner.holder.HolderCreator<com.ms.banner.holder.BannerViewHolder>() {
                    // Every page uses the shared bannerView holder. The offscreen limit equals the
                    // item count, so with 4 banners all 4 pages stay alive.
                    @Override
                    public com.ms.banner.holder.BannerViewHolder createViewHolder() {
                        return bannerView;
                    }
                }).setOnBannerClickListener(new com.ms.banner.listener.OnBannerClickListener() {
            @Override
            public void onBannerClick(int i) {
                // Every branch resolves to bannerLinks.get(i). For example, tapping the third page
                // (i = 2) falls to default and opens bannerLinks.get(2).
                switch (i) {
                    case 0:
                        WebActivity.start(getActivity(), bannerLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(getActivity(), bannerLinks.get(1));
                        break;
                    default:
                        WebActivity.start(getActivity(), bannerLinks.get(i));
                        break;

                }
            }
        }).setPageTransformer(Transformer.DEFAULT).start();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator dot to the page the banner reports as selected.
                indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

    }

    /**
     * 分类数据
     */
    public void setupTabs() {
        // Five columns. Each tab opens its link.
        rvTab.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        // A new adapter is built over tabItems on each call, so each response rebinds the grid
        // from scratch.
        tabAdapter = new TabShowAdapter(R.layout.view_tab, tabItems);
        // Items at positions below this count skip BaseQuickAdapter's load animation, so none of
        // the current tabs animate.
        tabAdapter.setNotDoAnimationCount(tabItems.size());

        // Nested scrolling is off so the grid scrolls with its outer container. stopScroll halts
        // any running fling before the adapter is swapped.
        rvTab.setHasFixedSize(true);
        rvTab.setNestedScrollingEnabled(false);
        rvTab.stopScroll();
        rvTab.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each position maps to the tab link at the same index. For example, the seventh
                // tab (position 6) opens tabLinks.get(6), and positions past 9 reach the same
                // result through default.
                switch (position) {
                    case 0:
                        WebActivity.start(getActivity(), tabLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(getActivity(), tabLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(getActivity(), tabLinks.get(2));
                        break;
                    case 3:
                        WebActivity.start(getActivity(), tabLinks.get(3));
                        break;
                    case 4:
                        WebActivity.start(getActivity(), tabLinks.get(4));
                        break;
                    case 5:
                        WebActivity.start(getActivity(), tabLinks.get(5));
                        break;
                    case 6:
                        WebActivity.start(getActivity(), tabLinks.get(6));
                        break;
                    case 7:
                        WebActivity.start(getActivity(), tabLinks.get(7));
                        break;
                    case 8:
                        WebActivity.start(getActivity(), tabLinks.get(8));
                        break;
                    case 9:
                        WebActivity.start(getActivity(), tabLinks.get(9));
                        break;
                    default:
                        WebActivity.start(getActivity(), tabLinks.get(position));
                        break;
                }
            }
        });

    }


    /**
     * Builds the promotion banner from promotionItems. Each page opens its link.
     */
    public void setupPromotion() {

        // The section title is a bundled resource image, loaded before the pages are built.
        GlideLoader.displayImage(getContext(), R.mipmap.promotion_title_icon, promotionTitleImage);

        // Unlike the main banner, this banner does not auto-play. Its offscreen limit equals the
        // page count, so every promotion page stays built.
        promotionBanner.setAutoPlay(false)
                .setOffscreenPageLimit(promotionItems.size())
                .setPages(promotionItems, new com.ms.banner.holder.HolderCreator<com.ms.banner.holder.BannerViewHolder>() {
                    @Override
                    public com.ms.banner.holder.BannerViewHolder createViewHolder() {
                        // All promotion pages share the single promotionBannerView holder.
                        return promotionBannerView;
                    }
                }).setOnBannerClickListener(new com.ms.banner.listener.OnBannerClickListener() {
            @Override
            public void onBannerClick(int i) {
                // Page i opens promotionLinks.get(i); position 3, for example, opens the fourth
                // promotion link.
                switch (i) {
                    case 0:
                        WebActivity.start(getActivity(), promotionLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(getActivity(), promotionLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(getActivity(), promotionLinks.get(2));
                        break;
                    case 3:
                        WebActivity.start(getActivity(), promotionLinks.get(3));
                        break;
                    case 4:
                        WebActivity.start(getActivity(), promotionLinks.get(4));
                        break;
                    case 5:
                        WebActivity.start(getActivity(), promotionLinks.get(5));
                        break;
                    case 6:
                        WebActivity.start(getActivity(), promotionLinks.get(6));
                        break;
                    case 7:
                        WebActivity.start(getActivity(), promotionLinks.get(7));
                        break;
                    case 8:
                        WebActivity.start(getActivity(), promotionLinks.get(8));
                        break;
                    default:
                        WebActivity.start(getActivity(), promotionLinks.get(i));
                        break;
                }
            }
        }).setPageTransformer(Transformer.DEFAULT).start();

    }

    /**
     * Vertical list. Each item opens its link.
     */
    public void setupRecommend() {
        // The title image is shown first, then the list is laid out vertically in the scrolling
        // order of recommendItems.
        GlideLoader.displayImage(getContext(), R.mipmap.recommend_title_icon, recommendTitleImage);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter is recreated over recommendItems on each parse, and no item gets the load
        // animation.
        recommendAdapter = new RecommendShowAdapter(R.layout.view_recommend, recommendItems);
        recommendAdapter.setNotDoAnimationCount(recommendItems.size());

        // The list does not scroll on its own and scrolls with the outer container instead.
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.stopScroll();
        rvRecommend.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position p opens recommendLinks.get(p); the third item (p = 2) opens
                // recommendLinks.get(2).
                switch (position) {
                    case 0:
                        WebActivity.start(getActivity(), recommendLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(getActivity(), recommendLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(getActivity(), recommendLinks.get(2));
                        break;
                    default:
                        WebActivity.start(getActivity(), recommendLinks.get(position));
                        break;
                }
            }
        });
    }


    /**
     * Two-column grid. Each goods item opens its link.
     */
    public void setupGoods() {
        // The goods title image is loaded before the two-column grid is set up.
        GlideLoader.displayImage(getContext(), R.mipmap.choose_title_icon, chooseTitleImage);
        rvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // A new adapter is bound over goodsItems on each goods response, and the current items
        // skip the load animation.
        goodsAdapter = new GoodsShowAdapter(R.layout.view_goods, goodsItems);
        goodsAdapter.setNotDoAnimationCount(goodsItems.size());

        // Same scrolling setup as the other lists, so the grid moves with the outer container.
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.stopScroll();
        rvGoods.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position p opens goodsLinks.get(p), which parseGoodsData filled from each item's
                // goods link field.
                switch (position) {
                    case 0:
                        WebActivity.start(getActivity(), goodsLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(getActivity(), goodsLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(getActivity(), goodsLinks.get(2));
                        break;
                    case 3:
                        WebActivity.start(getActivity(), goodsLinks.get(3));
                        break;
                    case 4:
                        WebActivity.start(getActivity(), goodsLinks.get(4));
                        break;
                    case 5:
                        WebActivity.start(getActivity(), goodsLinks.get(5));
                        break;
                    case 6:
                        WebActivity.start(getActivity(), goodsLinks.get(6));
                        break;
                    case 7:
                        WebActivity.start(getActivity(), goodsLinks.get(7));
                        break;
                    case 8:
                        WebActivity.start(getActivity(), goodsLinks.get(8));
                        break;
                    case 9:
                        WebActivity.start(getActivity(), goodsLinks.get(9));
                        break;
                    default:
                        WebActivity.start(getActivity(), goodsLinks.get(position));
                        break;
                }
            }
        });
    }

    //解析banner、分类、广告、促销、推荐数据
    private void parseMonkeyData(String response) {
        // One try block covers every section, in the order banner, tabs, ad, promotion, recommend.
        // An exception in one section stops the later ones from being built, while the sections
        // already built keep their new content.
        try {

            // Gson returns null for a null body; the getData call then throws and the catch below
            // handles it.
            MonkeyBean monkeyBean = gson.fromJson(response, MonkeyBean.class);

            bannerData = monkeyBean.getData().get_$125();
            // Both lists are cleared together so they keep the same length and stay index-aligned.
            bannerItems.clear();
            bannerLinks.clear();
            for (MonkeyBean.DataBean._125Bean item : bannerData) {

                LogUtils.i("photo:", item.getPhoto() + "");
                item.setPhoto(item.getPhoto());
                bannerItems.add(item);
                bannerLinks.add(item.getLink_url());
            }
            // The banner is built only after bannerItems and bannerLinks hold this response's
            // data.
            setupBanner();

            tabData = monkeyBean.getData().get_$128();
            // Clearing the tab lists before the loop keeps tab i and link i paired.
            tabItems.clear();
            tabLinks.clear();
            for (MonkeyBean.DataBean._128Bean item : tabData) {

                LogUtils.i("photo:", item.getPhoto() + "");
                item.setPhoto(item.getPhoto());
                item.setTitle(item.getTitle());
                tabItems.add(item);
                tabLinks.add(item.getLink_url());
            }
            // The tab grid is rebuilt right after its lists are filled.
            setupTabs();

            adData = monkeyBean.getData().get_$129();
            // Each ad entry is loaded into the same ImageView.
            for (MonkeyBean.DataBean._129Bean item : adData) {
                GlideLoader.displayImage(getContext(), item.getPhoto(), ad);
            }


            promotionData = monkeyBean.getData().get_$127();
            // Clearing both promotion lists together keeps each page aligned with its link.
            promotionItems.clear();
            promotionLinks.clear();
            for (MonkeyBean.DataBean._127Bean item : promotionData) {

                item.setPhoto(item.getPhoto());
                promotionItems.add(item);
                promotionLinks.add(item.getLink_url());
                LogUtils.i("pro:", item.getPhoto() + "");
            }

            // The promotion banner is built from the freshly filled lists.
            setupPromotion();

            recommendData = monkeyBean.getData().get_$126();
            // The recommend lists are reset together before they are refilled.
            recommendItems.clear();
            recommendLinks.clear();

            for (MonkeyBean.DataBean._126Bean item : recommendData) {
                item.setPhoto(item.getPhoto());
                recommendItems.add(item);
                recommendLinks.add(item.getLink_url());
            }

            // The recommend list is the last section this response builds.
            setupRecommend();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Called only from loadData2's goods callback, which catches anything thrown here.
     */
    private void parseGoodsData(String response) {

        // Exceptions from parsing or from a missing "datas" object are caught by the caller.
        GoodsBean goodsBean = gson.fromJson(response, GoodsBean.class);

        // Reads the item list from the nested datas object; a missing object throws a
        // NullPointerException, which the caller catches.
        goodsData = goodsBean.getDatas().getData();
        // The goods lists are cleared together so the grid and its links stay paired by index.
        goodsItems.clear();
        goodsLinks.clear();
        LogUtils.i("lsit:", goodsData + "");

        for (GoodsBean.DatasBean.DataBean item : goodsData) {
            LogUtils.i("goods:", item.getPhoto() + "");
            item.setPhoto(item.getPhoto());
            item.setTitle(item.getTitle());
            item.setMall_price(item.getMall_price());
            //如果是空
            if (item.getPifa_price() == null) {
                item.setPifa_price("0");
            } else {
                item.setPifa_price(item.getPifa_price());
            }

            goodsItems.add(item);

            // Goods use their goods link field, while the other sections use link_url.
            goodsLinks.add(item.getGoods_link());

        }
        // The grid is built once per response, after every item and link has been added.
        setupGoods();

    }

    /**
     * 定位的模块
     */
    @OnClick({R.id.ivTopScan, R.id.tvTopLocation})
    public void onLocationClick(View v) {
        // One handler serves both views and dispatches on the clicked view's id.
        if (v.getId() == R.id.tvTopLocation) {
            // 当前城市
            SelectCityActivity.start(getActivity());
        } else if (v.getId() == R.id.ivTopScan) {
            // 扫码
            QrScanActivity.start(getActivity());
        }
    }

    /**
     * 顶部人数与会员入口
     */
    @OnClick({R.id.tvTopUserCount, R.id.ivTopUserVip})
    public void onTopUserCountClick(View v) {
        switch (v.getId()) {
            case R.id.tvTopUserCount:
                // Toggles the text. If it currently equals the member count, the user count is
                // shown; otherwise the member count is. Starting from the user count, two taps
                // bring the user count back.
                if (TextUtils.equals(userCount.getText().toString(), BaseApp.getMemberCount())) {
                    userCount.setText(BaseApp.getUserCount());
                } else {
                    userCount.setText(BaseApp.getMemberCount());
                }
                break;
            case R.id.ivTopUserVip:
                // The personal space opens only when the host activity is a BaseActivity; any
                // other host ignores the tap.
                if(getActivity() instanceof BaseActivity){
                    BaseActivity activity = (BaseActivity)getActivity();
                    activity.openPersonalSpace();
                }
                break;
        }
    }

    /**
     * 搜索、购物车、菜单
     */
    @OnClick({R.id.tvTopSearch, R.id.tvTopCart, R.id.tvTopRightIcon})
    public void onTopBarClick(View v) {
        switch (v.getId()) {
            case R.id.tvTopSearch:
                GetSearchKeywordActivity.start(getActivity(), null, -1, "", 1);
                break;
            case R.id.tvTopCart:
                CartListActivity.start(getActivity());
                break;
            case R.id.tvTopRightIcon:
                // The popup is built on the first tap and then shown below the tapped icon on each
                // tap.
                if (itemMenu == null) {
                    itemMenu = new XhHelpPopup(getActivity());
                    itemMenu.setOnItemClickListener(this);
                }
                itemMenu.showBelow(v);
                break;
        }
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // Only the city-change action is handled here. The location text updates at once, even
        // when no reload follows.
        if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
            location.setText(BaseApp.getCityName());
            // A full reload needs the fragment to be visible to the user and its views prepared;
            // otherwise the reload is postponed through pendingRefresh.
            if (getUserVisibleHint() && isPrepared()) {
                refreshUserInfo();
                //重新加载数据
                loadData2();
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Override
    protected void onVisibleAgain() {
        // Does nothing unless a city change arrived while the fragment was hidden, and then
        // reloads once.
        if (pendingRefresh) {
            refreshUserInfo();
            loadData2();
            pendingRefresh = false;
        }
    }

    /**
     * Sets the member count and city name. loadData2, called right after it in both places, then
     * sets userCount to the user count.
     */
    private void refreshUserInfo() {
        userCount.setText(BaseApp.getMemberCount());
        location.setText(BaseApp.getCityName());
    }

    @Override
    public void onStart() {
        // Banner auto-play is resumed each time the fragment starts.
        super.onStart();

        // 开始轮播
        banner.startAutoPlay();
    }


    @Override
    public void onStop() {
        // Auto-play stops whenever the fragment stops, so the banner does not rotate off screen.
        super.onStop();

        // 停止轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The MallView loading callbacks pass through to the base fragment's loading helpers.
     */
    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
    }


    /**
     * The empty-state and message callbacks from MallView have no effect here.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Posts the account-jump action on EventBus for whichever subscriber handles it.
     */
    @Override
    public void onManagerClick() {
        EventBus.getDefault().post(EventAction.JUMP_TO_ACCOUNT);
    }

    @Override
    public void onContactsClick() {
        // Opens the details screen with fixed arguments.
        DetailsActivity.start(getActivity(), 1166, 4);
    }

    @Override
    public void onSuggestClick() {
        // Opens the suggestion list.
        SuggestListActivity.start(getActivity());
    }

    @Override
    public void onShareClick() {
        // The share dialog is built on the first share and reused. Its share page address ends
        // with the current city id.
        if (webHelper == null) {
            webHelper = new ShareDialog(getActivity());
        }
        webHelper.fetchShareInfo("https://data.mallapp.example/index.php/home/ViewCurl/index/#/shop?city_id=" + BaseApp.getCityId());
    }


}

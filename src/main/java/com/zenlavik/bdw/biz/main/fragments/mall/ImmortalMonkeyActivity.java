/*
 * Builds the shop home screen from two POST requests. The sections are a main banner, a
 * five-column tab grid, an ad image, a promotion banner, a recommend list and a two-column goods
 * grid. onInitViews starts both requests and then sets up every section with its still-empty list.
 * When a response arrives, it is parsed with Gson, each item is appended to a bean list and its
 * link to a parallel link list, and the section's init method runs again to rebuild it with data.
 * Tapping an item opens WebActivity with the link at the same index. The top bar opens search, the
 * cart, a help popup, city selection or QR scanning, and onStart and onStop start and stop the
 * main banner's autoplay.
 */
package com.zenlavik.bdw.biz.main.fragments.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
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
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.picker.ShopHelpPopup;
import com.zenlavik.bdw.scan.QrScanActivity;
import com.zenlavik.bdw.tools.GlideLoader;
import com.zenlavik.bdw.tools.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ImmortalMonkeyActivity extends BaseActivity implements MallView, ShopHelpPopup.OnHelpItemClickListener {

    /**
     * Each adapter is replaced with a new instance every time its init method runs, so a reference
     * held from before a response arrives no longer drives the list.
     */
    private TabShowAdapter tabAdapter;
    private RecommendShowAdapter recommendAdapter;
    private GoodsShowAdapter goodsAdapter;

    @BindView(R.id.tvTopLocation)
    TextView location;
    @BindView(R.id.tvTopUserCount)
    TextView userCount;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicatorView)
    PageIndicatorView indicator;

    @BindView(R.id.promotionBanner)
    Banner promotionBanner;
    @BindView(R.id.ivPromotionTitle)
    ImageView promotionTitleImage;
    @BindView(R.id.ivRecommendTitle)
    ImageView recommendTitleImage;
    @BindView(R.id.ivChooseTitle)
    ImageView chooseTitleImage;

    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.topBarLayout)
    View topBarLayout;
    @BindView(R.id.ivAD)
    ImageView adImage;

    private ShopHelpPopup topRightMenu;

    //数据源
    private List<MonkeyBean.DataBean._129Bean> adData;
    /**
     * The *Data fields hold only the list from the latest parse, while the *Beans lists below
     * accumulate items and are the ones handed to the banners and adapters.
     */
    private List<MonkeyBean.DataBean._125Bean> bannerData;
    private List<MonkeyBean.DataBean._128Bean> tabData;
    private List<MonkeyBean.DataBean._127Bean> promotionData;
    private List<MonkeyBean.DataBean._126Bean> recommendData;
    private List<GoodsBean.DatasBean.DataBean> goodsData;

    //数据集合
    private List<MonkeyBean.DataBean._126Bean> recommendBeans = new ArrayList<>();
    private List<MonkeyBean.DataBean._128Bean> tabBeans = new ArrayList<>();
    private List<MonkeyBean.DataBean._125Bean> bannerBeans = new ArrayList<>();
    private List<MonkeyBean.DataBean._127Bean> promotionBeans = new ArrayList<>();

    /**
     * A single holder instance is created here and returned from createViewHolder for every page
     * of its banner.
     */
    private BannerView bannerAdapter = new BannerView();
    private PromotionsBannerView promotionAdapter = new PromotionsBannerView();
    private List<Integer> pageIds = new ArrayList<>();
    private List<String> keywords = new ArrayList<>();
    private List<GoodsBean.DatasBean.DataBean> goodsItems = new ArrayList<>();
    private Gson gson = new Gson();

    /**
     * Each link list is filled in the same loop iteration as its bean list, so index i always
     * holds the link of the item shown at position i. The click handlers rely on this when they
     * call get(position).
     */
    private List<String> bannerLinks = new ArrayList<>();
    private List<String> tabLinks = new ArrayList<>();
    private List<String> promotionLinks = new ArrayList<>();
    private List<String> recommendLinks = new ArrayList<>();
    private List<String> goodsLinks = new ArrayList<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_monkey;
    }

    /**
     * loadHeaderData only starts asynchronous requests, so the init calls that follow set up every
     * section with empty lists. The parse methods call the same init methods again once data has
     * arrived.
     */
    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        loadHeaderData();
        initBanner();
        initTabs();
        initPromotion();
        initRecommend();
        initGoodsList();
    }

    /**
     * The header text is set from BaseApp before any request, and both requests send the current
     * city id with a moduleName header. The first response feeds every section except the goods
     * grid, and the second feeds only the goods grid.
     */
    public void loadHeaderData() {
        location.setText(BaseApp.getCityName());
        userCount.setText(BaseApp.getUserCount());

        location.setText(BaseApp.getCityName());
        userCount.setText(BaseApp.getUserCount());
        com.lzy.okgo.OkGo.<String>post("https://shop.mall.example/index.php/home/idle/ad_head")
                .headers("moduleName", "shop")
                .params("city_id", BaseApp.getCityId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        parseAdResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors go only to the superclass handler, so a failed request leaves its
                        // sections empty without any message.
                        super.onError(response);
                    }
                });

        com.lzy.okgo.OkGo.<String>post("https://shop.mall.example/index.php/home/idle/godMonkeyRecommendation")
                .headers("moduleName", "shop")
                .params("city_id", BaseApp.getCityId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        parseGoodsResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * The MallView callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }


    /**
     * Items picked in the help popup have no effect here.
     */
    @Override
    public void onManagerClick() {

    }

    @Override
    public void onContactsClick() {

    }

    @Override
    public void onSuggestClick() {

    }

    /**
     * The offscreen page limit is taken from bannerBeans.size() at call time. It is 0 on the first
     * call from onInitViews, and after parsing it equals the number of banners, for example 3 for
     * three slides.
     */
    public void initBanner() {
        banner.setAutoPlay(true).
                setOffscreenPageLimit(bannerBeans.size()).
                setPages(bannerBeans, new com.ms.banner.holder.HolderCreator<com.ms.banner.holder.BannerViewHolder>() {
                    @Override
                    public com.ms.banner.holder.BannerViewHolder createViewHolder() {
                        return bannerAdapter;
                    }
                }).setOnBannerClickListener(new com.ms.banner.listener.OnBannerClickListener() {
            @Override
            public void onBannerClick(int i) {
                // Only slides 0 and 1 open their link. A tap on any later slide matches no case
                // and does nothing.
                switch (i) {
                    case 0:
                        WebActivity.start(ImmortalMonkeyActivity.this, bannerLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(ImmortalMonkeyActivity.this, bannerLinks.get(1));
                        break;
                }
            }
        }).setPageTransformer(Transformer.DEFAULT).start();
        // Keeps the page indicator in step with the banner by selecting the indicator position
        // equal to the newly selected page.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The five-column grid lays out ten tabs as two rows of five. setNotDoAnimationCount is given
     * the current tab count so that the items already present are not animated in.
     */
    public void initTabs() {
        rvTab.setLayoutManager(new GridLayoutManager(this, 5));

        tabAdapter = new TabShowAdapter(R.layout.view_tab, tabBeans);
        tabAdapter.setNotDoAnimationCount(tabBeans.size());
        rvTab.setHasFixedSize(true);
        rvTab.setNestedScrollingEnabled(false);
        rvTab.stopScroll();
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Positions 0 to 9 each open the link at that index. Because tabLinks grows
                // together with tabBeans, any tapped visible position has a link; taps from
                // position 10 onward are ignored.
                switch (position) {
                    case 0:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(2));
                        break;
                    case 3:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(3));
                        break;
                    case 4:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(4));
                        break;
                    case 5:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(5));
                        break;
                    case 6:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(6));
                        break;
                    case 7:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(7));
                        break;
                    case 8:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(8));
                        break;
                    case 9:
                        WebActivity.start(ImmortalMonkeyActivity.this, tabLinks.get(9));
                        break;
                }
            }
        });
    }

    /**
     * Unlike the main banner, this one has autoplay off and is neither started nor stopped in
     * onStart and onStop.
     */
    public void initPromotion() {
        GlideLoader.displayImage(this, R.mipmap.promotion_title_icon, promotionTitleImage);
        promotionBanner.setAutoPlay(false).
                setOffscreenPageLimit(promotionBeans.size()).
                setPages(promotionBeans, new com.ms.banner.holder.HolderCreator<com.ms.banner.holder.BannerViewHolder>() {
                    @Override
                    public com.ms.banner.holder.BannerViewHolder createViewHolder() {
                        return promotionAdapter;
                    }
                }).setOnBannerClickListener(new com.ms.banner.listener.OnBannerClickListener() {
            @Override
            public void onBannerClick(int i) {
                // Promotion slides 0 to 8 open their link, and a tenth or later slide does nothing
                // when tapped.
                switch (i) {
                    case 0:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(2));
                        break;
                    case 3:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(3));
                        break;
                    case 4:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(4));
                        break;
                    case 5:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(5));
                        break;
                    case 6:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(6));
                        break;
                    case 7:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(7));
                        break;
                    case 8:
                        WebActivity.start(ImmortalMonkeyActivity.this, promotionLinks.get(8));
                        break;
                }
            }
        }).setPageTransformer(Transformer.DEFAULT).start();
    }

    /**
     * A vertical list in which only the first three recommend items respond to taps.
     */
    public void initRecommend() {
        GlideLoader.displayImage(this, R.mipmap.recommend_title_icon, recommendTitleImage);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recommendAdapter = new RecommendShowAdapter(R.layout.view_recommend, recommendBeans);
        recommendAdapter.setNotDoAnimationCount(recommendBeans.size());
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.stopScroll();
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (position) {
                    case 0:
                        WebActivity.start(ImmortalMonkeyActivity.this, recommendLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(ImmortalMonkeyActivity.this, recommendLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(ImmortalMonkeyActivity.this, recommendLinks.get(2));
                        break;
                }
            }
        });
    }

    /**
     * A two-column grid, so ten goods fill five rows. Only positions 0 to 9 open a link, and later
     * items ignore taps.
     */
    public void initGoodsList() {
        GlideLoader.displayImage(this, R.mipmap.choose_title_icon, chooseTitleImage);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));

        goodsAdapter = new GoodsShowAdapter(R.layout.view_goods, goodsItems);
        goodsAdapter.setNotDoAnimationCount(goodsItems.size());
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.stopScroll();
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (position) {
                    case 0:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(0));
                        break;
                    case 1:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(1));
                        break;
                    case 2:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(2));
                        break;
                    case 3:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(3));
                        break;
                    case 4:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(4));
                        break;
                    case 5:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(5));
                        break;
                    case 6:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(6));
                        break;
                    case 7:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(7));
                        break;
                    case 8:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(8));
                        break;
                    case 9:
                        WebActivity.start(ImmortalMonkeyActivity.this, goodsLinks.get(9));
                        break;
                }
            }
        });
    }

    /**
     * Sections are filled in a fixed order (banner, tabs, ad, promotion, recommend), and each is
     * rebuilt right after its loop. The lists are only appended to, never cleared, so every
     * successful response adds to what is already shown.
     */
    private void parseAdResponse(String response) {
        try {
            MonkeyBean monkeyBean = gson.fromJson(response, MonkeyBean.class);
            bannerData = monkeyBean.getData().get_$125();
            for (MonkeyBean.DataBean._125Bean banner : bannerData) {
                LogUtils.i("photo:", "" + banner.getPhoto());
                // The photo is read and written back unchanged, so the bean keeps the value it was
                // parsed with.
                banner.setPhoto(banner.getPhoto());
                bannerBeans.add(banner);
                bannerLinks.add(banner.getLink_url());
            }
            // Running initBanner again passes the filled bannerBeans to the banner and raises the
            // offscreen limit to the banner count.
            initBanner();

            tabData = monkeyBean.getData().get_$128();
            for (MonkeyBean.DataBean._128Bean tab : tabData) {
                LogUtils.i("photo:", "" + tab.getPhoto());
                tab.setPhoto(tab.getPhoto());
                tab.setTitle(tab.getTitle());
                tabBeans.add(tab);
                tabLinks.add(tab.getLink_url());
            }
            initTabs();

            adData = monkeyBean.getData().get_$129();
            // Every ad entry is loaded into the single adImage view. With several entries, each
            // load targets the same view, and none has a view of its own.
            for (MonkeyBean.DataBean._129Bean ad : adData) {
                GlideLoader.displayImage(this, ad.getPhoto(), adImage);
            }

            promotionData = monkeyBean.getData().get_$127();
            for (MonkeyBean.DataBean._127Bean promotion : promotionData) {
                promotion.setPhoto(promotion.getPhoto());
                promotionBeans.add(promotion);
                promotionLinks.add(promotion.getLink_url());
                LogUtils.i("pro:", "" + promotion.getPhoto());
            }
            initPromotion();

            recommendData = monkeyBean.getData().get_$126();
            for (MonkeyBean.DataBean._126Bean recommend : recommendData) {
                recommend.setPhoto(recommend.getPhoto());
                recommendBeans.add(recommend);
                recommendLinks.add(recommend.getLink_url());
            }
            initRecommend();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends every goods entry and its link in step, then rebuilds the grid. Like
     * parseAdResponse, an exception while parsing is caught and printed.
     */
    private void parseGoodsResponse(String response) {
        try {
        GoodsBean goodsBean = gson.fromJson(response, GoodsBean.class);
        // getDatas().getData() must return a list; if either step yields null, the loop throws and
        // the catch below ends the parse.
        goodsData = goodsBean.getDatas().getData();

        LogUtils.i("lsit:", "" + goodsData);
        for (GoodsBean.DatasBean.DataBean goods : goodsData) {
            LogUtils.i("goods:", "" + goods.getPhoto());
            goods.setPhoto(goods.getPhoto());
            goods.setTitle(goods.getTitle());
            goods.setMall_price(goods.getMall_price());
            // A null wholesale price is replaced by the string "0", so each goods bean handed to
            // the adapter has a non-null value. Any other value is written back as it was.
            if (goods.getPifa_price() == null) {
                goods.setPifa_price("0");
            } else {
                goods.setPifa_price(goods.getPifa_price());
            }
            goodsItems.add(goods);
            goodsLinks.add(goods.getGoods_link());
        }
        // The grid is rebuilt only after all goods and links have been appended, so the adapter
        // and goodsLinks have the same length.
        initGoodsList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paired with banner.stopAutoPlay() in onStop, so the two calls follow the visible lifetime of the
     * screen. The promotion banner gets neither call.
     */
    @Override
    protected void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    /**
     * Stopping autoplay here, and restarting it in onStart, means the main banner does not advance
     * while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tvTopUserCount, R.id.ivTopUserVip})
    public void onTopUserCountClick(View v) {
        switch (v.getId()) {
            case R.id.tvTopUserCount:
                // Whichever value is shown decides the next one. Load shows the city user count, so
                // the first tap switches to the member count.
                if (TextUtils.equals(userCount.getText().toString(), BaseApp.getMemberCount())) {
                    userCount.setText(BaseApp.getUserCount());
                } else {
                    userCount.setText(BaseApp.getMemberCount());
                }
                break;
            // The class extends BaseActivity, so this check always passes and a tap on the VIP
            // icon always calls openPersonalSpace.
            case R.id.ivTopUserVip:
                if (this instanceof BaseActivity) {
                    openPersonalSpace();
                }
                break;
        }
    }

    @OnClick({R.id.tvTopSearch, R.id.tvTopCart, R.id.tvTopRightIcon})
    public void onTopBarClick(View v) {
        switch (v.getId()) {
            case R.id.tvTopSearch:
                // The search screen is opened with the fixed arguments null, -1, "" and 1 as they
                // stand.
                GetSearchKeywordActivity.start(this, null, -1, "", 1);
                break;
            case R.id.tvTopCart:
                CartListActivity.start(this);
                break;
            case R.id.tvTopRightIcon:
                // The popup is created on the first tap, with this activity as its item listener,
                // and the same instance is shown below the icon on every later tap.
                if (topRightMenu == null) {
                    topRightMenu = new ShopHelpPopup(this);
                    topRightMenu.setOnItemClickListener(this);
                }
                topRightMenu.showBelow(v);
                break;
        }
    }

    @OnClick({R.id.tv_top_location, R.id.tv_top_scan})
    public void onLocationClick(View v) {
        if (v.getId() == R.id.tv_top_location) {
            SelectCityActivity.start(this);
        } else if (v.getId() == R.id.tv_top_scan) {
            QrScanActivity.start(this);
        }
    }


    /**
     * A null context is ignored without error, and nothing is started. Otherwise, the screen is
     * opened with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent starter = new Intent(context, ImmortalMonkeyActivity.class);
            context.startActivity(starter);
        }
    }
}

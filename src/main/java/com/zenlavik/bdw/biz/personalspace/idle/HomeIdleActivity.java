/*
 * Shows the idle-items home screen, made up of a looping banner, a grid of first-level categories,
 * a list of second-level categories, a horizontal category tab bar and a paged recommendation
 * list. onInitViews wires the adapters and listeners, then loadData fires three independent
 * requests: home data, category tabs and the first recommendation page. Each request is answered
 * by its own callback, which updates one part of the screen. recommendPage and sortOrder hold the
 * shared paging state. Sort changes and pull-to-refresh reset the page to 1, load-more increments
 * it, and the recommendation callback uses it to choose between replacing and appending.
 */
package com.zenlavik.bdw.biz.personalspace.idle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.IdleRecommendBean;
import com.zenlavik.bdw.bean.space.CateListBean;
import com.zenlavik.bdw.bean.space.HomeIdleBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.idle.banner.BannerHolder;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.idle.ChooseIdleTypeActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.widget.MyGridView;
import com.zenlavik.bdw.widget.pulltorefreshscrollview.MyPullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * description: 闲置首页
 */
public class HomeIdleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, HorizontalTabsController.TabClickListener, TradeSelectDialog.OnTradeSelectedListener, MyPullToRefreshLayout.OnRefreshListener {
    /**
     * Null until onInitViews creates it, hence the null checks in onResume and onStop.
     */
    BannerHolder bannerPresenter;
    @BindView(R.id.recyclerView)
    MyGridView recyclerView;//二级分类列表
    @BindView(R.id.ll_type)
    RecyclerView ll_type;//一级分类列表
    @BindView(R.id.recyclerView_new)
    RecyclerView recyclerView_new;//最新推荐
    @BindView(R.id.bar_parent)
    View        bar_parent;
    @BindView(R.id.radio_menu)
    RadioGroup  radio_menu;     //排序radio
    @BindView(R.id.pull_layout)
    MyPullToRefreshLayout pull_layout;     //刷新
    @BindView(R.id.rad_recommend)
    RadioButton rad_recommend;    //推荐排序
    @BindView(R.id.rad_new)
    RadioButton rad_new;//最新排序

    private HomeIdleTypeAdapter typeAdapter;//一级分类adapter
    private SecondCateAdapter   secondCateAdapter;  //二级分类adapter
    private HomeRecommendAdapter recommendAdapter;  //最新推荐adapter
    /**
     * Each wrapper is created once with the activity and reused for every request of its kind,
     * including refreshes.
     */
    private final ResponseCallback<HomeIdleBean>                  homeIdleCallback      = new ResponseCallback<>(new HomeIdleCallback());
    private final ResponseCallback<ArrayList<CateListBean>> cateListCallback      = new ResponseCallback<>(new CateListCallback());
    private final ResponseCallback<IdleRecommendBean>       recommendCallback= new ResponseCallback<>(new IdleRecommendCallback());
    private TradeSelectDialog<LibraryCateBean.CateListBean> typePicker;
    HorizontalTabsController cateFilter = new HorizontalTabsController(); //分类控制controller
    /**
     * Tab label selected once the category tabs arrive. It must match one of the labels built in
     * handleCateList, such as the all tab.
     */
    private String defaultCate;//默认分类名称
    /**
     * The adapters are built over this empty bean's lists. Later data reaches them through
     * setCateList and setSecondCates, not through this field.
     */
    HomeIdleBean           homeIdle             = new HomeIdleBean(); //首页数据
    /**
     * Initial list handed to recommendAdapter; on page 1 the callback reassigns this field and
     * passes the new list through setItems.
     */
    List<IdleRecommendBean.ListBean> recommendList = new ArrayList<>(); //最新数据
    /**
     * Page of the most recent recommendation request; when a response arrives, 1 means replace the
     * list and anything higher means append.
     */
    private int recommendPage = 1;//最新推荐页数
    /**
     * Sort code sent with recommendation requests. The recommend button sets 1 and the newest
     * button sets 2, so loading starts with the newest sort.
     */
    private int sortOrder = 2;//排序方式

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_idle;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        ConvenientBanner banner = (ConvenientBanner) findViewById(R.id.lbh_banner);
        defaultCate="全部";
        bannerPresenter = new BannerHolder(banner);
        cateFilter.setOnHSVItemClickListener(this);
        cateFilter.bindView(bar_parent);
        typeAdapter = new HomeIdleTypeAdapter(this,homeIdle.getCatelist());
        secondCateAdapter = new SecondCateAdapter(this,homeIdle.getSecondCateList());
        recommendAdapter = new HomeRecommendAdapter(this,recommendList);

        // Five first-level category cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,5);
        // Vertical scrolling is switched off so the recommendation list does not scroll by itself;
        // further pages come from the pull layout's load-more callback.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView_new.setLayoutManager(layoutManager);
        recyclerView_new.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        ll_type.setLayoutManager(gridLayoutManager);
        ll_type.setAdapter(typeAdapter);
        recyclerView.setAdapter(secondCateAdapter);
        recyclerView_new.setAdapter(recommendAdapter);
        recyclerView_new.setNestedScrollingEnabled(false);
        radio_menu.setOnCheckedChangeListener(this);
        pull_layout.setOnRefreshListener(this);
        // The first load uses page 1 and sort 2 from the field defaults.
        loadData(recommendPage,sortOrder);
    }


    @Override
    public boolean onBeforeTabClick(HorizontalTabsController controller, LibraryCateBean.CateListBean label, List<LibraryCateBean.CateListBean> labels, String selectedTab, int index) {
        // Only moves the tab selection and returns true; no data is reloaded for the chosen
        // category here.
        cateFilter.updateSelection(selectedTab);
        return true;
    }

    @Override
    public void onPublishClick(View view) {
        //发布
        ChooseIdleTypeActivity.start(this);
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> options, String selectedTab) {
        //分类更多项选择
        if(typePicker == null) {
            // The dialog is built on the first call and reused; later calls only refresh its items
            // and selected tab.
            typePicker = new TradeSelectDialog<LibraryCateBean.CateListBean>(this){
                @Override
                public String getLabel(LibraryCateBean.CateListBean item) {
                    // Options are labelled by their name field.
                    return nameOf(item);
                }

                public String nameOf(LibraryCateBean.CateListBean cateListBean) {
                    return cateListBean.name;
                }
            };
            typePicker.setOnItemSelectedListener(this);
        }

        typePicker.setItems(options, selectedTab);
        typePicker.show();
    }

    @Override
    public void onSelected(String label, String value) {
        // The dialog's choice goes to the tab bar by label. The value is not used.
        cateFilter.selectTabAsync(label);
    }

    @OnClick({R.id.top_tv_back,R.id.top_et_search})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.top_tv_back:
                finish();
                break;
            case R.id.top_et_search:
                GetSearchKeywordActivity.start(this,"",-1,"",1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner loops only between onResume and onStop.
        if (bannerPresenter != null) {
            bannerPresenter.startLoop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerPresenter != null) {
            bannerPresenter.stopLoop();
        }
    }
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,HomeIdleActivity.class);
        context.startActivity(intent);
    }
    //全部数据加载
    private void loadData(int pageNum, int order) {
        showLoading2();
        // The home and category requests run alongside the recommendation request. Their callbacks
        // may arrive in any order, and each one updates a separate part of the screen.
        new ApiClientFactory(false).createService().idleHomeList(BaseApp.getCityId()).enqueue(homeIdleCallback);
        new ApiClientFactory(false).createService().getIdleCateList().enqueue(cateListCallback);
        // onInitViews passes the current page (1) and onRefresh passes 1 explicitly, so a full
        // load always starts the recommendations over.
        loadRecommend(pageNum,order);
    }

    //最新推荐加载
    private void loadRecommend(int pageNumb,int order) {
        showLoading2();
        // Sends the app's city id together with the page number and sort code.
        new ApiClientFactory(false).createService().idleRecommendList(BaseApp.getCityId(),pageNumb,order).enqueue(recommendCallback);
    }

    private void showSecondCates(List<HomeIdleBean.SecondCateListBean> secondCateListBeanList) {
        secondCateAdapter.setSecondCates(secondCateListBeanList);
    }

    private void showCates(List<HomeIdleBean.CateListBean> cateListBeanList) {
        typeAdapter.setCateList(cateListBeanList);
    }
    private final class HomeIdleCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String hint) {
            handleHomeIdle(call, callback, (HomeIdleBean) data, hint);
        }

        public void handleHomeIdle(Call<ResponseBean<HomeIdleBean>> call, ResponseCallback<HomeIdleBean> callback, HomeIdleBean response, String msg) {
            dismissLoading();
            // The pull layout's refresh is closed when the home data returns, with 0 on this
            // success path and 1 on the failure path, not when recommendations return.
            pull_layout.refreshFinish(0);
            // A null body leaves the banners and categories as they were.
            if (response != null){
                bannerPresenter.setBanners(response.getBanner());
                showCates(response.getCatelist());
                showSecondCates(response.getSecondCateList());
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errno, String error) {
            dismissLoading();
            pull_layout.refreshFinish(1);
        }
    }
    private final class IdleRecommendCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String hint) {
            handleRecommend(call, callback, (IdleRecommendBean) data, hint);
        }

        public void handleRecommend(Call<ResponseBean<IdleRecommendBean>> call, ResponseCallback<IdleRecommendBean> callback, IdleRecommendBean response, String msg) {
            dismissLoading();
            // Load-more is closed whether or not any items came back.
            pull_layout.loadMoreFinish(0);
            // Example: a load-more for page 3 that returns an empty list shows the no-more toast
            // and leaves the list as it is. recommendPage stays 3, so the next load-more asks for
            // page 4.
            if (response ==null|| response.getList().isEmpty()) {
                ToastUtils.showToast("暂无更多内容");
            }else {
                // Pages above 1 are added after the current items. Page 1, reached from a refresh
                // or a sort change, replaces them.
                if (recommendPage >1) {
                    recommendAdapter.addItems(response.getList());
                } else {
                    recommendList = response.getList();
                    recommendAdapter.setItems(recommendList);
                }
            }

        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errno, String error) {
            dismissLoading();
            pull_layout.loadMoreFinish(1);
        }


    }
    private final class CateListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String hint) {
            handleCateList(call, callback, (ArrayList<CateListBean>) data, hint);
        }

        public void handleCateList(Call<ResponseBean<ArrayList<CateListBean>>> call, ResponseCallback<ArrayList<CateListBean>> callback, ArrayList<CateListBean> rawResult, String msg) {
            dismissLoading();
            // Tab order is fixed: a personal tab keyed by the user id, an all tab with an empty
            // id, then one tab per category in response order. For example, two categories give
            // four tabs.
            List<LibraryCateBean.CateListBean> cateChips = new ArrayList<>();
            cateChips.add(new LibraryCateBean.CateListBean(BaseApp.getUserId(), "个人"));
            cateChips.add(new LibraryCateBean.CateListBean("","全部"));
            for (int i = 0; i<rawResult.size(); i++) {
                // Each category's id and name are taken from its cate_prefix.
                cateChips.add(new LibraryCateBean.CateListBean(rawResult.get(i).getCate_prefix().getCate_id(),rawResult.get(i).getCate_prefix().getCate_name()));
            }
            cateFilter.setTabs(cateChips);
            // Selecting defaultCate is deferred through postSafe instead of being done inline
            // right after setTabs.
            cateFilter.postSafe(new Runnable() {
                @Override
                public void run() {
                    cateFilter.selectTabAsync(defaultCate);
                }
            });
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errno, String error) {
            // On failure the tab bar is left untouched.
            dismissLoading();

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any sort change restarts at page 1, so the newly ordered results replace the list.
        recommendPage =1;
        switch (checkedId) {
            case R.id.rad_recommend:
                sortOrder = 1;
                // The checked button gets the 333333 text colour and the other button gets 666666.
                rad_recommend.setTextColor(getResources().getColor(R.color.textColor_333333));
                rad_new.setTextColor(getResources().getColor(R.color.textColor_666666));
                loadRecommend(recommendPage,sortOrder);
                break;
            case R.id.rad_new:
                sortOrder = 2;
                rad_recommend.setTextColor(getResources().getColor(R.color.textColor_666666));
                rad_new.setTextColor(getResources().getColor(R.color.textColor_333333));
                loadRecommend(recommendPage,sortOrder);
                break;
        }
    }

    @Override
    public void onRefresh(MyPullToRefreshLayout pullToRefreshLayout) {
        // Reloads all three sources from page 1 and keeps the current sort order.
        recommendPage = 1;
        loadData(1,sortOrder);
    }

    @Override
    public void onLoadMore(MyPullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request; on an empty result it is not rolled back.
        recommendPage++;
        loadRecommend(recommendPage,sortOrder);
    }
}

/*
 * Fetches home page content and ad sets for the presenter, showing cached copies first and then
 * refreshing from the network. loadHomePage binds any cached HomePageBean at once, then enqueues a
 * request carrying the cached version. HomePageCallback rebinds and re-caches only when the
 * server's version differs. loadAllad enqueues the ad request, and AlladCallback splits the
 * returned sets among banners, popups and entrances by id. Both callbacks hide loading in
 * onComplete, and every result reaches the view through the presenter.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;
import com.zenlavik.bdw.cache.TempInfoCache;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

class HomePageModel
{
    /**
     * Receives every display call; its show methods drop them once the view is detached.
     */
    private final HomePagePresenter presenter;
    private final HomePageCallback homePageCallback = new HomePageCallback();
    private final AlladCallback alladCallback = new AlladCallback();
    private final ResponseCallback<HomePageBean> homePageResponse = new ResponseCallback<>(homePageCallback);
    private final ResponseCallback<List<AlladBean>> alladResponse = new ResponseCallback<>(alladCallback);
    /**
     * Cached home page read at the start of loadHomePage; its version is what the request sends
     * and what handleHomePageResult compares against.
     */
    private HomePageBean homePage;
    private List<AlladBean> allad;

    HomePageModel(HomePagePresenter presenter)
    {
        this.presenter = presenter;
    }

    public void loadHomePage(int serviceMode)
    {
        // Binding the cache before the request fills the screen without waiting; a null cache
        // skips binding and leads to the loading indicator further down.
        homePage = TempInfoCache.getHomePage(BaseApp.instance);
        bindHomePage(homePage);
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeCityId(true);
        // Sends the cached version, or 0 when nothing is cached, matching the value the callback
        // later compares with.
        maker.addParam("version", homePage != null ? homePage.version : 0);
        maker.addParam("city_id", BaseApp.getCityId());
        maker.addParam("service_mode", 1);
        new MainApiClient(false).getService()
                .getHomeData(maker.buildParams())
                .enqueue(homePageResponse);
        // Loading shows only when nothing cached was bound, so a screen filled from the cache
        // refreshes without the indicator.
        if (homePage == null) presenter.showLoading();
    }

    public void loadAllad()
    {
        allad = TempInfoCache.getAlladBean(BaseApp.instance);
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeCityId(true);
        maker.addParam("city_id", BaseApp.getCityId());
        new MainApiClient(false).getService()
                .getAllad(maker.buildParams(), BaseApp.getCityId())
                .enqueue(alladResponse);
        if (homePage == null) presenter.showLoading();
    }

    /**
     * Emits user counts, then top news, then ten column lists in a fixed order, each regular list
     * followed by its special one; the view must index the outer list in that same order. A
     * non-null bean is expected to carry column_news.
     */
    private void bindHomePage(HomePageBean homePageBean)
    {
        if (homePageBean != null)
        {
            presenter.showUserCounts(homePageBean.user_count, homePageBean.user_city_count);
            presenter.showTopNews(homePageBean.column_news.top_news);
            List<List<HomePageBean.ColumnNewsBean.NewsBean>> list = new ArrayList<>();
            list.add(homePageBean.column_news.news);
            list.add(homePageBean.column_news.news_special);
            list.add(homePageBean.column_news.shop);
            list.add(homePageBean.column_news.shop_special);
            list.add(homePageBean.column_news.social);
            list.add(homePageBean.column_news.social_special);
            list.add(homePageBean.column_news.server);
            list.add(homePageBean.column_news.server_special);
            list.add(homePageBean.column_news.data);
            list.add(homePageBean.column_news.data_special);
            presenter.showColumnNews(list);
        }
    }

    /**
     * Checks each ad set against three ids: 79 goes to banners, 69 to popups and 68 to entrances.
     * Sets with other ids are ignored, and a repeated id calls the same view method again with the
     * later content.
     */
    private void bindAllad(List<AlladBean> alladBean)
    {
        for (int i = 0; alladBean.size() > i; i++)
        {
            if (alladBean.get(i).ad_set_id.equals("79"))
                presenter.showBanners(alladBean.get(i).content);
            if (alladBean.get(i).ad_set_id.equals("69"))
                presenter.showPopups(alladBean.get(i).content);
            if (alladBean.get(i).ad_set_id.equals("68"))
                presenter.showEntrances(alladBean.get(i).content);
        }
    }

    private final class HomePageCallback extends BaseResponseCallback<HomePageBean>
    {
        @Override
        public void onSucceed(Call<ResponseBean<HomePageBean>> call, ResponseCallback<HomePageBean> callback, HomePageBean response, String msg)
        {
            handleHomePageResult(call, callback, response, msg);
        }

        public void handleHomePageResult(Call<ResponseBean<HomePageBean>> call, ResponseCallback<HomePageBean> callback, HomePageBean response, String msg)
        {
            if (response != null)
            {
                // Example: cached version 5 and response version 5 leave the screen and cache
                // unchanged; response version 6 rebinds and overwrites the cache. With no cache
                // the response is compared against 0.
                int version = homePage != null ? homePage.version : 0;
                if (response.version != version)
                {
                    bindHomePage(response);
                    TempInfoCache.saveHomePage(BaseApp.instance, response);
                }
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<HomePageBean>> call, ResponseCallback<HomePageBean> callback, int httpCode, String message)
        {

        }

        @Override
        public void onComplete()
        {
            // Hides the indicator that loadHomePage showed when no cache existed.
            presenter.hideLoading();
        }
    }

    private final class AlladCallback extends BaseResponseCallback<List<AlladBean>>
    {
        @Override
        public void onSucceed(Call<ResponseBean<List<AlladBean>>> call, ResponseCallback<List<AlladBean>> callback, List<AlladBean> response, String msg)
        {
            handleAlladResult(call, callback, response, msg);
        }

        public void handleAlladResult(Call<ResponseBean<List<AlladBean>>> call, ResponseCallback<List<AlladBean>> callback, List<AlladBean> response, String msg)
        {
            // A null response leaves the ads already shown and the saved list untouched.
            if (response != null)
            {
                bindAllad(response);
                TempInfoCache.saveAlladList(BaseApp.instance, response);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<List<AlladBean>>> call, ResponseCallback<List<AlladBean>> callback, int httpCode, String message)
        {

        }

        @Override
        public void onComplete()
        {
            presenter.hideLoading();
        }
    }
}

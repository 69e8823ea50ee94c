/*
 * Declares the calls the home page screen must accept: banner, entrance and popup ad lists, top
 * news, grouped column news and two user counts, plus loading control inherited from LoadingView.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;

import java.util.List;

class HomePageContract
{
    interface HomePageViewContract extends LoadingView
    {
        void showBanners(List<AlladBean.ContentBean> list);

        void showEntrances(List<AlladBean.ContentBean> list);

        void showPopups(List<AlladBean.ContentBean> list);

        void showTopNews(List<HomePageBean.ColumnNewsBean.NewsBean> list);

        void showColumnNews(List<List<HomePageBean.ColumnNewsBean.NewsBean>> list);

        void showUserCounts(String users, String cityUsers);
    }

    /**
     * Extends the view contract so the presenter can take every view call from the model and pass
     * it on.
     */
    interface HomePagePresenterContract extends HomePageViewContract
    {
    }
}

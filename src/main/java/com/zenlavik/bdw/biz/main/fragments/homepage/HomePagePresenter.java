/*
 * Connects the home page view to HomePageModel. Load calls pass straight to the model, and the
 * model's results come back through the show methods, which forward to the view only while it is
 * still attached. createModel hands the model this presenter, so the model reaches the view only
 * through these methods.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;

import java.util.List;

class HomePagePresenter extends BasePresenter<HomePageModel, HomePageContract.HomePageViewContract> implements HomePageContract.HomePagePresenterContract
{
    HomePagePresenter(HomePageContract.HomePageViewContract view) {
        super(view);
    }

    @Override
    protected HomePageModel createModel() {
        return new HomePageModel(this);
    }

    @Override
    public void showBanners(List<AlladBean.ContentBean> list)
    {
        // Results arrive asynchronously, so the attachment check keeps late responses from
        // reaching a view that is gone; every show method below applies the same check.
        if (!isViewDetached()) view.showBanners(list);
    }

    @Override
    public void showEntrances(List<AlladBean.ContentBean> list)
    {
        if (!isViewDetached()) view.showEntrances(list);
    }

    @Override
    public void showPopups(List<AlladBean.ContentBean> list)
    {
        if (!isViewDetached()) view.showPopups(list);
    }

    @Override
    public void showTopNews(List<HomePageBean.ColumnNewsBean.NewsBean> list)
    {
        if (!isViewDetached()) view.showTopNews(list);
    }

    @Override
    public void showColumnNews(List<List<HomePageBean.ColumnNewsBean.NewsBean>> list)
    {
        if (!isViewDetached()) view.showColumnNews(list);
    }

    @Override
    public void showUserCounts(String users, String cityUsers)
    {
        if (!isViewDetached()) view.showUserCounts(users, cityUsers);
    }

    public void loadHomePage(int serviceMode) {model.loadHomePage(serviceMode);}

    public void loadAllad() {model.loadAllad();}
}

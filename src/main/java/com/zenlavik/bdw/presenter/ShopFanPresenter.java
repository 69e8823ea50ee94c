/*
 * Loads a shop's fan list page by page through a model class with the same simple name, which is
 * why both are written with full package names. queryFans passes the refresh flag and search
 * keyword to the model. The model answers through showPage or appendPage, each with a hasNextPage
 * flag, and through showError and hideRefresh. Each reply reaches the fan list view only while
 * that view is attached.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.ShopFanListBean;
import com.zenlavik.bdw.contract.ShopFanContract;

import java.util.List;

public class ShopFanPresenter extends BasePresenter implements ShopFanContract.ShopFanPresenter {

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public ShopFanPresenter(ShopFanContract.ShopFanView view) {
        super(view);
    }

    /**
     * This presenter is passed in so the model's list, error and refresh-end callbacks come back
     * to the methods below.
     */
    protected com.zenlavik.bdw.model.ShopFanPresenter buildModel() {
        return new com.zenlavik.bdw.model.ShopFanPresenter(this);
    }

    /**
     * 显示列表
     * @param list
     */
    @Override
    public void showPage(List<ShopFanListBean.ListBean> list,boolean hasNextPage) {
        if(!isViewDetached()) {
            ((ShopFanContract.ShopFanView) view).showPage(list,hasNextPage);
        }
    }

    /**
     * 显示更多列表
     *
     * @param list
     * @param isEnable
     */
    @Override
    public void appendPage(List<ShopFanListBean.ListBean> list, boolean hasNextPage) {
        // Carries a further page to add to the list; hasNextPage tells the view whether another
        // load can follow.
        if(!isViewDetached()) {
            ((ShopFanContract.ShopFanView) view).appendPage(list,hasNextPage);
        }
    }

    /**
     * 显示错误
     * @param msg
     */
    @Override
    public void showError(String msg) {
        if(!isViewDetached()) {
            ((ShopFanContract.ShopFanView) view).showError(msg);
        }
    }

    /**
     * 隐藏刷新控件
     */
    @Override
    public void hideRefresh() {
        if(!isViewDetached()) {
            ((ShopFanContract.ShopFanView) view).hideRefresh();
        }
    }

    /**
     * @param refresh 是否刷新
     * @param key 搜索关键词
     */
    public void queryFans(boolean refresh, String key) {
        ((com.zenlavik.bdw.model.ShopFanPresenter) model).loadShopFans(refresh, key);
    }
}

/*
 * Presenter for the shop space screen that sits between a ShopSpaceView and a SpacePresenter
 * model. The load, save, follow, delete and praise methods hand their arguments unchanged to the
 * model built in createModel. The model is given this presenter. The ShopSpaceFragmentView
 * callbacks implemented here pass each result on to the view only while isViewDetached() is false,
 * so a result that arrives after the view has gone is dropped instead of touching it. No state is
 * kept here beyond the view and model held by BasePresenter.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.app.Activity;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;

import java.util.List;

/**
 * 店铺空间相关内容请求、显示逻辑
 */

class SpacePresenter2 extends BasePresenter<SpacePresenter, ShopSpaceContract.ShopSpaceView> implements ShopSpaceContract.ShopSpaceFragmentView {

    public SpacePresenter2(ShopSpaceContract.ShopSpaceView view) {
        super(view);
    }

    @Override
    protected SpacePresenter createModel() {
        // The model receives this presenter, not the view, so any reply it sends back through that
        // reference passes the detach checks in the callbacks below.
        return new SpacePresenter(this);
    }

    @Override
    public void showPage(List list, boolean hasNextPage) {
        // Every callback in this class uses the same guard. When the view is detached the call
        // does nothing, so list and hasNextPage are discarded rather than kept for later.
        if(!isViewDetached())
            view.showPage(list,hasNextPage);
    }

    @Override
    public void appendPage(List list, boolean hasNextPage) {
        if(!isViewDetached())
            view.appendPage(list,hasNextPage);
    }

    @Override
    public void showError(String msg) {
        if(!isViewDetached())
            view.showError(msg);
    }

    @Override
    public void hideRefresh() {
        if(!isViewDetached())
            view.hideRefresh();
    }

    @Override
    public void showHeader(ShopHeaderBean shopHeaderBean) {
        if (isViewDetached()) {
            return;
        }
        view.showHeader(shopHeaderBean);
    }

    @Override
    public void showCates(List<LibraryCateBean.CateListBean> cates) {
        if (isViewDetached()) {
            return;
        }
        view.showCates(cates);
    }

    @Override
    public void updateFollowState(boolean isFollowed) {
        if (isViewDetached()) {
            return;
        }
        view.updateFollowState(isFollowed);
    }

    @Override
    public void onItemDeleted() {
        if (isViewDetached()) {
            return;
        }
        view.onItemDeleted();
    }

    @Override
    public void onPraiseSucceed() {
        if (isViewDetached()) {
            return;
        }
        view.onPraiseSucceed();
    }

    @Override
    public void onHeaderImageSaved() {
        if (isViewDetached()) {
            return;
        }
        view.onHeaderImageSaved();
    }

    @Override
    public void hideEmptyView() {
        if (isViewDetached()) {
            return;
        }
        view.hideEmptyView();
    }

    @Override
    public void onHeaderLoadFinished() {
        if (isViewDetached()) {
            return;
        }
        view.onHeaderLoadFinished();
    }

    /**
     * The model method called is payCourse2, not one named after shop info. All six arguments, the
     * Activity included, go through unchanged.
     */
    public void loadShopInfo(String userId, String sort, String toid, int status, int position, Activity context) {
        model.payCourse2(userId,sort,toid,status,position,context);
    }

    @Override
    public void showComments(List<ShopCommentBean> comments) {
        if (isViewDetached()) {
            return;
        }
        view.showComments(comments);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> ads) {
        if (isViewDetached()) {
            return;
        }
        view.showAds(ads);
    }


    /**
     * Forwards to the model's loadShopHeader, which answers through showHeader when the view is
     * still attached.
     */
    public void loadShopHeader(String shopId,String shopUserId){
        model.loadShopHeader(shopId, shopUserId);
    }

    public void loadCategories(String tabName){
        // The tab's categories come back through showCates.
        model.loadCategories(tabName);
    }

    /**
     * isRefresh and the filters go to the model's loadList as given. This presenter keeps no
     * paging state of its own.
     */
    public void loadTabList(String tabName,String order, String userId,boolean isRefresh,int accountType,String keyword){
        model.loadList(tabName, order, userId, isRefresh, accountType, keyword);
    }

    public void saveShopHeaderImage(String shopId,int type,String image){
        model.saveShopHeaderImage(shopId,type,image);
    }

    public void loadShopGoods(String shopId,String cateId,String type,String keyword,String order
            , String isActive, boolean isRefresh,int otherCate){
        model.loadShopGoods(shopId,cateId,type,keyword,order
                ,isActive,isRefresh,otherCate);
    }

    /**
     * Both ids are ints here, while the loading methods above take shop and user ids as Strings.
     */
    public void followUser(int shopId,int userId){
        model.followUser(shopId,userId);
    }

    public void deleteItem(int articleId,String tabName){
        model.deleteItem(articleId,tabName);
    }

    public void praiseDynamic(int dynamicId){
        model.praiseDynamic(dynamicId);
    }

    public void loadEvaluateList(String userId){
        model.loadEvaluateList(userId);
    }

    public void loadAdList(String siteId, String cityId, String ext){
        model.loadAdList(siteId,cityId,ext);
    }
}

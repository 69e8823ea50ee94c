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

    /**
     * The view is handed to BasePresenter, and all the view callbacks below check its attachment
     * state.
     */
    public SpacePresenter2(ShopSpaceContract.ShopSpaceView view) {
        super(view);
    }

    @Override
    protected SpacePresenter createModel() {
        // The model receives this presenter as its callback, so its results come back through the
        // ShopSpaceFragmentView methods below.
        return new SpacePresenter(this);
    }

    @Override
    public void showPage(List list, boolean hasNextPage) {
        // Model results can arrive after the view is detached. Every callback drops them in that
        // case rather than touching the view.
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
     * This and the public methods below only pass their arguments, in the same order, to the model
     * method they call. The result arrives later through the callbacks above.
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
     * Forwards to loadShopHeader, which answers through showHeader when the view is still
     * attached.
     */
    public void loadPersonalSpace(String userId,String sourceid){
        model.loadShopHeader(userId, sourceid);
    }

    public void loadSpaceDetail(String id){
        // The tab's categories come back through showCates.
        model.loadCategories(id);
    }

    public void loadTabList(String id,String time, String weather,boolean isReal,int status,String uid){
        model.loadList(id, time, weather, isReal, status, uid);
    }

    public void loadPage(String sourceid,int position,String sort){
        model.saveShopHeaderImage(sourceid,position,sort);
    }

    public void loadSpaceList(String sourceid,String id,String userId,String bid,String sourceCode
            , String type, boolean isTabList,int status){
        model.loadShopGoods(sourceid,id,userId,bid,sourceCode
                ,type,isTabList,status);
    }

    public void followUser(int type,int colorRes){
        model.followUser(type,colorRes);
    }

    public void setTabTitle(int position,String sort){
        model.deleteItem(position,sort);
    }

    public void praiseDynamic(int position){
        model.praiseDynamic(position);
    }

    public void removeItem(String sourceid){
        model.loadEvaluateList(sourceid);
    }

    public void loadAlbum(String sourceid, String userId, String type){
        model.loadAdList(sourceid,userId,type);
    }
}

/*
 * Sits between the suggest view and SuggestModel. Results from the model are forwarded to the view
 * only while it is still attached, so responses arriving after detach are dropped. Requests from
 * the view pass through by casting the base class's model to SuggestModel, which createModel
 * supplies through createSuggestModel.
 */
package com.zenlavik.bdw.suggest;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;

import java.util.List;

class SuggestPresenter extends BasePresenter implements SuggestContract.ContractPresenter{
    @Override
    protected Object createModel() {
        return createSuggestModel();
    }

    SuggestPresenter(SuggestContract.ContractView view) {
        super(view);
    }

    @Override
    public void showPage(List<SuggestBean.DataBeanX> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).showPage(data, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<SuggestBean.DataBeanX> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).appendPage(data, hasNextPage);
        }
    }

    @Override
    public void showError(String msg) {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).showError(msg);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).hideRefresh();
        }
    }

    @Override
    public void showCateList(List<LibraryCateBean.CateListBean> cateList) {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).showCateList(cateList);
        }
    }

    @Override
    public void showPostResult(String sid) {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).showPostResult(sid);
        }
    }

    @Override
    public void onDeleteSucceeded() {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).onDeleteSucceeded();
        }
    }

    /**
     * isNewSearch true restarts at page 1; false requests the model's current next page.
     */
    public void loadSuggestList(String keyword,int typeId, String leftNavKey, String leftNavValue,boolean isNewSearch) {
        ((SuggestModel)model).loadSuggestList(keyword,typeId,leftNavKey,leftNavValue, isNewSearch);
    }

    /**
     * The categories come back later through SuggestModel.onCateListLoaded and then showCateList.
     */
    public void loadCategories(String tag) {
        ((SuggestModel)model).loadCategories(tag);
    }

    /**
     * Overriding this changes the model that createModel hands to the base presenter.
     */
    protected SuggestModel createSuggestModel() {
        return new SuggestModel(this);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> adList) {
        if (!isViewDetached()) {
            ((SuggestContract.ContractView)view).showAds(adList);
        }
    }

    public void loadAdList(String siteId, String cityId, String ext) {
        ((SuggestModel)model).loadAdList(siteId, cityId, ext);
    }

    /**
     * The server's result returns through showPostResult; failures only show a toast.
     */
    public void postSuggest(String content, String id, String toUserId) {
        ((SuggestModel)model).postSuggest2(content, id, toUserId);
    }

    /**
     * Success returns through onDeleteSucceeded; failures only show a toast.
     */
    public void deleteSuggest(String id) {
        ((SuggestModel)model).deleteSuggest2(id);
    }
}

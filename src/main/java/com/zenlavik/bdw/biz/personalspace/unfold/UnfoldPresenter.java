/*
 * Connects the unfold screen to UnfoldModel: requests from the view go straight to the model, and
 * results from the model reach the view only while it is still attached, so network responses
 * arriving after the view detaches are dropped. The base presenter creates the model through
 * createModel, and subclasses can swap it by overriding newModel.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.app.Activity;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;

import java.util.List;

public class UnfoldPresenter extends BasePresenter implements UnfoldContract.Presenter {
    @Override
    protected Object createModel() {
        // Delegates to newModel so subclasses can supply a different model; the request methods
        // below cast to UnfoldModel, so a replacement must still be one.
        return newModel();
    }

    public UnfoldPresenter(UnfoldContract.View2 view) {
        super(view);
    }

    protected UnfoldModel newModel() {
        return new UnfoldModel(this);
    }

    @Override
    public void showPage(List<UnfoldBean.ListBean> content, boolean canLoadMore) {
        // Attachment is checked first because the model calls back from network responses that can
        // arrive after the screen is gone.
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).showPage(content, canLoadMore);
        }
    }

    /**
     * Arguments pass through in the same order to payCourse3, which keeps the activity for the
     * payment step.
     */
    public void payCourse(String course_id,String password,String remark,int pay_type,int bi_type,Activity activity) {
        ((UnfoldModel) model).payCourse3(course_id,password,remark,pay_type,bi_type,activity);
    }
    @Override
    public void appendPage(List<UnfoldBean.ListBean> content, boolean canLoadMore) {
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).appendPage(content, canLoadMore);
        }
    }

    @Override
    public void showError(String message) {
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).showError(message);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).hideRefresh();
        }
    }

    /**
     * With isRefresh true the model restarts paging at page 1; otherwise it requests the next
     * page.
     */
    public void loadList(String spaceType, int accountType, String cityId, String areaId,
                         String cateId, String order, String keyword, boolean isRefresh) {
        ((UnfoldModel) model).loadList(spaceType, accountType, cityId, areaId,
                cateId, order, keyword, isRefresh);
    }

    /**
     * loadCategories comes from the parent CateListModel; results return through showCategories.
     */
    public void loadCategory(String spaceType) {
        ((UnfoldModel) model).loadCategories(spaceType);
    }

    public void postPraise(int space_sta_id) {
        ((UnfoldModel) model).postPraise(space_sta_id);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> adListBeans) {
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).showAds(adListBeans);
        }
    }

    @Override
    public void showCategories(List<LibraryCateBean.CateListBean> cateListBeans) {
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).showCategories(cateListBeans);
        }
    }

    @Override
    public void onPraiseSucceed() {
        if (!isViewDetached()) {
            ((UnfoldContract.View2) view).onPraiseSucceed();
        }
    }


}

/*
 * Sits between GoodsCateFragment and CateModel. The fragment's load, add, edit and delete calls
 * are passed straight to the model, and the model's list result comes back through showCateList.
 * That result reaches the view only while the view is still attached. The presenter implements
 * ExtendedCateView so that the model can call it like a view.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;

import java.util.List;

class CatePresenter extends BasePresenter implements CateContract.ExtendedCateView {
    /**
     * Builds the model through createModel. The casts in the request methods assume that the
     * inherited model field holds this CateModel.
     */
    protected Object onCreateModel() {
        return createModel();
    }

    CatePresenter(CateContract.CateView view) {
        super(view);
    }

    @Override
    public void showCateList(List<GoodsCateBean> cateList) {
        // A result that arrives after the view has detached is dropped here instead of touching a
        // destroyed fragment.
        if (!isViewDetached()) ((CateContract.CateView) view).showCateList(cateList);
    }


    public void loadCateList(boolean showStateLayout) {
        ((CateModel) model).loadCateList(showStateLayout);
    }

    public void deleteCate(String cateId) {
        ((CateModel) model).deleteCate(cateId);
    }

    public void addCate(String name, String order) {
        ((CateModel) model).addCate(name, order);
    }

    public void editCate(String cateId, String order, String name) {
        ((CateModel) model).editCate(cateId, order, name);
    }

    /**
     * A subclass can override this to supply a different CateModel, as long as it still extends
     * CateModel for the casts above.
     */
    protected CateModel createModel() {
        return new CateModel(this);
    }


}

/*
 * Connects an industry and category view to the UserProfilePresenter model. Request methods
 * forward to model methods whose names differ: modifySex goes to modifySex2, loadTopCategories to
 * loadCategories, saveIndustry to postIndustry2, and postIdInfo to postIdInfo2. Results come back
 * through the show callbacks, which reach the view only while it is attached.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.IndustryBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.contract.IndustryContract;
import com.zenlavik.bdw.model.UserProfilePresenter;

import java.util.List;

public class IndustryPresenter extends BasePresenter<UserProfilePresenter, IndustryContract.IndustryView> implements IndustryContract.IndustryPresenter {


    public IndustryPresenter(IndustryContract.IndustryView view) {
        super(view);
    }

    @Override
    protected UserProfilePresenter createModel() {
        return new UserProfilePresenter(this);
    }

    public void modifySex(String token, String sex) {
        model.modifySex2(token, sex);
    }

    public void modifyMarriage(String token, String marriage) {
        model.modifyMarriage(token, marriage);
    }

    public void loadTopCategories() {
        model.loadCategories();
    }

    public void loadIndustries() {
        model.loadIndustry();
    }

    public void loadIdInfo() {
        model.loadIdInfo();
    }

    public void loadCategoriesByType() {
        model.loadCategoriesByType();
    }

    /**
     * saveIndustry and postIdInfo hand their argument over unchanged. loadIdInfo and
     * loadCategoriesByType take no arguments, so nothing in this class selects which record is
     * loaded.
     */
    public void saveIndustry(IndustryBean mIndustryBean) { model.postIndustry2(mIndustryBean); }

    public void postIdInfo(String cateId) { model.postIdInfo2(cateId); }

    @Override
    public void showEmptyView() {
        if (!isViewDetached()) {
            view.showEmptyView();
        }
    }

    @Override
    public void showCategories(List<CategoryBean> categories) {
        if (!isViewDetached()) {
            view.showCategories(categories);
        }
    }

    @Override
    public void showIndustry(IndustryBean industryBean) {
        if (!isViewDetached()) {
            view.showIndustry(industryBean);
        }
    }

    /**
     * showCategories and showSubCategories carry the same CategoryBean list type. Only the method
     * name tells the view which level the list belongs to.
     */
    @Override
    public void showSubCategories(List<CategoryBean> subCategories) {
        if (!isViewDetached()) {
            view.showSubCategories(subCategories);
        }
    }

    @Override
    public void showCategory(CategoryBean categoryBean) {
        if (!isViewDetached()) {
            view.showCategory(categoryBean);
        }
    }

}

/*
 * Connects the points screen view to IntegralModelImpl: view requests (sign, sign state, goods
 * page) are passed to the model, and the model's results (sign state, goods list, sign result) are
 * passed back to the view. The view and model fields come from BasePresenter, and the model is
 * produced by createModel, which binds it to this presenter.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import com.zenlavik.bdw.bean.My.UserSignBean;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;

public class IntegralPresenter extends BasePresenter<IntegralContract.Presenter, IntegralContract.IntegralView> implements IntegralContract.IntegralMvp {
    @Override
    public void showSign(UserSignBean userSignBean) {
        view.showSign(userSignBean);
    }

    @Override
    public void showList(IntegralGoosdBean integralGoosdBean) {
        view.showList(integralGoosdBean);
    }

    @Override
    public void showSignResult(UserSignBean userSignBean) {
        view.showSignResult(userSignBean);
    }

    @Override
    public void requestSign(String userId) {
        model.requestSign(userId);
    }

    @Override
    public void requestSignState(String userId) {
        model.requestSignState(userId);
    }

    @Override
    public void loadPage(int page) {
        model.loadPage(page);
    }

    public IntegralPresenter(IntegralContract.IntegralView view) {
        super(view);
    }

    /**
     * The typed factory below builds a model bound to this presenter.
     */
    @Override
    protected IntegralContract.Presenter createModel() {
        return newIntegralModel();
    }

    /**
     * Protected, so a subclass can return another model. Passing this is what makes the model's
     * callbacks land in showSign, showList and showSignResult above.
     */
    protected IntegralContract.Presenter newIntegralModel() {
        return new IntegralModelImpl(this);
    }
}

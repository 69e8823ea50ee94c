/*
 * Hands area requests to an AuthMoneyPresenter model and relays the area price it reports to the
 * area price view while that view is attached. loadAuthMoney and memberRegister only delegate and
 * return nothing.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.model.AreaPriceContract2;
import com.zenlavik.bdw.model.AuthMoneyPresenter;

public class AreaPricePresenter extends BasePresenter implements AreaPriceContract2.AreaPriceListView {

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public AreaPricePresenter(AreaPriceContract2.AreaPriceView view) {
        super(view);
    }

    /**
     * Built with this presenter as its callback target, so replies to getAuthMoney2 and
     * memberRegister reach the view through showAreaPrice.
     */
    protected AuthMoneyPresenter buildModel() {
        return new AuthMoneyPresenter(this);
    }

    @Override
    public void showAreaPrice(AreaPriceBean bean) {
        if(!isViewDetached()) {
            ((AreaPriceContract2.AreaPriceView) view).showAreaPrice(bean);
        }
    }

    public void loadAuthMoney(String areaId) {
        ((AuthMoneyPresenter) model).getAuthMoney2(areaId);
    }

    public void memberRegister(String provinceId, String cityId, String areaId, String userId) {
        ((AuthMoneyPresenter) model).memberRegister(provinceId, cityId, areaId, userId);
    }
}

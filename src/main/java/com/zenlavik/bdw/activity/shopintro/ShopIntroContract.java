/*
 * Shop intro MVP contract; the presenter interface extends the view one, so it receives the same
 * display calls.
 */
package com.zenlavik.bdw.activity.shopintro;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.space.DetailsBean;

public interface ShopIntroContract {
    interface ShopIntroView extends LoadingView{
        void showShopIntro(DetailsBean bean);
    }

    interface ShopIntroPresenter extends ShopIntroView{

    }
}

/*
 * Defines the shop-editing contracts: the view adds showing one field value, showing an address
 * and closing the page to the loading callbacks. The presenter contract mirrors the view so it can
 * forward each call.
 */
package com.zenlavik.bdw.activity.My.shop;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.DetailAddressBean;

interface EditShopContract {

    interface EditShopViewContract extends LoadingView {
        void showFieldValue(int type, String value);

        /**
         * Carries the address fields that fill the region, detail and house-number inputs.
         */
        void showDetail(int type, DetailAddressBean address);//用于显示地址

        void finishPage();

    }

    interface EditShopPresenterContract extends EditShopViewContract {

    }
}

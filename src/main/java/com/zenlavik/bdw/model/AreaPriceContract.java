/*
 * Defines the view interfaces for area prices: AreaPriceView adds an area list, a start and end
 * price pair and hideLoading3, and AreaPriceScreen extends it unchanged.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.AreaPriceBean;

import java.util.List;

public class AreaPriceContract {
    public interface AreaPriceView extends LoadingView {
        void showAreaPrices(List<AreaPriceBean.DataBean> areas);
        void showPriceRange(String startPrice, String endPrice);
        void hideLoading3();
    }

    public interface AreaPriceScreen extends AreaPriceView {

    }
}

/*
 * Groups two view interfaces for area prices: AreaPriceView adds showAreaPrice to LoadingView, and
 * AreaPriceListView adds nothing more.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.AreaPriceBean;

public class AreaPriceContract2 {
    public interface AreaPriceView extends LoadingView {
        void showAreaPrice(AreaPriceBean data);
    }

    public interface AreaPriceListView extends AreaPriceView {
    }
}

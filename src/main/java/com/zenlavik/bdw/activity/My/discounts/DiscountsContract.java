/*
 * Pairs the coupon view contract, made of loading and paged-list callbacks, with a presenter
 * contract that extends it so the presenter exposes the same calls it forwards.
 */
package com.zenlavik.bdw.activity.My.discounts;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.base.base.mvp.PagedListView;

public interface DiscountsContract {

    interface DiscountsViewContract extends LoadingView, PagedListView {

    }

    interface DiscountsPresenterContract extends DiscountsViewContract {

    }
}

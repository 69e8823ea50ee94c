/*
 * Holds one coupon row; DiscountsAdapter creates it for each inflated item_discounts view and
 * passes it that position's item through bind.
 */
package com.zenlavik.bdw.activity.My.discounts;

import android.view.View;

import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.DiscountsBean;

public class DiscountsHolder extends BaseLoadMoreViewHolder {

    public DiscountsHolder(View itemView) {
        super(itemView);
    }

    public void bind(DiscountsBean.DataBean item) {

    }
}

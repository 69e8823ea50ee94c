/*
 * Lists DiscountsBean.DataBean items in DiscountsHolder rows inflated from item_discounts, and
 * inherits paging and load-more handling from BaseLoadMoreAdapter.
 */
package com.zenlavik.bdw.activity.My.discounts;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.My.DiscountsBean;

public class DiscountsAdapter extends BaseLoadMoreAdapter<DiscountsBean.DataBean, DiscountsHolder> {
    /**
     * DiscountsActivity passes itself here, so the base adapter's load-more requests reach that
     * activity.
     */
    public DiscountsAdapter(BaseLoadMoreAdapter.OnLoadMoreListener onLoadMoreListener) {
        super(onLoadMoreListener);
    }

    @Override
    public void bindItemData(DiscountsHolder holder, int position) {
        holder.bind(getItem(position));

    }

    @Override
    public DiscountsHolder createItemViewHolder(View itemView, int viewType) {
        return new DiscountsHolder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_discounts;
    }
}

/*
 * Shows a list of JobareaBean entries. Each row is inflated from item_selected_city2 and bound to
 * its name by SelectedCityViewHolder.
 */
package com.zenlavik.bdw.biz.publish.source;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.bean.space.details.JobareaBean;

import java.util.List;

class SelectedCityAdapter extends BaseListAdapter<JobareaBean, SelectedCityViewHolder> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_selected_city2;
    }

    @Override
    public SelectedCityViewHolder createViewHolder(View mRootView) {
        return new SelectedCityViewHolder(mRootView);
    }

    /**
     * Payloads are ignored, so every bind, whether partial or full, resets the name text.
     */
    @Override
    public void onBindItem(SelectedCityViewHolder holder, int position, List<Object> payloads) {
            holder.bindName(getItem(position));
    }
}

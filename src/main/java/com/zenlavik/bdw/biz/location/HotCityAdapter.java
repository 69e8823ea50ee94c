/*
 * Grid adapter for the hot-city list. Each cell is inflated from the hot-city grid layout and
 * wrapped in a HotCityViewHolder that shares the single click listener given at construction, then
 * filled with the CityDto at its position.
 */
package com.zenlavik.bdw.biz.location;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.bean.city.CityDto;

import java.util.List;

class HotCityAdapter extends BaseListAdapter<CityDto, HotCityViewHolder> {

    private final HotCityViewHolder.CityClickListener listener;

    HotCityAdapter(HotCityViewHolder.CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HotCityViewHolder createViewHolder(View itemView) {
        return new HotCityViewHolder(itemView, listener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_grid_hot_city;
    }

    @Override
    public void onBindItem(HotCityViewHolder holder, int position, List<Object> payloads) {
        holder.bind(getItem(position));
    }
}

/*
 * Adapter for the city rows of one province, each a PlaceModel.CityModel shown through a
 * CityViewHolder with the item_city_list2 layout. Row taps go to the listener given to the
 * constructor. Selection lives in each model's isSelected field, which rows read when bound and
 * setCitySelected edits before redrawing the matching row.
 */
package com.zenlavik.bdw.place;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.PlaceModel;

import java.util.List;

class CityListAdapter extends BaseListAdapter {

    private final CityViewHolder.CityClickListener cityClickListener;

    @Override
    public BaseListViewHolder createViewHolder(View v) {
        return createCityViewHolder(v);
    }

    @Override
    public void onBindItem(BaseListViewHolder holder, int pos, List payloads) {
        bindCityViewHolder((CityViewHolder) holder, pos, payloads);
    }

    CityListAdapter(CityViewHolder.CityClickListener clickListener) {
        cityClickListener = clickListener;
    }

    public CityViewHolder createCityViewHolder(View v) {
        return new CityViewHolder(v, cityClickListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_city_list2;
    }

    public void bindCityViewHolder(CityViewHolder holder, int pos, List<Object> payloads) {
        holder.bindCity((PlaceModel.CityModel) getItem(pos));
    }

    /**
     * Row 0 is the province's "all" entry that the activity puts first in every city list; this
     * needs at least one item.
     */
    boolean isFirstCitySelected() {
        return ((PlaceModel.CityModel) items.get(0)).isSelected;
    }

    /**
     * Compares ids with TextUtils.equals, stops at the first match and redraws only that row; an
     * id not in the list changes nothing.
     */
    void setCitySelected(String id, boolean isSelected) {
        for (int i = 0; i < getItems().size(); i++) {
            if (TextUtils.equals(((PlaceModel.CityModel) getItems().get(i)).id, id)) {
                ((PlaceModel.CityModel) getItems().get(i)).isSelected = isSelected;
                notifyItemChanged(i);
                break;
            }
        }
    }
}

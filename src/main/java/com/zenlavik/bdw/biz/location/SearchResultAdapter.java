/*
 * Adapter for the search result list. BaseListAdapter inflates item_city_list for each row, and
 * createViewHolder wraps it in a SearchResultViewHolder that shares the click listener. onBindItem
 * then casts the holder and the item so the row shows that CityDto.
 */
package com.zenlavik.bdw.biz.location;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.city.CityDto;

import java.util.List;

public class SearchResultAdapter extends BaseListAdapter {

    private final SearchResultViewHolder.CityClickListener clickListener;

    public SearchResultAdapter(SearchResultViewHolder.CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public SearchResultViewHolder createViewHolder(View itemView) {
        return new SearchResultViewHolder(itemView, clickListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_city_list;
    }

    @Override
    public void onBindItem(BaseListViewHolder holder, int position, List payloads) {
        // Payloads are passed on but never read, so every bind redraws the name.
        bindSearchViewHolder((SearchResultViewHolder) holder, position, payloads);
    }

    public void bindSearchViewHolder(SearchResultViewHolder holder, int position, List<Object> payloads) {
        holder.bind((CityDto) getItem(position));
    }
}

/*
 * Row holder for search results: it shows a city's name and reports that city to a
 * CityClickListener when the row is tapped.
 */
package com.zenlavik.bdw.biz.location;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.city.CityDto;

public class SearchResultViewHolder extends BaseListViewHolder<CityDto> implements View.OnClickListener {

    private final CityClickListener clickListener;
    private final TextView nameView;
    /**
     * Set by bind and read by the click handler, so a tap reports the city most recently bound to
     * this recycled row.
     */
    private CityDto city;

    SearchResultViewHolder(View itemView, CityClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);
        nameView = (TextView) itemView.findViewById(R.id.icl_tv_name);
    }

    public void bind(CityDto city) {
        this.city = city;
        nameView.setText(city.name);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind, or with no listener set, are ignored.
        if (clickListener != null && city != null) {
            clickListener.onItemClick(city);
        }
    }

    public interface CityClickListener {
        void onItemClick(CityDto city);
    }
}

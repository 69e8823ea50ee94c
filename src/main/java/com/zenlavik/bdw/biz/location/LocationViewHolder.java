/*
 * ViewHolder for the city-picker list whose setup depends on viewType: 4 is a city row, 3 embeds a
 * four-column grid of hot cities, 2 shows a location text and 1 is a clickable item with no bound
 * views. Taps are routed by view id to a CityPickListener. The location text reports its tagged
 * CityDto, and hot-grid taps arrive through onCityClick, both with position 0. Other taps report
 * the city and position stored by bindCity.
 */
package com.zenlavik.bdw.biz.location;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.city.CityDto;

import java.util.List;

/**
 * 城市选择列表的ViewHolder
 */
class LocationViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, HotCityViewHolder.CityClickListener {

    private final CityPickListener listener;
    private TextView nameView;
    private HotCityAdapter hotCityAdapter;
    /**
     * Set only by bindCity. While it is null, a tap that falls to the default case reports
     * nothing.
     */
    private CityDto selectedCity;
    private int selectedPosition;
    private TextView locationView;


    LocationViewHolder(View itemView, int viewType, final CityPickListener listener) {
        super(itemView);

        this.listener = listener;

        switch (viewType) {
            case 4:
                nameView = (TextView) itemView.findViewById(R.id.icl_tv_name);
                itemView.setOnClickListener(this);
                break;

            case 3:
                RecyclerView hotCityList = (RecyclerView) itemView.findViewById(R.id.ich_hot_city_list);
                hotCityList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
                hotCityAdapter = new HotCityAdapter(this);
                hotCityList.setAdapter(hotCityAdapter);
                break;

            case 2:
                locationView = (TextView) itemView.findViewById(R.id.icl_tv_location_name);
                locationView.setOnClickListener(this);
                break;

            case 1:
                itemView.setOnClickListener(this);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lcs_btn_go_search:
                if(listener != null) {
                    listener.onSearch(selectedPosition);
                }
                break;

            case R.id.icl_tv_location_name:
                // The tag is set by bindLocation, so the location text reports nothing until a
                // non-null city has been bound.
                if(listener != null && v.getTag() != null && v.getTag() instanceof CityDto) {
                    listener.onCitySelected((CityDto) v.getTag(), 0);
                }
                break;

            default:
                if(listener != null && selectedCity != null) {
                    listener.onCitySelected(selectedCity, selectedPosition);
                }
                break;
        }
    }

    /**
     * Only type 3 holders create hotCityAdapter, so this must be called on a holder of that type.
     */
    void bindHotCities(List<CityDto> cities) {
        hotCityAdapter.setItems(cities);
    }

    void bindLocation(CityDto city) {
        // Does nothing for holders without a location view or when the city is null, leaving the
        // previous text and tag in place.
        if(locationView != null && city != null) {
            locationView.setText(city.name);
            locationView.setTag(city);
        }
    }

    /**
     * Requires a type 4 holder, since only that type looks up nameView.
     */
    public void bindCity(CityDto city, int position) {
        selectedCity = city;
        selectedPosition = position;
        nameView.setText(city.name);
    }

    @Override
    public void onCityClick(CityDto city) {
        if(listener != null && city != null) {
            listener.onCitySelected(city, 0);
        }
    }

    public interface CityPickListener {
        void onSearch(int pos);
        void onCitySelected(CityDto city, int pos);
    }
}

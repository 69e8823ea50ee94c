/*
 * Shows one hot city's name and passes taps on the whole item to a CityClickListener. bind sets
 * only the text. onClick reports the inherited data field, so a tap does nothing while that field
 * or the listener is null.
 */
package com.zenlavik.bdw.biz.location;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.city.CityDto;

class HotCityViewHolder extends BaseListViewHolder<CityDto>
        implements View.OnClickListener {

    private final CityClickListener listener;
    private final TextView nameView;

    HotCityViewHolder(View itemView, CityClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
        nameView = (TextView) itemView.findViewById(R.id.ighc_tv_name);
    }

    public void bind(CityDto city) {
        nameView.setText(city.name);
    }

    @Override
    public void onClick(View v) {
        if(listener != null && data != null) {
            listener.onCityClick(data);
        }
    }

    interface CityClickListener {
        void onCityClick(CityDto city);
    }
}

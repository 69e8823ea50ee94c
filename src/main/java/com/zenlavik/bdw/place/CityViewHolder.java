/*
 * Shows one city as a single TextView row and toggles its selection on tap. The new state goes to
 * the bound model, then to the view, then to the listener, so the listener already sees the
 * flipped value.
 */
package com.zenlavik.bdw.place;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.PlaceModel;

class CityViewHolder extends BaseListViewHolder<PlaceModel.CityModel>
        implements View.OnClickListener {

    private final TextView nameView;
    private final CityClickListener clickListener;

    CityViewHolder(View itemView, CityClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        // The row's root view must itself be a TextView or this cast throws.
        nameView = (TextView) itemView;
        nameView.setOnClickListener(this);
    }

    public void bindCity(PlaceModel.CityModel city) {
        nameView.setText(city.name);
        nameView.setSelected(city.isSelected);
    }

    @Override
    public void onClick(View v) {
        data.isSelected = !data.isSelected;

        nameView.setSelected(data.isSelected);
        if (clickListener != null) clickListener.onCityClick(data);
    }

    interface CityClickListener {
        void onCityClick(PlaceModel.CityModel city);
    }
}

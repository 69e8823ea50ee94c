/*
 * Declares the view callbacks for the city screen. CityView adds showCities, which receives the
 * hot-city list, on top of LoadingView, and CityListView only extends CityView.
 */
package com.zenlavik.bdw.biz.location;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.city.CityDto;

import java.util.List;

interface CityContract {

    interface CityListView extends CityView {

    }

    interface CityView extends LoadingView {

        void showCities(List<CityDto> hotCities);
    }

}

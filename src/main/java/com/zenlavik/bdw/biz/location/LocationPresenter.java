/*
 * Presenter for the city picker. Its model is a HotCityFetcher created with this presenter as the
 * receiver of results, and loadHotCities starts a fetch. Fetched cities reach the view only while
 * it is still attached.
 */
package com.zenlavik.bdw.biz.location;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.city.CityDto;

import java.util.List;

class LocationPresenter extends BasePresenter<HotCityFetcher, CityContract.CityView>
        implements CityContract.CityListView {

    LocationPresenter(CityContract.CityView view) {
        super(view);
    }

    @Override
    protected HotCityFetcher createModel() {
        return createFetcher();
    }

    protected HotCityFetcher createFetcher() {
        return new HotCityFetcher(this);
    }

    @Override
    public void showCities(List<CityDto> cities) {
        if(!isViewDetached()) {
            view.showCities(cities);
        }
    }

    public void loadHotCities() {
        model.fetch();
    }
}

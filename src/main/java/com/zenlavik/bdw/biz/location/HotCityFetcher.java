/*
 * Requests the hot-city list from the API and hands the result to the presenter. fetch builds the
 * request parameters, gets a service from a new MainApiClient and enqueues the call with the one
 * ResponseCallback made in the constructor. That callback wraps HotCityCallback, whose success
 * path casts the data to a list of CityDto and passes it to LocationPresenter.showCities.
 */
package com.zenlavik.bdw.biz.location;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

class HotCityFetcher {

    /**
     * Created once and reused by every fetch, so each enqueued request reports to the same
     * HotCityCallback.
     */
    private ResponseCallback<List<CityDto>> callback;

    private final LocationPresenter presenter;


    HotCityFetcher(LocationPresenter presenter) {
        callback = new ResponseCallback<>(new HotCityCallback());

        this.presenter = presenter;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  - 热门城市列表
    ///////////////////////////////////////////////////////////////////////////

    public void fetch() {
        RequestUrlMaker maker = new RequestUrlMaker();
        Map params = maker.buildParams();
        ApiService service = new MainApiClient(false).getService();
        Call<ResponseBean<List<CityDto>>> call = service.getHotCityList(params);
        call.enqueue(callback);
    }

    private final class HotCityCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {
            // Unchecked cast: the data is taken to be the List<CityDto> that getHotCityList
            // declares as its response type.
            handleCities(call, callback, (List<CityDto>)data,  msg);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errorCode, String msg) {

        }

        public void handleCities(Call<ResponseBean<List<CityDto>>> call,
                          ResponseCallback<List<CityDto>> callback,
                          List<CityDto> data, String msg) {
           presenter.showCities(data);
        }
    }
}

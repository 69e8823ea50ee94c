/*
 * Lets the user pick an address from points of interest near the device. onInitViews starts a
 * repeating Baidu location client; each fix recenters the map, draws the location marker and
 * starts a nearby POI search, whose result listener refills poiList and the list adapter. Tapping
 * a row posts that row's address as an AddressEvent and closes the screen. The map view is driven
 * by the activity lifecycle, and onDestroy stops the location client and the search before the map
 * itself is destroyed.
 */
package com.zenlavik.bdw.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.PoiAddressAdapter;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.event.AddressEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图主页
 */
public class MapMainActivity extends BaseActivity {

    /**
     * Set to null in onDestroy, and the location listener checks it, so a fix that arrives after
     * destruction is dropped.
     */
    private MapView mapView = null;
    public LocationClient locationClient = null;
    private LocationListener locationListener = new LocationListener();
    private BaiduMap baiduMap = null;
    //搜索相关
    private PoiSearch poiSearch;
    /**
     * Row positions index into this list, so it is only replaced in the same step as
     * addressAdapter.setItems.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private PoiAddressAdapter addressAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_map_main;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.bmapView);

        setToolbarTitleWithIcon(R.id.toolbar, "选择地址", false);

        baiduMap = mapView.getMap();

        addressAdapter = new PoiAddressAdapter(this);


        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for coordinates in Baidu's latitude/longitude system, the same one the
        // LatLng values passed to the map use.
        option.setCoorType("bd09ll");
        // Requests a fix every 10000 ms, so the map recenters and the POI search runs again about
        // every ten seconds.
        option.setScanSpan(10000);
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        // The listener is registered here, before locationClient.start(), so that no fix is
        // missed.
        locationClient.registerLocationListener(locationListener);

        //初始化比例尺
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16f).build()));


        //开始定位
        locationClient.start();

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        //显示定位点
        baiduMap.setMyLocationEnabled(true);
        addressList.setAdapter(addressAdapter);
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into poiList because the adapter was given that same
                // list.
                EventBus.getDefault().post(new AddressEvent(poiList.get(position).address));
                finish();
            }
        });

    }

    @BindView(R.id.address_list)
    ListView addressList;
    @BindView(R.id.search_address_edt)
    EditText searchAddressEdt;


    @Override
    protected void onResume() {
        super.onResume();
        //实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the listener is detached before the map is torn down;
        // mapView is then nulled so any late callback returns early.
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        poiSearch.destroy();
        //退出时关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        //实现地图生命周期管理
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or one that arrives after onDestroy, does not touch the map or start a
            // search.
            if (bdLocation == null || mapView == null) {
                return;
            }

            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);
            //设置中心点
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(locationData.latitude, locationData.longitude));
            baiduMap.setMapStatus(u);

            // Every fix starts a fresh search around the new position.
            searchNearbyPoi(bdLocation.getLatitude(), bdLocation.getLongitude());

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }


    /**
     * 查找附近的poi
     */
    private void searchNearbyPoi(Double latitude, Double longitude) {
        // Searches around the point for a fixed keyword, nearest first, within 1000 m, at most 20
        // results per page; only the first page is requested.
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword("写字楼");
        option.sortType(PoiSortType.distance_from_near_to_far);

        option.location(new LatLng(latitude, longitude));
        option.radius(1000);
        option.pageCapacity(20);
        // The call returns at once; results arrive later in poiSearchListener.onGetPoiResult.
        poiSearch.searchNearby(option);

    }

    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A missing or empty result keeps the previous rows on screen instead of clearing
            // them.
            if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                poiList.clear();
                poiList.addAll(poiResult.getAllPoi());
                addressAdapter.setItems(poiList);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
}

/*
 * Presents a three-level place picker with province, city and area lists side by side, filled from
 * ConfigCache.getPlaceList. A click in one list marks that item, refills the next list from the
 * item's children and clicks a row there in code, so one province click cascades down to an area.
 * Ids passed in through startForResult pick which rows the cascade lands on; otherwise the first
 * row is taken. The chosen names and ids stay in fields until the toolbar's confirm action returns
 * them with result code 2000, and callers read them back through the static getters.
 */
package com.zenlavik.bdw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseListAdapter2;
import com.zenlavik.bdw.base.ViewHolder;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.cache.ConfigCache;

import java.util.ArrayList;
import java.util.List;

public class SelectPlaceActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Each adapter wraps one of the three lists below. onItemClick clears and refills those lists
     * in place and never reassigns them, so getItems always hands back the current contents.
     */
    private BaseListAdapter2 provinceAdapter;
    private BaseListAdapter2 cityAdapter;
    private BaseListAdapter2 areaAdapter;
    private List<PlaceBaseInfoModel> provinces = new ArrayList<>();
    private List<PlaceBaseInfoModel> cities = new ArrayList<>();
    private List<PlaceBaseInfoModel> areas = new ArrayList<>();

    /**
     * The marked item in each column, compared by reference in onItemClick; its isSelected flag is
     * what getView turns into the highlighted state.
     */
    private PlaceBaseInfoModel selectedProvince;
    private PlaceBaseInfoModel selectedCity;
    private PlaceBaseInfoModel selectedArea;

    private ViewHolder viewHolder;

    /**
     * Result values sent back on confirm. The ids start as the caller's preselection, read in
     * onCreate, and are overwritten as rows get selected; the names stay null until a row is
     * chosen.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String provinceId;
    private String cityId;
    private String areaId;


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_select_place;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarWithActions(R.id.toolbar, "选择地区", false, true, "确定");
        // Views are looked up through this holder over the whole window, and onItemClick tells
        // which list fired by comparing parent with the same lookups.
        viewHolder = ViewHolder.createHolder(getWindow().getDecorView());

        ((ListView) viewHolder.getView(R.id.provinceList)).setAdapter(provinceAdapter = new ProvinceAdapter());
        ((ListView) viewHolder.getView(R.id.cityList)).setAdapter(cityAdapter = new CityAdapter());
        ((ListView) viewHolder.getView(R.id.areaList)).setAdapter(areaAdapter = new AreaAdapter());
        ((ListView) viewHolder.getView(R.id.provinceList)).setOnItemClickListener(this);
        ((ListView) viewHolder.getView(R.id.cityList)).setOnItemClickListener(this);
        ((ListView) viewHolder.getView(R.id.areaList)).setOnItemClickListener(this);
        // Called last because the cascade it starts needs all three adapters and click listeners
        // in place.
        loadProvinces();
    }

    @Override
    protected void onToolbarRightTextClick() {
        // Values can be null if no row was ever selected, for example when the place list is
        // empty; the area values are empty strings when the chosen city has no areas.
        Intent intent = new Intent();
        intent.putExtra("province_str", provinceName);
        intent.putExtra("city_str", cityName);
        intent.putExtra("area_str", areaName);
        intent.putExtra("province_id", provinceId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("area_id", areaId);
        // 2000 is the only result code this activity sets.
        setResult(2000, intent);
        finish();
    }


    private void loadProvinces() {
        List<PlaceModel> list = ConfigCache.getPlaceList(this);


        // The items are PlaceModel instances, which onItemClick relies on when it casts province
        // rows back to PlaceModel.
        provinces.addAll(list);
        provinceAdapter.notifyDataSetChanged();
        // Finds the row whose id equals the requested provinceId and stays 0 when none matches, so
        // the first province is the default; ids [11, 12, 13] with provinceId 12 give index 1.
        int index = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (TextUtils.equals(provinces.get(i).id, provinceId)) {
                index = i;
                break;
            }
        }
        // The click starts the city and area cascade even when no id matched; an empty list gets
        // no click and no selection.
        if (!provinces.isEmpty()) {
            ((ListView) viewHolder.getView(R.id.provinceList)).smoothScrollToPositionFromTop(index, 0, 0);
            ((ListView) viewHolder.getView(R.id.provinceList)).performItemClick(null, index, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == viewHolder.getView(R.id.provinceList)) {
            PlaceModel province = (PlaceModel) provinceAdapter.getItem(position);
            // Clicking the province that is already marked does nothing, so the city list and its
            // selection are kept.
            if (selectedProvince != province) {
                province.isSelected = true;
                if (selectedProvince != null) {
                    selectedProvince.isSelected = false;
                }
                selectedProvince = province;

                // cityId still holds the earlier value here, because only the city click below
                // replaces it. After the user switches province, that old id usually matches no
                // row in the new province, so index 0 picks its first city.
                cities.clear();
                cities.addAll(province.city);
                cityAdapter.notifyDataSetChanged();
                int index = 0;
                for (int j = 0; j < cities.size(); j++) {
                    if (TextUtils.equals(cities.get(j).id, cityId)) {
                        index = j;
                        break;
                    }
                }
                if (!cities.isEmpty()) {
                    ((ListView) viewHolder.getView(R.id.cityList)).smoothScrollToPositionFromTop(index, 0, 0);
                    ((ListView) viewHolder.getView(R.id.cityList)).performItemClick(null, index, 0);
                }

                // Redrawn after the cascade so both changed isSelected flags show.
                // performItemClick runs this listener synchronously, so the nested city and area
                // clicks have already finished before the province fields are set.
                provinceAdapter.notifyDataSetChanged();
                provinceId = province.id;
                provinceName = province.name;
            }
        } else if (parent == viewHolder.getView(R.id.cityList)) {
            PlaceModel.CityModel city = (PlaceModel.CityModel) cityAdapter.getItem(position);
            if (selectedCity != city) {
                city.isSelected = true;
                if (selectedCity != null) {
                    selectedCity.isSelected = false;
                }
                selectedCity = city;
                cityAdapter.notifyDataSetChanged();

                // Areas are matched against areaId in the same way cities are matched against
                // cityId.
                areas.clear();
                areas.addAll(city.area);
                areaAdapter.notifyDataSetChanged();
                int index = 0;
                for (int k = 0; k < areas.size(); k++) {
                    if (TextUtils.equals(areas.get(k).id, areaId)) {
                        index = k;
                        break;
                    }
                }
                if (!areas.isEmpty()) {
                    ((ListView) viewHolder.getView(R.id.areaList)).smoothScrollToPositionFromTop(index, 0, 0);
                    ((ListView) viewHolder.getView(R.id.areaList)).performItemClick(null, index, 0);
                } else {
                    // A city without areas sets the area result to empty strings and unmarks the
                    // old area, so an area from the previous city is never returned with the new
                    // one.
                    areaName = "";
                    areaId = "";
                    if (selectedArea != null) {
                        selectedArea.isSelected = false;
                    }
                    selectedArea = null;
                }

                cityId = city.id;
                cityName = city.name;
            }
        } else if (parent == viewHolder.getView(R.id.areaList)) {
            PlaceBaseInfoModel area = (PlaceBaseInfoModel) areaAdapter.getItem(position);
            // Clicking the marked area again is ignored; otherwise the flag moves to this area and
            // its name and id become the result.
            if (selectedArea != area) {
                area.isSelected = true;
                if (selectedArea != null) {
                    selectedArea.isSelected = false;
                }
                selectedArea = area;
                areaAdapter.notifyDataSetChanged();
                areaName = area.name;
                areaId = area.id;
            }
        }
    }

    /**
     * Province rows show the name and a flag view, and both are highlighted through setSelected
     * from the item's isSelected.
     */
    private final class ProvinceAdapter extends BaseListAdapter2 {
        @Override
        public List getItems() {
            return provinces;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored as its tag; only a freshly inflated row
            // creates a new one.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_province_item_layout, parent, false);
                convertView.setTag(ViewHolder.createHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            PlaceBaseInfoModel item = (PlaceBaseInfoModel) getItem(position);
            holder.setText(R.id.provinceName, item.name);
            holder.<View>getView(R.id.provinceName).setSelected(item.isSelected);
            holder.<View>getView(R.id.flagView).setSelected(item.isSelected);
            return convertView;
        }
    }

    private final class CityAdapter extends BaseListAdapter2 {
        @Override
        public List getItems() {
            return cities;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_city_item_layout, parent, false);
                convertView.setTag(ViewHolder.createHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            PlaceBaseInfoModel item = (PlaceBaseInfoModel) getItem(position);
            holder.setText(R.id.cityName, item.name);
            holder.<View>getView(R.id.cityName).setSelected(item.isSelected);
            return convertView;
        }
    }

    /**
     * Area rows reuse the city row layout and its cityName id.
     */
    private final class AreaAdapter extends BaseListAdapter2 {
        @Override
        public List getItems() {
            return areas;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_city_item_layout, parent, false);
                convertView.setTag(ViewHolder.createHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            PlaceBaseInfoModel item = (PlaceBaseInfoModel) getItem(position);
            holder.setText(R.id.cityName, item.name);
            holder.<View>getView(R.id.cityName).setSelected(item.isSelected);
            return convertView;
        }
    }

    /**
     * Request code 1000 is the value isSelectPlaceRequest checks. The ids choose the rows preselected on open.
     */
    public static void startForResult(Activity from, String provinceId, String cityId, String areaId) {
        Intent intent = new Intent(from, SelectPlaceActivity.class);
        intent.putExtra("province_id", provinceId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("area_id", areaId);
        // In onActivityResult, recognise this request with isSelectPlaceRequest, then read the
        // choice with the getters below.
        from.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keep these reads ahead of super.onCreate; the preselect matching in loadProvinces and
        // onItemClick reads these fields.
        provinceId = getIntent().getStringExtra("province_id");
        cityId = getIntent().getStringExtra("city_id");
        areaId = getIntent().getStringExtra("area_id");
        super.onCreate(savedInstanceState);
    }

    public static boolean isSelectPlaceRequest(int requestCode) {
        return requestCode == 1000;
    }

    public static String getProvinceName(Intent data) {
        return data.getStringExtra("province_str");
    }

    /**
     * The same province_id key carries the preselected id into the activity and the chosen id back
     * out; city_id and area_id work the same way.
     */
    public static String getProvinceId(Intent data) {
        return data.getStringExtra("province_id");
    }

    public static String getCityName(Intent data) {
        return data.getStringExtra("city_str");
    }

    public static String getCityId(Intent data) {
        return data.getStringExtra("city_id");
    }

    public static String getAreaName(Intent data) {
        return data.getStringExtra("area_str");
    }

    public static String getAreaId(Intent data) {
        return data.getStringExtra("area_id");
    }
}

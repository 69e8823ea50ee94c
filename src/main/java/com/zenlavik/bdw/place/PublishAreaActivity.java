/*
 * Region picker: a column of province rows, a city list for the tapped province, a grid of chosen
 * areas, and a keyword search over cities. Earlier choices come in through the static
 * selectedAreaJson, which populateProvinces reads to pre-mark cities, and onSaveClick writes it
 * back and posts a refresh event before finishing. City taps from the list or from search feed the
 * chosen-area adapter, and deletions in the grid flow back to city rows through updateCityChecked.
 * Changes are also parked in pendingSelections and written into every province's models when a
 * province is next opened. The city list's top margin follows the province column as it scrolls.
 */
package com.zenlavik.bdw.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.bean.space.details.JobareaBean;
import com.zenlavik.bdw.biz.location.SearchResultAdapter;
import com.zenlavik.bdw.biz.location.SearchResultViewHolder;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.cache.ConfigCache;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.location.CityManager;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.view.scrollview.CompatScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class PublishAreaActivity extends BaseActivity implements TextWatcher,
        SearchResultViewHolder.CityClickListener, CityViewHolder.CityClickListener,
        SelectedCityAdapter.AreaRemoveListener, ScrollListener {
    /**
     * One listener serves every province row; it reads the province from the tapped row's tag.
     */
    private final ProvinceClickListener provinceClickListener = new ProvinceClickListener();

    @BindView(R.id.asa_llyt_province) ViewGroup vgProvince;
    @BindView(R.id.asc_llyt_search) ViewGroup vgSearch;// 搜索城市关键词布局
    @BindView(R.id.asa_city_list) RecyclerView cityList;
    @BindView(R.id.asa_selected_city_list) RecyclerView selectedCityList;
    @BindView(R.id.asc_flyt_city) CompatScrollView scrollView;
    @BindView(R.id.lcs_edt_text) EditText edtText;
    @BindView(R.id.asc_tv_search_result_count) TextView tvResultCount;
    @BindView(R.id.asc_search_result_list) RecyclerView searchResultList;


    /**
     * City id to selected flag for changes that must reach every province's models, not only the
     * open list. As a map it keeps one entry per id, so the latest change wins until
     * ProvinceClickListener applies and clears it.
     */
    private ArrayMap<String, Boolean> pendingSelections = new ArrayMap<>();// 待定选择

    /**
     * Province-column offset below the toolbar that is already reflected in the city list margin;
     * onScrollChanged adds only the change since this value.
     */
    private int marginOffset = 0;
    /**
     * City list top captured when the province column scrolls under the toolbar, used once to
     * correct marginOffset when it comes back down.
     */
    private int savedCityListTop = 0;
    /**
     * Status bar height plus toolbar height in pixels, the screen y where content starts.
     */
    private int toolbarOffset = 0;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the y coordinate.
     */
    private int[] locationOnScreen = new int[2];


    private SelectedCityAdapter selectedAdapter;
    private CityListAdapter cityAdapter;
    private CityManager citySearcher;
    private SearchResultAdapter searchResultAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_select_area;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "选择地区", false);
        toolbarOffset = BaseApp.getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        // Starts in browse mode; the city list stays INVISIBLE until a province is tapped, and
        // onScrollChanged ignores it until then.
        vgSearch.setVisibility(View.GONE);
        cityList.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        scrollView.setCompatOnScrollChangeListener(this);
        edtText.addTextChangedListener(this);

        populateProvinces();
    }

    /**
     * JSON array of JobareaBean for the last saved selection, shared by every instance since it is
     * static; null means nothing saved.
     */
    public static String selectedAreaJson = null;

    // 获取之前已经选择的地区
    public static List<JobareaBean> getSavedAreas() {
        // Falls back to an empty list when nothing is saved or when deserializing throws.
        List<JobareaBean> areas = new ArrayList<>();
        if (!TextUtils.isEmpty(PublishAreaActivity.selectedAreaJson)) {
            try {
                areas = EntitySerializer.deserializerType(
                        PublishAreaActivity.selectedAreaJson,
                        new TypeToken<List<JobareaBean>>() {}.getType());
            } catch (Exception exp) {
                areas = new ArrayList<>();
            }
        }

        return areas;
    }

    private void populateProvinces() {
        List<JobareaBean> areas = getSavedAreas();
        int areaCount = areas != null ? areas.size() : 0;
        // The chosen-area grid is built here only if there are saved areas; otherwise it is built
        // on the first pick.
        if (areaCount > 0) {
            initSelectedCityList();
            selectedAdapter.setItems(areas);
        }
        List<PlaceModel> list = ConfigCache.getPlaceList(this);
        int size = list != null ? list.size() : 0;
        for (int i = 0; i < size; i++) {
            View child = LayoutInflater.from(this)
                    .inflate(R.layout.item_province_layout, vgProvince, false);

            TextView tvName = (TextView) child.findViewById(R.id.provinceName);

            PlaceModel info = list.get(i);
            // Prepends an "all" entry that carries the province's own id, which is how onCityClick
            // tells it apart from real cities. This edits the city list of the model from
            // ConfigCache in place.
            PlaceModel.CityModel all = new PlaceModel.CityModel();
            all.name = "全部";
            all.id = info.id;
            info.city.add(0, all);

            tvName.setText(info.name);

            // Marks each entry whose id equals a saved location_id; e.g. a saved province id p1
            // marks p1's "all" entry at index 0.
            for (int areaIndex = 0; areaIndex < areaCount; areaIndex++) {
                String locationId = areas.get(areaIndex).location_id;// 地区id
                for (int n = 0; n < info.city.size(); n++) {
                    if (TextUtils.equals(info.city.get(n).id, locationId)) {
                        info.city.get(n).isSelected = true;
                        break;
                    }
                }
            }

            child.setOnClickListener(provinceClickListener);
            // The tag carries the province model to ProvinceClickListener.
            child.setTag(info);
            vgProvince.addView(child);
        }

        // The whole province list is kept as the column's tag for findProvinceId and for syncing
        // pending selections.
        vgProvince.setTag(list);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishAreaActivity.class));
    }

    @Override
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
        // Only adjusts the margin while the city list is shown.
        if (cityList.getVisibility() == View.VISIBLE) {
            vgProvince.getLocationOnScreen(locationOnScreen);
            // Distance of the province column's top below the toolbar; zero or less means it has
            // scrolled under the toolbar.
            int realOffset = locationOnScreen[1] - toolbarOffset;
            if (realOffset <= 0) {
                int top = cityList.getTop();
                // The top > 0 check keeps later scroll events, after the margin is already 0, from
                // overwriting the saved top with 0.
                if (top > 0) {
                    savedCityListTop = top;
                    setCityListTopMargin(0);
                }
            } else {
                // Saved top is used on one pass only and then reset.
                int savedTop = 0;
                if (savedCityListTop > 0) {
                    savedTop = this.savedCityListTop;
                    savedCityListTop = 0;
                }
                ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) cityList.getLayoutParams();
                // Shifts the margin by the change in offset; e.g. margin 120, marginOffset 100,
                // realOffset 80 gives margin 100 and marginOffset 80.
                int top = layout.topMargin + (realOffset - marginOffset);
                setCityListTopMargin(top);
                marginOffset = realOffset - savedTop;
            }
        }
    }

    private void initSelectedCityList() {
        // Built once; repeat calls do nothing. Four columns, and no item animator, so inserts and
        // removals redraw at once.
        if (selectedAdapter == null) {
            selectedCityList.setLayoutManager(new MyGridLayoutManager(this, 4));
            selectedCityList.setItemAnimator(null);
            selectedAdapter = new SelectedCityAdapter(this);
            selectedCityList.setAdapter(selectedAdapter);
        }
    }

    @Override
    public void onCityClick(PlaceModel.CityModel city) {
        if (city != null) {
            // Queued on the province column so the margin is recomputed after the changes from
            // this click are applied.
            vgProvince.post(updateCityListOffset);
            initSelectedCityList();
            // The open province, stored on the list's tag by ProvinceClickListener.
            PlaceModel info = (PlaceModel) cityList.getTag();
            JobareaBean bean;
            if (TextUtils.equals(city.id, info.id)) {// 全省
                bean = JobareaBean.createProvinceAreaBean(info.id, info.name);
                // Choosing the whole province clears every specific city from index 1 up, skipping
                // the "all" entry, and drops them from the grid; the province bean is then added
                // at the end of this method.
                if (city.isSelected) {// 选中
                    int size = info.city.size();
                    for (int i = 1; i < size; i++) {
                        if (info.city.get(i).isSelected) {
                            info.city.get(i).isSelected = false;
                            selectedAdapter.removeAreaById(info.city.get(i).id);
                        }
                    }

                    cityAdapter.notifyDataSetChanged();
                }
            } else {
                bean = JobareaBean.createCityAreaBean(city.id, city.name);
                // Picking a city while the whole province is chosen unticks the "all" entry and
                // swaps the province bean for the city; the return skips the final call, since
                // replaceArea has already added the city.
                if (cityAdapter.isFirstCitySelected()) {// 第一行是：全省，全部
                    PlaceModel.CityModel model = (PlaceModel.CityModel) cityAdapter.getItems().get(0);
                    model.isSelected = false;
                    cityAdapter.notifyItemChanged(0);

                    selectedAdapter.replaceArea(info.id, bean);
                    return;
                }
            }
            // Adds the bean, with no duplicate location_id, or removes it, according to the new
            // state.
            selectedAdapter.setAreaSelected(bean, city.isSelected);
        }

    }

    @Override
    public void onAreaRemoved(JobareaBean bean) {
        // Called after a delete in the grid so the city row is unticked too.
        updateCityChecked(bean.location_id, false);
    }

    private void updateCityChecked(String id, boolean checked) {
        // The open list is updated at once, and the change is always recorded in pendingSelections
        // so the matching models in other provinces are updated when a province is next opened.
        if (cityAdapter != null) {
            cityAdapter.setCitySelected(id, checked);
        }
        pendingSelections.put(id, checked);
        vgProvince.post(updateCityListOffset);
    }

    private Runnable updateCityListOffset = new Runnable() {
        @Override
        public void run() {
            // Sets the margin to the column's offset below the toolbar, clamped at 0; marginOffset
            // is updated only when the offset is positive.
            vgProvince.getLocationOnScreen(locationOnScreen);
            int realOffset = locationOnScreen[1] - toolbarOffset;
            if (realOffset > 0) {
                marginOffset = realOffset;
            }
            setCityListTopMargin(realOffset < 0 ? 0 : realOffset);
        }
    };

    private void setCityListTopMargin(int top) {
        // The city list's layout params must be MarginLayoutParams; setLayoutParams applies the
        // new margin to the view.
        ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) cityList.getLayoutParams();
        layout.topMargin = top;
        cityList.setLayoutParams(layout);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Searches on every edit. searchResultAdapter is created in onSearchClick, so this expects
        // the search panel to have been opened first.
        String key = s.toString();
        if (TextUtils.isEmpty(key)) {
            searchResultAdapter.clear();
            tvResultCount.setVisibility(View.GONE);
        } else {
            if (citySearcher == null) {
                citySearcher = CityManager.getInstance(this);
            }
            List<CityDto> list = citySearcher.searchCities(key);
            searchResultAdapter.setItems(list);

            tvResultCount.setVisibility(View.VISIBLE);
            // Shows the number of matches in the count label.
            String text = String.format(Locale.getDefault(), "有%1$d个搜索结果", list.size());
            tvResultCount.setText(text);
        }
    }

    @OnClick(R.id.lcs_btn_go_search)
    public void onSearchClick() {
        // Switches to search mode: the province and city views are hidden, the search panel is
        // shown and the keyboard is opened.
        if (cityList.getVisibility() == View.VISIBLE) {
            cityList.setVisibility(View.GONE);
        }
        scrollView.setVisibility(View.GONE);
        vgSearch.setVisibility(View.VISIBLE);
        SoftInputUtils.show(this, edtText);

        // The results list and its adapter are set up on the first search only.
        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(this);
            searchResultList.setLayoutManager(new LinearLayoutManager(this));
            searchResultList.setAdapter(searchResultAdapter);
            searchResultList.addItemDecoration(new DividerItemDecoration(
                    ContextCompat.getDrawable(this, R.drawable.divider_common_background_list_1px),
                    1));
        }
    }

    @OnClick(R.id.lcs_btn_cancel)
    public void onCancelClick() {
        // The id-keyed tag is set only when the city list is first shown, so the list comes back
        // only if a province was opened before.
        if (cityList.getTag(cityList.getId()) != null) {
            cityList.setVisibility(View.VISIBLE);
        }
        scrollView.setVisibility(View.VISIBLE);
        vgSearch.setVisibility(View.GONE);

        SoftInputUtils.hide(this, edtText);
        searchResultAdapter.clear();

        // Clearing the text fires afterTextChanged with an empty key, which clears the results and
        // hides the count.
        edtText.setText(null);
    }

    @Override
    public void onItemClick(CityDto item) {
        // Leaves search mode before applying the chosen city.
        onCancelClick();
        if (item != null) {

            JobareaBean bean = JobareaBean.createCityAreaBean(item.city_id, item.name);

            initSelectedCityList();
            String provinceId = findProvinceId(item.city_id);

            // If the city's whole province is chosen, the province bean is replaced by the city;
            // otherwise the city is added.
            if (selectedAdapter.containsArea(provinceId)) {
                selectedAdapter.replaceArea(provinceId, bean);
            } else {
                selectedAdapter.setAreaSelected(bean, true);
            }

            // Unticks the province's "all" entry and ticks the city, in the open list and through
            // pendingSelections.
            updateCityChecked(provinceId, false);
            updateCityChecked(bean.location_id, true);
        }
    }

    /**
     * 查找指定城市市属于哪个省份
     */
    private String findProvinceId(String cityId) {
        // Scans every province's cities, including each "all" entry, so a province id maps to
        // itself; e.g. a city id found in province B's list returns B's id. Returns null when no
        // entry matches.
        List<PlaceModel> provinces = (List<PlaceModel>) vgProvince.getTag();
        int provinceCount = provinces != null ? provinces.size() : 0;
        for (int i = 0; i < provinceCount; i++) {
            List<PlaceModel.CityModel> cities = provinces.get(i).city;
            for (int j = 0; j < cities.size(); j++) {
                if (TextUtils.equals(cities.get(j).id, cityId)) {
                    return provinces.get(i).id;
                }
            }
        }
        return null;
    }

    @OnClick(R.id.asa_btn_save)
    public void onSaveClick() {
        // An empty or never-built grid stores null, which getSavedAreas reads as no selection.
        if (selectedAdapter == null || selectedAdapter.isEmpty()) {
            selectedAreaJson = null;
        } else {
            selectedAreaJson = EntitySerializer.serializerList(selectedAdapter.getItems());
            LogUtils.debug("XZQ", "areaJson = " + selectedAreaJson);
        }

        // Posted before finish so subscribers can read the new selectedAreaJson.
        EventBus.getDefault().post(EventAction.REFRESH_PUBLISH_AREA);
        finish();
    }

    private final class ProvinceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Single selection among province rows: the first selected sibling is cleared, then
            // the tapped row is selected.
            ViewGroup parent = (ViewGroup) v.getParent();
            int childCount = parent != null ? parent.getChildCount() : 0;
            for (int index = 0; index < childCount; index++) {
                if (parent.getChildAt(index).isSelected()) {
                    parent.getChildAt(index).setSelected(false);
                    break;
                }
            }
            v.setSelected(true);
            // On the first open the list, its layout manager and its adapter are built, and the
            // list is tagged with its own id so onCancelClick can restore it.
            if (cityList.getVisibility() != View.VISIBLE) {
                cityList.setVisibility(View.VISIBLE);
                cityList.setTag(cityList.getId(), 0);
                cityList.setLayoutManager(new LinearLayoutManager(PublishAreaActivity.this));
                cityList.setItemAnimator(null);

                cityAdapter = new CityListAdapter(PublishAreaActivity.this);
                cityList.setAdapter(cityAdapter);

                // 地区列表上边距
                vgProvince.getLocationOnScreen(locationOnScreen);
                int realOffset = locationOnScreen[1] - toolbarOffset;
                // Initial margin equals the column's offset below the toolbar, clamped at 0, and
                // becomes the baseline for onScrollChanged.
                marginOffset = realOffset < 0 ? 0 : realOffset;
                setCityListTopMargin(marginOffset);
            }
            if (v.getTag() instanceof PlaceModel) {
                PlaceModel info = (PlaceModel) v.getTag();
                // Shows this province's cities, "all" entry first, and keeps the province on the
                // list's tag for onCityClick.
                cityAdapter.setItems(info.city);
                cityList.setTag(info);

                // Replays each pending change into the open list and into the matching city model
                // of every province, so the marks are still there when another province is opened;
                // the map is then cleared.
                if (!pendingSelections.isEmpty()) {// 有待选择的城市
                    for (int k = 0; k < pendingSelections.size(); k++) {
                        String id = pendingSelections.keyAt(k);
                        boolean isSelected = pendingSelections.valueAt(k);

                        cityAdapter.setCitySelected(id, isSelected);
                        List<PlaceModel> provinces = (List<PlaceModel>) vgProvince.getTag();
                        int provinceCount = provinces != null ? provinces.size() : 0;
                        for (int p = 0; p < provinceCount; p++) {
                            for (PlaceModel.CityModel c : provinces.get(p).city) {
                                if (TextUtils.equals(c.id, id)) {
                                    c.isSelected = isSelected;
                                }
                            }
                        }
                    }
                    pendingSelections.clear();
                }
            }
        }
    }
}

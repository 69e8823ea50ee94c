/*
 * Lets the user pick a city from a lettered list, a hot-city block, a located city or a text
 * search. onInitViews wires both lists, loads every city from CityManager, asks the presenter for
 * hot cities and requests coarse location. Hot cities come back through showCities and the located
 * city through onMainThreadEvent, each refreshing one placeholder row of CityListAdapter. Side-bar
 * letters scroll the list, and search text filters into a second list. Every pick goes through
 * onCitySelected, which reports it either as an event or through CityHelper and then leaves the
 * screen.
 */
package com.zenlavik.bdw.biz.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.permission.PermissionRequest;
import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import permission.util.PermissionMessages;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.location.CityHelper;
import com.zenlavik.bdw.location.CityManager;
import com.zenlavik.bdw.location.LocationManager;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.SoftInputUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * 城市选择界面
 */

public class SelectCityActivity extends BasePresenterActivity
        implements TextWatcher, SearchResultViewHolder.CityClickListener,
        SideLetterBar.LetterChangedListener, CityContract.CityView, LocationViewHolder.CityPickListener {

    @BindView(R.id.asc_city_list)
    RecyclerView ascCityList;
    @BindView(R.id.asc_side_letter_bar)
    SideLetterBar ascSideLetterBar;
    @BindView(R.id.lcs_edt_text)
    EditText edtText;
    @BindView(R.id.asc_tv_search_result_count)
    TextView tvResultCount;
    @BindView(R.id.asc_search_result_list)
    RecyclerView searchResultList;
    @BindView(R.id.asc_llyt_search)
    ViewGroup vgSearch;
    @BindView(R.id.asc_flyt_city)
    ViewGroup vgCity;

    /**
     * Kept so that onLetterChanged can scroll the main list; it is the manager installed on
     * ascCityList.
     */
    private LinearLayoutManager layoutManager;
    private CityListAdapter cityAdapter;
    private SearchResultAdapter searchAdapter;
    private CityManager cityManager;
    /**
     * Starts false, so the first onResume leaves location to the permission result. It is set
     * only when returning from permission settings with the permission granted.
     */
    private boolean locationPending = false;
    /**
     * Read from the launch intent. When true, the choice is posted as a TEMP_CITY_CHANGE event
     * instead of being stored through CityHelper.
     */
    private boolean isSelectTempCity;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        isSelectTempCity = getIntent().getBooleanExtra("isSelectTempCity", false);
        setToolbarTitleWithIcon(R.id.toolbar, "选择城市", false);

        // The screen starts in list mode; onSearch and onCancelClick swap these two containers.
        vgCity.setVisibility(View.VISIBLE);
        vgSearch.setVisibility(View.GONE);

        ascSideLetterBar.setOnLetterChangedListener(this);
        edtText.addTextChangedListener(this);

        ascCityList.setLayoutManager(layoutManager = new LinearLayoutManager(SelectCityActivity.this));
        cityAdapter = new CityListAdapter(this);
        ascCityList.setAdapter(cityAdapter);
        LetterHeaderDecoration headerDecoration = new LetterHeaderDecoration(this);
        ascCityList.addItemDecoration(headerDecoration);
        ascCityList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this,
                R.drawable.divider_common_background_list_1px), 1));

        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchResultAdapter(this);
        searchResultList.setAdapter(searchAdapter);
        searchResultList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this,
                R.drawable.divider_common_background_list_1px), 1));

        // The three entries inserted at index 0 end up in reverse order of insertion, so the last
        // one added lands at position 0. Positions 0, 1 and 2 thus become the search, location and
        // hot-city placeholders that CityListAdapter expects. Their second arguments match the
        // first three SideLetterBar labels.
        cityManager = CityManager.getInstance(this);
        List<CityDto> cityDtoList = cityManager.getAllCities();
        cityDtoList.add(0, new CityDto("热门", "#"));
        cityDtoList.add(0, new CityDto("定位", "!"));
        cityDtoList.add(0, new CityDto("", "搜"));
        // Cities are added before the hot-city request and the location permission request, so
        // rows 1 and 2 already exist when those results call notifyItemChanged. Request code 99
        // ties the permission request to the granted and denied handlers below.
        cityAdapter.addCities(cityDtoList);

        ((LocationPresenter) presenter).loadHotCities();

        //请求定位
        PermissionRequest.from(this)
                .setRequestCode(99)
                .setPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .request();
    }

    @Override
    protected void onPermissionSettingsResult(boolean hasPermission, int requestCode) {
        // This only records the result. Starting location is deferred to onResume, which runs once
        // the activity is back in front.
        locationPending = hasPermission;
    }

    @OnPermissionGranted(requestCode = 99)
    public void requestLocationSuccess() {
        LocationManager.getInstance().start();
    }

    @OnPermissionDenied(requestCode = 99)
    public void requestLocationFail() {
        // On denial, a dialog with the shared permission title and message is shown, passing the
        // same request code 99.
        showPermissionSettingsDialog(PermissionMessages.getTitle(),
                PermissionMessages.getMessage(),99);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before starting, so later resumes do not start location again.
        if (locationPending) {
            locationPending = false;
            requestLocationSuccess();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        // A letter with no matching row gives -1 and leaves the list where it is. A match is
        // scrolled to the top edge with zero offset.
        int position = cityAdapter.findPosition(letter);
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onCitySelected(CityDto city, int position) {
        if (isSelectTempCity) {
            EventBus.getDefault().post(new MessageEvent(EventAction.TEMP_CITY_CHANGE, city));
        } else {
            CityHelper.selectCity(SelectCityActivity.this, city);
        }

        // Runs after either reporting path, so every pick closes the picker.
        onBackPressed();
    }

    @Override
    public void onItemClick(CityDto city) {
        // Search results have no list position. onCitySelected never reads the position, so 0 is
        // passed.
        onCitySelected(city, 0);
    }

    @Override
    public void onSearch(int position) {
        vgCity.setVisibility(View.GONE);
        vgSearch.setVisibility(View.VISIBLE);
        // Search mode opens the keyboard on the search field straight away.
        SoftInputUtils.show(this, edtText);
    }

    @OnClick(R.id.lcs_btn_cancel)
    public void onCancelClick() {
        vgCity.setVisibility(View.VISIBLE);
        vgSearch.setVisibility(View.GONE);
        SoftInputUtils.hide(this, edtText);
        // Clears the results and resets the text. setText(null) also fires afterTextChanged with
        // empty text, which clears the results again and hides the count.
        searchAdapter.clear();
        edtText.setText(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Empty text means no search: the result list is emptied and the count is hidden, instead
        // of listing every city.
        if (TextUtils.isEmpty(text)) {
            searchAdapter.clear();
            tvResultCount.setVisibility(View.GONE);
        } else {
            // Each change re-runs the search on the whole current text. With 3 matches, the count
            // line shows the number 3 in its template.
            List<CityDto> result = cityManager.searchCities(text);
            searchAdapter.setItems(result);
            tvResultCount.setVisibility(View.VISIBLE);
            String str = String.format(Locale.getDefault(), "有%1$d个搜索结果", result.size());
            tvResultCount.setText(str);
        }
    }

    protected LocationPresenter newPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showCities(List<CityDto> hotCities) {
        // The hot cities fill row 2 of the main list.
        cityAdapter.setHotCities(hotCities);
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // Only CITY_LOCATION_GOT events whose data is a CityDto update the location row; every
        // other event is ignored.
        if (TextUtils.equals(EventAction.CITY_LOCATION_GOT, event.msg) && event.data instanceof CityDto) {
            cityAdapter.setLocation((CityDto) event.data);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location before the base teardown, pairing with the start made when permission is
        // granted.
        LocationManager.getInstance().stop();
        super.onDestroy();
    }


    /**
     * Opens the picker in normal mode, where the chosen city is stored through CityHelper.
     */
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isSelectTempCity) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        // This extra key must match the one onInitViews reads.
        intent.putExtra("isSelectTempCity", isSelectTempCity);
        context.startActivity(intent);
    }

}

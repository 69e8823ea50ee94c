/*
 * Loads the shop's location from the server into a state layout and shows the province, city and
 * area names for its ids. It lets the user pick a new place through SelectPlaceActivity or a
 * business-area popup, then saves the chosen ids back. onInitViews starts the first load through
 * onStateClick, which is also the retry handler for the state layout, and locationCallback stores
 * the reply in shopLocation. shopLocation is the shared state: the place picker, the result
 * handler and the save button do nothing until a load has filled it. Saving sends the ids held in
 * shopLocation, so a picked place reaches the server only after onActivityResult has written it
 * there.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.SelectPlaceActivity;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.ShopLocationBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.GenericSelectPopup;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own state-click listener, so tapping the layout's error view reruns the same load.
 */
public class MyStoreNameActivity extends BaseActivity implements StateFrameLayout.OnStateClickListener {
    @BindView(R.id.asn_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.tv_address_province)
    TextView tvAddressProvince;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.tv_address_biz_area)
    TextView tvAddressBizArea;
    /**
     * Created on the first business-area tap and reused after that, so its data list is set only
     * once.
     */
    private GenericSelectPopup<CategoryBean> categoryPicker;
    /**
     * Null until a location reply arrives while the screen is resumed; it holds the ids that are
     * shown, changed by the picker and sent on save.
     */
    private ShopLocationBean shopLocation;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_store_name;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "商城地区", false);
        sfl.setOnStateClickListener(this);
        // Starts the first load directly; passing null works because onStateClick does not use its
        // argument.
        onStateClick(null);
    }

    @OnClick({R.id.atn_address_province, R.id.atn_address_city, R.id.atn_address_area, R.id.atn_address_biz_area, R.id.atn_btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atn_address_province:
            case R.id.atn_address_city:
            // All three rows open the same place picker, seeded with the current ids; before the
            // location has loaded, a tap does nothing.
            case R.id.atn_address_area: {
                if (shopLocation != null) {
                    // The ids are ints on the bean; they go to the picker as strings and come back
                    // through convert2Int in onActivityResult.
                    String proId = String.valueOf(shopLocation.province_id);
                    String cityId = String.valueOf(shopLocation.city_id);
                    String areaId = String.valueOf(shopLocation.area_id);
                    SelectPlaceActivity.startForResult(activity, proId, cityId, areaId);
                }

                break;
            }
            case R.id.atn_address_biz_area: {
                if (categoryPicker == null) {
                    // Measured from the tapped row so the popup can be sized to the room below it.
                    int spaceBelow = BasePopup.getSpaceBelow(view);
                    categoryPicker = new GenericSelectPopup<CategoryBean>(this, spaceBelow) {
                        @Override
                        public String getLabel(CategoryBean categoryBean) {
                            return categoryBean.cate_name;
                        }
                    };

                    categoryPicker.setOnItemSelectedListener(new GenericSelectPopup.GenericSelectListener() {
                        @Override
                        public void onItemSelected(Object model) {
                            // The listener receives a plain Object, so the instanceof check guards
                            // the cast; the chosen id is kept as the label's tag.
                            if (model instanceof CategoryBean) {
                                tvAddressBizArea.setText(((CategoryBean) model).cate_name);
                                tvAddressBizArea.setTag(((CategoryBean) model).cate_id);
                            }
                        }
                    });
                    // The list holds a single entry with only its name set, the same label that
                    // locationCallback writes after each load.
                    List<CategoryBean> data = new ArrayList<>();
                    CategoryBean cb = new CategoryBean();
                    cb.cate_name = "城区";
                    data.add(cb);
                    categoryPicker.setData(data, "城区");
                }

                categoryPicker.showBelow(view);
                break;
            }
            case R.id.atn_btn_save: {
                // Save is ignored until a location has been loaded.
                if (shopLocation != null) {
                    showLoading2();
                    // Sends the ids currently in shopLocation, including any place picked since
                    // the load, with null as the fifth argument and the loaded address unchanged.
                    Call<ResponseBean<Object>> call = new ApiClientFactory(false)
                            .create()
                            .editShopLocation(BaseApp.getShopId(),
                                    shopLocation.province_id,
                                    shopLocation.city_id,
                                    shopLocation.area_id,
                                    null,
                                    shopLocation.addr
                            );
                    call.enqueue(new ResponseCallback<>(new BaseResponseCallback<Object>() {
                        @Override
                        public void onComplete() {
                            // Hides the loading dialog shown before the call.
                            dismissLoading();
                        }

                        @Override
                        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {
                            ToastUtils.showToast(msg);
                            // The screen closes only on success; on failure it stays open with the
                            // picked values, so the user can press save again.
                            finish();
                        }
                    }));
                }
                break;
            }
        }
    }

    /**
     * Shared by the first load and every retry. Each handler checks isResumed, so a reply that
     * arrives after the screen has left the foreground does not touch the views or set
     * shopLocation. The failure toast is still shown in that case.
     */
    private final ResponseCallback<ShopLocationBean> locationCallback = new ResponseCallback<ShopLocationBean>(new BaseResponseCallback<ShopLocationBean>() {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, ShopLocationBean data, String msg) {
            if (isResumed() && data != null) {
                shopLocation = data;

                // Names are looked up from the ids through GlobalTools; the city lookup also needs
                // the province id, and the area lookup needs both parent ids.
                tvAddressProvince.setText(GlobalTools.getInstance().getProvinceStr(data.province_id));
                tvAddressCity.setText(GlobalTools.getInstance().getCityStr(data.province_id, data.city_id));
                tvAddressArea.setText(GlobalTools.getInstance().getAreaStr(data.province_id, data.city_id, data.area_id));
                // The business-area label is set to the one fixed popup entry rather than taken
                // from the reply.
                tvAddressBizArea.setText("城区");
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (isResumed()) {
                sfl.error();
            }
            ToastUtils.showToast(msg);
        }

        @Override
        public void onComplete() {
            // Returns the state layout to its content view when the request ends, but only while
            // the screen is resumed.
            if (isResumed()) {
                sfl.normal();
            }
        }
    });

    @Override
    public void onStateClick(StateFrameLayout layout) {
        // Shows the loading state, then requests the location, with RequestUrlMaker adding the
        // shop id to the query parameters.
        sfl.loading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.setIncludeShopId(true);
        Call<ResponseBean<ShopLocationBean>> call = new ApiClientFactory(false).create().getShopLocation(urlMaker.buildParams());
        call.enqueue(locationCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only place-picker results that carry data, and only when a loaded location
        // exists to hold them.
        if (SelectPlaceActivity.isSelectPlaceRequest(requestCode) && data != null && shopLocation != null) {
            // The ids come back as strings and are parsed to ints; the displayed names are taken
            // straight from the result instead of being looked up through GlobalTools.
            shopLocation.province_id = StringUtils.convert2Int(SelectPlaceActivity.getProvinceId(data));
            shopLocation.city_id = StringUtils.convert2Int(SelectPlaceActivity.getCityId(data));
            shopLocation.area_id = StringUtils.convert2Int(SelectPlaceActivity.getAreaId(data));

            tvAddressProvince.setText(SelectPlaceActivity.getProvinceName(data));
            tvAddressCity.setText(SelectPlaceActivity.getCityName(data));
            tvAddressArea.setText(SelectPlaceActivity.getAreaName(data));
        }
    }
}

/*
 * Form for adding or editing a delivery address. The intent extra "inType" picks the mode: 0 adds
 * a new address, and 1 edits one, prefilled from the "item_address" bean. The region is chosen in
 * SelectPlaceActivity, and its ids and names come back in onActivityResult. The toolbar's save
 * action checks four inputs, then calls saveAddress with either -1 or the existing addr_id.
 * onSubmitSucceeded closes the screen.
 */
package com.zenlavik.bdw.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.SelectPlaceActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.contract.StatusContract;
import com.zenlavik.bdw.presenter.SubmitPresenter;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.view.ClearableEditText;

public class AddAddreddAcitvity extends BasePresenterActivity implements StatusContract.StatusView {

    @BindView(R.id.tv_input_name)
    ClearableEditText tvInputName;
    @BindView(R.id.tv_address_phone)
    ClearableEditText tvAddressPhone;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.tv_input_address)
    ClearableEditText tvInputAddress;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    //地址信息
    private String receiverName;
    private String receiverPhone;
    /**
     * Region ids stay 0 in add mode until a place is picked; they are passed to the picker as
     * strings and sent with the saved address.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private String detailAddress;

    private int addressType;//0:新增地址   1:编辑地址
    /**
     * Set only in edit mode, and its addr_id is read at save time only when addressType is 1.
     */
    private AddressDetailBean addressDetail;

    @Override
    protected Detachable createPresenter() {
        return createAddressPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // The title passed here is fixed; the mode branches below then overwrite toolbarTitle with
        // the matching text.
        setToolbarWithActions(R.id.toolbar, "新增地址", false, true, "保存");
        // A missing extra defaults to 0 (add). Any value other than 0 or 1 leaves the form empty,
        // and saving then sends nothing after the checks pass.
        addressType = getIntent().getIntExtra("inType", 0);

        if (addressType == 0) {//新增地址
            toolbarTitle.setText("新增地址");
        } else if (addressType == 1) {//编辑地址
            toolbarTitle.setText("编辑地址");
            // In edit mode callers must supply "item_address", because the bean is read straight
            // away.
            addressDetail = (AddressDetailBean) getIntent().getSerializableExtra("item_address");
            tvInputName.setText(addressDetail.getName());
            tvAddressPhone.setText(addressDetail.getMobile());
            tvInputAddress.setText(addressDetail.getAddr());

            // Ids are copied so that saving an edit without picking a new place keeps the original
            // region.
            provinceId = addressDetail.getProvince_id();
            cityId = addressDetail.getCity_id();
            areaId = addressDetail.getArea_id();
            tvAddressArea.setText(addressDetail.getFullAddress(this));
        }
    }

    @Override
    protected void onToolbarRightTextClick() {
        super.onToolbarRightTextClick();
        // The inputs are read fresh on each tap and compared with "" exactly, with no trimming.
        receiverName = tvInputName.getText().toString();
        receiverPhone = tvAddressPhone.getText().toString();
        detailAddress = tvInputAddress.getText().toString();
        // The checks run in order and only the first failure shows a toast. The area is checked
        // through its label text, not through the ids.
        if ("".equals(receiverName)) {
            globalTools.getShortToastByString("请输入收货人姓名");
        } else if ("".equals(receiverPhone)) {
            globalTools.getShortToastByString("请输入收货人手机号");
        } else if ("".equals(tvAddressArea.getText().toString())) {
            globalTools.getShortToastByString("请选择地区");
        } else if ("".equals(detailAddress)) {
            globalTools.getShortToastByString("请输入详细收货地址");
        } else {
            // Both branches send the same fields; only the last argument differs, -1 for a new
            // address and the bean's addr_id for an edit.
            if (addressType == 0) {//新增地址
                ((SubmitPresenter) presenter).saveAddress(BaseApp.getToken(), provinceId, cityId, areaId, receiverName, receiverPhone, detailAddress, -1);
            } else if (addressType == 1) {//编辑地址
                ((SubmitPresenter) presenter).saveAddress(BaseApp.getToken(), provinceId, cityId, areaId, receiverName, receiverPhone, detailAddress, addressDetail.getAddr_id());
            }
        }
    }

    @OnClick(R.id.tv_address_area)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_area:
                // The current ids are passed so the picker can start from them; in add mode each
                // one is "0".
                SelectPlaceActivity.startForResult(activity,
                        String.valueOf(provinceId),
                        String.valueOf(cityId),
                        String.valueOf(areaId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2000 with non-null data is handled; isSelectPlaceRequest also filters the request
        // code.
        if (resultCode == 2000 && data != null) {
            if (SelectPlaceActivity.isSelectPlaceRequest(requestCode)) {
                // convert2Int turns each returned id string into an int, and the label joins the
                // province, city and area names with single spaces.
                provinceId = StringUtils.convert2Int(SelectPlaceActivity.getProvinceId(data));
                cityId = StringUtils.convert2Int(SelectPlaceActivity.getCityId(data));
                areaId = StringUtils.convert2Int(SelectPlaceActivity.getAreaId(data));
                tvAddressArea.setText(SelectPlaceActivity.getProvinceName(data) + " "
                        + SelectPlaceActivity.getCityName(data) + " "
                        + SelectPlaceActivity.getAreaName(data));
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onSubmitSucceeded() {
        // Closes the form after a successful save without setting a result for the caller.
        finish();
    }

    protected SubmitPresenter createAddressPresenter() {
        return new SubmitPresenter(this);
    }
}

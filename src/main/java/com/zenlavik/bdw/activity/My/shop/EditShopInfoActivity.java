/*
 * Edits one shop property chosen by the intent extra type: 1 is the name, 2 the detailed address
 * and 3 a link. onInitViews sets hints, hides the rows that type does not use, and loads the
 * current value through the presenter. Name and link results arrive in showFieldValue, and address
 * results in showDetail. The save button sends the edited text with saveInfo, and finishPage
 * closes the screen. firstLoad picks a full-screen state layout or a loading dialog. An
 * AddressEvent fills the region field, and every text change enables or disables save.
 */
package com.zenlavik.bdw.activity.My.shop;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MapMainActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.DetailAddressBean;
import com.zenlavik.bdw.event.AddressEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class EditShopInfoActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, TextWatcher,
        EditShopContract.EditShopViewContract {

    /**
     * Also the default when the intent carries no type extra.
     */
    private int type = 1;
    @BindView(R.id.ase_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.ase_edt_name_input)
    EditText edtName;
    @BindView(R.id.ase_edt_name1_input)
    EditText editName1;
    @BindView(R.id.ase_edt_number_input)
    EditText editNum;
    @BindView(R.id.ase_btn_save)
    View btnSave;
    @BindView(R.id.map_choose)
    ImageView mapChoose;


    /**
     * Holds the last value passed to showFieldValue.
     */
    private String fieldValue;

    /**
     * True for the initial load and for retries, and false after a save; showLoading uses it to
     * choose how loading is shown.
     */
    private boolean firstLoad = true;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Callers pass 1, 2 or 3. Any other value leaves title null and hides no rows.
     */
    public static void start(Context context, int type) {
        Intent it = new Intent(context, EditShopInfoActivity.class);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    /**
     * The event's adress text fills editName1, which onSaveClick sends as the region.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainThreadEvent(AddressEvent event) {
        //处理事件
        editName1.setText(event.adress);

    }



    protected EditShopPresenter newPresenter() {
        return new EditShopPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_shop_edit;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Read before the branches below, because hints, hidden rows and the load all depend on
        // it.
        type = getIntent().getIntExtra("type", 1);
        edtName.addTextChangedListener(this);
        editName1.addTextChangedListener(this);
        editNum.addTextChangedListener(this);

        String title = null;
        if (type == 1) {
            title = "修改超级IP名称";
            edtName.setHint("请输入名称");
            findViewById(R.id.ase_tv_hint2).setVisibility(View.GONE);
            findViewById(R.id.ase_tv_hint3).setVisibility(View.GONE);
            findViewById(R.id.areaName).setVisibility(View.GONE);
            findViewById(R.id.linear1).setVisibility(View.GONE);
            findViewById(R.id.linear2).setVisibility(View.GONE);
        } else if (type == 2) {
            title = "详细地址";
            edtName.setHint("您还没有实名认证，暂无地区!");
            // For addresses, this field only displays the province, city and area set by
            // showDetail, so it cannot take focus.
            edtName.setFocusable(false);
            editName1.setHint("请选择地址");
            editNum.setHint("请输入门牌号");
            findViewById(R.id.ase_tv_hint).setVisibility(View.GONE);
            findViewById(R.id.ase_tv_hint2).setVisibility(View.GONE);
            findViewById(R.id.ase_tv_hint3).setVisibility(View.GONE);

        } else if (type == 3) {
            title = "跳转编辑";
            edtName.setHint("请输入链接");
            findViewById(R.id.ase_tv_hint).setVisibility(View.GONE);
        }
        setToolbarTitleWithIcon(R.id.toolbar, title, false);
        sfl.setOnStateClickListener(this);
        // Starts the first load with firstLoad true; null is accepted because onStateClick does
        // not read v.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        // Initial and retry loads cover the form with the state layout's loading view; later
        // loads, such as a save, show a dialog over the form instead.
        if (firstLoad) {
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    @Override
    public void hideLoading() {
        // Resets both indicators because showLoading may have used either one.
        sfl.normal();
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String message) {
        // The message is not shown. The state layout's click listener is this activity, so a click
        // on it reloads through onStateClick.
        sfl.error();
    }

    @OnClick(R.id.ase_btn_save)
    public void onSaveClick() {
        // addrNum goes to the model as value and region as region. Types 1 and 3 send only value,
        // which is then the name or link typed in edtName.
        String region = editName1.getText().toString();
        String addrNum = (type == 2 ? editNum : edtName).getText().toString();
        // Saving uses the dialog, so the filled form stays visible while the request runs.
        firstLoad = false;
        ((EditShopPresenter) presenter).saveInfo(type, addrNum, region);
    }

    @OnClick({R.id.map_choose})
    public void onMapChooseClick(View view) {

        // Only map_choose is wired here; it opens MapMainActivity.
        switch (view.getId()) {
            case R.id.map_choose:
                Intent intent = new Intent(this, MapMainActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void showFieldValue(int type, String value) {
        // For types 1 and 3 the loaded name or link arrives here and is shown in edtName.
        this.fieldValue = value;


        if (edtName.getText().toString() != null) {
            edtName.setText("");
        }
        edtName.setText(value);

        Log.i("地址", value);
    }

    @Override
    public void showDetail(int type, DetailAddressBean data) {
        // All three names must be present. For example, province "P", city "C" and area "A" show
        // as "P C A"; if any is null, a hint is shown instead.
        if (data.province_name != null && data.city_name != null && data.area_name != null) {
            edtName.setText(data.province_name + " " + data.city_name + " " + data.area_name);
        } else {
            edtName.setHint("您还没有实名认证，暂无地区！");
        }


        // addr fills the house-number field and region fills editName1, the same two fields
        // onSaveClick sends as value and region for type 2.
        editNum.setText(data.addr);
        editName1.setText(data.region);

    }

    @Override
    public void finishPage() {
        finish();
    }

    // State layout click: reloads the info for the current type.
    @Subscribe
    @Override
    public void onStateClick(StateFrameLayout v) {
        // Reset so a retry from the error state shows the full-screen loading view again.
        firstLoad = true;
        ((EditShopPresenter) presenter).loadInfo(type);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields share this watcher, so the button follows whichever field changed last.
        // For example, clearing editNum disables save even if edtName still has text.
        btnSave.setEnabled(!TextUtils.isEmpty(s.toString()));
    }
}

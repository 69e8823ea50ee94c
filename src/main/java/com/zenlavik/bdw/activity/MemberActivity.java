/*
 * Shows the user's membership status and lets them buy either a VIP package (type 1) or a capacity
 * package (type 2). onInitViews loads the VIP info; handleVipInfo stores it in vipBean and
 * bindVipInfo fills the header and checks a tab. The tab handler and showPackages then fill the
 * price list and the default selection. A row tap changes selectedPrice and selectedDay, and the
 * pay button sends them with packageType to pay2, whose callback passes the returned order id to
 * wechatPay2. The payment outcome comes back as a code through onStringCodeEvent.
 */
package com.zenlavik.bdw.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.VipPriceAdapter;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.api.WechatPayCallback;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.VipBean;
import com.zenlavik.bdw.bean.PackageListBean;
import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.PhoneUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.CListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 会员
 */
public class MemberActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ResponseCallback.OnResponseListener<VipBean> {
    /**
     * Intent key read by readPackageType; 1 opens on the VIP tab, and any other value, including
     * the default 0, opens on the capacity tab.
     */
    private static String TYPE_EXTRA_KEY = "type";
    @BindView(R.id.iv_head)
    ShapeImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_introduction)
    ImageView iv_introduction;
    @BindView(R.id.listView)
    CListView listView;
    @BindView(R.id.radio_vip)
    RadioButton radio_vip;

    @BindView(R.id.radio_space)
    RadioButton radio_space;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.chx_choose)
    CheckBox chx_choose;
    @BindView(R.id.radio_package)
    RadioGroup radio_package;
    /**
     * 1 means VIP packages and 2 means capacity packages; set by the tab handler and sent with the
     * pay request.
     */
    private int packageType;
    private VipPriceAdapter packageAdapter;
    /**
     * Together with selectedDay, this is what pay2 sends; showPackages sets both to the first
     * entry of a non-empty list, and a row tap replaces them.
     */
    private String selectedPrice;
    private int selectedDay;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_member;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "会员", true);
        packageType = readPackageType();
        // The adapter starts over packageList; showPackages later hands it the tab's list through
        // setPriceList.
        packageAdapter = new VipPriceAdapter(this, packageList);
        listView.setAdapter(packageAdapter);
        radio_package.setOnCheckedChangeListener(this);
        // The checkbox decides only whether the VIP introduction image is shown.
        chx_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                iv_introduction.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // The loading indicator stays up until onComplete, onEmpty or onFailed dismisses it; data
        // arrives through onSucceed because this activity is the listener.
        showLoading2();
        new MainApiClient(false)
                .getService()
                .getVipInfo(BaseApp.getTk(), BaseApp.getUserId())
                .enqueue(new ResponseCallback<>(null, this));


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the row; the position indexes packageList, which the tab handler
                // fills with the same entries that are shown.
                packageAdapter.setSelectedPosition(position);

                selectedPrice = packageList.get(position).getPrice();
                selectedDay = packageList.get(position).getDay();
            }
        });

    }

    @Override
    public void onSucceed(Call<ResponseBean<VipBean>> call, ResponseCallback<VipBean> responseCallback, VipBean payload, String message) {
        handleVipInfo(call, responseCallback, payload, message);
    }

    private void bindVipInfo(VipBean body) {
        if (body != null) {
            // Checking a button that changes the group's selection fires onCheckedChanged below,
            // which clears packageList and refills it for that tab.
            if (packageType == 1) {
                radio_vip.setChecked(true);
            } else {
                radio_space.setChecked(true);
            }
            GlideUtil.loadImage(iv_head, body.getUser_info().getFace());
            tv_name.setText(body.getUser_info().getRealname());
            tv_endTime.setText(body.getUser_info().getText());


            tv_choose.setText(body.getCapacity().getPermission_text1());
            chx_choose.setText(body.getVip().getPermission_text1());
            // The VIP badge is set only when is_vip is 1; otherwise the image keeps its layout
            // background.
            if (body.getUser_info().getIs_vip() == 1) {
                iv_vip.setBackgroundResource(R.drawable.img_vip);
            }
            showPackages(packageType, packageType == 1 ? body.getVip().getList() : body.getCapacity().getList());
        }
    }

    List<PackageListBean> packageList = new ArrayList<>();

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Cleared first so packageList holds only one tab's packages, keeping row positions
        // aligned with the visible list.
        this.packageList.clear();
        switch (checkedId) {
            case R.id.radio_vip:
                packageList.addAll(vipBean.getVip().getList());
                radio_vip.setTextColor(getResources().getColor(R.color.themeColor));
                radio_space.setTextColor(getResources().getColor(R.color.textColor_666666));
                chx_choose.setVisibility(View.VISIBLE);
                // On the VIP tab the box starts checked, so its listener shows the introduction
                // image; the capacity branch unchecks it, which hides the image.
                chx_choose.setChecked(true);
                tv_choose.setVisibility(View.GONE);
                packageType = 1;
                showPackages(packageType, vipBean.getVip().getList());
                break;
            case R.id.radio_space:
                packageList.addAll(vipBean.getCapacity().getList());
                radio_vip.setTextColor(getResources().getColor(R.color.textColor_666666));
                radio_space.setTextColor(getResources().getColor(R.color.themeColor));
                chx_choose.setVisibility(View.GONE);
                tv_choose.setVisibility(View.VISIBLE);
                chx_choose.setChecked(false);
                packageType = 2;
                showPackages(packageType, vipBean.getCapacity().getList());
                break;
        }
    }

    private void showPackages(int packageType, List<PackageListBean> list) {
        // An empty list leaves the previous selectedPrice and selectedDay in place.
        if (!list.isEmpty()) {
            selectedPrice = list.get(0).getPrice();
            selectedDay = list.get(0).getDay();
        }
        switch (packageType) {
            case 1:
                packageAdapter.setPriceList(list);
                // Only the VIP case loads the introduction image; the capacity case shows its text
                // in tv_choose instead.
                GlideUtil.loadImage(iv_introduction, vipBean.getVip().getPermission_img_url());
                GlideUtil.loadImage(iv_update, vipBean.getVip().getImg_url());
                tv_type.setText(vipBean.getVip().getPermission_text());
                break;
            case 2:
                packageAdapter.setPriceList(list);
                GlideUtil.loadImage(iv_update, vipBean.getCapacity().getImg_url());
                tv_type.setText(vipBean.getCapacity().getPermission_text());
                break;
        }
    }

    @OnClick({R.id.tv_pay, R.id.ll_server, R.id.ll_phone})
    @Override
    public void onClick(View v) {
        // Clicks do nothing when vipBean is null.
        if (vipBean != null) {
            switch (v.getId()) {
                case R.id.ll_server:
                    DetailsActivity.start(v.getContext(), vipBean.getService_info().getUser_id(), 4);
                    break;
                case R.id.ll_phone:
                    PhoneUtils.openDial(v.getContext(), vipBean.getService_info().getPhone());
                    break;
                case R.id.tv_pay:
                    // Starts the chain: the order request, then the order id, then the WeChat
                    // payment request.
                    pay2(selectedPrice, selectedDay);
                    break;
            }
        }
    }


    @Override
    public void onComplete() {
        dismissLoading();
    }

    @Override

    public void onEmpty(Call<ResponseBean<VipBean>> call, ResponseCallback<VipBean> responseCallback, int status, String message) {

        dismissLoading();

    }

    /**
     * Replaced by the server payload in handleVipInfo.
     */
    private VipBean vipBean = new VipBean();

    public void handleVipInfo(Call<ResponseBean<VipBean>> call, ResponseCallback<VipBean> responseCallback, VipBean payload, String message) {
        vipBean = payload;
        // The VIP list is added before binding; the tab check in bindVipInfo may then clear it and
        // refill it for the chosen tab.
        packageList.addAll(vipBean.getVip().getList());
        bindVipInfo(vipBean);
    }

    @Override

    public void onFailed(Call<ResponseBean<VipBean>> call, ResponseCallback<VipBean> responseCallback, int code, String message) {
        dismissLoading();
    }


    /**
     * One callback object shared by every pay request; a success continues to wechatPay2.
     */
    private final ResponseCallback<Object> payCallback = new ResponseCallback<>(new OrderResponseCallback());

    private final class OrderResponseCallback extends BaseResponseCallback<Object> {

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, int code, String message) {

        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, Object payload, String message) {
            JSONObject obj;
            try {
                // The payload's string form is parsed as JSON; optString yields "" when order_id
                // is absent, and a parse error only prints a stack trace, so no payment request is
                // made.
                obj = new JSONObject(payload.toString());
                String orderId = obj.optString("order_id");
                // The order id travels in the remark parameter, with 1 as addressId.
                wechatPay2(1, orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void pay2(String money, int days) {
        new MainApiClient(false).getService()
                .pay(BaseApp.getTk(), BaseApp.getUserId(), packageType, money, days)
                .enqueue(payCallback);
    }

    private final ResponseCallback<WechatDto> wechatPayCallback = new ResponseCallback<>(new WechatPayCallback(this));

    /**
     * WechatPayCallback receives the response; the final outcome reaches this screen as a code in
     * onStringCodeEvent.
     */
    private void wechatPay2(int addressId, String remark) {
        new MainApiClient(false).getService()
                .wechatPay(remark, addressId, BaseApp.getTk())
                .enqueue(wechatPayCallback);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra(TYPE_EXTRA_KEY, type);
        context.startActivity(intent);
    }

    private int readPackageType() {
        return getIntent().getIntExtra(TYPE_EXTRA_KEY, 0);
    }

    @Override
    public void onStringCodeEvent(String code) {
        // On success the screen shows a toast and closes; on failure it shows a toast and stays
        // open so the user can pay again; other codes are ignored.
        if (TextUtils.equals(code, "wechat_pay_succeed")) {
            //微信支付成功
            ToastUtils.showToast("支付成功");
            finish();
        } else if (TextUtils.equals(code, "wechat_pay_failed")) {
            //微信支付失败
            ToastUtils.showToast("支付失败");
        }
    }
}

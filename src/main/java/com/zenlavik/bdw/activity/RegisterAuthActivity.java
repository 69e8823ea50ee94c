/*
 * Runs the real-name verification step of registration. It reads the region, level, price and type
 * extras, then shows or hides form sections for the personal, shop, agent or enterprise variant. A
 * tapped image slot records its index in the static photoType, and the PhotoPermissionPresenter
 * permission menu leads to the camera or gallery. The result returns through onActivityResult to
 * PhotoSelectUtils, then to uploadImage, which stores the uploaded key in the matching field. Once
 * all checks pass, the form is packed into a Bundle for the presenter's loadData. The presenter's
 * hideLoading3 callback then opens RegisterSucceedActivity and closes this screen.
 */
package com.zenlavik.bdw.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.publish.UploadPathUtils;
import com.zenlavik.bdw.model.AreaPriceContract;
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.presenter.PhotoPermissionPresenter;
import com.zenlavik.bdw.tasks.UploadHelper;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.PhotoSelectUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ClearableEditText;

import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the AreaPriceView for the presenter built in createPresenter, so every presenter cast
 * below depends on newPresenter returning a PhotoPermissionPresenter.
 */
public class RegisterAuthActivity extends BasePresenterActivity implements AreaPriceContract.AreaPriceView {


    @BindView(R.id.text_write)
    TextView textWrite;
    /**
     * Taken from the "Level_type" extra and passed on unchanged as "Level_type" in the submission
     * bundle.
     */
    private int levelType;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_register_third;
    }

    /**
     * Handles the "跳过" toolbar action. The screen is finished first, then registerAuthType 1 opens
     * MainActivity and posts "jump_to_home", registerAuthType 0 posts "auth_failed", and any other
     * value only closes the screen.
     */
    @Override
    protected void onToolbarRightTextClick() {
        finish();
        if (registerAuthType == 1) {
            MainActivity.start(this);
            EventBus.getDefault().post("jump_to_home");
        } else if (registerAuthType == 0) {
            EventBus.getDefault().post("auth_failed");
        }
    }

    /**
     * Built in onInitViews, so the permission handlers and onActivityResult may only run after
     * that method.
     */
    PhotoSelectUtils photoSelectUtils2;
    /**
     * Each key stays null until its upload succeeds. Submission requires the front, back and hand
     * keys, and the agent key only when authType is 3; the license and supplement keys are
     * optional.
     */
    String idCardFrontKey;
    String idCardBackKey;
    String handIdCardKey;
    String licenseKey;
    String supplementKey;
    String agentCertKey;
    @BindView(R.id.layout_bussiness_license)
    LinearLayout layoutBussinessLicense;
    @BindView(R.id.layout_idCard_with_hand)
    LinearLayout layoutIdCardWithHand;
    @BindView(R.id.img_idCard_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_idCard_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_idCard_with_hand)
    ImageView imgIdCardWithHand;
    @BindView(R.id.img_bussiness_license)
    ImageView imgBussinessLicense;
    @BindView(R.id.img_is_select)
    ImageView imgIsSelect;
    @BindView(R.id.img_is_select_2)
    ImageView imgIsSelect2;
    @BindView(R.id.et_input_name)
    ClearableEditText etInputName;
    @BindView(R.id.et_input_Id)
    ClearableEditText etInputId;
    @BindView(R.id.et_input_space)
    ClearableEditText et_input_space;
    @BindView(R.id.tv_input_phone)
    TextView tvInputPhone;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.layout_next_step)
    TextView layoutNextStep;
    @BindView(R.id.layout_is_select_2)
    LinearLayout layoutIsSelect2;
    @BindView(R.id.layout_is_select)
    LinearLayout layoutIsSelect;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_register_step)
    RelativeLayout rlRegisterStep;
    @BindView(R.id.layout_bussiness_agent)
    LinearLayout layout_bussiness_agent;
    @BindView(R.id.layout_bussiness_other)
    LinearLayout layout_bussiness_other;
    @BindView(R.id.img_bussiness_agent)
    ImageView img_bussiness_agent;
    @BindView(R.id.img_bussiness_other)
    ImageView img_bussiness_other;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.brt_tv_agree)
    TextView tvAgree;

    /**
     * type 0 is the verification form that submits; type 1 hides the price, steps and hand-photo
     * sections, and its next-step button only finishes.
     */
    int type = 0;
    /**
     * 1 is the personal variant, which uses etInputName as both the shop name and the person's
     * name; 2, 3 and 4 use et_input_space for the shop name.
     */
    int authType = 1;
    private int registerAuthType;
    String provinceId;
    String cityId;
    String areaId;
    String price = null;
    String types = null;
    /**
     * Holds "1" or "0" to match the selected state of imgIsSelect and is sent as "is_base". It
     * starts at "1" because onInitViews marks that box as selected.
     */
    String isBase = "1";

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarWithActions(R.id.toolbar, "实名认证", false, true, "跳过");
        type = getIntent().getIntExtra("type", 0);
        // A missing "auth_type" extra gives 0, which matches none of the authType branches below,
        // so no section is shown or hidden for it.
        authType = getIntent().getIntExtra("auth_type", 0);
        provinceId = getIntent().getStringExtra("idProvince");
        cityId = getIntent().getStringExtra("idCity");
        areaId = getIntent().getStringExtra("idArea");
        levelType = getIntent().getIntExtra("Level_type", 0);
        types = getIntent().getStringExtra("types");
        // RegisterSecondActivity puts the price as an int.
        price = String.valueOf(getIntent().getIntExtra("price", 0));
        registerAuthType = getIntent().getIntExtra("register_auth_type", 0);
        tvInputPhone.setText(globalTools.getLoginAccount());
        tvInputPhone.setText(globalTools.getLoginAccount());

        if (type == 0) {
            toolbarTitle.setText("实名认证");
            layoutIsSelect2.setVisibility(View.GONE);
            if (authType == 1) {
                layoutBussinessLicense.setVisibility(View.GONE);
                layoutName.setVisibility(View.GONE);
            } else if (authType == 2 || authType == 3 || authType == 4) {
                layout_bussiness_other.setVisibility(View.VISIBLE);
                tv_name.setText("超级IP名");
                et_input_space.setHint("超级IP名一经认证不能修改");
                if (authType == 2 || authType == 4) {
                    tv_other.setText("⑤ 上传其他证明补充资料(选填)");
                }
                et_input_space.setHint("请填写简称 一经审核无法修改");
                if (authType == 3) {
                    layout_bussiness_agent.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 1) {
            toolbarTitle.setText(getResources().getText(R.string.main_account_personal_center));
            layoutNextStep.setText("支付并开通本地帮");
            rlRegisterStep.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            layoutIdCardWithHand.setVisibility(View.GONE);
            layoutIsSelect.setVisibility(View.GONE);
            layoutIsSelect2.setVisibility(View.VISIBLE);
        }
        ((PhotoPermissionPresenter) presenter).refresh();
        ((PhotoPermissionPresenter) presenter).search(areaId);

        photoOptions.add("拍照");
        photoOptions.add("相册");
        // The three-argument onFinish receives the chosen picture. It routes the picture by the
        // static photoType rather than by flag, so photoType must still hold the slot that was
        // tapped. For example, photoType 2 uploads into imgIdCardWithHand with zc_djtj as the
        // error image.
        photoSelectUtils2 = new PhotoSelectUtils(activity, new PhotoSelectUtils.PhotoSelectListener() {

            @Override
            public void onFinish(File outputFile, Uri outputUri) {

            }

            @Override
            public void onFinish(File outputFile, Uri outputUri, int flag) {
                globalTools.logD("bendi", "PHTOT_TYPE=" + photoType + " outputUri.getPath()=" + outputUri.getPath());
                if (photoType == 0) {
                    uploadImage(outputUri.getPath(), imgIdCardFront, R.drawable.zc_srrz_sfz1);
                    globalTools.logD("bendi照片  身份证正面照");
                } else if (photoType == 1) {
                    uploadImage(outputUri.getPath(), imgIdCardBack, R.drawable.zc_srrz_sfz2);
                    globalTools.logD("bendi照片  身份证反面照");
                } else if (photoType == 2) {
                    uploadImage(outputUri.getPath(), imgIdCardWithHand, R.drawable.zc_djtj);
                    globalTools.logD("bendi照片  手持身份证照");
                } else if (photoType == 3) {
                    uploadImage(outputUri.getPath(), imgBussinessLicense, R.drawable.zc_djtj);
                    globalTools.logD("bendi照片  营业执照");
                } else if (photoType == 4) {
                    uploadImage(outputUri.getPath(), img_bussiness_agent, R.drawable.zc_djtj);
                    globalTools.logD("bendi照片  专卖店资格证书");
                } else if (photoType == 5) {
                    uploadImage(outputUri.getPath(), img_bussiness_other, R.drawable.zc_djtj);
                    globalTools.logD("bendi照片  其他补充资料");
                }
            }
        }, false);

        // Both agreement boxes start checked, which keeps isBase at its initial "1".
        imgIsSelect.setSelected(true);
        imgIsSelect2.setSelected(true);

        setupAgreement();
    }

    /**
     * Turns characters 2 to 8 and the last three characters of the existing agreement text into
     * links to the same protocol page. The text therefore needs at least 9 characters, or setSpan
     * throws. The LinkMovementMethod is what lets the ClickableSpan receive taps.
     */
    private void setupAgreement() {
        String txt = tvAgree.getText().toString();
        SpannableString spannableString = new SpannableString(txt);
        setLinkSpan(spannableString, 2, 9);
        setLinkSpan(spannableString, txt.length() - 3, txt.length());
        tvAgree.setText(spannableString);
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置超链接文本
     */
    private void setLinkSpan(SpannableString spannableString, int start, int end) {
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0093fa));
        // The colour span is exclusive-inclusive, so text inserted at its end would also take the
        // link colour; the clickable span is exclusive at both ends.
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5HelpActivity.start(activity, "http://agreement.example/protocol.txt", "注册协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default underline, so colour alone marks the link.
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Shows the loading dialog, uploads the local file to the path from UploadPathUtils, and
     * dismisses the dialog in the completion callback whatever the outcome. On success the
     * returned key goes to the field matched by comparing target by reference, and the local file
     * is shown in target with placeHolderId as the error image. On failure only a toast is shown,
     * so any earlier key for that slot is kept.
     */
    private void uploadImage(final String imgPath, final ImageView target, int placeHolderId) {
        showLoading2();
        UploadHelper.uploadFile(imgPath, UploadPathUtils.getNewsImagePath(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                dismissLoading();
                if (info.isOK()) {
                    if (target == imgIdCardFront) {
                        idCardFrontKey = key;
                    } else if (target == imgIdCardBack) {
                        idCardBackKey = key;
                    } else if (target == imgIdCardWithHand) {
                        handIdCardKey = key;
                    } else if (target == imgBussinessLicense) {
                        licenseKey = key;
                    } else if (target == img_bussiness_agent) {
                        agentCertKey = key;
                    } else if (target == img_bussiness_other) {
                        supplementKey = key;
                    }
                    LogUtils.debug("DEV", "key = " + key);
                    RequestOptions requestOptions = new RequestOptions().error(placeHolderId);
                    Glide.with(activity).load(imgPath).apply(requestOptions).into(target);
                } else {
                    ToastUtils.showToast("图片上传失败");
                }
            }
        });
    }


    /**
     * The next-step button validates and submits. The round checkbox flips isBase, and each image
     * slot records photoType before opening the permission menu.
     */
    @OnClick({R.id.img_is_select, R.id.layout_next_step, R.id.img_idCard_front, R.id.img_idCard_back,
            R.id.img_idCard_with_hand, R.id.img_bussiness_license, R.id.img_bussiness_agent, R.id.img_bussiness_other, R.id.layout_is_select_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_next_step:
                if (type == 0) {
                    String inputName = etInputName.getText().toString();
                    // For authType 1 this is the same text as inputName, so both emptiness checks
                    // look at one field.
                    String areaName = authType == 1 ? etInputName.getText().toString() : et_input_space.getText().toString();
                    // The checks run in order and stop at the first failure. For example, if both
                    // names are filled but the front ID photo is missing, only "请上传身份证正面照" is
                    // shown.
                    if (TextUtils.isEmpty(areaName)) {
                        String areaTypeName = null;
                        if (authType == 1) {
                            areaTypeName = "真实姓名";
                        } else if (authType == 2) {
                            areaTypeName = "店铺名称";
                        } else if (authType == 3) {
                            areaTypeName = "专卖店名称";
                        } else if (authType == 4) {
                            areaTypeName = "企业名称";
                        }
                        ToastUtils.showToast("请输入" + areaTypeName);
                    } else if (TextUtils.isEmpty(inputName)) {
                        ToastUtils.showToast("请输入姓名");
                    } else if (idCardFrontKey == null) {
                        ToastUtils.showToast("请上传身份证正面照");
                    } else if (idCardBackKey == null) {
                        ToastUtils.showToast("请上传身份证背面照");
                    } else if (handIdCardKey == null) {
                        ToastUtils.showToast("请上传手持身份证照");
                    } else if (authType == 3 && agentCertKey == null) {
                        ToastUtils.showToast("请上传专卖店资格证书");
                    } else if (!imgIsSelect.isSelected()) {
                        ToastUtils.showToast("请同意协议并加入本地帮");
                    } else {
                        // license_image and agents_image may be stored as null, but
                        // supplement_image is added only when it is non-empty.
                        Bundle bundle = new Bundle();
                        String userName = etInputName.getText().toString();

                        bundle.putString("token", BaseApp.getToken());
                        bundle.putInt("type", authType);
                        if (authType == 1) {
                            bundle.putString("shop_name", etInputName.getText().toString());
                        } else {
                            bundle.putString("shop_name", et_input_space.getText().toString());
                        }
                        bundle.putString("province_id", provinceId);
                        bundle.putString("city_id", cityId);
                        bundle.putString("area_id", areaId);
                        bundle.putString("name", userName);
                        bundle.putString("phone", globalTools.getLoginAccount());
                        bundle.putString("up_image", idCardFrontKey);
                        bundle.putString("down_image", idCardBackKey);
                        bundle.putString("hand_image", handIdCardKey);
                        bundle.putString("is_base", isBase);
                        bundle.putString("license_image", licenseKey);
                        bundle.putString("agents_image", agentCertKey);
                        bundle.putInt("Level_type", levelType);
                        if (!TextUtils.isEmpty(supplementKey)) {
                            bundle.putString("supplement_image", supplementKey);
                        }
                        ((PhotoPermissionPresenter) presenter).loadData(bundle);
                    }
                } else if (type == 1) {
                    finish();
                }
                break;
            case R.id.img_is_select:
                // Flips the box and keeps isBase matched to its new state.
                if (imgIsSelect.isSelected()) {
                    imgIsSelect.setSelected(false);
                    isBase = "0";
                } else {
                    imgIsSelect.setSelected(true);
                    isBase = "1";
                }
                break;
            case R.id.img_idCard_front:
                // photoType has to be set before the menu opens, because it is read only later,
                // when the picture comes back through onActivityResult and onFinish.
                photoType = 0;
                ((PhotoPermissionPresenter) presenter).showPermissionMenu();

                break;
            case R.id.img_idCard_back:
                photoType = 1;
                ((PhotoPermissionPresenter) presenter).showPermissionMenu();
                break;
            case R.id.img_idCard_with_hand:
                photoType = 2;
                ((PhotoPermissionPresenter) presenter).showPermissionMenu();
                break;
            case R.id.img_bussiness_license:
                photoType = 3;
                ((PhotoPermissionPresenter) presenter).showPermissionMenu();
                break;
            case R.id.img_bussiness_agent:
                photoType = 4;
                ((PhotoPermissionPresenter) presenter).showPermissionMenu();
                break;
            case R.id.img_bussiness_other:
                photoType = 5;
                ((PhotoPermissionPresenter) presenter).showPermissionMenu();
                break;
            case R.id.layout_is_select_2:
                // Toggles only the view state; nothing else on this screen reads imgIsSelect2.
                if (imgIsSelect2.isSelected()) {
                    imgIsSelect2.setSelected(false);
                } else {
                    imgIsSelect2.setSelected(true);
                }
                break;
        }
    }

    /**
     * Static, so the value is shared by every instance of this activity; the last slot tapped
     * wins.
     */
    public static int photoType = 0;
    List<String> photoOptions = new ArrayList<>();

    protected PhotoPermissionPresenter newPresenter() {
        return new PhotoPermissionPresenter(this);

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
    public void showMessage(String message) {

    }

    /**
     * Forwards price and types to RegisterSucceedActivity, then finishes. price is the int extra
     * as text, so it is "0" when that extra was missing.
     */
    @Override
    public void hideLoading3() {
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        bundle.putString("types", types);
        globalTools.startIntentActivity(activity, RegisterSucceedActivity.class, bundle);
        finish();
    }

    @Override
    public void showPriceRange(String oldPrice, String saleMoney) {

    }

    /**
     * Reads only the first element, so an empty list throws IndexOutOfBoundsException. It picks
     * the price field and section labels for authType 1 to 4 and changes nothing for any other
     * value.
     */
    @Override
    public void showAreaPrices(List<AreaPriceBean.DataBean> areaPriceBeen) {
        if (authType == 1) {
            tvNowPrice.setText(areaPriceBeen.get(0).getPersonal_price());
            textWrite.setText("① 填写个人信息");
        } else if (authType == 2) {
            tvNowPrice.setText(areaPriceBeen.get(0).getShop_price());
            textWrite.setText("① 填写实体店信息");
            tv_name.setText("实体店名");
        } else if (authType == 3) {
            tvNowPrice.setText(areaPriceBeen.get(0).getAgent_price());
            textWrite.setText("① 填写专卖店信息");
            tv_name.setText("专卖店名");
        } else if (authType == 4) {
            tvNowPrice.setText(areaPriceBeen.get(0).getEnterprise_price());
            textWrite.setText("① 填写企业信息");
            tv_name.setText("企业名称");
        }
    }


    /**
     * Runs when permission request 10001 is granted: createImgePath, then takePhoto, in that
     * order. The matching denial handler shows the presenter's tip.
     */
    @OnPermissionGranted(requestCode = 10001)
    private void akePhoto() {
        photoSelectUtils2.createImgePath();
        photoSelectUtils2.takePhoto();
    }

    /**
     * Runs when request 10002 is granted and opens the gallery picker through the same
     * PhotoSelectUtils.
     */
    @OnPermissionGranted(requestCode = 10002)
    private void selectPhoto() {
        photoSelectUtils2.selectPhoto();
    }

    @OnPermissionDenied(requestCode = 10001)
    private void showTip1() {
        ((PhotoPermissionPresenter) presenter).showPermissionTip();
    }

    @OnPermissionDenied(requestCode = 10002)
    private void showTip2() {
        ((PhotoPermissionPresenter) presenter).showPermissionTip();
    }


    /**
     * Passes the current photoType along with the result, so the selected picture reaches onFinish
     * together with the slot index.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoSelectUtils2.attachToActivityForResult(requestCode, resultCode, data, photoType);
    }

    /**
     * On ACTION_DOWN, hides the soft keyboard when the focused view is an EditText and the touch
     * lands outside it, then dispatches normally. Other actions go straight to the window and fall
     * back to onTouchEvent, as the framework's own dispatch does for them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's rectangle in window coordinates. For example, a
     * field at left 40, top 300, width 600 and height 120 counts as inside only for 40 < x < 640
     * and 300 < y < 420, so points on the border count as outside. A null or non-EditText view
     * returns false, so the keyboard is left alone.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
}

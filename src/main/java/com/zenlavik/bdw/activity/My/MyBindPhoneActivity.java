/*
 * Drives one settings screen in five modes, chosen by the integer "type" extra: rebinding the
 * phone number with an SMS code, changing the password, changing the nickname, replacing the
 * personal avatar, or replacing the shop logo. onInitViews reads the type once, shows only the
 * matching panel, sets the toolbar and save-button text, and hands every input field to the
 * ImageUploadPresenter's input watchers. The selected state of the save and send-code views acts
 * as their enabled flag. onViewClicked checks the input for the active type and then calls the
 * matching presenter request. The view callbacks (onCodeSent, showResult, onUpdateSucceeded) start
 * the countdown, draw an image or close the screen, and touches outside a focused EditText hide
 * the soft keyboard.
 */
package com.zenlavik.bdw.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.contract.ContactContract;
import com.zenlavik.bdw.presenter.ImageUploadPresenter;
import com.zenlavik.bdw.tools.ConastString;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

/**
 * 更换绑定手机号，修改密码，修改昵称，修改头像，修改店铺logo
 */

public class MyBindPhoneActivity extends BasePresenterActivity implements ContactContract.ContactView {
    @BindView(R.id.tv_input_nickname)
    ClearableEditText tvInputNickname;    //用户昵称
    @BindView(R.id.tv_input_pass)
    ClearableEditText tvInputPass;        //用户新的密码
    @BindView(R.id.img_is_invisible)
    ImageView imgIsInvisible;
    @BindView(R.id.tv_input_pass_again)
    ClearableEditText tvInputPassAgain;    //第二次输入新的密码
    @BindView(R.id.img_is_invisible_again)
    ImageView imgIsInvisibleAgain;
    @BindView(R.id.ll_change_pass)
    LinearLayout llChangePass;
    @BindView(R.id.tv_input_phone)
    ClearableEditText tvInputPhone;        //用户输入手机号
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;                //短信验证码
    @BindView(R.id.tv_time)
    CountdownView tvTime;                //倒计时
    @BindView(R.id.tv_input_code)
    ClearableEditText tvInputCode;        //输入验证码
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_sure_to_save)
    TextView tvSaveName;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_select_avatar)
    TextView tvSelectAvatar;            //选择头像
    @BindView(R.id.ll_change_avatar)
    LinearLayout llChangeAvatar;
    @BindView(R.id.abp_llyt_parent)
    View llParent;
    @BindView(R.id.abp_tv_iv_size)
    TextView tvImageSizeSuggest;

    private String phone;                // 手机号码
    /**
     * Read once in onInitViews and checked again by the save branch of onViewClicked; a value
     * other than -1 and 0–4 matches no branch, so panels keep their layout visibility and
     * toolbarTitle stays null.
     */
    private int type;                    //修改的类型  0--重新绑定手机号    1--修改密码     2--修改昵称    3  修改个人头像  4--修改店铺logo
    /**
     * Assigned only for types 3 and 4, to imgAvatar or img_logo; for other types it stays null,
     * which is why photo handling and the select-avatar click test it first.
     */
    private ImageView avatarView;        //头像控件
    /**
     * Type 3 seeds this with the current face URL for display only; onPhotoSelected later replaces
     * it with the picked file path, and the save action passes it to compressAndUpload.
     */
    private String avatarUrl = "";        //要上传的头像路径
    private String toolbarTitle, saveText;


    @Override
    protected Detachable createPresenter() {
        // Delegates to the overridable newPresenter; every later use casts presenter to
        // ImageUploadPresenter, so an override must return that type or a subclass.
        return newPresenter();
    }

    /**
     * Type 4 is not opened when the caller is a BaseActivity and needRealNameVerify() returns
     * true. Any other kind of context skips that check and always launches.
     */
    public static void start(Context context, int type) {
        if (type == 4) {
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).needRealNameVerify())
                    return;
            }
        }
        Intent intent = new Intent(context, MyBindPhoneActivity.class);
        // Only "type" is put here; the nickname prefill in onInitViews reads a "nickname" extra
        // that this method never adds, so a type 2 screen opened through start begins empty.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // -1 is the default for a missing extra; the screen finishes and returns before touching
        // any view.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            finish();
            return;
        }
        if (type == 0) {
            llBindPhone.setVisibility(View.VISIBLE);
            llChangePass.setVisibility(View.GONE);
            tvInputNickname.setVisibility(View.GONE);
            llChangeAvatar.setVisibility(View.GONE);
            toolbarTitle = "更换绑定手机号";
            saveText = "绑定";
        } else if (type == 1) {
            // A background resource of 0 removes the parent's layout background; only the password
            // and nickname modes do this.
            llParent.setBackgroundResource(0);
            llBindPhone.setVisibility(View.GONE);
            llChangePass.setVisibility(View.VISIBLE);
            tvInputNickname.setVisibility(View.GONE);
            llChangeAvatar.setVisibility(View.GONE);
            // Selected means masked here, matching onViewClicked, where a selected eye icon
            // switches to plain text; so the first tap reveals the password.
            imgIsInvisible.setSelected(true);
            imgIsInvisibleAgain.setSelected(true);
            toolbarTitle = "修改密码";
            saveText = "确定";
        } else if (type == 2) {
            llParent.setBackgroundResource(0);
            llBindPhone.setVisibility(View.GONE);
            llChangePass.setVisibility(View.GONE);
            tvInputNickname.setVisibility(View.VISIBLE);
            String nickname = getIntent().getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                tvInputNickname.setText(nickname);
                tvInputNickname.setSelection(nickname.length());
                // A prefilled non-empty nickname marks the save view selected at once, so it can
                // be saved without further typing.
                tvSaveName.setSelected(nickname.length() > 0);
            }
            llChangeAvatar.setVisibility(View.GONE);
            toolbarTitle = "修改昵称";
            saveText = "保存";
        } else if (type == 3) {
            llBindPhone.setVisibility(View.GONE);
            llChangePass.setVisibility(View.GONE);
            tvInputNickname.setVisibility(View.GONE);
            llChangeAvatar.setVisibility(View.VISIBLE);
            imgAvatar.setVisibility(View.VISIBLE);
            img_logo.setVisibility(View.GONE);
            avatarView = imgAvatar;
            toolbarTitle = "修改头像";
            saveText = "保存";
            // tvSaveName stays unselected until a photo is picked, so saving with only this seeded
            // URL shows the "choose an avatar" toast instead of uploading.
            avatarUrl = BaseApp.getUserInfo2().getFace();
            GlideUtil.loadHeadPortrait(imgAvatar, avatarUrl);
            tvImageSizeSuggest.setText("客服大小为300x300像素以上的正方形");
        } else if (type == 4) {
            llBindPhone.setVisibility(View.GONE);
            llChangePass.setVisibility(View.GONE);
            tvInputNickname.setVisibility(View.GONE);
            llChangeAvatar.setVisibility(View.VISIBLE);
            imgAvatar.setVisibility(View.GONE);
            img_logo.setVisibility(View.VISIBLE);
            avatarView = img_logo;
            toolbarTitle = "店铺logo";
            saveText = "保存";
            ((ImageUploadPresenter) presenter).loadShopLogo();
            tvImageSizeSuggest.setText("客服大小为300x200像素以上的长方形");
        }
        setToolbarTitleWithIcon(R.id.toolbar, toolbarTitle, false);
        tvSaveName.setText(saveText);

        //倒计时结束
        tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                tvSendCode.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
            }
        });
        //注册输入框EditText内容监听事件
        ((ImageUploadPresenter) presenter).bindInputWatchers(tvInputPhone, tvSendCode, tvSaveName, tvInputCode, tvInputPass, tvInputPassAgain, tvInputNickname);
    }


    /**
     * ---------------展示我的头像图片到ImageView---------------
     */
    @Override
    protected void onPhotoSelected(String outputUri) {
        // outputUri is a path string, not a Uri; a non-empty path marks save as selected so the
        // type 3/4 save branch will upload it.
        avatarUrl = outputUri;
        tvSaveName.setSelected(!TextUtils.isEmpty(avatarUrl));
        globalTools.logD("outputUri.getPath()：" + outputUri);
        if (avatarView != null)
            GlideUtil.loadHeadPortrait(avatarView, avatarUrl);
    }


    @OnClick({R.id.img_is_invisible, R.id.img_is_invisible_again, R.id.tv_send_code, R.id.tv_select_avatar, R.id.ll_sure_to_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_is_invisible:
                // Each tap flips the icon and switches between plain and masked text, so two taps
                // return to the starting state.
                if (imgIsInvisible.isSelected()) {
                    imgIsInvisible.setSelected(false);
                    tvInputPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imgIsInvisible.setSelected(true);
                    tvInputPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of any non-empty text.
                if (!TextUtils.isEmpty(tvInputPass.getText().toString()))
                    tvInputPass.setSelection(tvInputPass.getText().length());
                break;
            case R.id.img_is_invisible_again:
                if (imgIsInvisibleAgain.isSelected()) {
                    imgIsInvisibleAgain.setSelected(false);
                    tvInputPassAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imgIsInvisibleAgain.setSelected(true);
                    tvInputPassAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(tvInputPassAgain.getText().toString()))
                    tvInputPassAgain.setSelection(tvInputPassAgain.getText().length());
                break;
            case R.id.tv_send_code: {
                // Unselected means the watchers have not enabled sending, so the user is asked for
                // a number; when selected, the text must be exactly 11 characters before it is
                // parsed to a long and sent with TYPE_BINDMOBILE.
                if (tvSendCode.isSelected()) {
                    // Stores the untrimmed text in the field, while the save branch reads its own
                    // trimmed local copy.
                    phone = tvInputPhone.getText().toString();
                    if (phone.length() == 11 ) {
                        ((ImageUploadPresenter) presenter).requestCode(Long.parseLong(phone), ConastString.TYPE_BINDMOBILE);

                    } else {
                        globalTools.getShortToastByString(activity, "请输入正确手机号");
                    }
                } else {
                    globalTools.getShortToastByString(activity, "请输入手机号");
                }
                break;
            }
            case R.id.ll_sure_to_save:
                if (type == 0) { // 更换绑定手机
                    String phone = tvInputPhone.getText().toString().trim();
                    String code = tvInputCode.getText().toString().trim();
                    // Checks run in order: phone, then code, and each failure toasts and returns,
                    // so at most one message appears per tap.
                    if (phone.length() != 11 || TextUtils.isEmpty(phone)) {
                        globalTools.getShortToastByString(activity, "请输入正确手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        globalTools.getShortToastByString(activity, "请输入验证码");
                        return;
                    }
                    // 提交绑定手机验证码
                    if (tvSaveName.isSelected()) {
                        ((ImageUploadPresenter) presenter).bindMobile(BaseApp.getToken(), phone, code);
                    }
                } else if (type == 1) { // 修改密码
                    String pass = tvInputPass.getText().toString().trim();
                    String passAgain = tvInputPassAgain.getText().toString().trim();
                    if (TextUtils.isEmpty(pass)) {
                        globalTools.getShortToastByString(activity, "请输入密码");
                        return;
                    }
                    if (TextUtils.isEmpty(passAgain)) {
                        globalTools.getShortToastByString(activity, "请再次输入密码");
                        return;
                    }
                    // Compared after trimming, so " abc" and "abc" count as equal; both strings
                    // are still sent to modifyPassword.
                    if (!passAgain.equals(pass)) {
                        globalTools.getShortToastByString(activity, "两次密码输入不一致");
                        return;
                    }
                    if (tvSaveName.isSelected())
                        ((ImageUploadPresenter) presenter).modifyPassword(BaseApp.getToken(), pass, passAgain);
                } else if (type == 2) { // 修改昵称
                    String nickname = tvInputNickname.getText().toString().trim();
                    if (TextUtils.isEmpty(nickname)) {
                        globalTools.getShortToastByString(activity, "请输入新昵称");
                        return;
                    }
                    if (tvSaveName.isSelected())
                        ((ImageUploadPresenter) presenter).modifyNickname(BaseApp.getToken(), nickname);
                } else if (type == 3) { // 修改个人头像
                    // Uploading needs the selected state, which onPhotoSelected sets for a
                    // non-empty path; type is passed so the presenter can tell avatar from logo.
                    if (tvSaveName.isSelected())
                        ((ImageUploadPresenter) presenter).compressAndUpload(avatarUrl, type);
                    else
                        globalTools.getShortToastByString(activity, "请选择需要更换的头像");
                } else if (type == 4) { // 修改店铺logo
                    if (tvSaveName.isSelected())
                        ((ImageUploadPresenter) presenter).compressAndUpload(avatarUrl, type);
                    else
                        globalTools.getShortToastByString(activity, "请选择需要更换的店铺logo");
                }
                break;
            case R.id.tv_select_avatar:
                // The crop aspect comes from the target view's current pixel size, so the avatar
                // and logo modes crop to different shapes; it is 0×0 if the view has not been laid
                // out yet.
                if (avatarView != null) showPhotoPickerWithAspect(true, avatarView.getWidth(), avatarView.getHeight());
                break;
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

    /**
     * Left empty: this screen has no empty state to show.
     */
    @Override
    public void showEmpty() {

    }

    /**
     * Left empty, so messages passed through this callback are not shown.
     */
    @Override
    public void showMessage(String msg) {
    }

    /**
     * The presenter's onUpdateSucceeded callback finishes this screen, so a completed request
     * closes it.
     */
    @Override
    public void onUpdateSucceeded() {
        finish();
    }

    @Override
    public void onCodeSent() {
        tvSendCode.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        // 59000 ms gives a 59-second wait before the end listener shows the send-code view again.
        tvTime.start(59000L);
    }

    @Override
    public void showResult(String resultUrl) {
        // Draws the returned image into the view that onInitViews chose for the current type.
        GlideUtil.loadImage(avatarView, resultUrl);
    }

    /**
     * 创建Presenter实体
     */
    protected ImageUploadPresenter newPresenter() {
        // Passes this activity as the ContactView that receives loading, code-sent, result and
        // success callbacks.
        return new ImageUploadPresenter(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected for keyboard hiding, and it still goes through normal
        // dispatch, so the tapped view gets the event too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. For example, a field at (40, 200) sized 600×100 spans x 40–640 and y 200–300; a
     * touch at (50, 350) returns true. Strict comparisons count a touch exactly on an edge as
     * outside.
     */
    public boolean shouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}

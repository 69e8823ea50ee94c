/*
 * Runs the first step of resetting a forgotten password: the user requests an SMS code for a phone
 * number, then submits the number with the code. A PhoneBindPresenter from createPresenter does
 * the requests and reports back through the LoadView callbacks. onCodeSent swaps the send button
 * for a 59-second countdown, and onPasswordReset closes the screen. A reset is sent only when the
 * submitted number equals the one used for the last code request.
 */
package com.zenlavik.bdw.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.contract.LoadContract;
import com.zenlavik.bdw.presenter.PhoneBindPresenter;
import com.zenlavik.bdw.tools.ConastString;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

/**
 * 忘记密码第一步 重置密码
 * */
public class ForgetPwdActivity extends BasePresenterActivity implements LoadContract.LoadView{
    @BindView(R.id.tv_input_phone)
    ClearableEditText tvInputPhone;
    @BindView(R.id.tv_input_code)
    ClearableEditText tvInputCode;
    @BindView(R.id.tv_get_new_code)
    TextView tvGetNewCode;
    @BindView(R.id.layout_get_new_pwd)
    TextView layoutGetNewPwd;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.tv_time)
    CountdownView tvTime;//倒计时
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * This stays null until a code is requested, so a reset attempted before any request fails the
     * equals check and only shows a toast.
     */
    private String lastPhone;//上次获取验证码的手机号
    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_get_new_pass;
    }

    @Override
    protected void onToolbarRightTextClick() {
        super.onToolbarRightTextClick();
        globalTools.startIntentActivity(activity, RegisterFirstActivity.class, null);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // The presenter's bindInputWatchers is handed tvGetNewCode, which onViewClicked later
        // tests with isSelected; nothing else in this class sets that state.
        setToolbarTitleResWithActions(R.id.toolbar, R.string.main_get_code, false, true, "注册");

        ((PhoneBindPresenter)presenter).bindInputWatchers(tvInputPhone,tvInputCode,layoutGetNewPwd,tvGetNewCode);

        SpannableString spannableString = new SpannableString(getResources().getString(R.string.main_register_forgetPwd_tip));
        // Colours characters 15 to 19 of the tip (end index 20 is exclusive) in the theme colour;
        // the resource string must be at least 20 characters long, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themeColor)),15,20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
    }


    @OnClick({R.id.tv_get_new_code, R.id.layout_get_new_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // The button's selected state, not the text field, decides whether a number counts as
            // entered. The number is then accepted only at exactly 11 characters; a 10-character
            // entry, for example, gets the second toast instead of a request.
            case R.id.tv_get_new_code:
                //获取验证码
                if(tvGetNewCode.isSelected()){
                    // Saved before the length check, so even a rejected number replaces the
                    // previous one.
                    lastPhone = tvInputPhone.getText().toString();
                    if(lastPhone.length()==11){
                        //获取验证码
                        ((PhoneBindPresenter)presenter).sendCode(Long.parseLong(lastPhone),ConastString.TYPE_FORGET);
                    }else {
                        globalTools.getShortToastByString(activity,"请输入正确手机号");
                    }
                }else {
                    globalTools.getShortToastByString(activity,"请输入手机号");
                }
                break;
            case R.id.layout_get_new_pwd:
                //重置新密码
                String phone = tvInputPhone.getText().toString();
                String code = tvInputCode.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    globalTools.getShortToastByString(activity,"请输入手机号");
                    return;
                }

                if(TextUtils.isEmpty(code)){
                    globalTools.getShortToastByString(activity,"请输入验证码");
                    return;
                }

                // Compares with the number from the last code request, so changing the phone field
                // after requesting a code blocks the reset until a new code is requested.
                if(phone.equals(lastPhone)){
                    ((PhoneBindPresenter)presenter).resetPassword(phone,code);
                }else {
                    globalTools.getShortToastByString(activity,"手机号与获取验证码手机号不符");
                }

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

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onCodeSent() {
        // The send button is hidden during the countdown so no second code can be requested, and
        // the end listener brings it back.
        tvGetNewCode.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                tvGetNewCode.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
            }
        });
        tvTime.start(59*1000L);
    }

    @Override
    public void onPasswordReset() {
        finish();
    }

    /**
     * Overridable factory that createPresenter calls, so a subclass can supply a different
     * PhoneBindPresenter.
     */
    protected PhoneBindPresenter newPresenter() {
        return new PhoneBindPresenter(this);
    }
}

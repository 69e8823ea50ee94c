/*
 * Login screen that offers either password login or SMS-code login, chosen by the loginType
 * argument, plus three third-party authorize buttons and links to registration, password reset, a
 * tutorial and two policy pages. The fragment only gathers input and shows results;
 * ThirdLoginPresenter2 makes the requests and receives the input views and buttons through
 * bindInputWatchers. The click handler checks each button's selected state before it acts. The
 * presenter calls back through onLoginCompleted, which posts a close event, onCodeSent, which
 * starts a 59-second countdown, and showRegisterResult, which sends an unregistered third-party
 * user to registration.
 */
package com.zenlavik.bdw.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ForgetPwdActivity;
import com.zenlavik.bdw.activity.RegisterFirstActivity;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.contract.RegisterContract;
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.presenter.ThirdLoginPresenter2;
import com.zenlavik.bdw.tools.ConastString;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BasePresenterLazyLoadFragment implements RegisterContract.RegisterView {
    @BindView(R.id.img_is_invisible)
    ImageView imgIsInvisible;
    @BindView(R.id.tv_input_phone)
    ClearableEditText tvInputPhone;
    @BindView(R.id.account_container)
    RelativeLayout accountContainer;
    @BindView(R.id.tv_input_pass)
    ClearableEditText tvInputPass;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.layout_login)
    TextView layoutLogin;
    @BindView(R.id.layout_course)
    TextView layoutCourse;
    @BindView(R.id.tv_qq_login)
    ImageView tvQqLogin;
    @BindView(R.id.tv_wx_login)
    ImageView tvWxLogin;
    @BindView(R.id.tv_wb_login)
    ImageView tvWbLogin;
    @BindView(R.id.tv_accept_service)
    TextView tvAcceptService;
    @BindView(R.id.tv_accept_secrets)
    TextView tvAcceptSecrets;
    @BindView(R.id.layout_login_password)
    LinearLayout layoutLoginPassword;
    @BindView(R.id.tv_input_phone_msg)
    ClearableEditText tvInputPhoneMsg;
    @BindView(R.id.tv_input_code)
    ClearableEditText tvInputCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_time)
    CountdownView tvTime;
    @BindView(R.id.layout_login_2)
    TextView layoutLogin2;
    @BindView(R.id.layout_login_msg)
    LinearLayout layoutLoginMsg;
    @BindView(R.id.layout_login_group)
    LinearLayout layoutLoginGroup;

    /**
     * Read once from the arguments in initView; any value other than 0 or 1 leaves both login
     * panels at their layout defaults.
     */
    private int loginType;//0：密码登录  1：短信验证码登录
    /**
     * Phone number that the last code was requested for; it stays null until a code is requested,
     * and SMS login is refused unless the phone field still equals it.
     */
    private String sentPhone;



    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.bendi_fragment_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null here; if the key is missing, getInt returns 0, which
        // selects the password panel.
        loginType = getArguments().getInt("loginType");
        if (loginType == 0) {
            layoutLoginPassword.setVisibility(View.VISIBLE);
            layoutLoginMsg.setVisibility(View.GONE);
        } else if (loginType == 1) {
            layoutLoginPassword.setVisibility(View.GONE);
            layoutLoginMsg.setVisibility(View.VISIBLE);
        }
        // setFlags replaces every paint flag with just the underline flag, so any other flags on
        // these two paints are cleared before bold is faked.
        tvAcceptSecrets.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAcceptService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAcceptSecrets.getPaint().setFakeBoldText(true);
        tvAcceptService.getPaint().setFakeBoldText(true);

    }

    /**
     * Hands the views of both panels to the presenter, because this fragment never sets the
     * selected state of the login or send-code buttons itself. imgIsInvisible starts selected to
     * match the masked password, so the first tap reveals it. The last saved account is filled in
     * with the cursor at its end.
     */
    @Override
    protected void loadData() {
        ((ThirdLoginPresenter2) presenter).bindInputWatchers(loginType, tvInputPhone, tvInputPass, layoutLogin, tvInputPhoneMsg, tvInputCode, tvSendCode, layoutLogin2);
        imgIsInvisible.setSelected(true);
        //自动填入上次输入的账号
        String account = tools.getLoginAccount();
        if (!TextUtils.isEmpty(account)) {
            tvInputPhone.setText(account);
            tvInputPhone.setSelection(account.length());
        }
    }

    /**
     * showLoading and hideLoading map onto the base fragment's showLoading4 and hideLoading4;
     * showEmpty and showMessage do nothing, so messages from the presenter are not shown by this
     * fragment.
     */
    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * createPresenter delegates to newPresenter, so a subclass can override newPresenter; the
     * click handler casts presenter to ThirdLoginPresenter2, so any override must still return
     * one.
     */
    @Override
    public Detachable createPresenter() {
        return newPresenter();
    }

    public ThirdLoginPresenter2 newPresenter() {
        return new ThirdLoginPresenter2(this);
    }

    /**
     * Posts the literal string close_and_jump rather than an EventAction constant, so any receiver
     * has to match that exact text.
     */
    @Override
    public void onLoginCompleted() {
        EventBus.getDefault().post("close_and_jump");
    }

    @Override
    public void onCodeSent() {
        // The end listener is set before start, so that when the countdown finishes the send-code
        // link shows again and the timer hides.
        tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                tvSendCode.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
            }
        });
        tvSendCode.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        // 59 * 1000 = 59000 ms, one second short of a minute.
        tvTime.start(59 * 1000);
    }

    @Override
    public void showRegisterResult(String platform, String openid, String accessToken, String expiresIn) {
        // auth_type 1 together with the platform, openid, access token and expiry goes to
        // RegisterFirstActivity, so the new account starts from this third-party login.
        tools.getShortToastByString("请进行注册");
        Bundle bundle = new Bundle();
        bundle.putInt("auth_type", 1);
        bundle.putString("third_type",platform);
        bundle.putString("openid",openid);
        bundle.putString("access_token",accessToken);
        bundle.putString("expires_in",expiresIn);
        tools.startIntentActivity(getContext(), RegisterFirstActivity.class, bundle);
    }

    @OnClick({R.id.img_is_invisible, R.id.tv_send_code, R.id.tv_forget_code, R.id.layout_login, R.id.tv_register, R.id.layout_course, R.id.tv_qq_login, R.id.tv_wx_login, R.id.tv_wb_login, R.id.tv_accept_secrets, R.id.tv_accept_service, R.id.layout_login_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_is_invisible:
                // Selected means masked: deselecting switches the field to plain text, and
                // selecting masks it again. Afterwards the cursor is put at the end of any typed
                // password.
                if (imgIsInvisible.isSelected()) {
                    imgIsInvisible.setSelected(false);
                    tvInputPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imgIsInvisible.setSelected(true);
                    tvInputPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if(!TextUtils.isEmpty(tvInputPass.getText().toString()))
                    tvInputPass.setSelection(tvInputPass.getText().length());
                break;
            case R.id.tv_send_code:
                // The selected state is never set in this fragment; tvSendCode goes to the
                // presenter in loadData. An entry of exactly 11 characters is parsed with
                // Long.valueOf, so it has to be all digits. For example, a 10-character entry only
                // gets the wrong-number toast.
                if (tvSendCode.isSelected()) {
                    sentPhone = tvInputPhoneMsg.getText().toString();
                    if (sentPhone.length() == 11)
                        ((ThirdLoginPresenter2) presenter).sendCode(Long.valueOf(sentPhone), ConastString.TYPE_LOGINVERIFY);
                    else
                        tools.getShortToastByString(getContext(), "请输入正确手机号");
                } else {
                    tools.getShortToastByString(getContext(), "请输入手机号");
                }
                break;
            case R.id.tv_forget_code:
                tools.startIntentActivity(getContext(), ForgetPwdActivity.class, null);
                break;
            case R.id.layout_login:
                // Password login trims both fields and passes them straight to the presenter, with
                // no further checks here.
                if (layoutLogin.isSelected()) {
                    String mobile = tvInputPhone.getText().toString().trim();
                    String password = tvInputPass.getText().toString().trim();
                    ((ThirdLoginPresenter2) presenter).loginWithAccount(mobile,password);
                } else {
                    tools.getShortToastByString("请补充信息");
                }
                break;
            // tv_register has no bound field; its click opens registration directly with a plain
            // Intent and no extras.
            case R.id.tv_register:
                view.getContext().startActivity(new Intent(view.getContext(), RegisterFirstActivity.class));
                break;
            case R.id.layout_course:
                WebActivity.start(getActivity(), "http://www.portal.example/jibenjiaocheng.html");
                break;
            // The three buttons pass 0, 1 and 2 to authorize. A platform user with no account
            // comes back through showRegisterResult.
            case R.id.tv_qq_login:
                ((ThirdLoginPresenter2) presenter).authorize(0);
                break;
            case R.id.tv_wx_login:
                ((ThirdLoginPresenter2) presenter).authorize(1);
                break;
            case R.id.tv_wb_login:
                ((ThirdLoginPresenter2) presenter).authorize(2);
                break;
            case R.id.tv_accept_secrets:
                H5HelpActivity.start(view.getContext(),"http://portal.example/protocol.txt","示例平台服务协议");
                break;
            case R.id.tv_accept_service:
                H5HelpActivity.start(view.getContext(),"http://www.portal.example/agreement.txt","隐私政策");
                break;
            case R.id.layout_login_2:
                // Checks run in order: phone, then code, then phone equal to sentPhone. Editing
                // the number after requesting a code therefore blocks login, and if no code was
                // ever requested sentPhone is null and equals returns false.
                if (layoutLogin2.isSelected()) {
                    String mobile = tvInputPhoneMsg.getText().toString();
                    String code = tvInputCode.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        tools.getShortToastByString(getContext(), "请输入手机号");
                    } else if (TextUtils.isEmpty(code)) {
                        tools.getShortToastByString(getContext(), "请输入验证码");
                    } else if (!mobile.equals(sentPhone)) {
                        tools.getShortToastByString(getContext(), "手机号与获取验证码手机号不符");
                    } else{
                        ((ThirdLoginPresenter2) presenter).loginWithCode(mobile,code);
                    }
                } else {
                    tools.getShortToastByString(getContext(), "请补全信息");
                }
                break;
        }
    }
}

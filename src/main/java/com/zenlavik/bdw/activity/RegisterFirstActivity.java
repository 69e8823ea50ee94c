/*
 * Runs the first registration screen, where the user enters a phone number, an SMS code and a
 * password and must keep two agreement toggles on. Input wiring goes to BindPhonePresenter through
 * bindInputs; sending the code and registering go through its sendCode and register calls. The
 * presenter answers through the OrderView callbacks: onCodeSent swaps the send button for a
 * 59-second countdown, onStepSucceeded moves on to the second step, and onThirdPartyResult logs
 * the user out and explains the outcome in a dialog. Third-party login details arrive as intent
 * extras and are passed on unchanged in a Bundle at registration.
 */
package com.zenlavik.bdw.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.contract.OrderContract;
import com.zenlavik.bdw.presenter.BindPhonePresenter;
import com.zenlavik.bdw.tools.ConastString;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

import de.greenrobot.event.EventBus;

/**
 * First step of registration: phone, SMS code, password and two agreement toggles. The OrderView
 * callbacks are reused.
 */
public class RegisterFirstActivity extends BasePresenterActivity implements OrderContract.OrderView {
    /**
     * Read from the auth_type extra, 0 when it is absent, and passed as the first argument of
     * register.
     */
    private int authType;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.img_accept)
    ImageView imgAccept;
    @BindView(R.id.img_accept_secrets)
    ImageView imgAcceptSecrets;
    @BindView(R.id.img_is_invisible)
    ImageView imgIsInvisible;
    @BindView(R.id.layout_accept)
    LinearLayout layoutAccept;
    @BindView(R.id.layout_accept_secrets)
    LinearLayout layoutAcceptSecrets;
    @BindView(R.id.layout_next_step)
    TextView layoutNextStep;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;
    @BindView(R.id.layout_small_tip)
    LinearLayout layoutSmallTip;
    /**
     * Filled only on a send-code tap, from the phone field at that moment.
     */
    private String phoneNumber;
    private String smsCode;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_accept_secrets)
    TextView tvAcceptSecrets;
    @BindView(R.id.tv_accept_service)
    TextView tvAcceptService;
    @BindView(R.id.tv_input_code)
    ClearableEditText tvInputCode;
    @BindView(R.id.tv_input_pass)
    ClearableEditText tvInputPass;
    @BindView(R.id.tv_input_phone)
    ClearableEditText tvInputPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_time)
    CountdownView tvTime;
    @BindView(R.id.tv_tip_input_code)
    TextView tvTipInputCode;
    private String password;
    /**
     * The empty-string defaults are overwritten in onInitViews, where getStringExtra returns null
     * for any absent extra, so these can be null when registering.
     */
    private String openId = "";
    private String accessToken = "";
    private String expiresIn = "";
    private String thirdType = "";

    @Override
    protected Detachable createPresenter() {
        // Goes through the overridable factory below, so a subclass can supply another
        // BindPhonePresenter without overriding createPresenter.
        return newRegisterPresenter();
    }

    protected BindPhonePresenter newRegisterPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_register_first;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_register, false);
        // Both agreement toggles start selected, so the agreement checks in onViewClicked fail
        // only if the presenter or the user clears them.
        this.imgAccept.setSelected(true);
        this.imgAcceptSecrets.setSelected(true);
        // setFlags replaces the whole flag set rather than adding to it.
        this.tvAcceptSecrets.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.tvAcceptService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.tvAcceptSecrets.getPaint().setFakeBoldText(true);
        this.tvAcceptService.getPaint().setFakeBoldText(true);
        // Nothing in this class enables the button again; it is passed to the presenter in
        // bindInputs below.
        this.layoutNextStep.setEnabled(false);
        this.authType = getIntent().getIntExtra("auth_type", 0);
        this.thirdType = getIntent().getStringExtra("third_type");
        this.openId = getIntent().getStringExtra("openid");
        this.accessToken = getIntent().getStringExtra("access_token");
        this.expiresIn = getIntent().getStringExtra("expires_in");
        // Reverses onCodeSent: once the countdown ends, the send button returns in place of the
        // timer.
        this.tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                RegisterFirstActivity.this.tvSendCode.setVisibility(View.VISIBLE);
                RegisterFirstActivity.this.tvTime.setVisibility(View.GONE);
            }
        });
        ((BindPhonePresenter) this.presenter).bindInputs(this.tvInputPhone, this.tvSendCode, this.layoutNextStep, this.tvInputCode, this.layoutSmallTip, this.tvTipInputCode, this.imgAccept, this.imgAcceptSecrets);
    }

    /**
     * The ids listed in the annotation are the views whose clicks reach this method; any of them
     * without a case below falls to default and does nothing.
     */
    @OnClick({2131755383, 2131756214, 2131756211, 2131756223, 2131756224, 2131756225, 2131756213})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_next_step:
                String mobile = this.tvInputPhone.getText().toString();
                this.smsCode = this.tvInputCode.getText().toString();
                this.password = this.tvInputPass.getText().toString();
                // Checks run in a fixed order (phone, code, user agreement, service and privacy
                // agreement), and the first failure shows one toast and stops; the password is
                // read but not checked here.
                if(TextUtils.isEmpty(mobile)) {
                    this.globalTools.getShortToastByString(activity, "请输入手机号");
                    break ;
                } else if(TextUtils.isEmpty(this.smsCode)) {
                    this.globalTools.getShortToastByString(activity, "请输入验证码");
                    break ;
                } else if(!this.imgAccept.isSelected()) {
                    this.globalTools.getShortToastByString(activity, "请同意用户协议");
                    break ;
                } else if(!this.imgAcceptSecrets.isSelected()) {
                    this.globalTools.getShortToastByString(activity, "请同意示例平台服务协议以及隐私政策");
                    break ;
                } else {
                    // The third-party extras go on to the presenter unchanged, null values
                    // included.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("third_type", this.thirdType);
                    mBundle.putString("openid", this.openId);
                    mBundle.putString("access_token", this.accessToken);
                    mBundle.putString("expires_in", this.expiresIn);
                    ((BindPhonePresenter) this.presenter).register(this.authType, mobile, this.smsCode, this.password, mBundle);
                    break ;
                }
            case R.id.tv_accept_secrets:
                H5HelpActivity.start(activity, "http://legal.example/protocol.txt", "示例平台服务协议");
                break ;
            case R.id.tv_accept_service:
                H5HelpActivity.start(activity, "http://www.legal.example/agreement.txt", "隐私政策");
                break ;
            case R.id.tv_send_code:
                // The send button's selected state, which this class never sets, gates sending;
                // when it is not selected the user is asked for a phone number.
                if(this.tvSendCode.isSelected()) {
                    this.phoneNumber = this.tvInputPhone.getText().toString();
                    // Only the length is checked here: an 11-character entry is parsed as a long
                    // and sent with the registration code type, any other length gets an error
                    // toast.
                    if(this.phoneNumber.length() == 11) {
                        ((BindPhonePresenter) this.presenter).sendCode(Long.parseLong(this.phoneNumber), ConastString.TYPE_REGISTER);
                        break ;
                    } else {
                        this.globalTools.getShortToastByString(activity, "请输入正确手机号");
                        break ;
                    }
                } else {
                    this.globalTools.getShortToastByString(activity, "请输入手机号");
                    break ;
                }
            case R.id.tv_accept:
                H5HelpActivity.start(activity, "http://legal.example/protocol.txt", "注册协议");
                break ;
            default:
                break ;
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
    public void showMessage(String massage) {
    }

    /**
     * Called once the presenter has sent the code: the button is hidden and the countdown runs for
     * 59000 ms, 59 seconds, after which the end listener in onInitViews shows the button again.
     */
    @Override
    public void onCodeSent() {
        this.tvSendCode.setVisibility(View.GONE);
        this.tvTime.setVisibility(View.VISIBLE);
        this.tvTime.start(59000L);
    }

    @Override
    public void onStepSucceeded() {
        // The close_and_jump event goes out on the default EventBus before the second step opens
        // and this screen finishes.
        EventBus.getDefault().post("close_and_jump");
        RegisterSecondActivity.launch(this, 1);
        finish();
    }

    /**
     * result 0 means registration succeeded; any other value means binding failed. The user is
     * logged out in both cases. The dialog cannot be cancelled, so only the tv_sure button closes
     * it.
     */
    @Override
    public void onThirdPartyResult(int result) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.tv_sure);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The logout happens before the dialog is shown and whatever the result, so the user must
        // sign in again with the password either way.
        BaseApp.logout();
        if(result == 0) {
            tvTitle.setText("注册成功，请用密码登录后进行第三方账号关联");
        } else {
            tvTitle.setText("绑定失败，请用密码登录后进行第三方账号关联");
        }
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN the keyboard may be hidden first, and the event then goes through the
        // normal superclass dispatch.
        boolean handled;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            // Hide the soft keyboard when touching outside the focused input field
            if (shouldHideKeyboard(currentFocus, event)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // currentFocus is not null here, because shouldHideKeyboard returns false for
                    // a null view.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            handled = super.dispatchTouchEvent(event);
        } else {
            // Other actions go straight to the window, and to onTouchEvent if the window does not
            // consume them, skipping any dispatchTouchEvent of the superclasses.
            handled = getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
        }
        return handled;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle; null or non-text focus gives false. For example, a field at left 40 and
     * top 200, 300 wide and 50 high spans 40 to 340 across and 200 to 250 down, so a touch at
     * (100, 260) is outside and gives true.
     */
    public boolean shouldHideKeyboard(View view, MotionEvent event) {
        boolean outside = false;
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            // The comparisons are strict, so a touch exactly on an edge, such as x equal to left,
            // counts as outside.
            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                outside = true;
            }
        }
        return outside;
    }
}

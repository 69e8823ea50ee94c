/*
 * Supports a mobile verification and password reset screen. sendCode and resetPassword go to the
 * ForgetPwdPresenter model, and the outcomes return through onCodeSent and onPasswordReset, which
 * reach the view only while it is attached. bindInputWatchers keeps two buttons' selected state in
 * step with the typed mobile and code.
 */
package com.zenlavik.bdw.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.LoadContract;
import com.zenlavik.bdw.model.ForgetPwdPresenter;

public class PhoneBindPresenter extends BasePresenter<ForgetPwdPresenter, LoadContract.LoadView> implements LoadContract.LoadPresenter {

    public PhoneBindPresenter(LoadContract.LoadView view) {
        super(view);
    }

    @Override
    protected ForgetPwdPresenter createModel() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    public void onPasswordReset() {
        if (!isViewDetached()) {
            view.onPasswordReset();
        }
    }

    @Override
    public void onCodeSent() {
        if (!isViewDetached()) {
            view.onCodeSent();
        }
    }

    /**
     * phone is a long, so only digits can be passed. type is forwarded as given.
     */
    public void sendCode(long phone, String type) {
        model.sendCode(phone, type);
    }

    /**
     * Goes through the model's resetPassword, with the account and the code as given.
     */
    public void resetPassword(String account, String verifyCode) { model.resetPassword(account, verifyCode); }

    /**
     * etMobile and etCode must be non-null. tvCode depends on the mobile alone, so the code
     * watcher leaves it unchanged. tvLoginRegister needs both fields and is re-evaluated from
     * either one.
     */
    public void bindInputWatchers(final EditText etMobile, final TextView etCode, final TextView tvLoginRegister, final TextView tvCode) {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // For example, mobile "12345678901" with an empty code selects tvCode but not
                // tvLoginRegister. Typing any non-space code character then selects
                // tvLoginRegister as well.
                if (etMobile.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0) {
                    tvLoginRegister.setSelected(true);//选中
                } else {
                    tvLoginRegister.setSelected(false);//未选中
                }

                if (etMobile.getText().toString().trim().length() == 11) {
                    tvCode.setSelected(true);//选中
                } else {
                    tvCode.setSelected(false);//未选中
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (etMobile.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0) {
                    tvLoginRegister.setSelected(true);//选中
                } else {
                    tvLoginRegister.setSelected(false);//未选中
                }
            }
        });
    }
}

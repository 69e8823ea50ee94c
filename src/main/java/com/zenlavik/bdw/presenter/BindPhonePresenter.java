/*
 * Drives a phone binding screen. Code sending, registration, login, user info lookup and
 * third-party binding go to a RegisterPresenter model. Its outcomes come back through onCodeSent,
 * onStepSucceeded and onThirdPartyResult and are passed straight to the view. bindInputs attaches
 * listeners to the screen's widgets so the code box and submit button follow the input. Every
 * listener ends in updateSubmitState, which recomputes the button from the current state of all
 * four inputs rather than from the event that fired.
 */
package com.zenlavik.bdw.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.OrderContract;
import com.zenlavik.bdw.model.RegisterPresenter;

public class BindPhonePresenter extends BasePresenter implements OrderContract.OrderPresenter {
    Context context;

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public BindPhonePresenter(OrderContract.OrderView view) {
        super(view);
        // The view is cast to Context, so the constructor throws ClassCastException unless the
        // view object is itself a Context such as an Activity.
        context = (Context) view;
    }

    protected RegisterPresenter buildModel() {
        return new RegisterPresenter(this);
    }

    public void sendCode(long phone, String type) {
        ((RegisterPresenter)model).sendCode(phone, type);
    }

    public void register(int type, String account, String verify, String password, Bundle bundle) {
        ((RegisterPresenter)model).register(type, account, verify, password, bundle);
    }

    public void loadUserInfo(String token) {
        ((RegisterPresenter)model).getUserInfo3(token);
    }

    public void login(String account, String password) {
        ((RegisterPresenter)model).login(account, password);
    }

    public void bindThirdAccount(String token, String thirdType, String openid, String accessToken, String expiresIn) {
        ((RegisterPresenter)model).bindThirdAccount2(token, thirdType, openid, accessToken, expiresIn);
    }

    @Override
    public void onCodeSent() {
        ((OrderContract.OrderView) view).onCodeSent();
    }

    @Override
    public void onStepSucceeded() {
        ((OrderContract.OrderView) view).onStepSucceeded();
    }

    @Override
    public void onThirdPartyResult(int result) {
        ((OrderContract.OrderView) view).onThirdPartyResult(result);
    }

    public void bindInputs(EditText etPhone, TextView tivOrderType, TextView tivSubmit, EditText etYzm,
                           LinearLayout lltYzmbox, TextView tivHint, ImageView imgDelegation, ImageView imgDelegation2) {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken after trimming, so surrounding spaces do not count. For
                // example, eleven digits with a space on each side still give 11.
                int phone = etPhone.getText().toString().trim().length();
                // Only exactly 11 characters selects the type label and shows the code box. Any
                // other length, shorter or longer, deselects the label and hides the box, and both
                // branches clear the hint.
                if (phone == 11) {
                    tivOrderType.setSelected(true);
                    lltYzmbox.setVisibility(android.view.View.VISIBLE);
                    tivHint.setText("");
                }else {
                    tivOrderType.setSelected(false);
                    lltYzmbox.setVisibility(android.view.View.GONE);
                    tivHint.setText("");
                }

                // Rechecked here because the submit state depends on the phone length as well as
                // the code and both toggles.
                updateSubmitState(tivSubmit, etPhone, etYzm, imgDelegation, imgDelegation2);
            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code edit can enable or disable submit on its own, since the code must be
                // non-empty after trimming.
                updateSubmitState(tivSubmit, etPhone, etYzm, imgDelegation, imgDelegation2);
            }
        });

        imgDelegation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Each tap flips the image's selected state, which works as a checkbox that
                // updateSubmitState reads.
                v.setSelected(!v.isSelected());
                updateSubmitState(tivSubmit, etPhone, etYzm, imgDelegation, imgDelegation2);
            }
        });
        imgDelegation2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                v.setSelected(!v.isSelected());
                updateSubmitState(tivSubmit, etPhone, etYzm, imgDelegation, imgDelegation2);
            }
        });
    }

    private void updateSubmitState(android.view.View tivSubmit, EditText etPhone, EditText etYzm, android.view.View img_delegation, android.view.View img_delegation2) {
        // Submit is enabled only when all four conditions hold: the trimmed phone is exactly 11
        // characters, the trimmed code is non-empty, and both images are selected. For example, a
        // 10-character phone keeps it disabled whatever else is set.
        tivSubmit.setEnabled(etPhone.getText().toString().trim().length() == 11 && etYzm.getText().toString().trim().length() > 0
                && img_delegation.isSelected() && img_delegation2.isSelected());
    }

}

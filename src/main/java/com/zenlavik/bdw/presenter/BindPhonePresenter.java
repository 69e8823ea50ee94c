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
        context = (Context) view;
    }

    protected RegisterPresenter buildModel() {
        return new RegisterPresenter(this);
    }

    public void bindAccount(long id, String code) {
        ((RegisterPresenter)model).sendCode(id, code);
    }

    public void submitOrder(int type, String remark, String vrId, String num, Bundle extra) {
        ((RegisterPresenter)model).register(type, remark, vrId, num, extra);
    }

    public void queryInfo(String id) {
        ((RegisterPresenter)model).getUserInfo3(id);
    }

    public void queryList(String orderId, String state) {
        ((RegisterPresenter)model).login(orderId, state);
    }

    public void updateProfile(String thirdtype, String openid, String name, String sex, String iconurl) {
        ((RegisterPresenter)model).bindThirdAccount2(thirdtype, openid, name, sex, iconurl);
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
                int phone = etPhone.getText().toString().trim().length();
                if (phone == 11) {
                    tivOrderType.setSelected(true);
                    lltYzmbox.setVisibility(android.view.View.VISIBLE);
                    tivHint.setText("");
                }else {
                    tivOrderType.setSelected(false);
                    lltYzmbox.setVisibility(android.view.View.GONE);
                    tivHint.setText("");
                }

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
                updateSubmitState(tivSubmit, etPhone, etYzm, imgDelegation, imgDelegation2);
            }
        });

        imgDelegation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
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
        tivSubmit.setEnabled(etPhone.getText().toString().trim().length() == 11 && etYzm.getText().toString().trim().length() > 0
                && img_delegation.isSelected() && img_delegation2.isSelected());
    }

}

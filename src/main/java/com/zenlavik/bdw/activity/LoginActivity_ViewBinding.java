/*
 * Connects LoginActivity's view fields to the views of a layout and later releases them. The
 * constructor looks up each id under source and assigns the typed view to the matching field.
 * unbind clears the same fields so the activity no longer holds the views, so both methods must
 * name the same set of fields.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

/**
 * 登录
 */
public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type, and the quoted field name appears in that error message.
        target.rbLoginPassword = Utils.findRequiredViewAsType(source, R.id.rb_login_password, "field 'rbLoginPassword'", RadioButton.class);
        target.rbLoginMsg = Utils.findRequiredViewAsType(source, R.id.rb_login_msg, "field 'rbLoginMsg'", RadioButton.class);
        target.grLoginType = Utils.findRequiredViewAsType(source, R.id.gr_login_type, "field 'grLoginType'", RadioGroup.class);
        target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
        target.iwelcome_img = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'iwelcome_img'", ImageView.class);
        target.tvAcceptSecrets = Utils.findRequiredViewAsType(source, R.id.tv_accept_secrets, "field 'tvAcceptSecrets'", TextView.class);
        target.tvAcceptService = Utils.findRequiredViewAsType(source, R.id.tv_accept_service, "field 'tvAcceptService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rbLoginPassword = null;
        target.rbLoginMsg = null;
        target.grLoginType = null;
        target.vpLogin = null;
        target.iwelcome_img = null;
        target.tvAcceptSecrets = null;
        target.tvAcceptService = null;
    }

}

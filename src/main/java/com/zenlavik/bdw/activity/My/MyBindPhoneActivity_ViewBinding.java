/*
 * Connects MyBindPhoneActivity to its layout for Butter Knife: the constructor finds each required
 * view in the source view, casts it and stores it in the activity's field. The five clickable
 * views get debouncing listeners that all call onViewClicked, which switches on the clicked id.
 * unbind reverses this by nulling the activity fields, clearing those listeners and dropping its
 * own references, and it may run only once. The constructor must complete before the activity
 * touches any bound field.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

public class MyBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind and used there as the guard against a second unbind.
     */
    private MyBindPhoneActivity target;
    /**
     * Each clickable view is kept so unbind can detach its listener; otherwise the anonymous
     * listener would keep a reference to target.
     */
    private View imgIsInvisibleView;
    private View imgIsInvisibleAgainView;
    private View sendCodeView;
    private View saveView;
    private View selectAvatarView;

    @UiThread
    public MyBindPhoneActivity_ViewBinding(final MyBindPhoneActivity target, View source) {
        this.target = target;
        View view;
        target.tvInputNickname = Utils.findRequiredViewAsType(source, R.id.tv_input_nickname, "field 'tvInputNickname'",
                ClearableEditText.class);
        target.tvInputPass = Utils.findRequiredViewAsType(source, R.id.tv_input_pass, "field 'tvInputPass'",
                ClearableEditText.class);
        // One view serves both a field and the click method, so it is looked up once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.img_is_invisible, "field 'imgIsInvisible' and method 'onViewClicked'");
        target.imgIsInvisible = Utils.castView(view, R.id.img_is_invisible, "field 'imgIsInvisible'", ImageView.class);
        imgIsInvisibleView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvInputPassAgain = Utils.findRequiredViewAsType(source, R.id.tv_input_pass_again, "field 'tvInputPassAgain'",
                ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.img_is_invisible_again, "field 'imgIsInvisibleAgain' and method 'onViewClicked'");
        target.imgIsInvisibleAgain = Utils.castView(view, R.id.img_is_invisible_again, "field 'imgIsInvisibleAgain'",
                ImageView.class);
        imgIsInvisibleAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llChangePass = Utils.findRequiredViewAsType(source, R.id.ll_change_pass, "field 'llChangePass'",
                LinearLayout.class);
        target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'",
                ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownView.class);
        target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'",
                ClearableEditText.class);
        target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_sure_to_save, "field 'tvSaveName' and method 'onViewClicked'");
        // The id is ll_sure_to_save, but castView requires a TextView; if the layout has another
        // widget type there, binding fails with an IllegalStateException.
        target.tvSaveName = Utils.castView(view, R.id.ll_sure_to_save, "field 'tvSaveName'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_avatar, "field 'tvSelectAvatar' and method 'onViewClicked'");
        target.tvSelectAvatar = Utils.castView(view, R.id.tv_select_avatar, "field 'tvSelectAvatar'", TextView.class);
        selectAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llChangeAvatar = Utils.findRequiredViewAsType(source, R.id.ll_change_avatar, "field 'llChangeAvatar'",
                LinearLayout.class);
        // Kept as a plain View with no cast, since the activity uses it only to clear the
        // background.
        target.llParent = Utils.findRequiredView(source, R.id.abp_llyt_parent, "field 'llParent'");
        target.tvImageSizeSuggest = Utils.findRequiredViewAsType(source, R.id.abp_tv_iv_size, "field 'tvImageSizeSuggest'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBindPhoneActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so the binding itself no
        // longer holds the activity.
        this.target = null;
        target.tvInputNickname = null;
        target.tvInputPass = null;
        target.imgIsInvisible = null;
        target.tvInputPassAgain = null;
        target.imgIsInvisibleAgain = null;
        target.llChangePass = null;
        target.tvInputPhone = null;
        target.tvSendCode = null;
        target.tvTime = null;
        target.tvInputCode = null;
        target.llBindPhone = null;
        target.tvSaveName = null;
        target.imgAvatar = null;
        target.img_logo = null;
        target.tvSelectAvatar = null;
        target.llChangeAvatar = null;
        target.llParent = null;
        target.tvImageSizeSuggest = null;

        // Removing each listener cuts the link from a view back to target, which the anonymous
        // listeners held.
        imgIsInvisibleView.setOnClickListener(null);
        imgIsInvisibleView = null;
        imgIsInvisibleAgainView.setOnClickListener(null);
        imgIsInvisibleAgainView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        selectAvatarView.setOnClickListener(null);
        selectAvatarView = null;
    }
}

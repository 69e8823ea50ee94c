/*
 * Connects RegisterFirstActivity's view fields to the views of an inflated layout and routes
 * clicks back to it. The constructor looks up each required id under source, casts it to the
 * field's declared type and stores it on the target. Seven of those views also get a debounced
 * click listener that forwards to the target's single onViewClicked. The binding keeps the target
 * and those seven views so that unbind, which may run only once, can null every field and detach
 * each listener.
 */
package com.zenlavik.bdw.activity;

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

public class RegisterFirstActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind tells that the
     * bindings were already released.
     */
    private RegisterFirstActivity target;

    /**
     * Each of these seven holds a view that was given a click listener, kept only so unbind can
     * remove that listener later; fields bound without a listener need no such reference.
     */
    private View viewLayoutNextStep;
    private View viewTvSendCode;
    private View viewImgAccept;
    private View viewImgAcceptSecrets;
    private View viewTvAccept;
    private View viewTvAcceptSecrets;
    private View viewTvAcceptService;

    @UiThread
    public RegisterFirstActivity_ViewBinding(RegisterFirstActivity target, View source) {
        this.target = target;

        target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
        target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", ClearableEditText.class);
        target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", ClearableEditText.class);
        target.tvInputPass = Utils.findRequiredViewAsType(source, R.id.tv_input_pass, "field 'tvInputPass'", ClearableEditText.class);
        target.imgIsInvisible = Utils.findRequiredViewAsType(source, R.id.img_is_invisible, "field 'imgIsInvisible'", ImageView.class);
        target.layoutAccept = Utils.findRequiredViewAsType(source, R.id.layout_accept, "field 'layoutAccept'", LinearLayout.class);
        target.layoutAcceptSecrets = Utils.findRequiredViewAsType(source, R.id.layout_accept_secrets, "field 'layoutAcceptSecrets'", LinearLayout.class);
        // Reused for each clickable view: the view is found as a plain View first, so the same
        // instance can be cast into the target field, remembered for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layout_next_step, "field 'layoutNextStep' and method 'onViewClicked'");
        target.layoutNextStep = Utils.castView(view, R.id.layout_next_step, "field 'layoutNextStep'", TextView.class);
        viewLayoutNextStep = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // dispatched, so a fast double tap on the next-step button does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked, so the target must tell the buttons
                // apart by the clicked view's id.
                target.onViewClicked(v);
            }
        });
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewTvSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownView.class);
        target.layoutSmallTip = Utils.findRequiredViewAsType(source, R.id.layout_small_tip, "field 'layoutSmallTip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_accept, "field 'imgAccept' and method 'onViewClicked'");
        target.imgAccept = Utils.castView(view, R.id.img_accept, "field 'imgAccept'", ImageView.class);
        viewImgAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_accept_secrets, "field 'imgAcceptSecrets' and method 'onViewClicked'");
        target.imgAcceptSecrets = Utils.castView(view, R.id.img_accept_secrets, "field 'imgAcceptSecrets'", ImageView.class);
        viewImgAcceptSecrets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
        target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        viewTvAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept_secrets, "field 'tvAcceptSecrets' and method 'onViewClicked'");
        target.tvAcceptSecrets = Utils.castView(view, R.id.tv_accept_secrets, "field 'tvAcceptSecrets'", TextView.class);
        viewTvAcceptSecrets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept_service, "field 'tvAcceptService' and method 'onViewClicked'");
        target.tvAcceptService = Utils.castView(view, R.id.tv_accept_service, "field 'tvAcceptService'", TextView.class);
        viewTvAcceptService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTipInputCode = Utils.findRequiredViewAsType(source, R.id.tv_tip_input_code, "field 'tvTipInputCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any other work, so a second call finds
        // null and throws instead of clearing twice.
        RegisterFirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the activity from holding on to the views of a layout
        // that is going away.
        target.layoutPoint = null;
        target.tvInputPhone = null;
        target.tvInputCode = null;
        target.tvInputPass = null;
        target.imgIsInvisible = null;
        target.layoutAccept = null;
        target.layoutAcceptSecrets = null;
        target.layoutNextStep = null;
        target.accountContainer = null;
        target.tvSendCode = null;
        target.tvTime = null;
        target.layoutSmallTip = null;
        target.imgAccept = null;
        target.imgAcceptSecrets = null;
        target.tvAccept = null;
        target.tvAcceptSecrets = null;
        target.tvAcceptService = null;
        target.tvTipInputCode = null;

        // Each anonymous listener captured the target, so clearing the listener as well as the
        // field stops the view from keeping the activity reachable.
        viewLayoutNextStep.setOnClickListener(null);
        viewLayoutNextStep = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewImgAccept.setOnClickListener(null);
        viewImgAccept = null;
        viewImgAcceptSecrets.setOnClickListener(null);
        viewImgAcceptSecrets = null;
        viewTvAccept.setOnClickListener(null);
        viewTvAccept = null;
        viewTvAcceptSecrets.setOnClickListener(null);
        viewTvAcceptSecrets = null;
        viewTvAcceptService.setOnClickListener(null);
        viewTvAcceptService = null;
    }
}

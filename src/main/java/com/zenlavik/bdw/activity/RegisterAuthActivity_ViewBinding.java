/*
 * Connects the views of RegisterAuthActivity's layout to its fields and sends taps on nine of them
 * to the activity's single onViewClicked handler. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the target. For every clickable view it also keeps the
 * raw View in its own field. unbind later uses those fields to detach the listeners and then
 * clears every field it set on the activity.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;

/**
 * Made with the activity and the root view that holds its layout; unbind may be called only once
 * after that.
 */
public class RegisterAuthActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
     */
    private RegisterAuthActivity target;
    /**
     * The nine View fields below exist only so that unbind can reach the views that got click
     * listeners; plain bound views need no such field.
     */
    private View viewImgIdCardFront;
    private View viewImgIdCardBack;
    private View viewImgIdCardWithHand;
    private View viewImgBussinessLicense;
    private View viewImgIsSelect;
    private View viewLayoutNextStep;
    private View viewLayoutIsSelect2;
    private View viewImgBussinessOther;
    private View viewImgBussinessAgent;

    @UiThread
    public RegisterAuthActivity_ViewBinding(final RegisterAuthActivity target, View source) {
        // Every lookup below is required: a missing id, or a view of another type, throws at once
        // with the quoted field text in the message, so a layout change fails here rather than
        // later as a null field.
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", ClearableEditText.class);
        target.etInputId = Utils.findRequiredViewAsType(source, R.id.et_input_Id, "field 'etInputId'", ClearableEditText.class);
        target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", TextView.class);
        // Clickable views take two steps, an untyped lookup and then castView, so the untyped View
        // can be kept for the listener and for unbind while the activity receives the typed one.
        View view2 = Utils.findRequiredView(source, R.id.img_idCard_front, "field 'imgIdCardFront' and method 'onViewClicked'");
        target.imgIdCardFront = Utils.castView(view2, R.id.img_idCard_front, "field 'imgIdCardFront'", ImageView.class);
        this.viewImgIdCardFront = view2;
        // The debouncing listener drops a second click that comes before the main thread has
        // re-enabled click dispatch, so a double tap gives one call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the tapped view, so the activity must
                // tell the nine sources apart by view id.
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.img_idCard_back, "field 'imgIdCardBack' and method 'onViewClicked'");
        target.imgIdCardBack = Utils.castView(view3, R.id.img_idCard_back, "field 'imgIdCardBack'", ImageView.class);
        this.viewImgIdCardBack = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.img_idCard_with_hand, "field 'imgIdCardWithHand' and method 'onViewClicked'");
        target.imgIdCardWithHand = Utils.castView(view4, R.id.img_idCard_with_hand, "field 'imgIdCardWithHand'", ImageView.class);
        this.viewImgIdCardWithHand = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.img_bussiness_license, "field 'imgBussinessLicense' and method 'onViewClicked'");
        target.imgBussinessLicense = Utils.castView(view5, R.id.img_bussiness_license, "field 'imgBussinessLicense'", ImageView.class);
        this.viewImgBussinessLicense = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the second checkbox image, this image is tappable itself.
        View view6 = Utils.findRequiredView(source, R.id.img_is_select, "field 'imgIsSelect' and method 'onViewClicked'");
        target.imgIsSelect = Utils.castView(view6, R.id.img_is_select, "field 'imgIsSelect'", ImageView.class);
        this.viewImgIsSelect = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutIsSelect = Utils.findRequiredViewAsType(source, R.id.layout_is_select, "field 'layoutIsSelect'", LinearLayout.class);
        // Bound as a TextView even though the field name says layout, so any change to the widget
        // type in the layout must keep it a TextView or the cast fails.
        View view7 = Utils.findRequiredView(source, R.id.layout_next_step, "field 'layoutNextStep' and method 'onViewClicked'");
        target.layoutNextStep = Utils.castView(view7, R.id.layout_next_step, "field 'layoutNextStep'", TextView.class);
        this.viewLayoutNextStep = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // This image gets no listener of its own; taps reach the handler through its container
        // layout_is_select_2, bound just below.
        target.imgIsSelect2 = Utils.findRequiredViewAsType(source, R.id.img_is_select_2, "field 'imgIsSelect2'", ImageView.class);
        View view8 = Utils.findRequiredView(source, R.id.layout_is_select_2, "field 'layoutIsSelect2' and method 'onViewClicked'");
        target.layoutIsSelect2 = Utils.castView(view8, R.id.layout_is_select_2, "field 'layoutIsSelect2'", LinearLayout.class);
        this.viewLayoutIsSelect2 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutIdCardWithHand = Utils.findRequiredViewAsType(source, R.id.layout_idCard_with_hand, "field 'layoutIdCardWithHand'", LinearLayout.class);
        target.layout_bussiness_agent = Utils.findRequiredViewAsType(source, R.id.layout_bussiness_agent, "field 'layout_bussiness_agent'", LinearLayout.class);
        target.layout_bussiness_other = Utils.findRequiredViewAsType(source, R.id.layout_bussiness_other, "field 'layout_bussiness_other'", LinearLayout.class);
        // The two underscore-named images for the agent and other documents follow the same find,
        // cast, keep and listen pattern as the ID card images.
        View view9 = Utils.findRequiredView(source, R.id.img_bussiness_other, "field 'img_bussiness_other' and method 'onViewClicked'");
        target.img_bussiness_other = Utils.castView(view9, R.id.img_bussiness_other, "field 'img_bussiness_other'", ImageView.class);
        this.viewImgBussinessOther = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.img_bussiness_agent, "field 'img_bussiness_agent' and method 'onViewClicked'");
        target.img_bussiness_agent = Utils.castView(view10, R.id.img_bussiness_agent, "field 'img_bussiness_agent'", ImageView.class);
        this.viewImgBussinessAgent = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlRegisterStep = Utils.findRequiredViewAsType(source, R.id.rl_register_step, "field 'rlRegisterStep'", RelativeLayout.class);
        target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
        target.layoutBussinessLicense = Utils.findRequiredViewAsType(source, R.id.layout_bussiness_license, "field 'layoutBussinessLicense'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        target.et_input_space = Utils.findRequiredViewAsType(source, R.id.et_input_space, "field 'et_input_space'", ClearableEditText.class);
        target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        target.textWrite = Utils.findRequiredViewAsType(source, R.id.text_write, "field 'textWrite'", TextView.class);
        // Looked up by the id brt_tv_agree, whose name differs from the field tvAgree.
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.brt_tv_agree, "field 'tvAgree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterAuthActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so that any later call hits the check above.
        this.target = null;
        // Nulling the activity's fields lets the views be released while the activity object is
        // still referenced, for example by a fragment or a callback.
        target.imageView = null;
        target.layoutPoint = null;
        target.tvNowPrice = null;
        target.etInputName = null;
        target.etInputId = null;
        target.tvInputPhone = null;
        target.imgIdCardFront = null;
        target.imgIdCardBack = null;
        target.imgIdCardWithHand = null;
        target.imgBussinessLicense = null;
        target.imgIsSelect = null;
        target.layoutIsSelect = null;
        target.layoutNextStep = null;
        target.accountContainer = null;
        target.toolbarTitle = null;
        target.imgIsSelect2 = null;
        target.layoutIsSelect2 = null;
        target.layoutIdCardWithHand = null;
        target.layout_bussiness_agent = null;
        target.layout_bussiness_other = null;
        target.img_bussiness_other = null;
        target.img_bussiness_agent = null;
        target.rlRegisterStep = null;
        target.layoutPrice = null;
        target.layoutBussinessLicense = null;
        target.tv_name = null;
        target.layoutName = null;
        target.et_input_space = null;
        target.tv_other = null;
        target.textWrite = null;
        target.tvAgree = null;
        // Each anonymous listener holds the activity through the captured target, so removing it
        // from the view breaks the view-to-activity reference; the view field is then dropped too.
        this.viewImgIdCardFront.setOnClickListener(null);
        this.viewImgIdCardFront = null;
        this.viewImgIdCardBack.setOnClickListener(null);
        this.viewImgIdCardBack = null;
        this.viewImgIdCardWithHand.setOnClickListener(null);
        this.viewImgIdCardWithHand = null;
        this.viewImgBussinessLicense.setOnClickListener(null);
        this.viewImgBussinessLicense = null;
        this.viewImgIsSelect.setOnClickListener(null);
        this.viewImgIsSelect = null;
        this.viewLayoutNextStep.setOnClickListener(null);
        this.viewLayoutNextStep = null;
        this.viewLayoutIsSelect2.setOnClickListener(null);
        this.viewLayoutIsSelect2 = null;
        this.viewImgBussinessOther.setOnClickListener(null);
        this.viewImgBussinessOther = null;
        this.viewImgBussinessAgent.setOnClickListener(null);
        this.viewImgBussinessAgent = null;
    }
}

/*
 * Binds a PublishIdleActivity to the views of its inflated layout using ButterKnife's runtime
 * helpers. The constructor runs the base binding first and then looks up each view by resource id.
 * It stores each view the activity declares as a field, and on clickable views it installs a
 * debounced listener that forwards to the activity's handler; each such view is also kept in a
 * private field here. unbind reverses this: it clears the activity's view fields, detaches every
 * listener it installed and then lets the base binding clear its own part. The binding has to be
 * built after the layout exists in source, and unbind may succeed only once.
 */
package com.zenlavik.bdw.biz.publish.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;
import com.zenlavik.bdw.view.ClearableEditText;

/**
 * Extends the base publish binding, so the views inherited from the base activity are bound by
 * super and this class adds only the ones this screen declares.
 */
public class PublishIdleActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    /**
     * Holds the bound activity so unbind can reach its fields; unbind sets it to null, which is
     * how a repeated unbind is detected.
     */
    private PublishIdleActivity target;
    /**
     * Each of these keeps a view that got a click listener in the constructor, including views
     * with no activity field, so unbind can detach the listener later; every listener captures
     * target, so a view left with its listener would keep the activity reachable.
     */
    private View viewApaBtnSingle;
    private View viewApgBtnSelectCate1;
    private View viewApgBtnSelectCate2;
    private View viewApaBtnThree;
    private View viewApaBtnSingleBig;
    private View viewLlSelect1;
    private View viewLlSelect2;
    private View viewLlSelect3;
    private View viewIpsIvPic1;
    private View viewIptIvPic1;
    private View viewIptIvPic2;
    private View viewIptIvPic3;
    private View viewIpsbIvPic1;
    private View viewApaBtnSelectAudio;
    private View viewApaBtnDel;
    private View viewApaBtnAddText;
    private View viewApaBtnAddPic;
    private View viewApaBtnAddVoice;
    private View viewApaBtnAddVideo;
    private View viewApaBtnAddVote;
    private View viewApaBtnAddLink;
    private View viewApaBtnSubmit;
    private View viewBtUpdate;

    /**
     * Must run on the main thread because it reads views and sets listeners. Each lookup throws if
     * the id is absent from source, and castView or findRequiredViewAsType also throws if the view
     * is not of the stated class; the quoted text only names the field or method in that error
     * message.
     */
    @UiThread
    public PublishIdleActivity_ViewBinding(final PublishIdleActivity target, View source) {
        // The base part is bound first from the same source view, so inherited fields are filled
        // before this class adds its own.
        super(target, source);

        this.target = target;

        // Scratch reference reused for every clickable view: it is found as a plain View, cast for
        // the activity field, stored for unbind and given the listener.
        View view;
        // The price-related rows and their input boxes are bound as fields only, with no
        // listeners; each LinearLayout row is paired with one ClearableEditText.
        target.ll_primeCost = Utils.findRequiredViewAsType(source, R.id.ll_primeCost, "field 'll_primeCost'", LinearLayout.class);
        target.apa_edt_primeCost = Utils.findRequiredViewAsType(source, R.id.apa_edt_primeCost, "field 'apa_edt_primeCost'", ClearableEditText.class);
        target.ll_oldNew = Utils.findRequiredViewAsType(source, R.id.ll_oldNew, "field 'll_oldNew'", LinearLayout.class);
        // The field is named apa_edt_old_new but the id looked up is apa_edt_oldNew; the id
        // decides which view is bound, and the field name only has to match the activity's
        // declaration.
        target.apa_edt_old_new = Utils.findRequiredViewAsType(source, R.id.apa_edt_oldNew, "field 'apa_edt_old_new'", ClearableEditText.class);
        target.ll_currentPrice = Utils.findRequiredViewAsType(source, R.id.ll_currentPrice, "field 'll_currentPrice'", LinearLayout.class);
        target.apa_edt_currentPrice = Utils.findRequiredViewAsType(source, R.id.apa_edt_currentPrice, "field 'apa_edt_currentPrice'", ClearableEditText.class);
        target.ll_vPrice = Utils.findRequiredViewAsType(source, R.id.ll_vPrice, "field 'll_vPrice'", LinearLayout.class);
        target.apa_edt_vPrice = Utils.findRequiredViewAsType(source, R.id.apa_edt_vPrice, "field 'apa_edt_vPrice'", ClearableEditText.class);

        // apa_btn_single, apa_btn_three and apa_btn_single_big all call the same onClick, so the
        // activity can only tell them apart by the View it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.apa_btn_single, "field 'apa_btn_single' and method 'onClick'");
        target.apa_btn_single = Utils.castView(view, R.id.apa_btn_single, "field 'apa_btn_single'", TextView.class);
        this.viewApaBtnSingle = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes before the main thread
        // has re-enabled it after the previous one. Its enabled flag is static, so the suppression
        // spans every debounced view here and not only this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.apa_edt_address = Utils.findRequiredViewAsType(source, R.id.apa_edt_address, "field 'apa_edt_address'", ClearableEditText.class);
        target.apa_edt_title_input = Utils.findRequiredViewAsType(source, R.id.apa_edt_title_input, "field 'apa_edt_title_input'", ClearableEditText.class);

        // Both category buttons call chooseArea, again told apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.apg_btn_select_cate1, "field 'apg_btn_select_cate1' and method 'chooseArea'");
        target.apg_btn_select_cate1 = Utils.castView(view, R.id.apg_btn_select_cate1, "field 'apg_btn_select_cate1'", TextView.class);
        this.viewApgBtnSelectCate1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseArea(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apg_btn_select_cate2, "field 'apg_btn_select_cate2' and method 'chooseArea'");
        target.apg_btn_select_cate2 = Utils.castView(view, R.id.apg_btn_select_cate2, "field 'apg_btn_select_cate2'", TextView.class);
        this.viewApgBtnSelectCate2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseArea(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_three, "field 'apa_btn_three' and method 'onClick'");
        target.apa_btn_three = Utils.castView(view, R.id.apa_btn_three, "field 'apa_btn_three'", TextView.class);
        this.viewApaBtnThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_single_big, "field 'apa_btn_single_big' and method 'onClick'");
        target.apa_btn_single_big = Utils.castView(view, R.id.apa_btn_single_big, "field 'apa_btn_single_big'", TextView.class);
        this.viewApaBtnSingleBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Step and body views get fields only. The field names tvBodyHint and bodyContainer differ
        // from their ids apa_tv_body_hint and apa_lyt_body_container, so searching the layout by
        // field name will not find them.
        target.apa_tv_step_2 = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_2, "field 'apa_tv_step_2'", TextView.class);
        target.tvBodyHint = Utils.findRequiredViewAsType(source, R.id.apa_tv_body_hint, "field 'tvBodyHint'", TextView.class);
        target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.apa_lyt_body_container, "field 'bodyContainer'", LinearLayout.class);
        target.apa_edt_description = Utils.findRequiredViewAsType(source, R.id.apa_edt_description, "field 'apa_edt_description'", ClearableEditText.class);

        // The three selectable rows all call onTypeClick with the row itself as the argument. The
        // tv_selectN and apa_btn_selectN views inside each row are bound right after it without
        // listeners.
        view = Utils.findRequiredView(source, R.id.ll_select1, "field 'll_select1' and method 'onTypeClick'");
        target.ll_select1 = Utils.castView(view, R.id.ll_select1, "field 'll_select1'", LinearLayout.class);
        this.viewLlSelect1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClick(v);
            }
        });
        target.tv_select1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tv_select1'", TextView.class);
        target.apa_btn_select1 = Utils.findRequiredViewAsType(source, R.id.apa_btn_select1, "field 'apa_btn_select1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_select2, "field 'll_select2' and method 'onTypeClick'");
        target.ll_select2 = Utils.castView(view, R.id.ll_select2, "field 'll_select2'", LinearLayout.class);
        this.viewLlSelect2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClick(v);
            }
        });
        target.tv_select2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tv_select2'", TextView.class);
        target.apa_btn_select2 = Utils.findRequiredViewAsType(source, R.id.apa_btn_select2, "field 'apa_btn_select2'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_select3, "field 'll_select3' and method 'onTypeClick'");
        target.ll_select3 = Utils.castView(view, R.id.ll_select3, "field 'll_select3'", LinearLayout.class);
        this.viewLlSelect3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClick(v);
            }
        });
        target.tv_select3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tv_select3'", TextView.class);
        target.apa_btn_select3 = Utils.findRequiredViewAsType(source, R.id.apa_btn_select3, "field 'apa_btn_select3'", TextView.class);
        // Three picture layouts follow: a single-image container, a three-image container and a
        // large single-image container. Every image slot in them calls onPicSelectClick, so that
        // handler has to work out from the view which slot was tapped.
        target.include_publish_single_container = Utils.findRequiredViewAsType(source, R.id.include_publish_single_container, "field 'include_publish_single_container'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.ips_iv_pic1, "field 'ips_iv_pic1' and method 'onPicSelectClick'");
        target.ips_iv_pic1 = Utils.castView(view, R.id.ips_iv_pic1, "field 'ips_iv_pic1'", ShapeImageView.class);
        this.viewIpsIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        // The select_pic text views beside the images are fields only; no listener is set on them
        // here.
        target.ips_btn_select_pic1 = Utils.findRequiredViewAsType(source, R.id.ips_btn_select_pic1, "field 'ips_btn_select_pic1'", TextView.class);
        target.include_publish_three_container = Utils.findRequiredViewAsType(source, R.id.include_publish_three_container, "field 'include_publish_three_container'", LinearLayout.class);
        target.ipt_btn_select_pic1 = Utils.findRequiredViewAsType(source, R.id.ipt_btn_select_pic1, "field 'ipt_btn_select_pic1'", TextView.class);
        target.ipt_btn_select_pic2 = Utils.findRequiredViewAsType(source, R.id.ipt_btn_select_pic2, "field 'ipt_btn_select_pic2'", TextView.class);
        target.ipt_btn_select_pic3 = Utils.findRequiredViewAsType(source, R.id.ipt_btn_select_pic3, "field 'ipt_btn_select_pic3'", TextView.class);

        // The three slots of the three-image layout are bound one after another, and each gets its
        // own debounced listener.
        view = Utils.findRequiredView(source, R.id.ipt_iv_pic1, "field 'ipt_iv_pic1' and method 'onPicSelectClick'");
        target.ipt_iv_pic1 = Utils.castView(view, R.id.ipt_iv_pic1, "field 'ipt_iv_pic1'", ShapeImageView.class);
        this.viewIptIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ipt_iv_pic2, "field 'ipt_iv_pic2' and method 'onPicSelectClick'");
        target.ipt_iv_pic2 = Utils.castView(view, R.id.ipt_iv_pic2, "field 'ipt_iv_pic2'", ShapeImageView.class);
        this.viewIptIvPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ipt_iv_pic3, "field 'ipt_iv_pic3' and method 'onPicSelectClick'");
        target.ipt_iv_pic3 = Utils.castView(view, R.id.ipt_iv_pic3, "field 'ipt_iv_pic3'", ShapeImageView.class);
        this.viewIptIvPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        // This container is bound as a FrameLayout, unlike the other two containers, which are
        // LinearLayouts; if the layout and the activity field disagree on the class, the cast
        // check throws here.
        target.include_publish_single_big_container = Utils.findRequiredViewAsType(source, R.id.include_publish_single_big_container, "field 'include_publish_single_big_container'", FrameLayout.class);
        target.ipsb_btn_select_pic1 = Utils.findRequiredViewAsType(source, R.id.ipsb_btn_select_pic1, "field 'ipsb_btn_select_pic1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ipsb_iv_pic1, "field 'ipsb_iv_pic1' and method 'onPicSelectClick'");
        target.ipsb_iv_pic1 = Utils.castView(view, R.id.ipsb_iv_pic1, "field 'ipsb_iv_pic1'", ShapeImageView.class);
        this.viewIpsbIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        target.apa_tv_step_6_title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_6_title, "field 'apa_tv_step_6_title'", TextView.class);

        // The field is btnSelectAudio while the id is apa_btn_select_audio; the error text refers
        // to the field name.
        view = Utils.findRequiredView(source, R.id.apa_btn_select_audio, "field 'btnSelectAudio' and method 'onSelectAudioClick'");
        target.btnSelectAudio = Utils.castView(view, R.id.apa_btn_select_audio, "field 'btnSelectAudio'", TextView.class);
        this.viewApaBtnSelectAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAudioClick(v);
            }
        });

        // From here on the views have no activity field, only a handler, so the description names
        // just the method and the View is kept only in this binding's private field for unbind.
        view = Utils.findRequiredView(source, R.id.apa_btn_del, "method 'onDelClick'");
        this.viewApaBtnDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onDelClick takes no argument, so the tapped view is not passed on.
                target.onDelClick();
            }
        });

        // The six add buttons for text, picture, voice, video, vote and link all call onAddClick;
        // which kind of item to add has to be decided from the view argument.
        view = Utils.findRequiredView(source, R.id.apa_btn_add_text, "method 'onAddClick'");
        this.viewApaBtnAddText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_add_pic, "method 'onAddClick'");
        this.viewApaBtnAddPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_add_voice, "method 'onAddClick'");
        this.viewApaBtnAddVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_add_video, "method 'onAddClick'");
        this.viewApaBtnAddVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_add_vote, "method 'onAddClick'");
        this.viewApaBtnAddVote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apa_btn_add_link, "method 'onAddClick'");
        this.viewApaBtnAddLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });

        // Submit calls doPublish, and bt_update calls toServer. Because the debounce flag is
        // shared, a tap on one of them straight after another debounced click can be ignored.
        view = Utils.findRequiredView(source, R.id.apa_btn_submit, "method 'doPublish'");
        this.viewApaBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doPublish(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_update, "method 'toServer'");
        this.viewBtUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toServer(v);
            }
        });
    }

    /**
     * Undoes everything the constructor set up; a second call on the same binding fails.
     */
    @Override
    public void unbind() {
        PublishIdleActivity target = this.target;
        // A repeated call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the other steps, so even if a later step throws, any further
        // call still hits the guard above.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected while the activity
        // object lives on; any activity code that reads these fields after unbind sees null.
        target.ll_primeCost = null;
        target.apa_edt_primeCost = null;
        target.ll_oldNew = null;
        target.apa_edt_old_new = null;
        target.ll_currentPrice = null;
        target.apa_edt_currentPrice = null;
        target.ll_vPrice = null;
        target.apa_edt_vPrice = null;
        target.apa_btn_single = null;
        target.apa_edt_address = null;
        target.apa_edt_title_input = null;
        target.apg_btn_select_cate1 = null;
        target.apg_btn_select_cate2 = null;
        target.apa_btn_three = null;
        target.apa_btn_single_big = null;
        target.apa_tv_step_2 = null;
        target.tvBodyHint = null;
        target.bodyContainer = null;
        target.apa_edt_description = null;
        target.ll_select1 = null;
        target.tv_select1 = null;
        target.apa_btn_select1 = null;
        target.ll_select2 = null;
        target.tv_select2 = null;
        target.apa_btn_select2 = null;
        target.ll_select3 = null;
        target.tv_select3 = null;
        target.apa_btn_select3 = null;
        target.include_publish_single_container = null;
        target.ips_iv_pic1 = null;
        target.ips_btn_select_pic1 = null;
        target.include_publish_three_container = null;
        target.ipt_btn_select_pic1 = null;
        target.ipt_btn_select_pic2 = null;
        target.ipt_btn_select_pic3 = null;
        target.ipt_iv_pic1 = null;
        target.ipt_iv_pic2 = null;
        target.ipt_iv_pic3 = null;
        target.include_publish_single_big_container = null;
        target.ipsb_btn_select_pic1 = null;
        target.ipsb_iv_pic1 = null;
        target.apa_tv_step_6_title = null;
        target.btnSelectAudio = null;

        // Each listener is removed because the anonymous listeners hold the activity through the
        // captured target; the private view reference is then dropped. Views with no activity
        // field, such as the add buttons, are released only here.
        viewApaBtnSingle.setOnClickListener(null);
        viewApaBtnSingle = null;
        viewApgBtnSelectCate1.setOnClickListener(null);
        viewApgBtnSelectCate1 = null;
        viewApgBtnSelectCate2.setOnClickListener(null);
        viewApgBtnSelectCate2 = null;
        viewApaBtnThree.setOnClickListener(null);
        viewApaBtnThree = null;
        viewApaBtnSingleBig.setOnClickListener(null);
        viewApaBtnSingleBig = null;
        viewLlSelect1.setOnClickListener(null);
        viewLlSelect1 = null;
        viewLlSelect2.setOnClickListener(null);
        viewLlSelect2 = null;
        viewLlSelect3.setOnClickListener(null);
        viewLlSelect3 = null;
        viewIpsIvPic1.setOnClickListener(null);
        viewIpsIvPic1 = null;
        viewIptIvPic1.setOnClickListener(null);
        viewIptIvPic1 = null;
        viewIptIvPic2.setOnClickListener(null);
        viewIptIvPic2 = null;
        viewIptIvPic3.setOnClickListener(null);
        viewIptIvPic3 = null;
        viewIpsbIvPic1.setOnClickListener(null);
        viewIpsbIvPic1 = null;
        viewApaBtnSelectAudio.setOnClickListener(null);
        viewApaBtnSelectAudio = null;
        viewApaBtnDel.setOnClickListener(null);
        viewApaBtnDel = null;
        viewApaBtnAddText.setOnClickListener(null);
        viewApaBtnAddText = null;
        viewApaBtnAddPic.setOnClickListener(null);
        viewApaBtnAddPic = null;
        viewApaBtnAddVoice.setOnClickListener(null);
        viewApaBtnAddVoice = null;
        viewApaBtnAddVideo.setOnClickListener(null);
        viewApaBtnAddVideo = null;
        viewApaBtnAddVote.setOnClickListener(null);
        viewApaBtnAddVote = null;
        viewApaBtnAddLink.setOnClickListener(null);
        viewApaBtnAddLink = null;
        viewApaBtnSubmit.setOnClickListener(null);
        viewApaBtnSubmit = null;
        viewBtUpdate.setOnClickListener(null);
        viewBtUpdate = null;

        // The base binding is cleared last, after this class's fields, the reverse of the
        // constructor where it ran first.
        super.unbind();
    }
}

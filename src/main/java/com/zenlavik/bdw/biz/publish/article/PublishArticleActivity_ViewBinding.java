/*
 * Looks up every view the article publish screen needs inside the given root, stores each in the
 * matching PublishArticleActivity field, and routes clicks to the activity's handler methods. The
 * constructor runs on the UI thread after the base binding has bound its own views. Every lookup
 * is required, so a layout that lacks any of these ids, or holds a view of another type under one,
 * fails at construction with an IllegalStateException that names the field or method. Views that
 * carry a listener are also kept in this object's own fields, so unbind can detach those
 * listeners, clear the activity's fields and then hand over to the base unbind.
 */
package com.zenlavik.bdw.biz.publish.article;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;

public class PublishArticleActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private PublishArticleActivity target;

    /**
     * Each of these holds a view whose click listener this binding installed. That includes the
     * add, submit and delete buttons, which have no activity field, so unbind can remove every
     * listener it set.
     */
    private View viewBtnSingle;
    private View viewBtnThree;
    private View viewBtnDouble;
    private View viewBtnSingleBig;
    private View viewIpsIvPic1;
    private View viewIpsbIvPic1;
    private View viewIpdIvPic1;
    private View viewIpdIvPic2;
    private View viewIptIvPic1;
    private View viewIptIvPic2;
    private View viewIptIvPic3;
    private View viewBtnSelectArticleType;
    private View viewBtnSelectAudio;
    private View viewBtnAddText;
    private View viewBtnAddPic;
    private View viewBtnAddVoice;
    private View viewBtnAddVideo;
    private View viewBtnAddVote;
    private View viewBtnAddLink;
    private View viewBtnSubmit;
    private View viewBtnDel;

    /**
     * Must run on the main thread because it reads the view tree and installs listeners. source is
     * the root searched for every id, and target receives both the fields and the click calls.
     */
    @UiThread
    public PublishArticleActivity_ViewBinding(final PublishArticleActivity target, View source) {
        // Binds the base publish views first; the matching super.unbind call comes last in unbind,
        // so setup and teardown run in mirror order.
        super(target, source);
        this.target = target;

        // One scratch variable, reused for each view that needs both a field and a listener.
        View view;
        // The description string is used only in the exception message when the id is missing; it
        // names the field and the handler that required the view.
        view = Utils.findRequiredView(source, R.id.apa_btn_single, "field 'apaBtnSingle' and method 'onTopTabClick'");
        // castView checks that the found view is a TextView and throws otherwise, so a changed
        // widget type in the layout fails here rather than at first use.
        target.apaBtnSingle = Utils.castView(view, R.id.apa_btn_single, "field 'apaBtnSingle'", TextView.class);
        viewBtnSingle = view;
        // DebouncingOnClickListener ignores a click that arrives before its re-enable runnable,
        // posted on the view, has run. That guard is shared by all such listeners, so two fast
        // taps on any two bound views deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four top tabs share onTopTabClick, which gets the clicked view so it can
                // tell the tabs apart by id.
                target.onTopTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_three, "field 'apaBtnThree' and method 'onTopTabClick'");
        target.apaBtnThree = Utils.castView(view, R.id.apa_btn_three, "field 'apaBtnThree'", TextView.class);
        viewBtnThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_double, "field 'apaBtnDouble' and method 'onTopTabClick'");
        target.apaBtnDouble = Utils.castView(view, R.id.apa_btn_double, "field 'apaBtnDouble'", TextView.class);
        viewBtnDouble = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_single_big, "field 'apaBtnSingleBig' and method 'onTopTabClick'");
        target.apaBtnSingleBig = Utils.castView(view, R.id.apa_btn_single_big, "field 'apaBtnSingleBig'", TextView.class);
        viewBtnSingleBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopTabClick(v);
            }
        });
        // The four containers get no listener; findRequiredViewAsType does the lookup and the type
        // check in one call.
        target.singleContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_single_container, "field 'singleContainer'", LinearLayout.class);
        target.doubleContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_double_container, "field 'doubleContainer'", LinearLayout.class);
        target.threeContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_three_container, "field 'threeContainer'", LinearLayout.class);
        target.singleBigContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_single_big_container, "field 'singleBigContainer'", FrameLayout.class);
        target.edtTitleInput = Utils.findRequiredViewAsType(source, R.id.apa_edt_title_input, "field 'edtTitleInput'", EditText.class);
        // This text view is only stored; unlike the image views below, it gets no click listener
        // here.
        target.ipsBtnSelectPic1 = Utils.findRequiredViewAsType(source, R.id.ips_btn_select_pic1, "field 'ipsBtnSelectPic1'", TextView.class);
        // The seven image views in the ips, ipsb, ipd and ipt groups (one, one, two and three of
        // them) all call onPicSelectClick, which must use the passed view to know which slot was
        // tapped.
        view = Utils.findRequiredView(source, R.id.ips_iv_pic1, "field 'ipsIvPic1' and method 'onPicSelectClick'");
        target.ipsIvPic1 = Utils.castView(view, R.id.ips_iv_pic1, "field 'ipsIvPic1'", ImageView.class);
        viewIpsIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1' and method 'onPicSelectClick'");
        target.ipsbIvPic1 = Utils.castView(view, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1'", ImageView.class);
        viewIpsbIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipd_iv_pic1, "field 'ipdIvPic1' and method 'onPicSelectClick'");
        target.ipdIvPic1 = Utils.castView(view, R.id.ipd_iv_pic1, "field 'ipdIvPic1'", ImageView.class);
        viewIpdIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipd_iv_pic2, "field 'ipdIvPic2' and method 'onPicSelectClick'");
        target.ipdIvPic2 = Utils.castView(view, R.id.ipd_iv_pic2, "field 'ipdIvPic2'", ImageView.class);
        viewIpdIvPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipt_iv_pic1, "field 'iptIvPic1' and method 'onPicSelectClick'");
        target.iptIvPic1 = Utils.castView(view, R.id.ipt_iv_pic1, "field 'iptIvPic1'", ImageView.class);
        viewIptIvPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipt_iv_pic2, "field 'iptIvPic2' and method 'onPicSelectClick'");
        target.iptIvPic2 = Utils.castView(view, R.id.ipt_iv_pic2, "field 'iptIvPic2'", ImageView.class);
        viewIptIvPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipt_iv_pic3, "field 'iptIvPic3' and method 'onPicSelectClick'");
        target.iptIvPic3 = Utils.castView(view, R.id.ipt_iv_pic3, "field 'iptIvPic3'", ImageView.class);
        viewIptIvPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        // Only this view calls onSelectArticleClick; the title text view bound next gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.apa_btn_select_article_type, "field 'apaBtnSelectArticleType' and method 'onSelectArticleClick'");
        target.apaBtnSelectArticleType = Utils.castView(view, R.id.apa_btn_select_article_type, "field 'apaBtnSelectArticleType'", TextView.class);
        viewBtnSelectArticleType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectArticleClick(v);
            }
        });
        target.apaBtnSelectArticleTypeTitle = Utils.findRequiredViewAsType(source, R.id.apa_btn_select_article_type_title, "field 'apaBtnSelectArticleTypeTitle'", TextView.class);
        target.tvBodyHint = Utils.findRequiredViewAsType(source, R.id.apa_tv_body_hint, "field 'tvBodyHint'", TextView.class);
        target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.apa_lyt_body_container, "field 'bodyContainer'", LinearLayout.class);
        target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_2, "field 'tvStep2'", TextView.class);
        target.tvStep3Title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_3_title, "field 'tvStep3Title'", TextView.class);
        target.apa_tv_step_price_title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_price_title, "field 'apa_tv_step_price_title'", TextView.class);
        target.apa_edt_price_input = Utils.findRequiredViewAsType(source, R.id.apa_edt_price_input, "field 'apa_edt_price_input'", EditText.class);
        target.apg_tv_public = Utils.findRequiredViewAsType(source, R.id.apg_tv_public, "field 'apg_tv_public'", TextView.class);
        // The RadioGroup and its two radio buttons are bound as plain fields, with no
        // checked-change listener, so the activity has to read or watch the selection itself.
        target.apg_container_public = Utils.findRequiredViewAsType(source, R.id.apg_container_public, "field 'apg_container_public'", RadioGroup.class);
        target.radio_public = Utils.findRequiredViewAsType(source, R.id.radio_public, "field 'radio_public'", RadioButton.class);
        target.radio_unpublic = Utils.findRequiredViewAsType(source, R.id.radio_unpublic, "field 'radio_unpublic'", RadioButton.class);
        target.tvStep4Title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_4_title, "field 'tvStep4Title'", TextView.class);
        target.edtKeyword = Utils.findRequiredViewAsType(source, R.id.apa_edt_keyword_input, "field 'edtKeyword'", EditText.class);
        target.tvStep5Title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_5_title, "field 'tvStep5Title'", TextView.class);
        target.edtIntro = Utils.findRequiredViewAsType(source, R.id.apa_edt_intro_input, "field 'edtIntro'", EditText.class);
        target.tvStep6Title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_6_title, "field 'tvStep6Title'", TextView.class);
        target.tvStep7Title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_7_title, "field 'tvStep7Title'", TextView.class);
        // Calls onSelectAudioClick with the clicked view, the only handler tied to a single audio
        // button.
        view = Utils.findRequiredView(source, R.id.apa_btn_select_audio, "field 'btnSelectAudio' and method 'onSelectAudioClick'");
        target.btnSelectAudio = Utils.castView(view, R.id.apa_btn_select_audio, "field 'btnSelectAudio'", TextView.class);
        viewBtnSelectAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAudioClick(v);
            }
        });
        // The six add buttons have no activity field. Only the listener is wired, and the view is
        // kept here solely so unbind can clear it. All of them call onAddClick, so that method
        // must tell text, pic, voice, video, vote and link apart by the view's id.
        view = Utils.findRequiredView(source, R.id.apa_btn_add_text, "method 'onAddClick'");
        viewBtnAddText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_add_pic, "method 'onAddClick'");
        viewBtnAddPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_add_voice, "method 'onAddClick'");
        viewBtnAddVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_add_video, "method 'onAddClick'");
        viewBtnAddVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_add_vote, "method 'onAddClick'");
        viewBtnAddVote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_add_link, "method 'onAddClick'");
        viewBtnAddLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClick(v);
            }
        });
        // Unlike the other handlers, onSubmit and onDelClick take no view argument, so the clicked
        // view is not passed on.
        view = Utils.findRequiredView(source, R.id.apa_btn_submit, "method 'onSubmit'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.apa_btn_del, "method 'onDelClick'");
        viewBtnDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelClick();
            }
        });
    }

    /**
     * Call at most once. Afterwards the activity's bound fields are null and none of these views
     * reaches the activity on a click.
     */
    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        PublishArticleActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so if a later step throws, a repeated call
        // still reports the bindings as cleared.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so it does not hold
        // them after unbind.
        target.apaBtnSingle = null;
        target.apaBtnThree = null;
        target.apaBtnDouble = null;
        target.apaBtnSingleBig = null;
        target.singleContainer = null;
        target.doubleContainer = null;
        target.threeContainer = null;
        target.singleBigContainer = null;
        target.edtTitleInput = null;
        target.ipsBtnSelectPic1 = null;
        target.ipsIvPic1 = null;
        target.ipsbIvPic1 = null;
        target.ipdIvPic1 = null;
        target.ipdIvPic2 = null;
        target.iptIvPic1 = null;
        target.iptIvPic2 = null;
        target.iptIvPic3 = null;
        target.apaBtnSelectArticleType = null;
        target.apaBtnSelectArticleTypeTitle = null;
        target.tvBodyHint = null;
        target.bodyContainer = null;
        target.tvStep2 = null;
        target.tvStep3Title = null;
        target.apa_tv_step_price_title = null;
        target.apa_edt_price_input = null;
        target.apg_tv_public = null;
        target.apg_container_public = null;
        target.radio_public = null;
        target.radio_unpublic = null;
        target.tvStep4Title = null;
        target.edtKeyword = null;
        target.tvStep5Title = null;
        target.edtIntro = null;
        target.tvStep6Title = null;
        target.tvStep7Title = null;
        target.btnSelectAudio = null;

        // Removing each listener breaks the link from the view back to the activity. Late clicks
        // then no longer reach a handler whose fields are now null.
        viewBtnSingle.setOnClickListener(null);
        viewBtnSingle = null;
        viewBtnThree.setOnClickListener(null);
        viewBtnThree = null;
        viewBtnDouble.setOnClickListener(null);
        viewBtnDouble = null;
        viewBtnSingleBig.setOnClickListener(null);
        viewBtnSingleBig = null;
        viewIpsIvPic1.setOnClickListener(null);
        viewIpsIvPic1 = null;
        viewIpsbIvPic1.setOnClickListener(null);
        viewIpsbIvPic1 = null;
        viewIpdIvPic1.setOnClickListener(null);
        viewIpdIvPic1 = null;
        viewIpdIvPic2.setOnClickListener(null);
        viewIpdIvPic2 = null;
        viewIptIvPic1.setOnClickListener(null);
        viewIptIvPic1 = null;
        viewIptIvPic2.setOnClickListener(null);
        viewIptIvPic2 = null;
        viewIptIvPic3.setOnClickListener(null);
        viewIptIvPic3 = null;
        viewBtnSelectArticleType.setOnClickListener(null);
        viewBtnSelectArticleType = null;
        viewBtnSelectAudio.setOnClickListener(null);
        viewBtnSelectAudio = null;
        viewBtnAddText.setOnClickListener(null);
        viewBtnAddText = null;
        viewBtnAddPic.setOnClickListener(null);
        viewBtnAddPic = null;
        viewBtnAddVoice.setOnClickListener(null);
        viewBtnAddVoice = null;
        viewBtnAddVideo.setOnClickListener(null);
        viewBtnAddVideo = null;
        viewBtnAddVote.setOnClickListener(null);
        viewBtnAddVote = null;
        viewBtnAddLink.setOnClickListener(null);
        viewBtnAddLink = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;

        // The base unbind runs last, after this class has released everything it bound.
        super.unbind();
    }
}

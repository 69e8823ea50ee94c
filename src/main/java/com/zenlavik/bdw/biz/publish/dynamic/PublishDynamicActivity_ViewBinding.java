/*
 * Binds PublishDynamicActivity's views and click handlers, using ButterKnife's helpers. The
 * constructor first lets the base binding bind its own views. It then finds each required view by
 * id under the given root, stores the cast view in the activity's field, and routes clicks to
 * handler methods on the activity. Views that carry a listener are also kept in this binding's own
 * fields so that unbind can detach them. unbind undoes all of this, then calls the base unbind,
 * and can run only once per binding.
 */
package com.zenlavik.bdw.biz.publish.dynamic;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;

public class PublishDynamicActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    /**
     * The activity being bound; it is set to null in unbind, and that null is how a second unbind
     * call is detected.
     */
    private PublishDynamicActivity target;
    /**
     * This field and the ones below hold each view that got a click listener, kept only so unbind
     * can remove the listener; some of them, such as selectImgButton, have no matching field on
     * the activity.
     */
    private View textImgButton;
    private View singleButton;
    private View singleBigButton;
    private View pic1Image;
    private View pic1BigImage;
    private View selectArticleTypeButton;
    private View selectImgButton;
    private View addTextButton;
    private View addPicButton;
    private View addVoiceButton;
    private View addVideoButton;
    private View addVoteButton;
    private View addLinkButton;
    private View submitButton;

    @UiThread
    public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity activity, View view) {
        // The base binding binds its views before this class binds its own; unbind does the
        // reverse and calls super last.
        super(activity, view);
        target = activity;

        // view1 is reused as a scratch reference for each clickable view in turn.
        View view1;
        // findRequiredView throws if the id is not present under the root, and puts the
        // description text into the message; castView throws if the view is not a TextView.
        view1 = Utils.findRequiredView(view, R.id.apa_btn_text_img, "field 'apaBtnTextImg' and method 'onTopTabClick'");
        activity.apaBtnTextImg = Utils.castView(view1, R.id.apa_btn_text_img, "field 'apaBtnTextImg'", TextView.class);
        textImgButton = view1;
        // The debouncing listener drops rapid repeat clicks; the clicked view is passed on so the
        // handler can tell it apart from the other tab buttons.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTopTabClick(p0);
            }
        });
        // The three top tab buttons (text-image, single, single big) all call the same
        // onTopTabClick.
        view1 = Utils.findRequiredView(view, R.id.apa_btn_single, "field 'apaBtnSingle' and method 'onTopTabClick'");
        activity.apaBtnSingle = Utils.castView(view1, R.id.apa_btn_single, "field 'apaBtnSingle'", TextView.class);
        singleButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTopTabClick(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.apa_btn_single_big, "field 'apaBtnSingleBig' and method 'onTopTabClick'");
        activity.apaBtnSingleBig = Utils.castView(view1, R.id.apa_btn_single_big, "field 'apaBtnSingleBig'", TextView.class);
        singleBigButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onTopTabClick(p0);
            }
        });

        // Views with no click handling are found and cast in one call and need no entry in this
        // binding, since unbind only has to null the activity field.
        activity.singleContainer = Utils.findRequiredViewAsType(view, R.id.include_publish_single_container, "field 'singleContainer'", LinearLayout.class);
        activity.singleBigContainer = Utils.findRequiredViewAsType(view, R.id.include_publish_single_big_container, "field 'singleBigContainer'", FrameLayout.class);
        activity.edtTitleInput = Utils.findRequiredViewAsType(view, R.id.apa_edt_title_input, "field 'edtTitleInput'", EditText.class);

        // The first picture slot exists in both the single layout and the single-big layout, and
        // both call onPicSelectClick with the tapped image.
        view1 = Utils.findRequiredView(view, R.id.ips_iv_pic1, "field 'ipsIvPic1' and method 'onPicSelectClick'");
        activity.ipsIvPic1 = Utils.castView(view1, R.id.ips_iv_pic1, "field 'ipsIvPic1'", ImageView.class);
        pic1Image = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onPicSelectClick(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1' and method 'onPicSelectClick'");
        activity.ipsbIvPic1 = Utils.castView(view1, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1'", ImageView.class);
        pic1BigImage = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onPicSelectClick(p0);
            }
        });

        // Tapping the article type button calls onSelectArticleClick; the title TextView bound
        // after it has no listener.
        view1 = Utils.findRequiredView(view, R.id.apa_btn_select_article_type, "field 'apaBtnSelectArticleType' and method 'onSelectArticleClick'");
        activity.apaBtnSelectArticleType = Utils.castView(view1, R.id.apa_btn_select_article_type, "field 'apaBtnSelectArticleType'", TextView.class);
        selectArticleTypeButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSelectArticleClick(p0);
            }
        });

        activity.apaBtnSelectArticleTypeTitle = Utils.findRequiredViewAsType(view, R.id.apa_btn_select_article_type_title, "field 'apaBtnSelectArticleTypeTitle'", TextView.class);
        activity.tvBodyHint = Utils.findRequiredViewAsType(view, R.id.apa_tv_body_hint, "field 'tvBodyHint'", TextView.class);
        activity.bodyContainer = Utils.findRequiredViewAsType(view, R.id.apa_lyt_body_container, "field 'bodyContainer'", LinearLayout.class);
        activity.tvStep2 = Utils.findRequiredViewAsType(view, R.id.apa_tv_step_2, "field 'tvStep2'", TextView.class);
        activity.tvStep3Title = Utils.findRequiredViewAsType(view, R.id.apa_tv_step_3_title, "field 'tvStep3Title'", TextView.class);
        activity.tvTextInputTitle = Utils.findRequiredViewAsType(view, R.id.apa_tv_text_input_title, "field 'tvTextInputTitle'", TextView.class);
        activity.tvCommitHint = Utils.findRequiredViewAsType(view, R.id.publish_commit_hint, "field 'tvCommitHint'", TextView.class);
        activity.edtIntro = Utils.findRequiredViewAsType(view, R.id.apa_edt_intro_input, "field 'edtIntro'", EditText.class);
        activity.tvStep4Title = Utils.findRequiredViewAsType(view, R.id.apa_tv_step_4_title, "field 'tvStep4Title'", TextView.class);
        activity.tvStep3TitleTextImg = Utils.findRequiredViewAsType(view, R.id.apa_tv_step_3_title_text_img, "field 'tvStep3TitleTextImg'", TextView.class);
        activity.vgImgContainer = Utils.findRequiredViewAsType(view, R.id.apa_lyt_body_container_text_img, "field 'vgImgContainer'", ViewGroup.class);

        // This button only gets a listener and is stored on no activity field, so the description
        // names only the method.
        view1 = Utils.findRequiredView(view, R.id.apa_btn_select_img, "method 'onSelectTextImgClick'");
        selectImgButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSelectTextImgClick(p0);
            }
        });
        
        // The six add buttons (text, picture, voice, video, vote, link) share onAddClick, which
        // gets the clicked view to decide what to add.
        view1 = Utils.findRequiredView(view, R.id.apa_btn_add_text, "method 'onAddClick'");
        addTextButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick(p0);
            }
        });
        
        view1 = Utils.findRequiredView(view, R.id.apa_btn_add_pic, "method 'onAddClick'");
        addPicButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick(p0);
            }
        });
        
        view1 = Utils.findRequiredView(view, R.id.apa_btn_add_voice, "method 'onAddClick'");
        addVoiceButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick(p0);
            }
        });
        
        view1 = Utils.findRequiredView(view, R.id.apa_btn_add_video, "method 'onAddClick'");
        addVideoButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick(p0);
            }
        });
        
        view1 = Utils.findRequiredView(view, R.id.apa_btn_add_vote, "method 'onAddClick'");
        addVoteButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.apa_btn_add_link, "method 'onAddClick'");
        addLinkButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick(p0);
            }
        });
        // Submit calls onSubmit with no arguments, unlike the other handlers, which receive the
        // clicked view.
        view1 = Utils.findRequiredView(view, R.id.apa_btn_submit, "method 'onSubmit'");
        submitButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PublishDynamicActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before any other work, so a later call hits the check above and throws
        // instead of touching cleared fields.
        target = null;

        activity.apaBtnTextImg = null;
        activity.apaBtnSingle = null;
        activity.apaBtnSingleBig = null;
        activity.singleContainer = null;
        activity.singleBigContainer = null;
        activity.edtTitleInput = null;
        activity.ipsIvPic1 = null;
        activity.ipsbIvPic1 = null;
        activity.apaBtnSelectArticleType = null;
        activity.apaBtnSelectArticleTypeTitle = null;
        activity.tvBodyHint = null;
        activity.bodyContainer = null;
        activity.tvStep2 = null;
        activity.tvStep3Title = null;
        activity.tvTextInputTitle = null;
        activity.tvCommitHint = null;
        activity.edtIntro = null;
        activity.tvStep4Title = null;
        activity.tvStep3TitleTextImg = null;
        activity.vgImgContainer = null;

        // Each anonymous listener keeps a reference to the activity, so removing it stops the
        // views from holding the activity after unbind.
        textImgButton.setOnClickListener(null);
        textImgButton = null;
        singleButton.setOnClickListener(null);
        singleButton = null;
        singleBigButton.setOnClickListener(null);
        singleBigButton = null;
        pic1Image.setOnClickListener(null);
        pic1Image = null;
        pic1BigImage.setOnClickListener(null);
        pic1BigImage = null;
        selectArticleTypeButton.setOnClickListener(null);
        selectArticleTypeButton = null;
        selectImgButton.setOnClickListener(null);
        selectImgButton = null;
        addTextButton.setOnClickListener(null);
        addTextButton = null;
        addPicButton.setOnClickListener(null);
        addPicButton = null;
        addVoiceButton.setOnClickListener(null);
        addVoiceButton = null;
        addVideoButton.setOnClickListener(null);
        addVideoButton = null;
        addVoteButton.setOnClickListener(null);
        addVoteButton = null;
        addLinkButton.setOnClickListener(null);
        addLinkButton = null;
        submitButton.setOnClickListener(null);
        submitButton = null;

        // The base binding is cleared last, the reverse of the constructor order.
        super.unbind();
    }
}

/*
 * Connects PublishVoteActivity's bound fields and click methods to views in the inflated layout,
 * and undoes that connection on unbind. The constructor first lets the superclass bind its own
 * views. It then looks up each required view by id and casts it where a typed field is declared; a
 * missing view fails at that lookup, and the message quotes the field or method name. Each click
 * handler is a DebouncingOnClickListener that calls the matching method on the activity, and each
 * clickable view is kept in a field so unbind can detach it. unbind clears the activity fields,
 * the listeners and the view references, then the superclass bindings.
 */
package com.zenlavik.bdw.biz.publish.vote;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;

public class PublishVoteActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PublishVoteActivity target;

  /**
   * This and the view fields below are kept only so unbind can remove their click listeners.
   */
  private View cateView;

  private View typeView;

  private View startTimeView;

  private View endTimeView;

  private View picView;

  private View submitView;

  private View addTextView;

  private View addPicView;

  private View addVoiceView;

  private View addVideoView;

  private View addVoteView;

  private View addLinkView;

  @UiThread
  public PublishVoteActivity_ViewBinding(final PublishVoteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // vOptions is declared as a plain View, so no cast is needed.
    target.vOptions = Utils.findRequiredView(source, R.id.apv_btn_select_options, "field 'vOptions'");
    target.tvStep7 = Utils.findRequiredViewAsType(source, R.id.apv_tv_apply_step_7_title, "field 'tvStep7'", TextView.class);
    // A view that backs both a field and a click method is looked up once, cast into the field,
    // then stored for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.apv_btn_select_vote_cate, "field 'tvCateName' and method 'onSelectCateClick'");
    target.tvCateName = Utils.castView(view, R.id.apv_btn_select_vote_cate, "field 'tvCateName'", TextView.class);
    cateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCateClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apv_btn_select_vote_type, "field 'tvType' and method 'onSelectTypeClick'");
    target.tvType = Utils.castView(view, R.id.apv_btn_select_vote_type, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTypeClick(v);
      }
    });
    // The start and end buttons both call onTimeClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.apv_btn_select_start_time, "field 'tvStartTime' and method 'onTimeClick'");
    target.tvStartTime = Utils.castView(view, R.id.apv_btn_select_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apv_btn_select_end_time, "field 'tvEndTime' and method 'onTimeClick'");
    target.tvEndTime = Utils.castView(view, R.id.apv_btn_select_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.apv_edt_title_input, "field 'edtTitle'", EditText.class);
    target.edtAward = Utils.findRequiredViewAsType(source, R.id.apv_edt_award_input, "field 'edtAward'", EditText.class);
    target.edtApply = Utils.findRequiredViewAsType(source, R.id.apv_edt_apply_input, "field 'edtApply'", EditText.class);
    // The cover image is both a field and a click target, and it calls onPicSelectClick.
    view = Utils.findRequiredView(source, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1' and method 'onPicSelectClick'");
    target.ipsbIvPic1 = Utils.castView(view, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicSelectClick(v);
      }
    });
    target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.apa_lyt_body_container, "field 'bodyContainer'", LinearLayout.class);
    target.tvBodyHint = Utils.findRequiredViewAsType(source, R.id.apa_tv_body_hint, "field 'tvBodyHint'", TextView.class);
    // The submit button has no field on the activity; only its listener is kept, through
    // submitView.
    view = Utils.findRequiredView(source, R.id.apa_btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    // All six add buttons call onAddClick, and the activity's switch on the view id decides what
    // each one does.
    view = Utils.findRequiredView(source, R.id.apa_btn_add_text, "method 'onAddClick'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_pic, "method 'onAddClick'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_voice, "method 'onAddClick'");
    addVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_video, "method 'onAddClick'");
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_vote, "method 'onAddClick'");
    addVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_link, "method 'onAddClick'");
    addLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishVoteActivity target = this.target;
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vOptions = null;
    target.tvStep7 = null;
    target.tvCateName = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edtTitle = null;
    target.edtAward = null;
    target.edtApply = null;
    target.ipsbIvPic1 = null;
    target.bodyContainer = null;
    target.tvBodyHint = null;

    // Removing the listeners means these views no longer call back into the unbound activity.
    cateView.setOnClickListener(null);
    cateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    picView.setOnClickListener(null);
    picView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    addVoiceView.setOnClickListener(null);
    addVoiceView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addVoteView.setOnClickListener(null);
    addVoteView = null;
    addLinkView.setOnClickListener(null);
    addLinkView = null;

    // The superclass bindings are cleared last, after this class has cleared its own.
    super.unbind();
  }
}

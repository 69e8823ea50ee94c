/*
 * Connects a FinishResumeActivity to the views under a source root by id. The constructor finds
 * each view, casts it to its field's type and stores it on the activity. Every clickable view also
 * gets a debouncing listener that forwards to onViewClicked. Those clickable views are kept in
 * this object's own fields so that unbind can detach their listeners after the activity's fields
 * are cleared. unbind may run only once; a second call throws. Every lookup is required, so the
 * layout holding all these ids must already be present under source.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;

public class FinishResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private FinishResumeActivity target;

  /**
   * Held apart from the activity's tvResumeJob field so its listener can still be removed after
   * that field is nulled in unbind; the other view fields below serve the same purpose for their
   * views.
   */
  private View viewTvResumeJob;

  private View viewTvQuanzhi;

  private View viewTvJianzhi;

  private View viewTvShixi;

  private View viewTvBenke;

  private View viewTvDazhuan;

  private View viewTvGaozhong;

  private View viewTvChuzhong;

  private View viewApaTvBodyHint;

  private View viewBodyContainer;

  private View viewApaBtnAddText;

  private View viewApaBtnAddPic;

  private View viewApaBtnAddVoice;

  private View viewApaBtnAddVideo;

  private View viewApaBtnAddVote;

  private View viewApaBtnAddLink;

  private View viewApaBtnSubmit;

  @UiThread
  public FinishResumeActivity_ViewBinding(final FinishResumeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field cast and a listener. It is found
    // once with findRequiredView and then cast with castView.
    View view;
    target.tvResumeName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvResumeName'", TextView.class);
    target.tvResumePhone = Utils.findRequiredViewAsType(source, R.id.tv_resume_phone, "field 'tvResumePhone'", TextView.class);
    target.etResumeAge = Utils.findRequiredViewAsType(source, R.id.et_resume_age, "field 'etResumeAge'", ClearableEditText.class);
    target.etResumeResumename = Utils.findRequiredViewAsType(source, R.id.et_resume_resumename, "field 'etResumeResumename'", ClearableEditText.class);
    // The description names both the field and onViewClicked, so a lookup failure points at both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.tv_resume_job, "field 'tvResumeJob' and method 'onViewClicked'");
    target.tvResumeJob = Utils.castView(view, R.id.tv_resume_job, "field 'tvResumeJob'", TextView.class);
    viewTvResumeJob = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just handled.
    // A fast double tap therefore runs onViewClicked once; for example, it adds one text row
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // Input fields get no listener, so one call both finds and casts them.
    target.etResumeSalary = Utils.findRequiredViewAsType(source, R.id.et_resume_salary, "field 'etResumeSalary'", ClearableEditText.class);
    // First of the three work-type labels; each click reaches onViewClicked, which reselects the
    // group.
    view = Utils.findRequiredView(source, R.id.tv_quanzhi, "field 'tvQuanzhi' and method 'onViewClicked'");
    target.tvQuanzhi = Utils.castView(view, R.id.tv_quanzhi, "field 'tvQuanzhi'", TextView.class);
    viewTvQuanzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianzhi, "field 'tvJianzhi' and method 'onViewClicked'");
    target.tvJianzhi = Utils.castView(view, R.id.tv_jianzhi, "field 'tvJianzhi'", TextView.class);
    viewTvJianzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixi, "field 'tvShixi' and method 'onViewClicked'");
    target.tvShixi = Utils.castView(view, R.id.tv_shixi, "field 'tvShixi'", TextView.class);
    viewTvShixi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // First of the four education labels, wired the same way as the work-type labels.
    view = Utils.findRequiredView(source, R.id.tv_benke, "field 'tvBenke' and method 'onViewClicked'");
    target.tvBenke = Utils.castView(view, R.id.tv_benke, "field 'tvBenke'", TextView.class);
    viewTvBenke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dazhuan, "field 'tvDazhuan' and method 'onViewClicked'");
    target.tvDazhuan = Utils.castView(view, R.id.tv_dazhuan, "field 'tvDazhuan'", TextView.class);
    viewTvDazhuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaozhong, "field 'tvGaozhong' and method 'onViewClicked'");
    target.tvGaozhong = Utils.castView(view, R.id.tv_gaozhong, "field 'tvGaozhong'", TextView.class);
    viewTvGaozhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chuzhong, "field 'tvChuzhong' and method 'onViewClicked'");
    target.tvChuzhong = Utils.castView(view, R.id.tv_chuzhong, "field 'tvChuzhong'", TextView.class);
    viewTvChuzhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two longer text fields are plain bindings with no click handling.
    target.etResumeWorkExperience = Utils.findRequiredViewAsType(source, R.id.et_resume_work_experience, "field 'etResumeWorkExperience'", ClearableEditText.class);
    target.etResumeIntroduceYourself = Utils.findRequiredViewAsType(source, R.id.et_resume_introduce_yourself, "field 'etResumeIntroduceYourself'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.apa_tv_body_hint, "field 'apaTvBodyHint' and method 'onViewClicked'");
    target.apaTvBodyHint = Utils.castView(view, R.id.apa_tv_body_hint, "field 'apaTvBodyHint'", TextView.class);
    viewApaTvBodyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container also gets a click listener. Taps on it reach onViewClicked, which has no case
    // for this id. Rows added to it later carry their own listeners.
    view = Utils.findRequiredView(source, R.id.apa_lyt_body_container, "field 'bodyContainer' and method 'onViewClicked'");
    target.bodyContainer = Utils.castView(view, R.id.apa_lyt_body_container, "field 'bodyContainer'", LinearLayout.class);
    viewBodyContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The body-editor buttons follow; onViewClicked either adds a row for each one or shows a
    // toast.
    view = Utils.findRequiredView(source, R.id.apa_btn_add_text, "field 'apaBtnAddText' and method 'onViewClicked'");
    target.apaBtnAddText = Utils.castView(view, R.id.apa_btn_add_text, "field 'apaBtnAddText'", TextView.class);
    viewApaBtnAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_pic, "field 'apaBtnAddPic' and method 'onViewClicked'");
    target.apaBtnAddPic = Utils.castView(view, R.id.apa_btn_add_pic, "field 'apaBtnAddPic'", TextView.class);
    viewApaBtnAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_voice, "field 'apaBtnAddVoice' and method 'onViewClicked'");
    target.apaBtnAddVoice = Utils.castView(view, R.id.apa_btn_add_voice, "field 'apaBtnAddVoice'", TextView.class);
    viewApaBtnAddVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_video, "field 'apaBtnAddVideo' and method 'onViewClicked'");
    target.apaBtnAddVideo = Utils.castView(view, R.id.apa_btn_add_video, "field 'apaBtnAddVideo'", TextView.class);
    viewApaBtnAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_vote, "field 'apaBtnAddVote' and method 'onViewClicked'");
    target.apaBtnAddVote = Utils.castView(view, R.id.apa_btn_add_vote, "field 'apaBtnAddVote'", TextView.class);
    viewApaBtnAddVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_link, "field 'apaBtnAddLink' and method 'onViewClicked'");
    target.apaBtnAddLink = Utils.castView(view, R.id.apa_btn_add_link, "field 'apaBtnAddLink'", TextView.class);
    viewApaBtnAddLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is bound as a Button, not a TextView; a view of another type under this id makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.apa_btn_submit, "field 'apaBtnSubmit' and method 'onViewClicked'");
    target.apaBtnSubmit = Utils.castView(view, R.id.apa_btn_submit, "field 'apaBtnSubmit'", Button.class);
    viewApaBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It nulls every view field on the activity, then removes each click
   * listener so no later click reaches the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinishResumeActivity target = this.target;
    // A repeated unbind throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the check above catches a second call even if this one fails
    // partway.
    this.target = null;

    // Any access to these activity fields after unbind sees null.
    target.tvResumeName = null;
    target.tvResumePhone = null;
    target.etResumeAge = null;
    target.etResumeResumename = null;
    target.tvResumeJob = null;
    target.etResumeSalary = null;
    target.tvQuanzhi = null;
    target.tvJianzhi = null;
    target.tvShixi = null;
    target.tvBenke = null;
    target.tvDazhuan = null;
    target.tvGaozhong = null;
    target.tvChuzhong = null;
    target.etResumeWorkExperience = null;
    target.etResumeIntroduceYourself = null;
    target.apaTvBodyHint = null;
    target.bodyContainer = null;
    target.apaBtnAddText = null;
    target.apaBtnAddPic = null;
    target.apaBtnAddVoice = null;
    target.apaBtnAddVideo = null;
    target.apaBtnAddVote = null;
    target.apaBtnAddLink = null;
    target.apaBtnSubmit = null;

    // Listener removal uses this object's saved references, because the activity's fields were
    // already nulled above.
    viewTvResumeJob.setOnClickListener(null);
    viewTvResumeJob = null;
    viewTvQuanzhi.setOnClickListener(null);
    viewTvQuanzhi = null;
    viewTvJianzhi.setOnClickListener(null);
    viewTvJianzhi = null;
    viewTvShixi.setOnClickListener(null);
    viewTvShixi = null;
    viewTvBenke.setOnClickListener(null);
    viewTvBenke = null;
    viewTvDazhuan.setOnClickListener(null);
    viewTvDazhuan = null;
    viewTvGaozhong.setOnClickListener(null);
    viewTvGaozhong = null;
    viewTvChuzhong.setOnClickListener(null);
    viewTvChuzhong = null;
    viewApaTvBodyHint.setOnClickListener(null);
    viewApaTvBodyHint = null;
    viewBodyContainer.setOnClickListener(null);
    viewBodyContainer = null;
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
  }
}

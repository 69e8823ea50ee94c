/*
 * Connects the views of the details screen found under source to the fields of a DetailsActivity,
 * routes their clicks back to it, and undoes all of it in unbind. The constructor looks up each
 * id, stores typed views in the activity's fields, and gives each clickable view a debouncing
 * listener. The avatar calls onHeadClick, and every other clickable view calls onViewClicked with
 * itself, so the activity can tell them apart by id. Each clickable view is also kept in a field
 * of this binding, because unbind needs it to remove the listener even when the activity has no
 * field for that view. The constructor runs first, and unbind may run at most once.
 */
package com.zenlavik.bdw.activity;

import am.widget.stateframelayout.StateFrameLayout;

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

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind sets it to null, which is
   * how a second unbind is detected.
   */
  private DetailsActivity target;

  /**
   * Views that received a click listener, held only so unbind can detach it; they are assigned in
   * the constructor and nulled in unbind.
   */
  private View avatarView;
  private View editView;
  private View personalCallView;
  private View serviceCallView;
  private View registerLocationView;
  private View wxErweimaView;
  private View qqErweimaView;
  private View liveView;
  private View shortVideoView;
  private View suggestionView;
  private View complaintView;
  private View adPicView;
  private View adTextView;
  private View sendMessageView;
  private View chatWithAudioView;
  private View chatWithVedioView;
  private View phoneWechatView;
  private View phoneQqView;

  /**
   * Must run on the UI thread. Any failed lookup throws at once, so a layout missing one of these
   * ids, or holding a view of another type under it, stops binding partway with the earlier fields
   * already set.
   */
  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or a
    // listener alone.
    View view;
    // findRequiredViewAsType does the lookup and the cast together; the quoted description only
    // appears in the exception text if the id is absent or the type differs.
    target.sll = Utils.findRequiredViewAsType(source, R.id.apd_sll, "field 'sll'", StateFrameLayout.class);
    // A view that both fills a field and takes a click is looked up once as a plain View and then
    // cast separately, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_personal_avatar, "field 'ivPersonalAvatar' and method 'onHeadClick'");
    target.ivPersonalAvatar = Utils.castView(view, R.id.iv_personal_avatar, "field 'ivPersonalAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The avatar is the only view routed to onHeadClick, which takes no argument, unlike
        // onViewClicked.
        target.onHeadClick();
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRealname2 = Utils.findRequiredViewAsType(source, R.id.tv_realname2, "field 'tvRealname2'", TextView.class);
    target.tvWxPhone = Utils.findRequiredViewAsType(source, R.id.tv_wx_phone, "field 'tvWxPhone'", TextView.class);
    target.tvQqPhone = Utils.findRequiredViewAsType(source, R.id.tv_qq_phone, "field 'tvQqPhone'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The view with id tv_edit is cast to ImageView here, so that layout entry must be an
    // ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'img_edit' and method 'onViewClicked'");
    target.img_edit = Utils.castView(view, R.id.tv_edit, "field 'img_edit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v is the only way the shared onViewClicked learns which of the many views was
        // tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_call, "field 'personal_call' and method 'onViewClicked'");
    target.personal_call = Utils.castView(view, R.id.personal_call, "field 'personal_call'", TextView.class);
    personalCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_call, "field 'service_call' and method 'onViewClicked'");
    target.service_call = Utils.castView(view, R.id.service_call, "field 'service_call'", TextView.class);
    serviceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_location, "field 'register_location' and method 'onViewClicked'");
    target.register_location = Utils.castView(view, R.id.register_location, "field 'register_location'", TextView.class);
    registerLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display fields are looked up and cast with no listener, so unbind only has to null
    // them.
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.is_real_name = Utils.findRequiredViewAsType(source, R.id.is_real_name, "field 'is_real_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wx_erweima, "field 'layoutWxErweima' and method 'onViewClicked'");
    target.layoutWxErweima = Utils.castView(view, R.id.layout_wx_erweima, "field 'layoutWxErweima'", TextView.class);
    wxErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq_erweima, "field 'layoutQqErweima' and method 'onViewClicked'");
    target.layoutQqErweima = Utils.castView(view, R.id.layout_qq_erweima, "field 'layoutQqErweima'", TextView.class);
    qqErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llErweima is a LinearLayout that gets a field but no listener.
    target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
    // From here on, views are bound for clicks only: the activity has no field for them, so the
    // binding's own field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_video, "method 'onViewClicked'");
    shortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "method 'onViewClicked'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onViewClicked'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_pic, "method 'onViewClicked'");
    adPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_text, "method 'onViewClicked'");
    adTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onViewClicked'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_with_audio, "method 'onViewClicked'");
    chatWithAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_with_vedio, "method 'onViewClicked'");
    chatWithVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_btn_phone_wechat, "method 'onViewClicked'");
    phoneWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_btn_phone_qq, "method 'onViewClicked'");
    phoneQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound; CallSuper requires an overriding subclass to call
   * this version as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of failing
    // on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later step throws, the binding already
    // counts as unbound.
    this.target = null;

    // After this the activity keeps no view references, and code that reads these fields
    // afterwards sees null.
    target.sll = null;
    target.ivPersonalAvatar = null;
    target.tvNickname = null;
    target.tvRealname2 = null;
    target.tvWxPhone = null;
    target.tvQqPhone = null;
    target.tv_location = null;
    target.img_edit = null;
    target.personal_call = null;
    target.service_call = null;
    target.register_location = null;
    target.real_name = null;
    target.register_time = null;
    target.tv_industry = null;
    target.is_real_name = null;
    target.layoutWxErweima = null;
    target.layoutQqErweima = null;
    target.llErweima = null;

    // Each anonymous listener holds the activity through the captured target, so removing it from
    // the view cuts that link before the view field is dropped.
    avatarView.setOnClickListener(null);
    avatarView = null;
    editView.setOnClickListener(null);
    editView = null;
    personalCallView.setOnClickListener(null);
    personalCallView = null;
    serviceCallView.setOnClickListener(null);
    serviceCallView = null;
    registerLocationView.setOnClickListener(null);
    registerLocationView = null;
    wxErweimaView.setOnClickListener(null);
    wxErweimaView = null;
    qqErweimaView.setOnClickListener(null);
    qqErweimaView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    shortVideoView.setOnClickListener(null);
    shortVideoView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    adPicView.setOnClickListener(null);
    adPicView = null;
    adTextView.setOnClickListener(null);
    adTextView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    chatWithAudioView.setOnClickListener(null);
    chatWithAudioView = null;
    chatWithVedioView.setOnClickListener(null);
    chatWithVedioView = null;
    phoneWechatView.setOnClickListener(null);
    phoneWechatView = null;
    phoneQqView.setOnClickListener(null);
    phoneQqView = null;
  }
}

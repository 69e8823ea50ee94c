/*
 * Binds the views of a space header layout to the fields of a SpaceHeaderViewHolder and routes
 * their clicks to its handler methods. The constructor looks up each view by id in the given root
 * and casts it where a typed field is assigned. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to the target, and it also keeps that view in a private
 * field here. unbind may run once after construction: it nulls every target field, detaches each
 * stored listener and drops the stored views, and a second call throws.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner2;

public class SpaceHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views; it is set in the constructor and cleared by unbind,
   * which treats null as the already-unbound marker.
   */
  private SpaceHeaderViewHolder target;

  /**
   * These are the views that got a click listener, kept only so unbind can detach it; publishView,
   * storeView and moreView have no matching target field because only a method is bound to them.
   */
  private View ivShopHeadView;
  private View vPlayVoiceView;
  private View tvFollowView;
  private View isuhTv1View;
  private View isuhTv2View;
  private View btnCallView;
  private View btnEditView;
  private View textCompleteView;
  private View textUnderwayView;
  private View textPrepareView;
  private View publishView;
  private View storeView;
  private View moreView;

  /**
   * Must run on the UI thread with source as the inflated header root. A missing id makes
   * findRequiredView throw, and a view of the wrong class makes castView throw, so the layout and
   * the holder's field types must match. The string given to each lookup only names the field or
   * method for that error message.
   */
  @UiThread
  public SpaceHeaderViewHolder_ViewBinding(final SpaceHeaderViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object is cast into the target field, stored for
    // unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ish_iv_head, "field 'ivShopHead' and method 'onHeadClick'");
    target.ivShopHead = Utils.castView(view, R.id.ish_iv_head, "field 'ivShopHead'", ShapeImageView.class);
    ivShopHeadView = view;
    // The debouncing listener drops a click that follows another too quickly, then calls doClick
    // with the clicked view, which is forwarded to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHeadClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ish_btn_play_voice, "field 'vPlayVoice' and method 'onMusicClick'");
    target.vPlayVoice = Utils.castView(view, R.id.ish_btn_play_voice, "field 'vPlayVoice'", ImageView.class);
    vPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMusicClick(clickedView);
      }
    });
    // Views with no click binding are looked up and cast in one step and are not stored here,
    // because unbind only has to null the target field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.ish_tv_name, "field 'tvShopName'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.ish_tv_location, "field 'tvShopLocation'", TextView.class);
    target.tvShopReadCount = Utils.findRequiredViewAsType(source, R.id.ish_tv_read_count, "field 'tvShopReadCount'", TextView.class);
    target.tvShopAuthTime = Utils.findRequiredViewAsType(source, R.id.ish_tv_auth_time, "field 'tvShopAuthTime'", TextView.class);
    target.tvShopRank = Utils.findRequiredViewAsType(source, R.id.ish_tv_rank, "field 'tvShopRank'", TextView.class);
    target.tvShopFansCount = Utils.findRequiredViewAsType(source, R.id.ish_tv_attention_count, "field 'tvShopFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ish_tv_attention, "field 'tvFollow' and method 'onFollowClick'");
    target.tvFollow = Utils.castView(view, R.id.ish_tv_attention, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowClick(clickedView);
      }
    });
    target.linUnfold = Utils.findRequiredViewAsType(source, R.id.lin_unfold, "field 'linUnfold'", LinearLayout.class);
    target.linIsuh = Utils.findRequiredViewAsType(source, R.id.lin_isuh, "field 'linIsuh'", LinearLayout.class);
    target.linPanic = Utils.findRequiredViewAsType(source, R.id.lin_Panic, "field 'linPanic'", LinearLayout.class);
    // isuhTv1, isuhTv2 and the three PanicBuying texts all forward to onOrderClick, so that
    // handler has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.isuh_tv1, "field 'isuhTv1' and method 'onOrderClick'");
    target.isuhTv1 = Utils.castView(view, R.id.isuh_tv1, "field 'isuhTv1'", TextView.class);
    isuhTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.isuh_tv2, "field 'isuhTv2' and method 'onOrderClick'");
    target.isuhTv2 = Utils.castView(view, R.id.isuh_tv2, "field 'isuhTv2'", TextView.class);
    isuhTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderClick(clickedView);
      }
    });
    target.tabBanner = Utils.findRequiredViewAsType(source, R.id.ish_tabBanner, "field 'tabBanner'", ConvenientBanner2.class);
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topBanner'", ConvenientBanner.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.ish_cb1, "field 'cb1'", RecyclerView.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.ish_cb2, "field 'cb2'", RecyclerView.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.ish_cb3, "field 'cb3'", RecyclerView.class);
    target.ll_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'll_title_bar'", LinearLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // Kept as a plain View, so no cast is done.
    target.vUnfoldContainer = Utils.findRequiredView(source, R.id.ish_unfold_container, "field 'vUnfoldContainer'");
    view = Utils.findRequiredView(source, R.id.ish_btn_call, "field 'btnCall' and method 'onHeadClick'");
    target.btnCall = Utils.castView(view, R.id.ish_btn_call, "field 'btnCall'", ImageView.class);
    btnCallView = view;
    // Unlike the head image's listener, this one calls the no-argument onHeadClick and does not
    // pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHeadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onEditButtonClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditButtonClick(clickedView);
      }
    });
    target.btnEditPic = Utils.findRequiredViewAsType(source, R.id.btn_editPic, "field 'btnEditPic'", Button.class);
    view = Utils.findRequiredView(source, R.id.text_PanicBuying_complete, "field 'textComplete' and method 'onOrderClick'");
    target.textComplete = Utils.castView(view, R.id.text_PanicBuying_complete, "field 'textComplete'", TextView.class);
    textCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltext_PanicBuying_underway, "field 'textUnderway' and method 'onOrderClick'");
    target.textUnderway = Utils.castView(view, R.id.ltext_PanicBuying_underway, "field 'textUnderway'", TextView.class);
    textUnderwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_PanicBuying_prepare, "field 'textPrepare' and method 'onOrderClick'");
    target.textPrepare = Utils.castView(view, R.id.text_PanicBuying_prepare, "field 'textPrepare'", TextView.class);
    textPrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderClick(clickedView);
      }
    });
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ish_cb_ad, "field 'adBanner'", ConvenientBanner.class);
    target.ad_img = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'ad_img'", ImageView.class);
    target.ll_cate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    // Only a handler is bound here: the view is not assigned to the target, just kept so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.lub_btn_publish, "method 'onPublish'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPublish(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lub_btn_store, "method 'onStore'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreClick(clickedView);
      }
    });
  }

  /**
   * Releases the holder's view references and click listeners; after it returns, the target's view
   * fields are null, so the holder must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpaceHeaderViewHolder target = this.target;
    // Reading target first and clearing this.target before any other work means a second call sees
    // null and throws, instead of running on detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopHead = null;
    target.vPlayVoice = null;
    target.tvShopName = null;
    target.tvShopLocation = null;
    target.tvShopReadCount = null;
    target.tvShopAuthTime = null;
    target.tvShopRank = null;
    target.tvShopFansCount = null;
    target.tvFollow = null;
    target.linUnfold = null;
    target.linIsuh = null;
    target.linPanic = null;
    target.isuhTv1 = null;
    target.isuhTv2 = null;
    target.tabBanner = null;
    target.rlNormal = null;
    target.topBanner = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.ll_title_bar = null;
    target.rlPic = null;
    target.llBack = null;
    target.llMore = null;
    target.llDetail = null;
    target.vUnfoldContainer = null;
    target.btnCall = null;
    target.btnEdit = null;
    target.btnEditPic = null;
    target.textComplete = null;
    target.textUnderway = null;
    target.textPrepare = null;
    target.adBanner = null;
    target.ad_img = null;
    target.ll_cate = null;

    // Detaching each listener drops the anonymous class's reference to the holder, so the views no
    // longer keep it reachable through their click handlers.
    ivShopHeadView.setOnClickListener(null);
    ivShopHeadView = null;
    vPlayVoiceView.setOnClickListener(null);
    vPlayVoiceView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    isuhTv1View.setOnClickListener(null);
    isuhTv1View = null;
    isuhTv2View.setOnClickListener(null);
    isuhTv2View = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    textCompleteView.setOnClickListener(null);
    textCompleteView = null;
    textUnderwayView.setOnClickListener(null);
    textUnderwayView = null;
    textPrepareView.setOnClickListener(null);
    textPrepareView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}

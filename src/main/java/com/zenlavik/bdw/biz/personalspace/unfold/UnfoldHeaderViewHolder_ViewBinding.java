/*
 * Binds UnfoldHeaderViewHolder's banner, scroll bar and seven clickable text views, following
 * ButterKnife's Unbinder contract. The five category and location views all call
 * onHeaderTypeClick, and the two sort buttons call onOrderClick. Each clickable view is also kept
 * privately so unbind can remove its listener. unbind may run once and clears only the fields
 * bound here, leaving scrollView, tabBar and adController untouched.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

public class UnfoldHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; null after unbind, which is how a repeated unbind is detected.
   */
  private UnfoldHeaderViewHolder target;

  /**
   * The seven private view fields hold each clickable view only for listener removal in unbind.
   */
  private View viewScrollBarTvPersonal;

  private View viewScrollBarTvStore;

  private View viewScrollBarTvLocation;

  private View viewScrollBarTvAgent;

  private View viewScrollBarTvNationwide;

  private View viewIsuhTv1;

  private View viewIsuhTv2;

  @UiThread
  public UnfoldHeaderViewHolder_ViewBinding(final UnfoldHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // ConvenientBanner is cast by raw class, so its generic ad type is not checked here.
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.isuh_ad_banner, "field 'adBanner'", ConvenientBanner.class);
    // Bound as a plain View; the holder uses only its height.
    target.vScrollBar = Utils.findRequiredView(source, R.id.scroll_bar, "field 'vScrollBar'");
    view = Utils.findRequiredView(source, R.id.scroll_bar_tv_personal, "field 'scrollBarTvPersonal' and method 'onHeaderTypeClick'");
    target.scrollBarTvPersonal = Utils.castView(view, R.id.scroll_bar_tv_personal, "field 'scrollBarTvPersonal'", TextView.class);
    viewScrollBarTvPersonal = view;
    // The debouncing listener drops repeat taps that come before it re-enables on the main thread,
    // so a quick double tap on a category reaches onHeaderTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderTypeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_bar_tv_store, "field 'scrollBarTvStore' and method 'onHeaderTypeClick'");
    target.scrollBarTvStore = Utils.castView(view, R.id.scroll_bar_tv_store, "field 'scrollBarTvStore'", TextView.class);
    viewScrollBarTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderTypeClick(v);
      }
    });
    // Location shares the category handler, which tells it apart by id and lets every tap through.
    view = Utils.findRequiredView(source, R.id.scroll_bar_tv_location, "field 'scrollBarTvLocation' and method 'onHeaderTypeClick'");
    target.scrollBarTvLocation = Utils.castView(view, R.id.scroll_bar_tv_location, "field 'scrollBarTvLocation'", TextView.class);
    viewScrollBarTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderTypeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_bar_tv_agent, "field 'scrollBarTvAgent' and method 'onHeaderTypeClick'");
    target.scrollBarTvAgent = Utils.castView(view, R.id.scroll_bar_tv_agent, "field 'scrollBarTvAgent'", TextView.class);
    viewScrollBarTvAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderTypeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_bar_tv_nationwide, "field 'scrollBarTvNationwide' and method 'onHeaderTypeClick'");
    target.scrollBarTvNationwide = Utils.castView(view, R.id.scroll_bar_tv_nationwide, "field 'scrollBarTvNationwide'", TextView.class);
    viewScrollBarTvNationwide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderTypeClick(v);
      }
    });
    // Both sort buttons share onOrderClick, which reads the view id to decide the order code.
    view = Utils.findRequiredView(source, R.id.isuh_tv1, "field 'isuhTv1' and method 'onOrderClick'");
    target.isuhTv1 = Utils.castView(view, R.id.isuh_tv1, "field 'isuhTv1'", TextView.class);
    viewIsuhTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isuh_tv2, "field 'isuhTv2' and method 'onOrderClick'");
    target.isuhTv2 = Utils.castView(view, R.id.isuh_tv2, "field 'isuhTv2'", TextView.class);
    viewIsuhTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfoldHeaderViewHolder target = this.target;
    // A second unbind fails here rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields bound by the constructor above are nulled.
    target.adBanner = null;
    target.vScrollBar = null;
    target.scrollBarTvPersonal = null;
    target.scrollBarTvStore = null;
    target.scrollBarTvLocation = null;
    target.scrollBarTvAgent = null;
    target.scrollBarTvNationwide = null;
    target.isuhTv1 = null;
    target.isuhTv2 = null;

    // Removing the listeners breaks the link from each view to the holder captured by its
    // anonymous listener.
    viewScrollBarTvPersonal.setOnClickListener(null);
    viewScrollBarTvPersonal = null;
    viewScrollBarTvStore.setOnClickListener(null);
    viewScrollBarTvStore = null;
    viewScrollBarTvLocation.setOnClickListener(null);
    viewScrollBarTvLocation = null;
    viewScrollBarTvAgent.setOnClickListener(null);
    viewScrollBarTvAgent = null;
    viewScrollBarTvNationwide.setOnClickListener(null);
    viewScrollBarTvNationwide = null;
    viewIsuhTv1.setOnClickListener(null);
    viewIsuhTv1 = null;
    viewIsuhTv2.setOnClickListener(null);
    viewIsuhTv2 = null;
  }
}

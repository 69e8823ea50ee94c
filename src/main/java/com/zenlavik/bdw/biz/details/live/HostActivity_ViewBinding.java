/*
 * Binds the nine view fields of HostActivity to views found by id under the given root view, and
 * sets them back to null on unbind. Each lookup is required and checks the view's class, so a
 * missing id or a wrong view type fails when the binding is built, not on first use. The
 * constructor must run before unbind, and a second unbind throws IllegalStateException because the
 * first one drops the stored activity.
 */
package com.zenlavik.bdw.biz.details.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.ilivesdk.view.AVRootView;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.GuestView;
import com.zenlavik.bdw.view.LiveBarrageView;
import com.zenlavik.bdw.view.LiveBottomView;
import com.zenlavik.bdw.view.LiveChatView;
import com.zenlavik.bdw.view.LiveTitleView;
import com.zenlavik.bdw.view.MsgListView;
import com.zenlavik.bdw.view.SizeLayout;

import tyrantgit.widget.HeartLayout;

public class HostActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind needs it to clear them, and it is null once the
   * bindings are cleared.
   */
  private HostActivity host;

  @UiThread
  public HostActivity_ViewBinding(HostActivity host, View source) {
    this.host = host;

    host.hostRoom = Utils.findRequiredViewAsType(source, R.id.hostRoom, "field 'hostRoom'", SizeLayout.class);
    host.hostView = Utils.findRequiredViewAsType(source, R.id.hostRootView, "field 'hostView'", AVRootView.class);
    host.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", HeartLayout.class);
    host.liveTitleView = Utils.findRequiredViewAsType(source, R.id.liveTitleView, "field 'liveTitleView'", LiveTitleView.class);
    host.liveBottomView = Utils.findRequiredViewAsType(source, R.id.liveBottomView, "field 'liveBottomView'", LiveBottomView.class);
    host.liveChatView = Utils.findRequiredViewAsType(source, R.id.liveChatView, "field 'liveChatView'", LiveChatView.class);
    host.msgListView = Utils.findRequiredViewAsType(source, R.id.msgListView, "field 'msgListView'", MsgListView.class);
    // The field liveBarrageView is bound to the id bvLive, so here the field name and the id do
    // not match.
    host.liveBarrageView = Utils.findRequiredViewAsType(source, R.id.bvLive, "field 'liveBarrageView'", LiveBarrageView.class);
    host.guestView = Utils.findRequiredViewAsType(source, R.id.guestView, "field 'guestView'", GuestView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostActivity host = this.host;
    if (host == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated unbind hits the null check and throws instead
    // of running twice.
    this.host = null;

    host.hostRoom = null;
    host.hostView = null;
    host.heart = null;
    host.liveTitleView = null;
    host.liveBottomView = null;
    host.liveChatView = null;
    host.msgListView = null;
    host.liveBarrageView = null;
    host.guestView = null;
  }
}

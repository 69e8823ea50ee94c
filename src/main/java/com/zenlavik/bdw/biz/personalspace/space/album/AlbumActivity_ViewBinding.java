/*
 * Binds AlbumActivity's five view fields from the given root view by id and clears them again on
 * unbind. The constructor has to run before the activity uses those fields, and unbind works only
 * once: a second call throws IllegalStateException because the stored activity reference is
 * already null.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity activity;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity activity, View source) {
    this.activity = activity;

    // Each lookup is required, so a missing id or a view of another type makes
    // findRequiredViewAsType throw instead of leaving the field null.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.album_rl, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    activity.tv_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'tv_right'", TextView.class);
    activity.iv_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right_icon, "field 'iv_right'", ImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which is what makes a second unbind call throw.
    activity = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.tv_right = null;
    target.iv_right = null;
    target.recyclerView = null;
  }
}

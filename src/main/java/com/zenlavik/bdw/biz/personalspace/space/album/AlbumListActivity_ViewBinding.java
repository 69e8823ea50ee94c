/*
 * Binds AlbumListActivity's recyclerView and toolbar fields from the root view by id, with
 * findRequiredViewAsType throwing on a missing or mistyped view, and sets both to null on unbind.
 * A second unbind throws IllegalStateException because the first one clears the stored activity
 * reference.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class AlbumListActivity_ViewBinding implements Unbinder {
  private AlbumListActivity activity;

  @UiThread
  public AlbumListActivity_ViewBinding(AlbumListActivity activity, View source) {
    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}

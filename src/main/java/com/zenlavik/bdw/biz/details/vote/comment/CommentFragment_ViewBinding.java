/*
 * Binds CommentFragment's three view fields from the inflated source view and clears them again in
 * unbind(). Utils.findRequiredViewAsType throws when an id is missing or the view has a different
 * type, so the layout must contain all three views.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.sfl = Utils.findRequiredViewAsType(source, R.id.sfl, "field 'sfl'", StateFrameLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'commentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // target is nulled just below, so only the first unbind() passes this check and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that may no longer be on screen.
    target.sfl = null;
    target.rvComment = null;
    target.commentCount = null;
  }
}

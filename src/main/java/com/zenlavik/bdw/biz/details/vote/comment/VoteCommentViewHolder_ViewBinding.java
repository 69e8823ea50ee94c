/*
 * Binds the comment row's avatar, name, content, image container and date views, and unbind()
 * clears them again, throwing if they were already cleared. Each lookup throws when its id is
 * missing or the view has a different type.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class VoteCommentViewHolder_ViewBinding implements Unbinder {
  private VoteCommentViewHolder target;

  @UiThread
  public VoteCommentViewHolder_ViewBinding(VoteCommentViewHolder target, View source) {
    this.target = target;

    target.sivHead = Utils.findRequiredViewAsType(source, R.id.sivHead, "field 'sivHead'", ShapeImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'userName'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'commentContent'", TextView.class);
    // wrapLayout is accepted as any ViewGroup, matching the type of the holder's image container
    // field.
    target.vgImageContainer = Utils.findRequiredViewAsType(source, R.id.wrapLayout, "field 'vgImageContainer'", ViewGroup.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'commentDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteCommentViewHolder target = this.target;
    // target is nulled below, so only the first unbind() passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object is still
    // referenced.
    target.sivHead = null;
    target.userName = null;
    target.commentContent = null;
    target.vgImageContainer = null;
    target.commentDate = null;
  }
}

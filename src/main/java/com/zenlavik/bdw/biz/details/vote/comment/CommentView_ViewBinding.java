/*
 * Binds CommentView's TabLayout and ViewPager from the given source view and clears them in
 * unbind(), which throws if it is called a second time.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.tabComment = Utils.findRequiredViewAsType(source, R.id.tabComment, "field 'tabComment'", TabLayout.class);
    // Both views must exist with these types, or the constructor throws.
    target.vpComment = Utils.findRequiredViewAsType(source, R.id.vpComment, "field 'vpComment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view's references to its bound children.
    target.tabComment = null;
    target.vpComment = null;
  }
}

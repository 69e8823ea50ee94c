/*
 * Connects DetailsFragment to its inflated view. The constructor finds rvVote in source by id and
 * stores it in the fragment's package-visible field, failing if the view is missing or of another
 * type. unbind clears that field again.
 */
package com.zenlavik.bdw.biz.details.vote.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  @UiThread
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

    target.rvVote = Utils.findRequiredViewAsType(source, R.id.rvVote, "field 'rvVote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVote = null;
  }
}

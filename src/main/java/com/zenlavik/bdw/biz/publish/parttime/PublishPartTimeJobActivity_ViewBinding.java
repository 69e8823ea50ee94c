/*
 * Wires re_kill to view cate_pd after the base class has bound its own views, and clears it again
 * on unbind before the base class clears its own.
 */
package com.zenlavik.bdw.biz.publish.parttime;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;

public class PublishPartTimeJobActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  private PublishPartTimeJobActivity target;

  @UiThread
  public PublishPartTimeJobActivity_ViewBinding(PublishPartTimeJobActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if cate_pd is missing from the layout or is not a RecyclerView.
    target.re_kill = Utils.findRequiredViewAsType(source, R.id.cate_pd, "field 're_kill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishPartTimeJobActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_kill = null;

    super.unbind();
  }
}

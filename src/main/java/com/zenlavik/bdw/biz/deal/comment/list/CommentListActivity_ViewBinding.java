/*
 * Butter Knife binding for the comment list activity: the constructor looks up the three required
 * views in source and assigns them to the activity's fields, and unbind() clears them again.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CommentListActivity_ViewBinding implements Unbinder
{
    private CommentListActivity target;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has another
        // type, so the layout must keep all three ids.
        target.sfl = Utils.findRequiredViewAsType(source, R.id.acl_sfl, "field 'sfl'", StateFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.acl_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.acl_tv_comment_count, "field 'tvCommentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListActivity target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sfl = null;
        target.recyclerView = null;
        target.tvCommentCount = null;
    }
}

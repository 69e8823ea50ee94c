/*
 * Connects SpectatorActivity's annotated fields to the views under a source view. The constructor
 * looks up each id, checks its type and assigns it to the activity. It also gives the heart layout
 * a debounced click listener that calls onHeart. unbind clears every reference and that listener.
 */
package com.zenlavik.bdw.biz.details.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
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

public class SpectatorActivity_ViewBinding implements Unbinder {
    private SpectatorActivity target;

    /**
     * Kept apart from the activity's field so unbind can still remove the click listener after
     * that field is nulled.
     */
    private View viewHeartLayout;

    @UiThread
    public SpectatorActivity_ViewBinding(SpectatorActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.spectatorLayout = Utils.findRequiredViewAsType(source, R.id.spectatorLayout, "field 'spectatorLayout'", SizeLayout.class);
        target.spectatorRootView = Utils.findRequiredViewAsType(source, R.id.spectatorRootView, "field 'spectatorRootView'", AVRootView.class);
        target.guestTitleView = Utils.findRequiredViewAsType(source, R.id.guestTitleView, "field 'guestTitleView'", LiveTitleView.class);
        // Found and cast in two steps because the same view also receives the click listener; the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.heartLayout, "field 'heartLayout' and method 'onHeart'");
        target.heartLayout = Utils.castView(view, R.id.heartLayout, "field 'heartLayout'", HeartLayout.class);
        viewHeartLayout = view;
        // The debouncing listener drops clicks that arrive in quick succession, so onHeart is not
        // called several times for a rapid burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeart();
            }
        });
        target.gusetBottomView = Utils.findRequiredViewAsType(source, R.id.guestBottomView, "field 'gusetBottomView'", LiveBottomView.class);
        target.guestChatView = Utils.findRequiredViewAsType(source, R.id.guestChatView, "field 'guestChatView'", LiveChatView.class);
        target.msgView = Utils.findRequiredViewAsType(source, R.id.msgView, "field 'msgView'", MsgListView.class);
        target.guestBarrageView = Utils.findRequiredViewAsType(source, R.id.bvGuest, "field 'guestBarrageView'", LiveBarrageView.class);
        target.spectatorView = Utils.findRequiredViewAsType(source, R.id.spectatorView, "field 'spectatorView'", GuestView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpectatorActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spectatorLayout = null;
        target.spectatorRootView = null;
        target.guestTitleView = null;
        target.heartLayout = null;
        target.gusetBottomView = null;
        target.guestChatView = null;
        target.msgView = null;
        target.guestBarrageView = null;
        target.spectatorView = null;

        viewHeartLayout.setOnClickListener(null);
        viewHeartLayout = null;
    }
}

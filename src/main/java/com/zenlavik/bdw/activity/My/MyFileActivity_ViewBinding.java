/*
 * Binds MyFileActivity's six view fields from a source view and clears them again. The constructor
 * looks up each id with findRequiredViewAsType, which throws when a view is missing or has a
 * different type, so the layout must hold all six ids. unbind may run only once: it nulls the
 * stored target first and throws IllegalStateException on a second call.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

/**
 * MyFileActivity_ViewBinding.java
 * 自动生成
 */

public class MyFileActivity_ViewBinding implements Unbinder {
    private MyFileActivity target;

    @UiThread
    public MyFileActivity_ViewBinding(MyFileActivity target, View source) {
        this.target = target;

        // The quoted field description is only used in the error message when this lookup fails.
        target.tvPicFile = Utils.findRequiredViewAsType(source, R.id.tv_pic_file, "field 'tvPicFile'", TextView.class);
        target.rlPicFile = Utils.findRequiredViewAsType(source, R.id.rl_pic_file, "field 'rlPicFile'", RelativeLayout.class);
        target.tvAudioFile = Utils.findRequiredViewAsType(source, R.id.tv_audio_file, "field 'tvAudioFile'", TextView.class);
        target.rlAudioFile = Utils.findRequiredViewAsType(source, R.id.rl_audio_file, "field 'rlAudioFile'", RelativeLayout.class);
        target.tvVideoFile = Utils.findRequiredViewAsType(source, R.id.tv_video_file, "field 'tvVideoFile'", TextView.class);
        target.rlVideoFile = Utils.findRequiredViewAsType(source, R.id.rl_video_file, "field 'rlVideoFile'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the null check
        // instead of writing to an already released activity.
        this.target = null;

        target.tvPicFile = null;
        target.rlPicFile = null;
        target.tvAudioFile = null;
        target.rlAudioFile = null;
        target.tvVideoFile = null;
        target.rlVideoFile = null;
    }
}

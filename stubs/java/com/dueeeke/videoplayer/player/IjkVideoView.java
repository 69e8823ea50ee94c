// Stand-in for the video player's IjkVideoView (com.dueeeke.videoplayer.player): a dark view that keeps
// the url, title, controller and config and follows start/pause/resume/release. There is no decoder
// here, so nothing is fetched or drawn; the controller shows the state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
    private String url;
    private String title;
    private PlayerConfig config = new PlayerConfig.Builder().build();
    private StandardVideoController controller;
    private String state = "idle";

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) {
            controller.setTitle(title);
        }
    }

    public void setVideoController(StandardVideoController controller) {
        removeAllViews();
        this.controller = controller;
        controller.setTitle(title);
        addView(controller);
        show(state);
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public PlayerConfig getPlayerConfig() {
        return config;
    }

    public void start() {
        show(url == null ? "no url" : "playing " + url);
    }

    public void pause() {
        if (state.startsWith("playing")) {
            show("paused");
        }
    }

    public void resume() {
        if ("paused".equals(state)) {
            start();
        }
    }

    public void release() {
        show("released");
    }

    public String getState() {
        return state;
    }

    /** Back leaves full screen first; this player never goes full screen. */
    public boolean onBackPressed() {
        return false;
    }

    private void show(String state) {
        this.state = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}

/*
 * Plays back a recorded broadcast. The URL and title come from the intent built by start, the URL
 * is passed through UrlUtils.toLocal, and playback begins as soon as the views are set up. The
 * player follows the activity lifecycle: paused in onPause, resumed in onResume, released in
 * onDestroy, and it gets the first chance to handle the back key.
 */
package com.zenlavik.bdw.biz.details.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.url.UrlUtils;

/**
 * 直播回放界面
 */
public class LiveVideoActivity extends BaseActivity {

    @BindView(R.id.playerView)
    IjkVideoView player;
    private String playUrl;
    private String title;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_video;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        startPlayback();
    }

    /**
     * Reads both extras from the intent; a missing extra gives null.
     */
    private void startPlayback() {
        playUrl = getIntent().getStringExtra("playUrl");
        title = getIntent().getStringExtra("title");

        // Media of the app's "*.example" hosts is played from the backend.
        player.setUrl(UrlUtils.toLocal(playUrl));
        player.setTitle(title);
        StandardVideoController controller = new StandardVideoController(this);
        player.setVideoController(controller);
        // Config must be set before start so caching, surface type and progress saving apply to
        // this playback.
        PlayerConfig config = new PlayerConfig.Builder()
                .enableCache() //开启缓存
                .usingSurfaceView() //使用SurfaceView
                .savingProgress() //保存播放进度
                .disableAudioFocus()
                .build();
        player.setPlayerConfig(config);
        player.start(); //开始播放，不调用则不自动播放

    }

    public static void start(Context context, String playUrl, String title) {
        if (context != null) {
            Intent starter = new Intent(context, LiveVideoActivity.class)
                    .putExtra("playUrl", playUrl)
                    .putExtra("title", title);
            context.startActivity(starter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is the last call made on the player, after the activity has been destroyed.
        player.release();
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when the player reports that it did not use the back press
        // itself.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}

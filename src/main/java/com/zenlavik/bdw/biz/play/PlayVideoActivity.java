/*
 * Plays one video full screen on a SurfaceView, with play and pause buttons and a seek bar; the
 * video is either a local file or a remote address. actionStart supplies the path and a local flag
 * as intent extras. onInitViews checks the network for remote videos and then wires the seek bar
 * and surface callbacks. Playback starts from surfaceCreated while autoPlay is true, or from the
 * confirm dialog or the play button. The prepared callback seeks to savedPosition, starts the
 * player and runs a half-second progress timer. Destroying the surface saves the position and
 * releases the player, and completion closes the screen.
 */
package com.zenlavik.bdw.biz.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.url.UrlUtils;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.NetworkUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:视频播放页面
 */

public class PlayVideoActivity extends BaseActivity implements MediaPlayer.OnVideoSizeChangedListener {

    @BindView(R.id.apv_v_load)
    View vLoad;
    @BindView(R.id.apv_play_bar)
    View vPlayBar;
    @BindView(R.id.apv_sfv)
    SurfaceView sfv;
    @BindView(R.id.apv_sb)
    SeekBar sb;
    @BindView(R.id.apv_btn_play)
    ImageView btnPlay;
    @BindView(R.id.apv_btn_pause)
    ImageView btnPause;
    @BindView(R.id.apv_tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.apv_tv_end_time)
    TextView tvEndTime;

    /**
     * savedPosition is the point in milliseconds to seek to after preparing. surfaceWidth and
     * surfaceHeight hold the surface size in portrait terms, so in landscape they hold the swapped
     * dimensions.
     */
    private int savedPosition=0,surfaceWidth,surfaceHeight;
    /**
     * paused marks a player kept alive after pause, so startPlayback resumes it instead of
     * rebuilding. autoPlay is cleared on mobile data so surfaceCreated does not start playback.
     * seekingByUser stops the timer from moving the thumb during a drag.
     */
    private boolean paused,autoPlay=true,seekingByUser=false;
    private String videoPath;
    private boolean isNative;
    /**
     * Created in startPlayback; stopPlayback releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A new timer and task are made on each prepare, and stopPlayback cancels the timer.
     */
    private Timer progressTimer;
    private TimerTask progressTask;
    private SurfaceHolder surfaceHolder;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 全屏设置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On API 21 and above the layout also extends under a transparent status bar.
        if (MainStatusBarUtils.isSdkAbove21()) {
            MainStatusBarUtils.setLayoutFullscreen(this);
            MainStatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Both extras are written by actionStart under these same keys.
        videoPath = getIntent().getStringExtra("extra_path");
        isNative = getIntent().getBooleanExtra("extra_is_native", false);
        // Only remote videos are checked. On mobile data a confirm dialog is shown and autoPlay is
        // cleared, so playback waits for onConfirmPositive. With no connection a toast is shown
        // and finish is called.
        if (!isNative) {
            if (NetworkUtils.isConnected(this)) {
                if (NetworkUtils.isMobileConnected(this)) {
                    showConfirmDialog("当前为移动网络，是否任性播放?");
                    autoPlay = false;
                }
            } else {
                ToastUtils.showToast("网络已断开");
                onBackPressed();
            }
            // Only remote paths are converted; local paths stay plain file paths because
            // startPlayback tests them with File.exists.
            videoPath = UrlUtils.toFileUrl(videoPath);
        }
        setUpSurfaceAndSeekBar();
    }

    @Override
    protected void onConfirmPositive() {
        // Confirming the mobile-data dialog starts playback here, since surfaceCreated skipped it.
        startPlayback();
    }

    @Override
    protected void onConfirmNegative() {
        onBackPressed();
    }

    /**
     * Wires the seek bar and the surface callbacks. Playback can only begin once surfaceCreated has
     * run.
     */
    private void setUpSurfaceAndSeekBar() {
        surfaceHolder = sfv.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekingByUser = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekingByUser = false;
                if (mediaPlayer != null) {
                    // The seek happens only on release. Because the bar's max is the duration, the
                    // thumb position is already in milliseconds.
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The size is stored in portrait terms: in landscape width and height are swapped,
                // and onVideoSizeChanged compares against the swapped pair to match.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    surfaceWidth = sfv.getWidth();
                    surfaceHeight = sfv.getHeight();
                } else {
                    surfaceWidth = sfv.getHeight();
                    surfaceHeight = sfv.getWidth();
                }
                if (autoPlay) {//自动播放
                    startPlayback();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (mediaPlayer != null) {
                    // The position is read before stopPlayback releases the player, so the next
                    // prepare seeks back to it.
                    savedPosition = mediaPlayer.getCurrentPosition();
                    stopPlayback();
                }
            }
        });
    }

    /**
     * When paused, this only resumes the player. Otherwise it creates the player if needed, sets
     * source, display and listeners, and prepares asynchronously; the real start happens in
     * onPrepared.
     */
    private void startPlayback() {
        btnPlay.setVisibility(View.GONE);
        btnPause.setVisibility(View.VISIBLE);
        if (paused) {//继续播放
            paused = false;
            mediaPlayer.start();
        } else {
            // A missing local file closes the screen with a toast before any player is touched.
            if(isNative && !new File(videoPath).exists()){
                ToastUtils.showToast("文件路径不存在");
                onBackPressed();
                return;
            }
            Log.e("4444", "play:当前播放路径为：*** "+videoPath);
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setOnVideoSizeChangedListener(this);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {//播放完毕
                        stopPlayback();
                        onBackPressed();
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {//播放准备完毕
                        vLoad.setVisibility(View.GONE);// 加载完成后，关闭加载界面

                        // 设置播放进度条
                        int end = PlayVideoActivity.this.mediaPlayer.getDuration();
                        // The bar's range is the duration in milliseconds, so progress values and
                        // seekTo positions share units.
                        sb.setMax(end);

                        // 设置播放结束时间
                        String max = DateUtils.getCalendarStr("mm:ss", end);
                        tvEndTime.setText(max);

                        // 定时任务，更新播放进度条和当前播放时间
                        progressTimer = new Timer();
                        progressTask = new TimerTask() {

                            @Override
                            public void run() {
                                try {
                                    if (PlayVideoActivity.this.mediaPlayer != null) {
                                        int current = PlayVideoActivity.this.mediaPlayer.getCurrentPosition();
                                        // The thumb is left alone during a drag, so it is not
                                        // pulled away from the user's finger.
                                        if (!seekingByUser) {
                                            sb.setProgress(current);
                                        }

                                        final String start = DateUtils.getCalendarStr("mm:ss", current);
                                        // Timer runs this task on its own thread, so the label
                                        // text is posted to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvStartTime.setText(start);
                                            }
                                        });
                                    }
                                } catch (Exception e) {}
                            }
                        };
                        // Runs at once and then every 500 ms until stopPlayback cancels the timer.
                        progressTimer.schedule(progressTask, 0, 500);

                        sb.setProgress(savedPosition);//把播放进度设置为之前保存的
                        PlayVideoActivity.this.mediaPlayer.seekTo(savedPosition);//移动视频播放的播放点到对应的进度
                        PlayVideoActivity.this.mediaPlayer.start();//开始播放
                    }
                });
                mediaPlayer.prepareAsync();// 开始准备
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void pausePlayback() {
        // Only a playing player is paused. It is kept alive and paused is set, so the next
        // startPlayback just calls start.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            btnPlay.setVisibility(View.VISIBLE);
            btnPause.setVisibility(View.GONE);
            mediaPlayer.pause();
            paused = true;
        }
    }

    private void stopPlayback() {
        // Resetting paused makes the next startPlayback build a fresh player and seek to
        // savedPosition.
        paused = false;
        if (mediaPlayer != null) {
            btnPlay.setVisibility(View.VISIBLE);
            btnPause.setVisibility(View.GONE);

            sb.setProgress(0);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // stopPlayback checks for a null player, so calling it after surfaceDestroyed has already
        // stopped playback does nothing more.
        stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back just finishes the activity; onDestroy then releases any player still held.
        finish();
    }

    /**
     * isNative true means videoPath is a local file path; false means a remote path that is
     * network-checked and converted.
     */
    public static void actionStart(Context context, String videoPath, boolean isNative) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("extra_path", videoPath);
        intent.putExtra("extra_is_native", isNative);
        context.startActivity(intent);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        // Fits the video inside the surface and keeps its aspect ratio by dividing both sides by
        // the larger of the two ratios. Example: a 640x360 video on a 1280x1440 portrait surface
        // gives ratios 0.5 and 0.25. The divisor is 0.5, so it is shown at 1280x720.
        int videoWidth = this.mediaPlayer.getVideoWidth();
        int videoHeight = this.mediaPlayer.getVideoHeight();

        float max;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);
        } else {
            max = Math.max((float) videoWidth / (float) surfaceHeight, (float) videoHeight / (float) surfaceWidth);
        }
        // 宽高按最大倍数缩放
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        // Centring in the FrameLayout parent leaves equal bands on the side that the video does
        // not fill.
        params.gravity = Gravity.CENTER;
        sfv.setLayoutParams(params);
    }

    @OnClick({ R.id.apv_btn_play, R.id.apv_btn_pause })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apv_btn_play:
                startPlayback();
                break;
            case R.id.apv_btn_pause:
                pausePlayback();
                break;
        }
    }
}

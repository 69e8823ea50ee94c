/*
 * Voice recorder screen. Each start, once the record permission is granted, opens a new PCM file
 * and a background thread that reads the microphone into it until pause; the pieces collect in
 * pcmFiles. Done, play and upload first stop any recording, then merge all pieces into a single
 * WAV file whose path is kept in wavPath. After that no new piece can be added until record-again
 * deletes everything. A main-thread ticker counts seconds while recording, and updateButtons
 * recomputes the visible controls from recording, pcmFiles and wavPath after each action.
 */
package com.zenlavik.bdw.biz.record;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.ToastUtils;

import app.permission.PermissionRequest;
import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records the voice in PCM pieces (one per start/pause), joins them into one WAV file with
 * PcmToWavMerger, plays it back, and returns its path to the caller.
 */
public class RecordActivity extends BaseActivity implements AudioDataListener {

    private static final String EXTRA_RECORD_PATH = "record_path";
    private static final int REQUEST_RECORD_AUDIO = 1151;
    // Must match the WAV header PcmToWavMerger writes: 8000 Hz, 2 channels, 16 bit.
    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    TextView tvCountTime;
    View btnStartRecord;
    View btnPauseRecord;
    View btnPlayVoice;
    View btnPausePlayVoice;
    View btnRecordAgain;
    View btnRecordDone;
    View btnRecordUpload;

    /**
     * Absolute paths in recording order; the merge follows this order.
     */
    private final List<String> pcmFiles = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the main thread and the record thread both read and write it.
     */
    private volatile boolean recording;
    private Thread recordThread;
    private FileOutputStream pcmOut;
    private String wavPath;
    private MediaPlayer player;
    /**
     * Keeps counting across pieces; only reset sets it back to zero.
     */
    private int seconds;

    /**
     * Reschedules itself every 1000 ms until stopRecording removes it.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    public static void startForResult(BaseActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RecordActivity.class), requestCode);
    }

    /**
     * The WAV file's path from the result of {@link #startForResult}.
     */
    public static String getRecordPath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RECORD_PATH);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_record;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        showTime();
        updateButtons();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ar_btn_start_record:
                // Only asks for the permission; recording itself starts in
                // onRecordPermissionGranted.
                PermissionRequest.from(this)
                        .setRequestCode(REQUEST_RECORD_AUDIO)
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .request();
                break;
            case R.id.ar_btn_pause_record:
                stopRecording();
                break;
            case R.id.ar_btn_play_voice:
                play();
                break;
            case R.id.ar_btn_pause_play_voice:
                // Pausing keeps the player, so the next play resumes from the same spot via
                // start().
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                break;
            case R.id.ar_btn_record_again:
                reset();
                break;
            case R.id.ar_btn_record_done:
                finishRecording();
                break;
            case R.id.ar_btn_upload_voice:
                // The activity returns only after a successful merge, with the WAV path in the
                // result.
                if (finishRecording()) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RECORD_PATH, wavPath));
                    finish();
                }
                break;
        }
        // Runs after every click, including ones that changed nothing.
        updateButtons();
    }

    @OnPermissionGranted(requestCode = REQUEST_RECORD_AUDIO)
    public void onRecordPermissionGranted() {
        startRecording();
        updateButtons();
    }

    @OnPermissionDenied(requestCode = REQUEST_RECORD_AUDIO)
    public void onRecordPermissionDenied() {
        ToastUtils.showToast("请允许录音权限");
    }

    /**
     * Starts a new PCM piece; the pieces are joined on done.
     */
    private void startRecording() {
        // No second thread while recording, and no new piece once the WAV exists; record-again
        // must clear it first.
        if (recording || wavPath != null) return;
        // Joins and closes a thread whose loop already ended, for example after a write failure
        // whose posted stop has not run yet, before pcmOut is replaced.
        stopRecording();
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL,
                ENCODING, Math.max(bufferSize, 2048));
        File pcm = new File(getRecordDir(), "record_" + System.currentTimeMillis() + ".pcm");
        try {
            pcmOut = new FileOutputStream(pcm);
            audioRecord.startRecording();
        } catch (IOException | IllegalStateException e) {
            audioRecord.release();
            try {
                if (pcmOut != null) pcmOut.close();
            } catch (IOException ignored) {
            }
            pcm.delete();
            ToastUtils.showToast("录音失败");
            return;
        }
        // The path is added only after recording really started.
        pcmFiles.add(pcm.getAbsolutePath());
        recording = true;
        // One buffer is reused: onAudioData writes it out synchronously before the next read
        // overwrites it.
        final byte[] buffer = new byte[Math.max(bufferSize, 2048)];
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) onAudioData(buffer, 0, read);
                }
                // The recorder is stopped and released on the record thread once the loop sees
                // recording turn false.
                audioRecord.stop();
                audioRecord.release();
            }
        });
        recordThread.start();
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void onAudioData(byte[] data, int offset, int size) {
        try {
            // Runs on the record thread.
            pcmOut.write(data, offset, size);
        } catch (IOException e) {
            recording = false;
            final Thread failed = Thread.currentThread();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The check stops only the thread that failed, not a newer recording started
                    // before this post ran.
                    if (recordThread == failed) {
                        stopRecording();
                        updateButtons();
                    }
                }
            });
        }
    }

    private void stopRecording() {
        if (recordThread == null) return;
        recording = false;
        handler.removeCallbacks(ticker);
        try {
            // Waits for the loop to end so the stream is not closed while it is still being
            // written.
            recordThread.join();
            pcmOut.close();
        } catch (InterruptedException | IOException ignored) {
        }
        recordThread = null;
    }

    /**
     * Stops recording and joins the pieces into the WAV file; false when nothing was recorded.
     */
    private boolean finishRecording() {
        stopRecording();
        // A WAV that is already built is reused; the pieces are never merged twice.
        if (wavPath != null) return true;
        if (pcmFiles.isEmpty()) {
            ToastUtils.showToast("请先录音");
            return false;
        }
        String path = new File(getRecordDir(), "record_" + System.currentTimeMillis() + ".wav").getAbsolutePath();
        // On a failed merge the pieces are kept, so a later done or play can try again.
        if (!PcmToWavMerger.mergeToWav(pcmFiles, path)) {
            ToastUtils.showToast("录音失败");
            return false;
        }
        // After the merge, hasRecord rests on wavPath alone.
        pcmFiles.clear();
        wavPath = path;
        return true;
    }

    private void play() {
        if (!finishRecording()) return;
        try {
            // One player per WAV; reset releases it, so a new recording gets a fresh one.
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(wavPath);
                player.prepare();
            }
            player.start();
        } catch (IOException | IllegalStateException e) {
            // The broken player is dropped, so the next play builds a new one.
            releasePlayer();
            ToastUtils.showToast("播放失败");
        }
    }

    private void reset() {
        // The thread is stopped first so the current PCM file is closed before it is deleted.
        stopRecording();
        releasePlayer();
        for (String path : pcmFiles) {
            new File(path).delete();
        }
        pcmFiles.clear();
        if (wavPath != null) new File(wavPath).delete();
        wavPath = null;
        seconds = 0;
        showTime();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private File getRecordDir() {
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache is used then.
        File dir = getExternalCacheDir();
        return dir != null ? dir : getCacheDir();
    }

    private void showTime() {
        // Example: 125 seconds shows "02:05"; minutes are not capped, so 6000 seconds shows
        // "100:00".
        tvCountTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void updateButtons() {
        // True with unmerged pieces as well as with a finished WAV.
        boolean hasRecord = wavPath != null || !pcmFiles.isEmpty();
        // A finished recording is only played, sent or recorded again.
        btnStartRecord.setVisibility(recording || wavPath != null ? View.GONE : View.VISIBLE);
        btnPauseRecord.setVisibility(recording ? View.VISIBLE : View.GONE);
        // Play is offered only while not recording; it merges the pieces first.
        btnPlayVoice.setVisibility(!recording && hasRecord ? View.VISIBLE : View.GONE);
        btnPausePlayVoice.setVisibility(!recording && hasRecord ? View.VISIBLE : View.GONE);
        btnRecordAgain.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
        btnRecordDone.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
        btnRecordUpload.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops the record thread before the activity goes away so it stops writing to the file.
        stopRecording();
        releasePlayer();
        super.onDestroy();
    }
}

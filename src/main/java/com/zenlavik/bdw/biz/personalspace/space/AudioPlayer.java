/*
 * Wraps one lazily created MediaPlayer so that repeated play calls on the same source act as a
 * toggle, and reports each change to the optional listener. play picks one of four paths: cancel a
 * start still waiting on preparation, resume after pause, pause, or reset and prepare the new
 * source asynchronously. onPrepared starts playback only if pendingStart is still set, so a second
 * tap before preparation ends cancels the start.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * 音频播放器客户端管理类
 */

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public interface PlayStateListener {
        void onPlayingChanged(boolean isPlaying);
    }


    private String dataSource;

    private MediaPlayer player;

    private final PlayStateListener listener;


    /**
     * Set by pause and cleared by resume or a reload; lets play continue from the paused position
     * instead of reloading.
     */
    private boolean paused = false;

    /**
     * True from prepareAsync until onPrepared; a same-source play call in that window clears it,
     * so onPrepared will not start.
     */
    private boolean pendingStart = false;

    // Toggles playback of the given source; returns false when the call paused it or failed.
    public boolean play(String dataSource) {
        try {

            // The first call with a non-null source counts as changed, since the field starts
            // null, so it takes the reload path.
            boolean dataSourceChanged = !TextUtils.equals(this.dataSource, dataSource);

            if (pendingStart && !dataSourceChanged && player != null) {
                pendingStart = false;
                if (listener != null) {
                    listener.onPlayingChanged(false);
                }
                return false;
            }

            // Checked before the isPlaying branch because a paused player is not playing and would
            // otherwise be reloaded.
            if (!dataSourceChanged && paused && player != null) {
                player.start();
                paused = false;
                if (listener != null) {
                    listener.onPlayingChanged(true);
                }
                return true;
            }

            if (!dataSourceChanged && player != null && player.isPlaying()) {
                pause();
                return false;
            }

            this.dataSource = dataSource;

            if (player == null) {
                player = new MediaPlayer();
                player.setOnPreparedListener(this);
                player.setOnCompletionListener(this);
            }

            // reset returns a reused player to the idle state, where setDataSource is allowed
            // whatever state it was in before.
            player.reset();
            player.setDataSource(dataSource);
            player.prepareAsync();

            pendingStart = true;

            paused = false;

            if (listener != null) {
                listener.onPlayingChanged(true);
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // A failed setDataSource or prepare leaves nothing pending, and the listener is told
            // playback is off.
            pendingStart = false;
            if (listener != null) {
                listener.onPlayingChanged(false);
            }
        }

        return false;
    }


    public AudioPlayer(PlayStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only starts if no cancelling play call arrived while preparing.
        if (pendingStart) {
            player.start();
        }
        pendingStart = false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only notifies; paused stays false, so a later play of the same source is not playing,
        // not paused, and reloads it from the start.
        if (listener != null) {
            listener.onPlayingChanged(false);
        }
    }

    /**
     * Sets paused even without a player, but play resumes only when a player exists.
     */
    public void pause() {
        if (player != null) {
            player.pause();
        }
        paused = true;
        if (listener != null) {
            listener.onPlayingChanged(false);
        }
    }

    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }
}

/*
 * Plays one audio file at a time inside a list row whose ViewGroup holds a play button, a seek bar
 * and start/end time labels. A call to play, or a tap on a row's play button, goes through
 * startPlayback, which resets the single reused MediaPlayer and prepares it asynchronously.
 * onPrepared then starts the sound, fills in the end time, wires the row's controls back to this
 * object and starts a ProgressHandler that ticks once a second. playingView, playingPath, paused
 * and preparing are shared state: they decide whether a tap resumes, pauses or restarts. release
 * is meant for when the player is no longer needed.
 */
package com.zenlavik.bdw.biz.details;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.url.UrlUtils;
import com.zenlavik.bdw.tools.DateUtils;

import java.lang.ref.WeakReference;

/**
 * <p/>
 * 封装音频播放逻辑
 */

public class AudioPlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener,
		View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Static, so every AudioPlayer shares it; it is true while the user drags a seek bar, and
	 * ProgressHandler reads it so it does not move the bar under the finger.
	 */
	private static boolean seeking = false;

	private Context context;
	private MediaPlayer mediaPlayer;
	/**
	 * paused is set by pause and completion, and resume only acts while it is true; preparing is
	 * true from prepareAsync until onPrepared or an error, and it blocks repeat plays on the same
	 * row.
	 */
	private boolean paused = false, preparing = false;
	private String playingPath;
	private View playingView;
	private ProgressHandler progressHandler;

	public AudioPlayer(Context context) {
		this.context = context;
	}

	public void play(View container, String fileUrl) {
		// A different container counts as a change, so the old row is reset first; the same
		// container instead goes through the preparing guard.
		startPlayback(container, fileUrl, playingView != container);
	}

	private void startPlayback(View container, String filePath, boolean isContainerChanged) {
		seeking = false;

		if (isContainerChanged) {
			// Reuses the completion reset with a null player: it stops playback, restores the old
			// row's play icon, sets progress to 0 and the time to 00:00, and cancels ticks. It
			// must run before playingView is reassigned below, because it acts on the old row.
			onCompletion(null);
		} else if (preparing) {
			// 如果是准备播放过程中，中途再触发播放，则拒绝该次播放行为
			return;
		}

		playingPath = filePath;
		// playingPath keeps the raw value that onClick compares with a view tag; only the
		// converted form is handed to the player.
		String fileUrl = UrlUtils.toFileUrl(filePath);

		playingView = container;
		// The player is created once and then reused for every track; all of its callbacks point
		// back to this object.
		if (null == mediaPlayer) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Clearing the flag lets a later play on the same row try again; returning
					// false also makes MediaPlayer call onCompletion.
					preparing = false;
					return false;
				}
			});
		}

		try {
			// reset returns the player to the idle state, so setDataSource is legal whatever state
			// the previous track left it in.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(fileUrl);
			mediaPlayer.prepareAsync();
			// The flag is set only after prepareAsync returns; if setDataSource throws, the
			// exception is printed and the flag is not set.
			preparing = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (playingView instanceof ViewGroup) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}

			ViewGroup container = (ViewGroup) playingView;
			((ImageView) container.findViewById(R.id.item_audio_play)).setImageResource(R.drawable.bf);
			((SeekBar) container.findViewById(R.id.item_audio_progress)).setProgress(0);
			((TextView) container.findViewById(R.id.item_audio_time_start)).setText("00:00");

			if (null != progressHandler) {
				progressHandler.removeMessages(0);
			}

			// Marks the row as paused, so its next tap takes the resume branch in onClick.
			paused = true;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (playingView instanceof ViewGroup) {
			mediaPlayer.start();

			ViewGroup container = (ViewGroup) playingView;
			// 计算音频的开始时间、总时长
			final TextView tvStart = (TextView) container.findViewById(R.id.item_audio_time_start);
			TextView tvEnd = (TextView) container.findViewById(R.id.item_audio_time_end);
			// Duration in whole seconds: for example, 125400 ms gives 125, which is shown as 02:05
			// and used as the seek bar max, so one progress unit is one second.
			int totalSeconds = mp.getDuration() / 1000;
			tvEnd.setText(DateUtils.getCalendarStr("mm:ss", totalSeconds * 1000));

			ImageView ivPlay = (ImageView) container.findViewById(R.id.item_audio_play);
			// The play button is only wired once the track is ready, so taps before that do not
			// toggle playback.
			ivPlay.setOnClickListener(this);
			ivPlay.setImageResource(R.drawable.zt);

			// 计算seekbar的数值
			final SeekBar seekBar = (SeekBar) container.findViewById(R.id.item_audio_progress);
			seekBar.setOnSeekBarChangeListener(this);
			seekBar.setMax(totalSeconds);
			if (null == progressHandler) {
				// The context must be an Activity, or this cast fails. One handler serves the
				// player for its whole life, and later tracks only rebind it to the new row's
				// views.
				progressHandler = new ProgressHandler((Activity) context, tvStart, mp, seekBar);
			} else {
				progressHandler.bindViews(tvStart, seekBar);
			}
			// 启动消息
			progressHandler.sendEmptyMessageDelayed(0, 1000);

			paused = false;
			preparing = false;
		}
	}

	// 以下代码与外面交互

	public void release() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
		}

		if (progressHandler != null) {
			progressHandler.removeMessages(0);
		}
	}

	public void pause() {
		// Ticks stop first, so the time label freezes at the paused position.
		if (progressHandler != null) {
			progressHandler.removeMessages(0);
		}

		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}

		if (null != playingView) {
			((ImageView) playingView.findViewById(R.id.item_audio_play)).setImageResource(R.drawable.bf);
		}

		paused = true;
	}

	public void resume() {
		if (paused) {
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}

			if (progressHandler != null) {
				// An immediate tick refreshes the display at once instead of waiting a second.
				progressHandler.sendEmptyMessage(0);
			}

			if (null != playingView) {
				((ImageView) playingView.findViewById(R.id.item_audio_play)).setImageResource(R.drawable.zt);
			}
			paused = false;
		}
	}

	private void stop() {
		if (null != progressHandler) {
			progressHandler.removeMessages(0);
		}

		if (null != mediaPlayer) {
			mediaPlayer.stop();
		}

		// Clearing the row makes later onPrepared and onCompletion callbacks skip their view
		// updates.
		playingView = null;
	}

	public void stopIfPlayingIn(View view) {
		// Matches when the given view, such as the row's play button, sits directly in the playing
		// row.
		if (view.getParent() == playingView) {
			stop();
		}
	}

	@Override
	public void onClick(View v) {
		// The tapped view is the play button: its parent is taken as the row, and its tag holds
		// the file path.
		ViewGroup container = (ViewGroup) v.getParent();
		String url = v.getTag().toString();

		// The same row and path toggles pause and resume; anything else restarts through
		// startPlayback with the change flag forced to true.
		if (container == playingView && TextUtils.equals(playingPath, url)) {
			if (paused) {
				resume();
			} else {
				pause();
			}
		} else {
			startPlayback(container, url, true);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		seeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		seeking = false;
		if (null != mediaPlayer) {
			// Progress is in seconds, because the max was set to the total seconds, so it is
			// scaled to milliseconds: 42 becomes 42000.
			mediaPlayer.seekTo(seekBar.getProgress() * 1000);
		}
	}

	/**
	 * Ticks once a second, updating the seek bar and elapsed-time label from the player's
	 * position. It holds the Activity only weakly, and a cleared reference ends the loop.
	 */
	private static final class ProgressHandler extends Handler {
		private final WeakReference<Activity> activityRef;

		private TextView timeView;
		private MediaPlayer player;
		private SeekBar seekBar;

		/**
		 * Once any tick sees a position under one second, this becomes 1 and stays 1, adding a
		 * second to every later display.
		 */
		private int offset = 0;

		ProgressHandler(Activity activity, TextView timeView, MediaPlayer player, SeekBar bar) {
			this.activityRef = new WeakReference<>(activity);
			this.timeView = timeView;
			this.player = player;
			this.seekBar = bar;
		}

		void bindViews(TextView timeView, SeekBar seekBar) {
			this.timeView = timeView;
			this.seekBar = seekBar;
		}

		@Override
		public void handleMessage(Message msg) {
			// Returns without rescheduling, so the loop stops until something sends a new message.
			if (null == activityRef.get() || timeView == null || seekBar == null) {
				return;
			}

			int position = player.getCurrentPosition();
			int seconds = position / 1000;
			// 出现不足1秒的播放位置后，显示的秒数统一加1
			if (seconds <= 0) {
				offset = 1;
			}
			seconds += offset;

			if (!seeking) {
				// 只有用户当前没有拖拽时，才更新seekbar
				seekBar.setProgress(seconds);
			}

			timeView.setText(DateUtils.getCalendarStr("mm:ss", seconds * 1000));
			// 每隔1秒发送一次消息
			sendEmptyMessageDelayed(0, 1000);
		}
	}

}

/*
 * Plays a remote clip under Robolectric's media player shadow. The test registers a duration for
 * the clip's URL and starts PlayVideoActivity as the app does. It fires the surface callbacks by
 * hand, then checks that nothing plays until the mobile-data dialog is confirmed. After that the
 * end time and the pause button show.
 */
package com.zenlavik.bdw.biz.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.url.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Play a remote video; on mobile data only after the user agrees. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    @Test
    public void mobileDataAsksFirstThenPlaysWithItsLength() {
        String url = UrlUtils.toFileUrl("news/video/1/clip.mp4");
        // Registers 65000 ms with no preparation delay for the exact URL the activity resolves.
        // 65000 ms is 65 s, which displays as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PlayVideoActivity.actionStart(context, "news/video/1/clip.mp4", false); // as the content renderer does
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<PlayVideoActivity> play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity activity = play.get();
        SurfaceView surface = activity.findViewById(R.id.apv_sfv);
        // The fake holder never creates a surface itself. Calling each registered callback lets
        // the activity go on as if the surface appeared.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Screens.idle();
        TextView end = activity.findViewById(R.id.apv_tv_end_time);
        // An empty end time shows the player was not prepared before consent.
        assertEquals("", end.getText().toString()); // the default test network is mobile data: nothing plays yet

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Agreeing to use mobile data is what starts playback.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> end.getText().length() > 0));
        assertEquals("01:05", end.getText().toString());
        // The pause button appears once playback runs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apv_btn_pause).getVisibility());
        play.destroy();
    }
}

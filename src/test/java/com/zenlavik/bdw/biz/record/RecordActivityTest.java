/*
 * Tests recording audio and picking a video from the dynamic publisher. The recorder reads from a
 * fake microphone whose reads take about as long as real audio of that size. setUp marks the user
 * as certified, caches the user info and grants the record permission. The audio test follows the
 * request with code 115 into RecordActivity and records in two stretches with a pause between
 * them. It checks the WAV size, then passes the result back to the publisher and expects an
 * uploaded audio block. The video test answers the pick with request code 118 and expects a video
 * block.
 */
package com.zenlavik.bdw.biz.record;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.publish.dynamic.PublishDynamicActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** Recording audio and picking a video for a publisher (request codes 115 and 118). */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        LoginBean login = AppSession.loginAs("13900001310");
        // audio and video need real-name certification
        BackendData.setRecord("users", "user_id", login.getUser_id(), "is_degree_license", "1");
        // Stores the fetched profile in the app-wide GlobalTools instance, where the publisher
        // reads the user.
        GlobalTools.getInstance().setUserInfo(new MainApiClient(false).getService()
                .getUserInfo(AppSession.params("token", login.token)).execute().body().getObject());
        // Granted ahead of time so recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone: 16-bit stereo at 8000 Hz delivers 32 bytes a millisecond
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // At 32 bytes a millisecond, a 2048-byte read sleeps 64 ms. The max keeps
                    // reads under 32 bytes from returning at once in a tight loop.
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
                // Reports the whole buffer as filled; the bytes are left as they are.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // The source is static and would stay set for later tests unless cleared.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordedAudioIsUploadedIntoThePublisher() throws Exception {
        PublishDynamicActivity publisher = openPublisher();
        click(publisher.findViewById(R.id.apa_btn_add_voice));
        // Item 0 of the list dialog must lead to a start-for-result with request code 115.
        Screens.chooseInListDialog(0);
        ShadowActivity.IntentForResult started = shadowOf(publisher).getNextStartedActivityForResult();
        assertEquals(115, started.requestCode);

        // The recorder is built from the intent the publisher started, so any extras it carries
        // are kept.
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class, started.intent).setup().get();
        click(recorder.findViewById(R.id.ar_btn_start_record));
        // Starting swaps in the pause button.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.ar_btn_pause_record).getVisibility());
        Thread.sleep(300);
        click(recorder.findViewById(R.id.ar_btn_pause_record));
        click(recorder.findViewById(R.id.ar_btn_start_record));
        // About 300 ms and then 200 ms of recording, roughly 16,000 bytes at 32 bytes a
        // millisecond.
        Thread.sleep(200);
        click(recorder.findViewById(R.id.ar_btn_upload_voice));
        // Uploading finishes the recorder with its result intent.
        assertTrue(recorder.isFinishing());
        Intent result = shadowOf(recorder).getResultIntent();
        File wav = new File(RecordActivity.getRecordPath(result));
        // A WAV file has a 44-byte header, and at least 4096 bytes of audio must follow it.
        assertTrue(wav.length() >= 44 + 2 * 2048);
        // 32 × 10000 = 320,000 bytes is 10 seconds at this rate, far more than the half second
        // recorded.
        assertTrue(wav.length() < 32 * 10000);

        // Delivers the recorder's result to the publisher as if the recorder had returned.
        shadowOf(publisher).receiveResult(started.intent, Activity.RESULT_OK, result);
        LinearLayout body = publisher.findViewById(R.id.apa_lyt_body_container);
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(() -> body.getChildCount() == 1));
        assertEquals("content_tag_audio", body.getChildAt(0).getTag());
        // Each body block keeps its uploaded file's URL as a tag under the block's own id; its
        // plain tag names the kind of block.
        String url = (String) body.getChildAt(0).getTag(body.getChildAt(0).getId());
        assertTrue(url, url.startsWith("http://file.publisher.example/news/audio/"));
    }

    @Test
    public void doneWithoutRecordingAsksToRecordFirst() {
        // Built without an intent, so the recorder opens in its initial state.
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals(View.GONE, recorder.findViewById(R.id.ar_btn_upload_voice).getVisibility());
        click(recorder.findViewById(R.id.ar_btn_record_done));
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        // Pressing done without a recording leaves the timer at zero.
        assertEquals("00:00", ((TextView) recorder.findViewById(R.id.ar_tv_count_time)).getText().toString());
    }

    @Test
    public void pickedVideoIsUploadedIntoThePublisher() throws Exception {
        PublishDynamicActivity publisher = openPublisher();
        click(publisher.findViewById(R.id.apa_btn_add_video));
        Screens.chooseInListDialog(1);
        // answerPick replies to the pick with the media file and returns the request code used,
        // here 118.
        assertEquals(118, Screens.answerPick(publisher, Screens.mediaFile("clip.mp4")));
        LinearLayout body = publisher.findViewById(R.id.apa_lyt_body_container);
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(() -> body.getChildCount() == 1));
        assertEquals("content_tag_video", body.getChildAt(0).getTag());
        assertNotNull(body.getChildAt(0).getTag(body.getChildAt(0).getId()));
    }

    private static PublishDynamicActivity openPublisher() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)
                .putExtra("extra_tab_name", "动态");
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        // Waits for the quota text so the test doesn't touch the publisher before it has loaded.
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        return activity;
    }
}

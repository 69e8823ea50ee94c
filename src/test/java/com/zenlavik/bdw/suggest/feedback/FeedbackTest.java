/*
 * Robolectric tests that drive the feedback form the way a user would, then read what the backend
 * replacement stored. The first test checks several things in order: a blank submit is refused
 * with a toast, a picture goes in from the album, a recording file is attached, a second recording
 * is refused, and a submit with text stores one "suggests" row. That row holds the text, one image
 * key and one audio key, and the audio key fetches the original bytes. The second test checks that
 * the loading dialog is gone when the user leaves during a submit and then returns.
 */
package com.zenlavik.bdw.suggest.feedback;

import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Feedback: required text, uploaded pictures and at most one uploaded recording, stored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        // Resetting both stores before each test means table("suggests") holds only rows made by
        // this test, and getLatestDialog returns a dialog from this test rather than one left by a
        // previous test.
        TestBackend.reset();
        ShadowDialog.reset();
    }

    /** Picks item (0 record/camera, 1 file/album) of the latest choice dialog. */
    private static void choose(int item) {
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView list = choice.findViewById(R.id.dialog_list);
        // The adapter's row view for the item is passed as the clicked view, and the item is used
        // as both position and id; the idle that follows runs whatever the click posted to the
        // main looper.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        idle();
    }

    /**
     * Writes the bytes into the app's cache folder, replacing any file of that name, and returns a
     * file: Uri like the one a picker result carries.
     */
    private static Uri file(String name, byte[] data) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void feedbackWithPictureAndRecordingIsStoredAndTextIsRequired() throws IOException {
        AppSession.loginWithoutProfile("13900001220");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestFeedbackActivity.start(host);
        // The form is built from the intent that start fired on host, so it receives whatever
        // extras start put in.
        ActivityController<SuggestFeedbackActivity> form = Robolectric.buildActivity(SuggestFeedbackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        SuggestFeedbackActivity screen = form.get();

        // The content field is still empty here, so the click must only show the toast and not
        // submit.
        screen.findViewById(R.id.asf_btn_submit).performClick();
        assertEquals("请先写您的客服!", ShadowToast.getTextOfLatestToast());

        // a picture from the album into the first cell
        RecyclerView grid = screen.findViewById(R.id.asf_recyclerView);
        grid.getChildAt(0).findViewById(R.id.icp_iv_pic).performClick();
        idle();
        choose(1);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // A 60×40 PNG filled with one colour, so the picked file is a real image that can be
        // decoded.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file("shot.png", png.toByteArray())));
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2));

        // a recording file
        screen.findViewById(R.id.asf_btn_select_music).performClick();
        idle();
        choose(1);
        pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file("say.amr", "#!AMR".getBytes())));
        ViewGroup recordings = screen.findViewById(R.id.asf_music_container);
        // waitFor idles the main looper, for up to 10 s, until the recording's view appears in the
        // container.
        assertTrue(waitFor(() -> recordings.getChildCount() == 1));
        // With one recording already attached, the button shows this toast instead of opening the
        // choice dialog.
        screen.findViewById(R.id.asf_btn_select_music).performClick();
        assertEquals("最多上传一条录音", ShadowToast.getTextOfLatestToast());
        idle();

        ((EditText) screen.findViewById(R.id.asf_edt_content)).setText("扫码页面打不开");
        screen.findViewById(R.id.asf_btn_submit).performClick();
        // The screen finishes only after the backend has replied to the submit; waitFor idles
        // until then.
        assertTrue(waitFor(screen::isFinishing));
        JsonArray rows = table("suggests");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0).getAsJsonObject();
        assertEquals("扫码页面打不开", row.get("title").getAsString());
        assertEquals(1, row.getAsJsonArray("image").size());
        assertEquals(1, row.getAsJsonArray("audio").size());
        String audioKey = row.getAsJsonArray("audio").get(0).getAsString();
        // The stored audio key is appended to BACKEND_URL and fetched; getting back exactly
        // "#!AMR" shows the uploaded bytes were stored unchanged.
        assertEquals("#!AMR", BackendData.get(com.zenlavik.bdw.BuildConfig.BACKEND_URL + audioKey));
        form.destroy();
    }

    @Test
    public void loadingIsGoneWhenTheUserComesBackAfterLeavingDuringSubmit() throws IOException {
        AppSession.loginWithoutProfile("13900001221");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestFeedbackActivity.start(host);
        ActivityController<SuggestFeedbackActivity> form = Robolectric.buildActivity(SuggestFeedbackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ((EditText) form.get().findViewById(R.id.asf_edt_content)).setText("提交后离开");
        form.get().findViewById(R.id.asf_btn_submit).performClick();
        // No other dialog opened in this test and setUp cleared the dialog registry, so the latest
        // dialog here is the loading dialog the submit showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The screen is stopped while the request is still running, so the success toast arrives
        // while it is in the background.
        form.pause().stop();
        assertTrue(waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        form.start().resume();
        assertFalse(loading.isShowing());
        form.destroy();
    }
}

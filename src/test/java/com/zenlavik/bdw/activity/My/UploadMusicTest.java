/*
 * Robolectric tests of UploadMusicActivity, which sets the background music of the user's shop.
 * The flow runs from the choice dialog to RecordActivity for a result; the returned recording path
 * is uploaded, which enables save, and saving stores a URL on the shop. A second instance deletes
 * it again. setUp gives the logged-in user a shop and refreshes the cache so that the shop id is
 * known. music reads the stored value straight from the API, so the checks do not depend on the
 * screen.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.AppSession.refreshUserInfo;
import static com.zenlavik.bdw.testing.BackendData.backendCall;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.record.RecordActivity;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/** My shop's background music: record, upload, save as the shop's music, delete. */
@RunWith(RobolectricTestRunner.class)
public class UploadMusicTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        String userId = loginAs("13900000991").getUser_id();
        backendCall("SpaceRoutes", "shopOf", userId);
        refreshUserInfo();
    }

    private static String music() throws Exception {
        return new ApiClientFactory(false).create().shopEditMusicInfo(params("shop_id", BaseApp.getShopId()))
                .execute().body().getObject().getData();
    }

    @Test
    public void recordedMusicIsUploadedAndSaved() throws Exception {
        UploadMusicActivity a = Robolectric.buildActivity(UploadMusicActivity.class).setup().get();
        // Save starts disabled because nothing has been uploaded yet.
        assertFalse(a.findViewById(R.id.layout_save).isEnabled());
        a.findViewById(R.id.layout_select_music).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView items = choice.findViewById(R.id.dialog_list);
        // Item 0 of the dialog is the recording choice, which starts RecordActivity for a result.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowActivity.IntentForResult record = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecordActivity.class.getName(), record.intent.getComponent().getClassName());

        File wav = File.createTempFile("record", ".wav");
        // The file holds only a RIFF marker and four filler bytes; it only has to exist and have
        // content to be uploaded.
        Files.write(wav.toPath(), new byte[]{'R', 'I', 'F', 'F', 1, 2, 3, 4});
        // This hands the result to the activity as if RecordActivity had returned RESULT_OK with
        // record_path set.
        shadowOf(a).receiveResult(record.intent, Activity.RESULT_OK,
                new Intent().putExtra("record_path", wav.getAbsolutePath()));
        assertTrue(waitForAdvancing(() -> a.findViewById(R.id.layout_save).isEnabled()));
        a.findViewById(R.id.layout_save).performClick();
        assertTrue(waitForAdvancing(a::isFinishing));
        assertEquals("背景音乐设置成功", ShadowToast.getTextOfLatestToast());
        String url = music();
        // The URL is passed as the failure message so that a bad value is shown.
        assertTrue(url, url.startsWith("http") && url.contains("/"));

        // A new instance loads the saved music, which is what enables delete.
        UploadMusicActivity again = Robolectric.buildActivity(UploadMusicActivity.class).setup().get();
        again.findViewById(R.id.layout_delete).performClick();
        assertTrue(waitForAdvancing(() -> !again.findViewById(R.id.layout_delete).isEnabled()));
        // After deleting, the shop's music reads as an empty string.
        assertEquals("", music());
    }

    @Test
    public void savingWithoutAnUploadIsRefused() {
        UploadMusicActivity a = Robolectric.buildActivity(UploadMusicActivity.class).setup().get();
        // performClick calls the listener even on a disabled view, so this reaches the refusal
        // path.
        a.findViewById(R.id.layout_save).performClick();
        assertTrue(waitForAdvancing(() -> "请先上传音乐".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        idleAdvancing();
    }
}

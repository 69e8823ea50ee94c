/*
 * Tests SuggestListActivity and SuggestDetailActivity against data created through real ApiService
 * calls. Posts are made with one user's token, and a later login is the one viewing the screens.
 * Rows are found by searching the RecyclerView's children for exact text. The reply form is driven
 * through the latest dialog, and results are checked both on screen and in the backend's tables
 * through BackendData.table. The tall screen configuration matters because row only sees rows the
 * RecyclerView has laid out as children.
 */
package com.zenlavik.bdw.suggest;

import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.suggest.detail.SuggestDetailActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The customer-service suggestion board: read, reply, delete one's own, open a thread. */
// a tall screen, so that the list lays out all its rows
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class SuggestBoardTest {

    /**
     * The API client is built once per test instance and is used to post directly, bypassing the
     * screens.
     */
    private final ApiService api = new MainApiClient(false).getService();
    private Activity host;

    @Before
    public void setUp() {
        TestBackend.reset();
        // Dialog records are cleared, because comment and the delete confirmation read the latest
        // dialog.
        ShadowDialog.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The TextView under root showing exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of the RecyclerView) that shows text. */
    private static View row(Activity screen, String text) {
        ViewGroup list = screen.findViewById(R.id.asl_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Acts on whichever dialog opened last, so it must run after the reply dialog has appeared.
     */
    private void comment(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.and_edt_comment_content)).setText(text);
        dialog.findViewById(R.id.and_btn_comment_post).performClick();
    }

    @Test
    public void boardShowsSuggestionsTakesRepliesAndDeletesOwnPost() throws IOException {
        LoginBean other = AppSession.loginWithoutProfile("13900001210");
        api.postFeedback(other.token, "希望增加夜间模式", null, null, null, null).execute();
        // The second login comes last, and the checks below treat it as the viewer: the reply is
        // stored with its uid, and only its own post can be deleted.
        LoginBean me = AppSession.loginWithoutProfile("13900001211");
        api.postFeedback(me.token, "我的反馈：页面卡顿", null, null, null, null).execute();

        SuggestListActivity.start(host);
        ActivityController<SuggestListActivity> board = Robolectric.buildActivity(SuggestListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Both posts load asynchronously, so the test waits until each has a row.
        assertTrue(waitFor(() -> row(board.get(), "希望增加夜间模式") != null
                && row(board.get(), "我的反馈：页面卡顿") != null));

        // reply to the other user's suggestion
        row(board.get(), "希望增加夜间模式").findViewById(R.id.isln_btn_reply).performClick();
        // Idling lets the reply dialog show before comment looks for it.
        idle();
        comment("已记录，谢谢");
        assertTrue(waitFor(() -> findText(row(board.get(), "希望增加夜间模式"), "已记录，谢谢") != null));
        JsonArray replies = table("suggest_replies");
        assertEquals(1, replies.size());
        // Exactly one reply row is stored, and its uid is the viewer's user id.
        assertEquals(me.getUser_id(), replies.get(0).getAsJsonObject().get("uid").getAsString());

        // delete the own one
        row(board.get(), "我的反馈：页面卡顿").findViewById(R.id.isln_btn_del).performClick();
        idle();
        // Deletion goes through a confirmation dialog and needs its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> row(board.get(), "我的反馈：页面卡顿") == null));
        // Only the other user's suggestion is left in the table.
        assertEquals(1, table("suggests").size());

        // the other user's post has no delete button for me
        assertEquals(View.GONE, row(board.get(), "希望增加夜间模式").findViewById(R.id.isln_btn_del).getVisibility());
        board.destroy();
    }

    @Test
    public void threadShowsPostAndItsReplies() throws IOException {
        LoginBean other = AppSession.loginWithoutProfile("13900001212");
        api.postFeedback(other.token, "扫码后无法打开", null, null, null, null).execute();
        // Backend data was reset, so the first suggests row is the post just made.
        String id = table("suggests").get(0).getAsJsonObject().get("id").getAsString();
        // The follow-up is posted against that suggestion id, so the thread screen shows it under
        // the post.
        api.postSuggest(other.token, "补充：安卓手机", id, null).execute();
        // A different user logs in before the thread opens, so the thread is viewed by someone
        // other than the poster.
        AppSession.loginWithoutProfile("13900001213");

        SuggestDetailActivity.start(host, id);
        ActivityController<SuggestDetailActivity> thread = Robolectric.buildActivity(SuggestDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View root = thread.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "扫码后无法打开") != null && findText(root, "补充：安卓手机") != null));
        // Text that was never posted must not appear, so the thread shows only the post and its
        // real reply.
        assertNull(findText(root, "已修复"));
        thread.destroy();
    }
}

/*
 * Tests the idle item detail screen, MyIdleDetailActivity, against the reset backend. Tests open
 * it from a seeded or freshly published item and check praise toggling, message and reply rows in
 * the "idle_messages" table, published content rendering, and the toast for a removed item. open
 * launches the screen with owner id "1". pictures walks the view tree for image addresses, and
 * idle finds a backend row by life_id.
 */
package com.zenlavik.bdw.biz.details.idle;

import static com.zenlavik.bdw.testing.BackendData.seededTable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.Base64Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** An idle item with its messages and praise. */
@RunWith(RobolectricTestRunner.class)
public class IdleDetailTest {

    @Before
    public void setUp() {
        // Empties idle_messages and restores the seeded idle rows, so the message counts below
        // start at zero.
        TestBackend.reset();
    }

    @Test
    public void viewerPraisesTwiceAndLeavesAMessage() throws IOException {
        LoginBean me = AppSession.loginAs("13900001801");
        JsonObject item = seededTable("idle").get(0).getAsJsonObject();
        String lifeId = item.get("life_id").getAsString();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent carries the owner's user id and the item id, as the list passes them.
        MyIdleDetailActivity.start(context, item.get("user_id").getAsString(), lifeId);
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<MyIdleDetailActivity> detail = Robolectric.buildActivity(MyIdleDetailActivity.class, intent).setup();
        MyIdleDetailActivity activity = detail.get();
        TextView praise = activity.findViewById(R.id.bottom_tv_zan);
        // The label shows the seeded count of 0 once loaded.
        assertTrue(Screens.waitFor(() -> praise.getText().toString().equals("点赞(0)")));
        assertEquals("点赞(0)", praise.getText().toString());

        Screens.click(praise);
        // After praising, the label changes to a fixed text instead of a count.
        assertTrue(Screens.waitFor(() -> praise.getText().toString().equals("您已点赞")));
        assertEquals("您已点赞", praise.getText().toString());
        // The backend records who praised in the praised_by array; this user is its first entry.
        assertEquals(me.getUser_id(), idle(lifeId).getAsJsonArray("praised_by").get(0).getAsString());
        Screens.click(praise); // a second tap takes the praise back
        assertTrue(Screens.waitFor(() -> praise.getText().toString().startsWith("点赞(")));
        // Undoing the praise brings the stored zan count back to 0.
        assertEquals(0, idle(lifeId).get("zan").getAsInt());

        EditText input = activity.findViewById(R.id.and_edt_comment_content);
        input.setText("还在吗");
        Screens.click(activity.findViewById(R.id.and_btn_comment_post));
        // The message is sent asynchronously, so the test polls until exactly one row exists.
        assertTrue(Screens.waitFor(() -> seededTable("idle_messages").size() == 1));
        JsonObject message = seededTable("idle_messages").get(0).getAsJsonObject();
        assertEquals("还在吗", message.get("content").getAsString());
        assertEquals(me.getUser_id(), message.get("user_id").getAsString());
        assertEquals(lifeId, message.get("life_id").getAsString());
        detail.destroy();
    }

    @Test
    public void publishedItemShowsDescriptionConditionAndPictures() throws IOException {
        // stored as PublishIdleActivity sends it: condition in text1, description in intro, a cover
        // picture, the business area chosen under the district, a body of text and a picture
        LoginBean seller = AppSession.loginAs("13900001802");
        // The body is a JSON array of text and image blocks, Base64 encoded before sending.
        String body = Base64Utils.encodeBase64("[{\"type\":\"text\",\"content\":\"电池良好\"},"
                + "{\"type\":\"image\",\"content\":\"news/image/back.jpg\"}]");
        AppSession.api().publishIdle(seller.getUser_id(), "旧手机", "110100", "1301", "110101", "1101011", "九成新", "", "",
                "", "3000", "800", "", "", "", "", "", "", "无划痕", "0", "news/image/front.jpg", "", "", "东直门", "", body).execute();
        // The seller's only idle row gives the id of the item just published.
        String lifeId = BackendData.row("idle", "user_id", seller.getUser_id()).get("life_id").getAsString();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        MyIdleDetailActivity.start(context, seller.getUser_id(), lifeId);
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<MyIdleDetailActivity> detail = Robolectric.buildActivity(MyIdleDetailActivity.class, intent).setup();
        // Title, body, pictures and date all render as rows of this one RecyclerView.
        RecyclerView list = detail.get().findViewById(R.id.and_rl);

        // awaitRow waits for each text to be bound; the condition is shown behind a fixed label.
        Screens.awaitRow(list, "无划痕");
        Screens.awaitRow(list, "新旧程度：九成新");
        Screens.awaitRow(list, "电池良好");
        // The cover picture comes first, then the body image, in view-tree order.
        assertTrue(Screens.waitFor(() -> pictures(list).size() == 2));
        assertTrue(pictures(list).get(0).endsWith("news/image/front.jpg"));
        assertTrue(pictures(list).get(1).endsWith("news/image/back.jpg"));
        // findViewById returns the first date view in the list.
        TextView date = list.findViewById(R.id.inh_tv_date);
        // The date text must end with the fixed "posted at" label, two spaces, and the area name.
        assertTrue(date.getText().toString(), date.getText().toString().endsWith("发布于  市中心"));
        detail.destroy();
    }

    @Test
    public void aMessageAfterAReplyIsNotAReply() throws IOException {
        LoginBean me = AppSession.loginAs("13900001803");
        String lifeId = seededTable("idle").get(0).getAsJsonObject().get("life_id").getAsString();
        // A top-level message with an empty parent is posted through the API before the screen
        // opens.
        AppSession.api().doIdleCommon(me.getUser_id(), "有货吗", lifeId, "").execute();
        ActivityController<MyIdleDetailActivity> detail = open(lifeId);
        MyIdleDetailActivity activity = detail.get();
        RecyclerView list = activity.findViewById(R.id.and_rl);
        Screens.awaitRow(list, "有货吗");
        // findViewById takes the first reply link, which belongs to that message.
        Screens.click(list.findViewById(R.id.inc_tv_reply));
        EditText input = activity.findViewById(R.id.and_edt_comment_content);
        input.setText("有");
        Screens.click(activity.findViewById(R.id.and_btn_comment_post));
        // The reply is stored as a second message row.
        assertTrue(Screens.waitFor(() -> seededTable("idle_messages").size() == 2));
        input.setText("多少钱");
        Screens.click(activity.findViewById(R.id.and_btn_comment_post));
        assertTrue(Screens.waitFor(() -> seededTable("idle_messages").size() == 3));
        // Index 2 is the third message sent.
        JsonObject message = seededTable("idle_messages").get(2).getAsJsonObject();
        assertEquals("多少钱", message.get("content").getAsString());
        // An empty parent_id shows that the reply target was cleared after the reply was sent.
        assertEquals("", message.get("parent_id").getAsString());
        detail.destroy();
    }

    @Test
    public void aRemovedItemShowsTheServerMessage() throws IOException {
        AppSession.loginAs("13900001804");
        ActivityController<MyIdleDetailActivity> detail = open("999999");
        // A nonexistent id gets the server's "not found or deleted" message as a toast.
        assertTrue(Screens.waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays open on that error.
        assertFalse(detail.get().isFinishing());
        detail.destroy();
    }

    private static ActivityController<MyIdleDetailActivity> open(String lifeId) {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes "1" as the owner id; only the life id decides which item loads.
        MyIdleDetailActivity.start(context, "1", lifeId);
        return Robolectric.buildActivity(MyIdleDetailActivity.class, shadowOf(context).getNextStartedActivity()).setup();
    }

    /** The picture addresses the detail's rows show, in order. */
    private static List<String> pictures(View root) {
        // A pre-order walk of the view tree, so addresses come out in layout order.
        List<String> out = new ArrayList<>();
        // Only image views with the inp_iv id and a tag under that id count; the tag holds the
        // address the view loaded.
        if (root.getId() == R.id.inp_iv && root.getTag(R.id.inp_iv) != null) {
            out.add(root.getTag(R.id.inp_iv).toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(pictures(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static JsonObject idle(String lifeId) throws IOException {
        // Re-reads the table on each pass and returns the first row with a matching life_id.
        for (int i = 0; i < seededTable("idle").size(); i++) {
            JsonObject row = seededTable("idle").get(i).getAsJsonObject();
            if (row.get("life_id").getAsString().equals(lifeId)) {
                return row;
            }
        }
        // Fails the test and names the id when no row matches.
        throw new AssertionError("no idle item " + lifeId);
    }
}

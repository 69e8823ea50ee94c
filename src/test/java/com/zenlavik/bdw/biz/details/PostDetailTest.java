/*
 * Tests the post detail screen against the reset backend's seeded posts. Each test logs in, picks
 * a post row from the "posts" table, and opens BaseDetailActivity through open, which reproduces
 * the list's launch intent. The tests then check that praise, comments, copying and paid-content
 * gating reach both the screen and the backend tables. Each test destroys its activity controller
 * at the end.
 */
package com.zenlavik.bdw.biz.details;

import static com.zenlavik.bdw.testing.BackendData.seededTable;
import static com.zenlavik.bdw.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Read a post with its comments, praise it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Before
    public void setUp() {
        // The seeded tables start fresh, so the comments table is empty and counts start from the
        // seeded values.
        TestBackend.reset();
    }

    @Test
    public void readerPraisesAndCommentsOnAHeadline() throws IOException {
        AppSession.loginAs("13900001601");
        // firstPost reads the backend row, so its title and id match what the screen requests.
        JsonObject post = firstPost("news");
        ActivityController<BaseDetailActivity> detail = open(post, "头条");
        BaseDetailActivity activity = detail.get();
        View root = activity.getWindow().getDecorView();
        String title = post.get("title").getAsString();
        // Detail content arrives asynchronously; the title appearing marks the load as done.
        assertTrue(Screens.waitFor(() -> text(root).contains(title)));
        TextView praise = activity.findViewById(R.id.icb_tv_praise_count);
        // The seeded headline starts with no praise.
        assertEquals("0", praise.getText().toString());

        Screens.click(praise);
        assertTrue(Screens.waitFor(() -> "1".equals(praise.getText().toString())));
        assertEquals("1", praise.getText().toString());
        // Re-reading the row shows that the server-side "zan" count rose, not only the label.
        assertEquals(1, firstPost("news").get("zan").getAsInt());

        EditText input = activity.findViewById(R.id.and_edt_comment_content);
        input.setText("写得很好");
        Screens.click(activity.findViewById(R.id.and_btn_comment_post));
        TextView comments = activity.findViewById(R.id.icb_tv_comment_count);
        assertTrue(Screens.waitFor(() -> "1".equals(comments.getText().toString())));
        assertEquals("1", comments.getText().toString());
        assertEquals(1, firstPost("news").get("comment").getAsInt());
        // Index 0 is the new comment only because reset left the comments table empty.
        assertEquals("写得很好", seededTable("comments").get(0).getAsJsonObject().get("content").getAsString());
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.and_rl);
        // awaitRow finds the view holding the comment text, findContainingItemView climbs to its
        // list row, and the whole row's text must include dates.
        Screens.assertShowsDates(Screens.text(list.findContainingItemView(Screens.awaitRow(list, "写得很好"))));
        detail.destroy();
    }

    @Test
    public void readerCopiesADynamicIntoOwnSpace() throws IOException {
        com.zenlavik.bdw.bean.LoginBean me = AppSession.loginAs("13900001603");
        JsonObject dynamic = firstPost("dynamic");
        ActivityController<BaseDetailActivity> detail = open(dynamic, "动态");
        BaseDetailActivity activity = detail.get();
        // The null check covers the time before the header view is inflated.
        assertTrue(Screens.waitFor(() -> activity.findViewById(R.id.inh_tv_copy) != null
                && activity.findViewById(R.id.inh_tv_copy).getVisibility() == View.VISIBLE));
        Screens.click(activity.findViewById(R.id.inh_tv_copy));
        // The copy action finishes by opening the personal space screen.
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Counts posts copied from this dynamic by this user: from_id equals the source id and
        // user_id equals the logged-in user.
        int copies = 0;
        for (JsonElement e : seededTable("posts")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("from_id") && row.get("from_id").getAsString().equals(dynamic.get("id").getAsString())
                    && row.get("user_id").getAsString().equals(me.getUser_id())) {
                copies++;
            }
        }
        // Exactly one copy shows that the single tap wrote one row.
        assertEquals(1, copies);
        detail.destroy();
    }

    @Test
    public void paidCourseStaysClosedAndEmptyCommentIsNotSent() throws IOException {
        AppSession.loginAs("13900001602");
        // If no paid course is seeded, course stays null and open throws a NullPointerException.
        JsonObject course = null;
        for (JsonElement e : seededTable("posts")) {
            JsonObject row = e.getAsJsonObject();
            // The pattern matches prices made only of zeros with an optional point, such as "0" or
            // "0.00", so "9.90" counts as paid; the loop keeps the last match.
            if (row.get("module").getAsString().equals("course") && !row.get("price").getAsString().matches("0*(\\.0*)?")) {
                course = row;
            }
        }
        ActivityController<BaseDetailActivity> detail = open(course, "教程");
        View root = detail.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> text(root).contains("付费内容")));
        // The full text is the failure message, so a mismatch shows what the screen held.
        assertTrue(text(root), text(root).contains("付费内容，购买后可阅读"));

        // The comment box is left empty here.
        Screens.click(detail.get().findViewById(R.id.and_btn_comment_post));
        Screens.idle();
        // No comment row is stored for an empty submit.
        assertEquals(0, seededTable("comments").size());
        detail.destroy();
    }

    /** Opens the detail screen the way the lists do. */
    private static ActivityController<BaseDetailActivity> open(JsonObject post, String title) {
        // A plain host activity lets the static start record its intent on the host's shadow.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDetailActivity.start(context, post.get("id").getAsString(), title, post.get("account_type").getAsInt(), "");
        // getNextStartedActivity removes the intent from the shadow's queue and returns it to
        // build the real screen.
        Intent intent = shadowOf(context).getNextStartedActivity();
        return Robolectric.buildActivity(BaseDetailActivity.class, intent).setup();
    }

    private static JsonObject firstPost(String module) throws IOException {
        for (JsonElement e : seededTable("posts")) {
            if (e.getAsJsonObject().get("module").getAsString().equals(module)) {
                return e.getAsJsonObject();
            }
        }
        // Fails the test and names the module when the seed has no such post.
        throw new AssertionError("no " + module + " post");
    }
}

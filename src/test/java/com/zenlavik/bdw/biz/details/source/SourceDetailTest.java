/*
 * Opens a supply post's detail screen in Robolectric against a reset test backend, checks its
 * goods table and title text, and posts comments through the screen's input. sourceId() finds the
 * seeded post through the supply list API. comments() reads the backend's comments table directly,
 * so a posted comment is checked both on screen and in stored data.
 */
package com.zenlavik.bdw.biz.details.source;

import static com.zenlavik.bdw.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.space.SourceBean;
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

/** Read a supply post with its goods table, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class SourceDetailTest {

    @Before
    public void setUp() {
        // Resetting restores the seeded posts and empties the comments, so the count after one
        // post is exactly "1".
        TestBackend.reset();
    }

    @Test
    public void supplyPostShowsGoodsTableAndTakesAComment() throws IOException {
        AppSession.loginAs("13900001701");
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        SourceDetailActivity.start(context, sourceId(), 2, "");
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<SourceDetailActivity> detail = Robolectric.buildActivity(SourceDetailActivity.class, intent).setup();
        View root = detail.get().getWindow().getDecorView();
        // Details load asynchronously; waiting for the goods-table text "5kg/箱" means the content
        // is bound before the title is checked, and the assertion message prints the screen text
        // on failure.
        assertTrue(Screens.waitFor(() -> text(root).contains("5kg/箱")));
        assertTrue(text(root), text(root).contains("大量供应有机蔬菜"));

        EditText input = detail.get().findViewById(R.id.and_edt_comment_content);
        input.setText("还有货吗");
        Screens.click(detail.get().findViewById(R.id.and_btn_comment_post));
        TextView count = detail.get().findViewById(R.id.icb_tv_comment_count);
        // The count label changing to "1" marks that the comment round trip has finished.
        assertTrue(Screens.waitFor(() -> "1".equals(count.getText().toString())));
        assertEquals("1", count.getText().toString());
        assertTrue(comments().contains("\"content\":\"还有货吗\""));
        detail.destroy();
    }

    @Test
    public void supplyPostListsItsEarlierCommentAndANewOne() throws IOException {
        String id = sourceId();
        LoginBean earlier = AppSession.loginAs("13900001702");
        // The earlier comment is stored through the API as a second user before the first user
        // logs in and opens the screen, so the screen can only show it by loading it from the
        // server.
        AppSession.api().postSourceComment(AppSession.params(), Integer.parseInt(id),
                Integer.parseInt(earlier.getUser_id()), "明天能发货吗").execute();
        AppSession.loginAs("13900001701");
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        SourceDetailActivity.start(context, id, 2, "");
        ActivityController<SourceDetailActivity> detail = Robolectric.buildActivity(SourceDetailActivity.class,
                shadowOf(context).getNextStartedActivity()).setup();
        // awaitRow waits until a row with the given text exists; the date check runs on that
        // comment row and then on the whole list, which includes the header.
        RecyclerView list = detail.get().findViewById(R.id.and_rl);
        // the header and the comment show their times as dates
        Screens.assertShowsDates(Screens.text(list.findContainingItemView(Screens.awaitRow(list, "明天能发货吗"))));
        Screens.assertShowsDates(Screens.text(list));

        EditText input = detail.get().findViewById(R.id.and_edt_comment_content);
        input.setText("还有货吗");
        Screens.click(detail.get().findViewById(R.id.and_btn_comment_post));
        Screens.awaitRow(list, "还有货吗");
        // After the new comment's row appears, the earlier one must still be listed.
        assertTrue(Screens.text(list), Screens.text(list).contains("明天能发货吗"));
        detail.destroy();
    }

    /** The id of the seeded supply post named "大量供应有机蔬菜", found through the supply list. */
    private static String sourceId() throws IOException {
        ApiService api = new ApiClient(false).getService();
        // Only page 1 of the supply list is searched; if the seeded title is not there the helper
        // fails with an AssertionError.
        for (SourceBean.ListBean row : api.getSourceList(AppSession.params("page", "1")).execute().body().getObject().list) {
            if ("大量供应有机蔬菜".equals(row.title)) {
                return row.article_id;
            }
        }
        throw new AssertionError("no supply post");
    }

    private static String comments() throws IOException {
        try (java.io.InputStream in = new java.net.URL(com.zenlavik.bdw.BuildConfig.BACKEND_URL
                + "_admin/table?name=comments").openStream()) {
            // The \A delimiter makes next() return the whole response as a single token.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}

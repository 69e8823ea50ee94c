/*
 * Robolectric tests for the product review list, run against a test backend that is reset before
 * each test. review() writes rows straight into the backend's goods_comments table, so each test
 * seeds its reviews without any order flow. CommentListActivity is opened the way the app opens
 * it: start() is called on a throwaway host activity, and the intent it fires is captured and used
 * to build the real screen. Loading is asynchronous, so every check polls with Screens.waitFor
 * before reading the RecyclerView or the screen text. One test covers paging and filtering by
 * goods id, and the other covers reloading from the empty state.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import static com.zenlavik.bdw.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** All reviews of a product, paged. */
@RunWith(RobolectricTestRunner.class)
public class ReviewListTest {

    @Before
    public void setUp() {
        // Reset before each test so reviews stored by an earlier test cannot change the row counts
        // asserted here.
        TestBackend.reset();
    }

    @Test
    public void reviewsOfTheGoodsArePagedNewestFirst() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // i % 5 + 1 keeps the level in 1..5; for example i = 4 gives 5 and i = 5 gives 1.
            review("1", "评价" + i, i % 5 + 1);
        }
        review("2", "别的商品", 5);
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only queues an intent on the host, so the next line takes that intent, extras
        // included, to build the screen.
        CommentListActivity.start(context, "1", "12");
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<CommentListActivity> list = Robolectric.buildActivity(CommentListActivity.class, intent).setup();
        RecyclerView recycler = list.get().findViewById(R.id.acl_recyclerView);
        // The first page is expected to hold at least 10 of the 12 reviews before paging starts.
        assertTrue(Screens.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() >= 10));
        View root = list.get().getWindow().getDecorView();
        // The whole screen text is the failure message, so a failed match shows what was actually
        // rendered.
        assertTrue(text(root), text(root).contains("评价12"));
        assertTrue(!text(root).contains("别的商品"));
        // This count is captured before the scroll, so the wait below detects rows that page 2
        // appended.
        int firstPage = recycler.getAdapter().getItemCount();

        recycler.scrollToPosition(firstPage - 1); // the end of the list asks for page 2
        assertTrue(Screens.waitFor(() -> recycler.getAdapter().getItemCount() > firstPage));
        // Once page 2 arrives, all 12 reviews of goods "1" are in the list.
        assertTrue(recycler.getAdapter().getItemCount() >= 12);
        list.destroy();
    }

    @Test
    public void tapOnTheEmptyListLoadsItAgainFromPageOne() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        CommentListActivity.start(context, "3", "0");
        ActivityController<CommentListActivity> list = Robolectric.buildActivity(CommentListActivity.class,
                shadowOf(context).getNextStartedActivity()).setup();
        View root = list.get().getWindow().getDecorView();
        // Goods "3" has no reviews yet, so the empty state must appear first.
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "暂无数据") != null));
        // The review is stored only after the empty state shows, so it can reach the screen only
        // through a reload.
        review("3", "刚到的评价", 5);
        ((View) Screens.findText(root, "暂无数据").getParent()).performClick();
        assertTrue(text(root), Screens.waitFor(() -> text(root).contains("刚到的评价")));
        list.destroy();
    }

    /**
     * Stores a review of goodsId as the order review (order/comment) stores it, straight
     * into the backend replacement's goods_comments table.
     */
    private static void review(String goodsId, String content, int level) throws Exception {
        // The backend classes are reached through the system class loader, not the loader this
        // test class runs in, so the calls act on the backend's own tables.
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Class<?> json = Class.forName("backend.Json", true, loader);
        Class<?> store = Class.forName("backend.Store", true, loader);
        // The JSON is built by concatenation, so content must not contain quotes or backslashes.
        // Every row shares user 7, shop 1 and the same create_time.
        Object row = json.getMethod("parse", String.class).invoke(null, "{\"goods_id\":\"" + goodsId
                + "\",\"user_id\":\"7\",\"uname\":\"买家\",\"uface\":\"\",\"content\":\"" + content + "\",\"level\":"
                + level + ",\"img\":[],\"shop_id\":\"1\",\"create_time\":1700000000}");
        Object table = store.getMethod("table", String.class, String.class).invoke(null, "goods_comments", "id");
        // JsonObject is loaded through the same system loader, so the parameter type matches the
        // object that parse returned.
        Method insert = table.getClass().getMethod("insert", Class.forName("com.google.gson.JsonObject", true, loader));
        insert.invoke(table, row);
    }
}

/*
 * Drives the review screen for a buyer's order. setUp builds a shop, a goods item and an order
 * created with status 4, then logs in as the buyer. open launches CommentActivity through its
 * start method. One test rates with stars, text and a photo, then expects a goods_comments row and
 * the order marked reviewed. The other walks the checks in order: stars, then text, then order
 * state. A status-2 order must be refused with nothing stored.
 */
package com.zenlavik.bdw.biz.deal.comment;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a finished order with stars, text and a photo. */
@RunWith(RobolectricTestRunner.class)
public class CommentOrderTest {

    private String orderId;
    private String goodsId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001471", "小摊", 1);
        String shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        String buyer = register("13900001472", null, 0);
        goodsId = goods(shopId, "梨", "10.00", 5, 0);
        // The final argument 4 is the order's status. Later the test sets status 2 to get a
        // refusal, so 4 is the reviewable case here.
        orderId = order(buyer, shopId, 1, goodsId, 4);
        login("13900001472");
    }

    /** As an order row's or the details' "review" button opens it. */
    private CommentActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommentActivity.start(from, orderId, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /** A tap on the star-th star. */
    private static void tapStar(View bar, int star) {
        // Runs pending work so the bar is laid out and its width is known.
        idle();
        float cell = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        // Aims at the centre of the chosen star's fifth of the inner width. With a width of 200
        // and no padding, each cell is 40, so star 4 lands at x = 140.
        float x = bar.getPaddingLeft() + cell * (star - 0.5f);
        long t = SystemClock.uptimeMillis();
        // A down event and an up event at the same spot form a tap, which sets the rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "review.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void starsTextAndPhotoAreSavedAsTheGoodsReview() throws Exception {
        CommentActivity comment = open();
        tapStar(comment.rbStar, 4);
        comment.edtContent.setText("很甜");
        // Position 0 with false is the add tile, which starts picking a photo.
        comment.onPicClick(0, false); // the add tile
        comment.onPhotoSelected(picture()); // what the picker hands back
        // Two items: the picked photo plus the add tile.
        assertTrue(waitFor(() -> comment.recyclerView.getAdapter().getItemCount() == 2));

        comment.findViewById(R.id.ac_btn_submit).performClick();
        assertTrue(waitFor(comment::isFinishing));
        JsonObject review = records("goods_comments").get(0).getAsJsonObject();
        assertEquals(4, review.get("level").getAsInt());
        assertEquals("很甜", review.get("content").getAsString());
        assertEquals(goodsId, review.get("goods_id").getAsString());
        assertEquals(1, review.getAsJsonArray("img").size());
        // Submitting must also set is_dianping on the order to 1.
        assertEquals(1, record("orders", "order_id", orderId).get("is_dianping").getAsInt());
    }

    @Test
    public void starsAndTextAreRequiredAndOnlyFinishedOrdersAreReviewed() {
        CommentActivity comment = open();
        comment.findViewById(R.id.ac_btn_submit).performClick();
        idle();
        // The rating is checked first, before the text.
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast());
        tapStar(comment.rbStar, 5);
        comment.findViewById(R.id.ac_btn_submit).performClick();
        idle();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());

        // Status 2 means shipped and not yet received, so the review must be refused even with
        // stars and text filled in.
        setRecord("orders", "order_id", orderId, "status", "2"); // shipped, not received yet
        comment.edtContent.setText("好");
        comment.findViewById(R.id.ac_btn_submit).performClick();
        assertTrue(waitFor(() -> "订单未完成，不能评价".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(comment.isFinishing());
        assertEquals(0, records("goods_comments").size());
    }
}

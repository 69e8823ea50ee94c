/*
 * Tests the buyer's order history, with one tab per order status. setUp seeds a seller shop, a
 * buyer, one goods item and three of the buyer's orders with statuses 0, 2 and 4, then logs in as
 * the buyer. open() starts HistoryActivity on a given tab through startWithTab. list() takes the
 * RecyclerView of the pager page currently shown and waits until it holds more than a given number
 * of items. The tests tap row buttons and then assert either the next started activity or the
 * order's backend record, polling with waitFor because the requests finish asynchronously.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.UploadProofActivity;
import com.zenlavik.bdw.biz.deal.comment.CommentActivity;
import com.zenlavik.bdw.biz.settle.pay.PersonalPayTypeActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My purchases by status, with cancel, pay, proof upload, confirm receipt and review. */
@RunWith(RobolectricTestRunner.class)
public class BuyerOrdersTest {

    /**
     * The order ids, one per seeded status, are rebuilt for each test by setUp.
     */
    private String unpaid;
    private String shipped;
    private String finished;
    private String goodsId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001451", "小摊", 1);
        // The shop just registered is the last row of the shops table, so its shop_id is read from
        // there.
        String shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        String buyer = register("13900001452", null, 0);
        goodsId = goods(shopId, "梨", "10.00", 5, 0);
        // The statuses 0, 2 and 4 match the tabs the tests open: tab 0 shows this unpaid order,
        // tab 1 the shipped one and tab 2 the finished one.
        unpaid = order(buyer, shopId, 1, goodsId, 0);
        shipped = order(buyer, shopId, 1, goodsId, 2);
        finished = order(buyer, shopId, 1, goodsId, 4);
        login("13900001452");
    }

    /** As the Mine tab's order shortcuts open it. */
    private HistoryActivity open(int tab) {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryActivity.startWithTab(mine, tab);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        return history;
    }

    /** The order list of the page shown, once it holds count orders (the first row laid out). */
    private static RecyclerView list(HistoryActivity history, int count) {
        // The page is obtained from the pager's adapter at the current position, so the view
        // searched is the page on screen.
        Fragment page = (Fragment) history.viewPager.getAdapter().instantiateItem(history.viewPager,
                history.viewPager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.frag_common_recyclerView);
        // The footer counts as an item, so "> count" means count orders plus the footer. At least
        // one laid-out child is required so getChildAt(0) is safe afterwards.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > count && list.getChildCount() >= 1)); // and the footer
        return list;
    }

    private static View button(RecyclerView list, int row, int id) {
        // row is an index among the laid-out child views, not an adapter position.
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void unpaidOrdersCanBePaidGivenProofOrCancelled() {
        HistoryActivity history = open(0);
        RecyclerView list = list(history, 1);
        assertEquals("货到付款", ((TextView) list.getChildAt(0).findViewById(R.id.tv_payment_status)).getText().toString());
        // An unpaid order offers no confirm-receipt button.
        assertEquals(View.GONE, button(list, 0, R.id.ihb_btn_order_confirm).getVisibility());

        button(list, 0, R.id.ihb_btn_order_pay).performClick();
        Intent pay = shadowOf(history).getNextStartedActivity();
        assertEquals(PersonalPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        idle();
        button(list, 0, R.id.ihb_btn_upload_order).performClick();
        Intent proof = shadowOf(history).getNextStartedActivity();
        assertEquals(UploadProofActivity.class.getName(), proof.getComponent().getClassName());
        // The proof screen receives the order id under the "order_id" extra.
        assertEquals(unpaid, proof.getStringExtra("order_id"));
        idle();

        button(list, 0, R.id.ihb_btn_order_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both conditions must hold: the order is removed from the backend, and the list falls to
        // at most one item, which is the footer alone.
        assertTrue(waitFor(() -> record("orders", "order_id", unpaid) == null && list.getAdapter().getItemCount() <= 1));
    }

    @Test
    public void shippedOrderIsConfirmedAndFinishedOneReviewed() {
        HistoryActivity history = open(1);
        RecyclerView list = list(history, 1);
        assertEquals("已发货", ((TextView) list.getChildAt(0).findViewById(R.id.tv_payment_status)).getText().toString());
        button(list, 0, R.id.ihb_btn_order_confirm).performClick();
        // Confirming receipt moves the order from status 2 to 4.
        assertTrue(waitFor(() -> record("orders", "order_id", shipped).get("status").getAsInt() == 4));
        assertTrue(waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast())));

        HistoryActivity done = open(2);
        // The finished tab now holds the seeded finished order and the one just confirmed, so
        // waiting for more than 2 items means both orders plus the footer.
        RecyclerView finishedList = list(done, 2);
        TextView comment = (TextView) button(finishedList, 0, R.id.ihb_btn_order_comment);
        assertEquals("评价", comment.getText().toString());
        comment.performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheErrorStateAndRetryLoads() {
        // The backend now answers with status 500, so the first load of tab 0 fails.
        TestBackend.fault(500, "");
        HistoryActivity history = open(0);
        Fragment page = (Fragment) history.viewPager.getAdapter().instantiateItem(history.viewPager, 0);
        ViewGroup sfl = page.getView().findViewById(R.id.frag_common_sfl);
        // The error state shows once the layout has more than one child and its first child, the
        // content, is hidden.
        assertTrue(waitFor(() -> sfl.getChildCount() > 1 && !sfl.getChildAt(0).isShown()));
        sfl.getChildAt(sfl.getChildCount() - 1).performClick(); // the error view: retry
        // The retry is expected to load normally, so the unpaid order must appear.
        list(history, 1);
    }
}

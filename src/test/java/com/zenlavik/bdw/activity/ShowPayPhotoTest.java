/*
 * Checks the seller's screen for a buyer's payment proof. setUp creates a seller with a shop, a
 * buyer and an unpaid order, then logs in as the seller. open launches the screen through its own
 * start method with the order id. One test uploads a proof picture and confirms receipt, which
 * must set the order status to 1 and close the screen. The other test confirms with no proof and
 * must be refused with the status left at 0.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller checks the buyer's payment proof and confirms the money arrived. */
@RunWith(RobolectricTestRunner.class)
public class ShowPayPhotoTest {

    private String orderId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001511", "小摊", 1);
        // The newest shops row is taken as the shop the seller just registered.
        String shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        String buyer = register("13900001512", null, 0);
        orderId = order(buyer, shopId, 1, goods(shopId, "梨", "10.00", 5, 0), 0);
        // The seller logs in last, because the confirm action on this screen belongs to the
        // seller.
        login("13900001511");
    }

    /** As the seller's order row ("payment photo") opens it. */
    private ShowImageActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShowImageActivity.start(from, orderId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
    }

    @Test
    public void proofIsShownEnlargedAndReceiptConfirmed() throws Exception {
        // the buyer's upload through the app's own call
        new com.zenlavik.bdw.api.ApiClientFactory(false).getService()
                .savePayPhoto(params(), Integer.parseInt(orderId), "[\"proof/1.jpg\"]").execute();
        ShowImageActivity show = open();
        // The picture container becomes visible with one child for the single uploaded proof.
        assertTrue(waitFor(() -> show.linearLayout.getVisibility() == View.VISIBLE && show.linearLayout.getChildCount() == 1));
        // Every TextView contains the empty string, so a null result here means the container
        // holds no TextView at all.
        assertNull(findText(show.linearLayout, "")); // the picture alone, no blank fields
        show.linearLayout.getChildAt(0).findViewById(R.id.ipt_iv_pic1).performClick();
        // Tapping the picture opens it enlarged in a dialog.
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.dismiss();

        show.button.performClick();
        // Confirming receipt must move the order's status from 0 to 1 in the backend.
        assertTrue(waitFor(() -> record("orders", "order_id", orderId).get("status").getAsInt() == 1));
        assertTrue(waitFor(show::isFinishing));
        assertEquals("确认收款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutProofNothingShowsAndReceiptIsRefused() {
        ShowImageActivity show = open();
        show.button.performClick();
        assertTrue(waitFor(() -> "买家尚未上传付款凭证".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, show.linearLayout.getVisibility());
        assertFalse(show.isFinishing());
        // The refused confirmation leaves the order at status 0.
        assertEquals(0, record("orders", "order_id", orderId).get("status").getAsInt());
    }
}

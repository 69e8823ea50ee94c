/*
 * Tests OrderDetailsActivity from both sides of an order. setUp registers a seller with a shop and
 * a buyer, and adds one goods item. Each test creates its own order at status 0 or 1, switches the
 * logged-in account with login(), and opens the screen through start() with a fromShop flag: false
 * gives the buyer's view and true gives the seller's. Details load asynchronously, so the tests
 * wait on the bottom button's text before acting. Each status change is then checked in the orders
 * table, and the screen is expected to close after confirming or shipping.
 */
package com.zenlavik.bdw.biz.deal.history.buyer.details;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.settle.pay.PersonalPayTypeActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order details for the buyer (pay, confirm receipt) and the seller (one-key shipping). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * These values are rebuilt for each test by setUp; each test creates its own order.
     */
    private String goodsId;
    private String buyer;
    private String shopId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001461", "小摊", 1);
        // The shop just registered is the last row of the shops table.
        shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        buyer = register("13900001462", null, 0);
        goodsId = goods(shopId, "梨", "10.00", 5, 0);
    }

    /** As an order row's "details" (buyer) or the seller's order row opens it. */
    private OrderDetailsActivity open(String orderId, boolean fromShop) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailsActivity.start(from, orderId, fromShop);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerSeesTheShippedOrderAndConfirmsReceipt() throws Exception {
        // The order starts at status 1, the state the seller's one-key shipping acts on.
        String orderId = order(buyer, shopId, 1, goodsId, 1);
        login("13900001461"); // the seller ships first, through the backend
        // The response is not checked here; the logistics number shown on screen below confirms
        // the order was shipped.
        new com.zenlavik.bdw.api.ApiClientFactory(false).getService()
                .oneKeySendOrder(shopId, orderId, "顺丰", "SF123").execute();
        login("13900001462");

        OrderDetailsActivity details = open(orderId, false);
        // The status text appears only after the details have loaded, so every later read waits
        // for it.
        assertTrue(waitFor(() -> "已发货".equals(text(details, R.id.tv_payment_status))));
        assertEquals("收件人：张三", text(details, R.id.tv_contacts));
        assertEquals("物流单号：SF123", text(details, R.id.tv_logisticsNo));
        // The send time shows only once the order is shipped; the seller's test below sees it GONE
        // at status 1.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_sendTime).getVisibility());
        assertEquals("确认收货", text(details, R.id.abod_btn));

        details.findViewById(R.id.abod_btn).performClick();
        // Confirming receipt sets status 4, and the screen then closes itself.
        assertTrue(waitFor(() -> record("orders", "order_id", orderId).get("status").getAsInt() == 4));
        assertTrue(waitFor(details::isFinishing));
    }

    @Test
    public void sellerShipsWithLogisticsNameAndNumber() throws Exception {
        String orderId = order(buyer, shopId, 1, goodsId, 1);
        login("13900001461");
        OrderDetailsActivity details = open(orderId, true);
        assertTrue(waitFor(() -> "一键发货".equals(text(details, R.id.abod_btn))));
        // Before shipping, the send time is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_sendTime).getVisibility());

        details.findViewById(R.id.abod_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dagc_btn_confirm).performClick(); // nothing typed
        idle();
        // An empty logistics name is rejected with a toast, and the dialog stays open for the next
        // input.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dagc_edt_name)).setText("顺丰");
        ((EditText) dialog.findViewById(R.id.dagc_edt_order)).setText("SF9");
        dialog.findViewById(R.id.dagc_btn_confirm).performClick();
        // Shipping sets status 2 and stores the entered name and number as "name" and "no" inside
        // the order's logistics object.
        assertTrue(waitFor(() -> record("orders", "order_id", orderId).get("status").getAsInt() == 2));
        JsonObject logistics = record("orders", "order_id", orderId).getAsJsonObject("logistics");
        assertEquals("顺丰", logistics.get("name").getAsString());
        assertEquals("SF9", logistics.get("no").getAsString());
        assertTrue(waitFor(details::isFinishing));
    }

    @Test
    public void unpaidOrderOffersPaymentAndAStrangersOrderIsNotShown() throws Exception {
        // Status 0 is an unpaid order, for which the bottom button offers payment.
        String orderId = order(buyer, shopId, 1, goodsId, 0);
        login("13900001462");
        OrderDetailsActivity details = open(orderId, false);
        assertTrue(waitFor(() -> "去付款".equals(text(details, R.id.abod_btn))));
        details.findViewById(R.id.abod_btn).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PersonalPayTypeActivity.class.getName(), pay.getComponent().getClassName());

        // A third account that does not own the order opens the same id.
        register("13900001463", null, 0);
        login("13900001463");
        OrderDetailsActivity other = open(orderId, false);
        assertTrue(waitFor(() -> !other.findViewById(R.id.tv_payment_status).isShown()));
        // For that account the status field stays empty and hidden.
        assertEquals("", text(other, R.id.tv_payment_status));
    }
}

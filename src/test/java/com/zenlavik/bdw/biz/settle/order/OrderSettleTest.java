/*
 * Seeds a store-type shop (type 2) and a personal shop (type 1), an apple in the store with stock
 * 5, and a buyer with 300 points and one address, then drives OrderActivity. open() fills the
 * goods_info and is_from_cart extras the way the cart or the goods details do, and waits until the
 * shop, goods and footer rows are in place and no HTTP call is running. pickAddress() posts the
 * same EventBus event the address picker sends. Tests submit the order and then check the stored
 * order, stock, points and carts. The next screen is PayTypeActivity for a store and
 * PersonalPayTypeActivity for a personal shop.
 */
package com.zenlavik.bdw.biz.settle.order;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.biz.settle.pay.PersonalPayTypeActivity;
import com.zenlavik.bdw.biz.settle.pay2.PayTypeActivity;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order with address, quantities and points creates it and opens the payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettleTest {

    /**
     * The buyer's user id; the cart insert uses it, and the points check reads the buyer's record
     * through it.
     */
    private String buyerId;
    private String storeShop;
    private String personalShop;
    private String apple;
    /**
     * Id of the buyer's only address; pickAddress sends it, and noAddressNoOrder moves it to
     * another user.
     */
    private int addressId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001411", "水果店", 2);
        storeShop = lastShop();
        register("13900001412", "小摊", 1);
        personalShop = lastShop();
        apple = goods(storeShop, "苹果", "10.00", 5, 100);
        buyerId = register("13900001413", null, 0);
        // 300 points, so spending 100 leaves 200 for the points test to check.
        setRecord("users", "user_id", buyerId, "integral", "300");
        addressId = address(buyerId, "张三");
        login("13900001413");
    }

    /**
     * register appends the new shop, so the last record belongs to the seller just registered.
     */
    private static String lastShop() {
        return records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
    }

    /** Opens the screen with the extras the cart (fromCart) or goods details put in. */
    private OrderActivity open(String goodsId, int num, boolean fromCart) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        // cart_id 0 marks goods that are not from a cart; the price string matches the 10.00 the
        // goods were created with.
        intent.putExtra("goods_info", "[{\"cart_id\":0,\"goods_id\":" + goodsId + ",\"num\":" + num + ",\"price\":\"10.00\"}]");
        intent.putExtra("is_from_cart", fromCart);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // shop, goods, footer; and the points rate, which comes in its own request
        assertTrue(waitFor(() -> order.vgContainer.getChildCount() == 3
                && BaseApiClient.getOkHttpClient().dispatcher().runningCallsCount() == 0));
        // One more idle runs any UI work posted by the responses that have just finished.
        idle();
        return order;
    }

    private void pickAddress() {
        // Built from JSON so that addr_id matches the stored address the order will point to.
        AddressDetailBean bean = new Gson().fromJson("{\"addr_id\":" + addressId
                + ",\"name\":\"张三\",\"mobile\":\"13800000000\",\"addr\":\"幸福路1号\"}", AddressDetailBean.class);
        // OrderActivity receives the address from this event on the default bus, not from an
        // activity result.
        EventBus.getDefault().post(new MessageEvent("user_address_change", bean));
        idle();
    }

    @Test
    public void cartOrderIsCreatedForTheAddressAndOpensOnlinePayment() throws Exception {
        // A real cart record, so that placing the order can remove it; the test later expects no
        // carts to remain.
        String cartId = insert("carts", "cart_id", "{\"user_id\":\"" + buyerId + "\",\"goods_id\":\"" + apple
                + "\",\"num\":2}").get("cart_id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        intent.putExtra("goods_info", "[{\"cart_id\":" + cartId + ",\"goods_id\":" + apple + ",\"num\":2,\"price\":\"10.00\"}]");
        intent.putExtra("is_from_cart", true);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> order.vgContainer.getChildCount() == 3));
        // The total is two pieces × 10.00 = 20.00, and the count line shows 2.
        assertTrue(order.tvTotal.getText().toString().contains("20.00"));
        assertEquals("共2件", order.tvCount.getText().toString());

        pickAddress();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ioh_rlyt_address).getVisibility());
        order.btnSubmit.performClick();
        // The order is created asynchronously, so the test waits for the record to appear.
        assertTrue(waitFor(() -> records("orders").size() == 1));
        JsonObject stored = records("orders").get(0).getAsJsonObject();
        assertEquals("20.00", stored.get("need_pay").getAsString());
        // Status 0 is the unpaid state that the payment screen later works from.
        assertEquals(0, stored.get("status").getAsInt());
        assertTrue(stored.get("orderAddr").toString().contains("张三"));
        assertEquals(0, records("carts").size());
        // Stock drops from 5 by the 2 ordered pieces to 3.
        assertEquals(3, record("goods", "goods_id", apple).get("num").getAsInt());

        // The screen closes itself after starting the payment screen.
        assertTrue(waitFor(() -> order.isFinishing()));
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), next.getComponent().getClassName());
        // Both extras come from the stored order, so the payment screen refers to this exact
        // order.
        assertEquals(stored.get("order_id").getAsString(), next.getStringExtra("order_id"));
        assertEquals(stored.get("pid").getAsString(), next.getStringExtra("pid"));
    }

    @Test
    public void noAddressNoOrder() {
        // Moving the address to user 0 leaves the buyer with none.
        setRecord("addresses", "addr_id", addressId, "user_id", "0"); // the buyer has none
        OrderActivity order = open(apple, 1, false);
        order.btnSubmit.performClick();
        // Lets the submit click run, so its toast is shown before it is read.
        idle();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records("orders").size());
    }

    @Test
    public void directPurchaseCountIsBoundByStockAndPointsLowerThePrice() {
        OrderActivity order = open(apple, 1, false);
        View goodsRow = order.vgContainer.getChildAt(1);
        TextView count = goodsRow.findViewById(R.id.ion_edt_count);
        // From 1 to 2 the total doubles to 20.00; reducing brings the count back to 1.
        goodsRow.findViewById(R.id.ion_btn_increase).performClick();
        assertEquals("2", count.getText().toString());
        assertTrue(order.tvTotal.getText().toString().contains("20.00"));
        goodsRow.findViewById(R.id.ion_btn_reduce).performClick();
        assertEquals("1", count.getText().toString());
        // 5 equals the stock, so the next increase is refused.
        count.setText("5");
        goodsRow.findViewById(R.id.ion_btn_increase).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Back to one piece, so the points limit for the dialog is that of a single piece.
        count.setText("1");

        // points: at most 100 per piece, 1 point = 0.01 (getIcm)
        goodsRow.findViewById(R.id.ion_edt_integral).performClick();
        // The points field opens a dialog to enter the amount; 150 is over the limit and is
        // refused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.den_edt_count)).setText("150");
        dialog.findViewById(R.id.den_btn_confirm).performClick();
        assertEquals("超过可使用数量", ShadowToast.getTextOfLatestToast());
        goodsRow.findViewById(R.id.ion_edt_integral).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.den_edt_count)).setText("100");
        dialog.findViewById(R.id.den_btn_confirm).performClick();
        // 100 points × 0.01 = 1.00 off, so 10.00 − 1.00 = 9.00; the total's text is the failure
        // message.
        assertTrue(order.tvTotal.getText().toString(), order.tvTotal.getText().toString().contains("9.00"));

        pickAddress();
        order.btnSubmit.performClick();
        assertTrue(waitFor(() -> records("orders").size() == 1));
        JsonObject stored = records("orders").get(0).getAsJsonObject();
        assertEquals("9.00", stored.get("need_pay").getAsString());
        // 300 − 100 points spent = 200 left on the buyer.
        assertEquals(200, record("users", "user_id", buyerId).get("integral").getAsInt());
    }

    @Test
    public void directPurchaseOfTwoPiecesShowsTheirSumOnce() {
        OrderActivity order = open(apple, 2, false);
        // Opened with two pieces, the total must read 20.00 and not the sum counted twice.
        assertTrue(order.tvTotal.getText().toString(), order.tvTotal.getText().toString().contains("20.00"));
    }

    @Test
    public void clearedCountIsNotReducedBelowOne() {
        OrderActivity order = open(apple, 1, false);
        // Clicking the count field opens a dialog that has its own reduce button.
        order.vgContainer.getChildAt(1).findViewById(R.id.ion_edt_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.den_edt_count);
        field.setText("");
        dialog.findViewById(R.id.den_btn_reduce).performClick();
        // An empty field counts as below 1: reducing is refused and the field stays empty instead
        // of being given a number.
        assertEquals("购买数量不能少于1", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void personalShopOrderOpensDirectPaymentAndServerStockRuleHolds() {
        // Stock of 1, so one order uses it up.
        String pear = goods(personalShop, "梨", "10.00", 1, 0);
        OrderActivity order = open(pear, 1, false);
        pickAddress();
        order.btnSubmit.performClick();
        assertTrue(waitFor(() -> order.isFinishing()));
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(PersonalPayTypeActivity.class.getName(), next.getComponent().getClassName());
        // The personal payment screen gets the shop id, so it can load that shop's collection
        // codes.
        assertEquals(personalShop, next.getStringExtra("SHOP_ID"));

        OrderActivity again = open(pear, 1, false); // stock is now 0
        pickAddress();
        again.btnSubmit.performClick();
        // The server refuses the second order for lack of stock, and the order count stays at 1.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast().contains("库存不足")));
        assertEquals(1, records("orders").size());
    }
}

/*
 * Seeds a store-type shop (type 2) and a buyer, adds one apple to the buyer's cart through the
 * API, then drives CartListActivity under Robolectric. open() builds the screen and waits for its
 * rows. carts() reads the backend's cart records, so the tests can compare server state with the
 * screen after each click. The list is flat: child 0 is the shop header and child 1 is its goods
 * row. The tests expect setUp to leave a single cart record with a count of 1.
 */
package com.zenlavik.bdw.biz.settle.cart;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.biz.settle.order.OrderActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart groups goods by shop, changes counts on the server, settles and deletes. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Goods id returned by goods(); the settle test looks for it in the goods_info extra.
     */
    private String apple;

    @Before
    public void setUp() throws Exception {
        // Resetting first means "last shop" and carts().get(0) refer only to records this test
        // created.
        TestBackend.reset();
        register("13900001401", "水果店", 2);
        // register has just added this seller's shop, so it is the last shop record.
        String sellerShop = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        register("13900001402", null, 0);
        // Price 10.00 and stock 5; the count tests rely on both (2 × 10.00 = 20.00, and 5 is the
        // most allowed).
        apple = goods(sellerShop, "苹果", "10.00", 5, 0);
        // The buyer must be logged in before addToCart, which reads the user id from BaseApp.
        login("13900001402");
        // No count is passed, and the tests then expect the stored count to be 1.
        addToCart(apple, null);
    }

    /**
     * Runs the call synchronously with execute(), so the cart record exists before setUp returns.
     */
    private static void addToCart(String goodsId, Integer num) throws Exception {
        new ApiClientFactory(false).getService().addShopCart(params(), goodsId,
                com.zenlavik.bdw.base.BaseApp.getUserId(), num).execute();
    }

    private CartListActivity open() {
        CartListActivity cart = Robolectric.buildActivity(CartListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartListActivity.class)).setup().get();
        // If the rows never load, the test fails here with a clear assertion instead of a null
        // child later on.
        assertTrue(waitFor(() -> cart.vgContainer.getChildCount() > 0));
        return cart;
    }

    private static JsonArray carts() {
        return records("carts");
    }

    @Test
    public void cartShowsShopGoodsChangesCountSettlesAndDeletes() {
        CartListActivity cart = open();
        ViewGroup list = cart.vgContainer;
        assertEquals("水果店", ((TextView) list.getChildAt(0).findViewById(R.id.icsn_tv_shop_name)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("苹果", ((TextView) row.findViewById(R.id.icn_tv_name)).getText().toString());

        row.findViewById(R.id.icn_btn_increase).performClick();
        // The increase goes to the server first; the stored count is checked, then the field the
        // screen shows.
        assertTrue(waitFor(() -> carts().get(0).getAsJsonObject().get("num").getAsInt() == 2));
        assertTrue(waitFor(() -> "2".equals(((TextView) row.findViewById(R.id.icn_edt_count)).getText().toString())));

        row.findViewById(R.id.icn_btn_select).performClick();
        // Selecting the row totals the selected goods: 2 × 10.00 = 20.00.
        assertTrue(cart.tvTotal.getText().toString().contains("20.00"));
        assertTrue(list.getChildAt(0).isSelected()); // the shop follows its only goods

        // With goods selected, settling starts OrderActivity with the cart's goods as JSON.
        cart.tvSettle.performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("goods_info").contains("\"goods_id\":" + apple));
        assertTrue(next.getBooleanExtra("is_from_cart", false));

        idle(); // ButterKnife takes one click per frame
        // In edit mode the settle button becomes the delete button.
        cart.tvEditOrDone.performClick();
        assertEquals("删除", cart.tvSettle.getText().toString());
        cart.tvSettle.performClick();
        // Deletion takes effect only after the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the server record and the screen rows must be gone; the edit toggle is then hidden
        // because nothing is left to edit.
        assertTrue(waitFor(() -> carts().size() == 0 && list.getChildCount() == 0));
        assertEquals(View.GONE, cart.tvEditOrDone.getVisibility());
    }

    @Test
    public void countStaysWithinOneAndTheStock() throws Exception {
        CartListActivity cart = open();
        View row = cart.vgContainer.getChildAt(1);
        TextView count = row.findViewById(R.id.icn_edt_count);

        // At a count of 1, reducing is refused locally with the "count can't be below 1" toast.
        row.findViewById(R.id.icn_btn_reduce).performClick();
        assertEquals("购买数量不能少于1", ShadowToast.getTextOfLatestToast());

        count.setText("5"); // as shown after earlier increases; the stock is 5
        row.findViewById(R.id.icn_btn_increase).performClick();
        // Increasing past the stock of 5 is refused with the "out of stock" toast.
        assertTrue(waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> "1".equals(count.getText().toString()))); // reverted to the bean's count
        // The refused increase never changed the stored count.
        assertEquals(1, carts().get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void emptyCartShowsTheEmptyState() throws Exception {
        // Removes the only cart record through the API, so the screen loads an empty cart.
        new ApiClientFactory(false).getService().delCart(params(),
                carts().get(0).getAsJsonObject().get("cart_id").getAsString(),
                com.zenlavik.bdw.base.BaseApp.getUserId()).execute();
        CartListActivity cart = Robolectric.buildActivity(CartListActivity.class).setup().get();
        // The hidden scroll view is the empty state; no rows are added.
        assertTrue(waitFor(() -> cart.scrollView.getVisibility() != View.VISIBLE));
        assertEquals(0, cart.vgContainer.getChildCount());
    }
}

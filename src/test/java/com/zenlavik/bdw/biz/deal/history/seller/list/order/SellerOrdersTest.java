/*
 * Runs the seller's order list end to end against a freshly reset test backend, using Robolectric.
 * setUp creates a seller shop with one goods and two orders from a buyer that differ in their last
 * order argument, puts a pay photo on the second, and logs in as the seller. open drives the
 * goods-management screen to one order tab and stores the page and its RecyclerView. shown and
 * rowOf read that stored list, so open must run first. The list loads asynchronously, so each
 * check polls with waitFor.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ShowImageActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.biz.deal.history.seller.GoodsManageActivity;
import com.zenlavik.bdw.testing.TestBackend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller's incoming orders: filter by status, date and number, ship with logistics. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrdersTest {

    /**
     * Id of the order the "wait to deliver" filter is expected to keep; the deliver test moves it
     * to status 2.
     */
    private String toShip;
    /**
     * Id of the order carrying the pay photo; it has no visible deliver button and is listed on
     * the pay-the-shop tab.
     */
    private String unpaid;
    /**
     * Set by open; shown and rowOf read it, so they fail with a null list if open has not run.
     */
    private RecyclerView list;
    private OrderListFragment page;

    @Before
    public void setUp() throws Exception {
        // Wipes the backend so the shop, goods and orders below are the only ones, which the size
        // checks of 2 in the tests rely on.
        TestBackend.reset();
        register("13900001501", "小摊", 1);
        // Takes the newest row of the shops table, which the seller registration just above is
        // expected to have added.
        String shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        String buyer = register("13900001502", null, 0);
        String goodsId = goods(shopId, "梨", "10.00", 5, 0);
        toShip = order(buyer, shopId, 1, goodsId, 1);
        unpaid = order(buyer, shopId, 1, goodsId, 0);
        // Gives the second order a payment proof, which payTheShopTabShowsTheBuyersProof opens.
        setRecord("orders", "order_id", unpaid, "pay_photo", "1");
        // Logging in as the seller last makes the screens request this shop's incoming orders
        // rather than the buyer's.
        login("13900001501");
    }

    /** Opens the goods management and its order tab (0 my goods, 1 all, 2 pay the shop, 3 paid). */
    private void open(int tab) {
        // setup() runs the activity through create, start and resume, so its fragments and their
        // views exist on return.
        GoodsManageActivity manage = Robolectric.buildActivity(GoodsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class)).setup().get();
        // The first fragment is the goods list that owns the tab pager.
        Fragment goodsList = manage.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = goodsList.getView().findViewById(R.id.fgl_viewPager);
        pager.setCurrentItem(tab); // the user picks the tab
        // Lets the pager build the chosen page before the fragment is fetched below.
        idle();
        // Asks the adapter for the item at the chosen position after the pager has built it; its
        // view holds the list.
        page = (OrderListFragment) pager.getAdapter().instantiateItem(pager, tab);
        list = page.getView().findViewById(R.id.frag_common_recyclerView);
    }

    /** Order ids of the orders listed (below the filter header). */
    private List<String> shown() {
        // Goes through the adapter rather than the child views, so rows that are scrolled off
        // screen are still counted.
        BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        // Stops at the first position the adapter reports as invalid, so the filter header is
        // never cast to an order bean.
        for (int i = 0; adapter.isValidPosition(i); i++) {
            out.add(((HistoryOrderBean.DataBean) adapter.getItem(i)).order_id);
        }
        return out;
    }

    private View rowOf(String orderId) {
        // Rows show the backend's order "no" after a fixed label, so the expected text is built
        // the same way.
        String no = "订单编号:" + record("orders", "order_id", orderId).get("no").getAsString();
        // Only laid-out children are searched, so a row that is not yet bound counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.ihs_tv_orderNo);
            if (t != null && no.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // null means "not on screen yet"; the waitFor conditions use it to keep polling.
        return null;
    }

    @Test
    public void allOrdersAreFilteredByStatusAndNumberAndShipped() {
        open(1);
        // Tab 1 lists every status, so both seeded orders appear.
        assertTrue(waitFor(() -> shown().size() == 2));
        // Child 0 is the filter header that sits above the order rows.
        View header = list.getChildAt(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.ihsh_tv_order_status).getVisibility());

        header.findViewById(R.id.ihsh_tv_order_status).performClick();
        // The status selector opens a PopupWindow; Robolectric keeps the latest one on the
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pos_btn_wait_deliver).performClick();
        // Waits for both the data and the bound row, because rowOf is used on the next line.
        assertTrue(waitFor(() -> shown().equals(Collections.singletonList(toShip)) && rowOf(toShip) != null));
        rowOf(toShip).findViewById(R.id.ihs_btn_deliver).performClick();
        // The deliver button opens a dialog for the courier name and tracking number.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dagc_edt_name)).setText("中通");
        ((EditText) dialog.findViewById(R.id.dagc_edt_order)).setText("ZT1");
        dialog.findViewById(R.id.dagc_btn_confirm).performClick();
        // After shipping, the order's status is 2 and the list empties, because the "wait to
        // deliver" filter is still on.
        assertTrue(waitFor(() -> record("orders", "order_id", toShip).get("status").getAsInt() == 2 && shown().isEmpty()));
        // The dialog's tracking number is stored under the order's logistics object.
        JsonObject logistics = record("orders", "order_id", toShip).getAsJsonObject("logistics");
        assertEquals("ZT1", logistics.get("no").getAsString());

        // The same header is reused; the filter popup resets the status to all, which lists both
        // orders again.
        header.findViewById(R.id.ihsh_tv_order_status).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pos_btn_all).performClick();
        assertTrue(waitFor(() -> shown().size() == 2));
        // Searching by the second order's number should narrow the list to it alone.
        String unpaidNo = record("orders", "order_id", unpaid).get("no").getAsString();
        ((EditText) header.findViewById(R.id.ihsh_edt_order_no)).setText(unpaidNo);
        header.findViewById(R.id.ihsh_btn_search_order).performClick();
        assertTrue(waitFor(() -> shown().equals(Collections.singletonList(unpaid)) && rowOf(unpaid) != null));
        // The deliver button's container, not just the button, is hidden for an order that is not
        // ready to ship.
        assertEquals(View.GONE, ((View) rowOf(unpaid).findViewById(R.id.ihs_btn_deliver).getParent()).getVisibility());
    }

    @Test
    public void dateRangeMustBeOrderedAndSelectsOrders() {
        open(1);
        // The header is taken only after the list has loaded, so child 0 exists.
        assertTrue(waitFor(() -> shown().size() == 2));
        View header = list.getChildAt(0);
        TextView start = header.findViewById(R.id.ihsh_tv_start_time);
        TextView end = header.findViewById(R.id.ihsh_tv_end_time);
        // Writing the text directly bypasses the picker, so the search reads these strings as
        // typed.
        start.setText("2023-11-15"); // as the date picker writes it
        end.setText("2023-11-14");
        // The end date here lies before the start date.
        header.findViewById(R.id.ihsh_btn_search_order).performClick();
        // idle alone is enough before reading the toast, since the check is made without waiting
        // on the list.
        idle();
        // The expected toast rejects a start date that is not before the end date.
        assertEquals("开始时间不能大于等于结束时间", ShadowToast.getTextOfLatestToast());

        start.setText("2020-01-01"); // the orders are from 2023-11-14
        end.setText("2020-12-31");
        header.findViewById(R.id.ihsh_btn_search_order).performClick();
        // A range that holds none of the orders leaves the list empty.
        assertTrue(waitFor(() -> shown().isEmpty()));
    }

    @Test
    public void payTheShopTabShowsTheBuyersProof() {
        // Tab 2 is the pay-the-shop tab; only the order with a pay photo is expected here.
        open(2);
        assertTrue(waitFor(() -> rowOf(unpaid) != null));
        // The status filter is hidden on this tab.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ihsh_tv_order_status).getVisibility());
        View proof = rowOf(unpaid).findViewById(R.id.btn_pay_photo);
        assertEquals(View.VISIBLE, proof.getVisibility());
        proof.performClick();
        // The proof button starts ShowImageActivity for this order, passing its id as the
        // "order_id" extra.
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unpaid, next.getStringExtra("order_id"));
    }
}

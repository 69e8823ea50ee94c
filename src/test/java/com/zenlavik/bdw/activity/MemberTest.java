/*
 * Drives the membership purchase screen under Robolectric against the in-process test backend.
 * Each test opens the activity with a type extra, waits for the package list to load, chooses a
 * package and taps pay, then reads the new order back from the backend's user_orders table. The
 * reset and login in setUp must run first, because the order's user_id is compared with the
 * logged-in user. No payment is completed, so the order stays at status 0 and the user's is_vip
 * flag stays 0.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying a VIP or storage package; the payment app is absent, so nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        loginAs("13900000091");
    }

    /**
     * Builds the activity through the full create, start and resume lifecycle. The type extra
     * chooses which package tab the screen shows: 1 gives three packages and 2 gives two.
     */
    private static MemberActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
    }

    @Test
    public void chosenVipPackageIsOrderedAtItsPriceAndStaysUnpaid() {
        MemberActivity a = open(1);
        ListView list = a.findViewById(R.id.listView);
        // The package list fills asynchronously, so its count is polled instead of read at once.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        assertEquals("您还不是会员", ((TextView) a.findViewById(R.id.tv_endTime)).getText().toString());
        // Position 2 is the third and last VIP package; the assertions below expect it to be the
        // 365-day package priced 298.
        list.performItemClick(null, 2, 2);
        click(a.findViewById(R.id.tv_pay));
        assertTrue(waitFor(() -> table("user_orders").size() == 1));
        JsonObject order = table("user_orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(365, order.get("day").getAsInt());
        assertEquals("298", order.get("price").getAsString());
        assertEquals(BaseApp.getUserId(), order.get("user_id").getAsString());
        // Running the queued work after the order exists shows that nothing later marks it paid or
        // raises the payment-success toast.
        idle();
        assertEquals(0, order.get("status").getAsInt());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("users", "user_id", BaseApp.getUserId()).get("is_vip").getAsInt());
    }

    @Test
    public void spaceTabOrdersAStoragePackage() {
        MemberActivity a = open(2);
        ListView list = a.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // Switching tabs swaps the list contents at once, so these counts are asserted without
        // waiting. Paying without tapping a row orders the storage package that is selected by
        // default, priced 10.
        click(a.findViewById(R.id.radio_vip));
        assertEquals(3, list.getAdapter().getCount());
        click(a.findViewById(R.id.radio_space));
        assertEquals(2, list.getAdapter().getCount());
        click(a.findViewById(R.id.tv_pay));
        assertTrue(waitFor(() -> table("user_orders").size() == 1));
        JsonObject order = table("user_orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("type").getAsInt());
        assertEquals("10", order.get("price").getAsString());
    }
}

/*
 * Seeds coupons for the logged-in user directly into the backend's user_coupons table, then checks
 * which coupons each tab of the coupon screen lists. Rows are matched by name and joined into one
 * semicolon-terminated string, so a whole tab is compared in a single assertion. The tab shown at
 * start lists only unused, unexpired coupons; the tab behind rb_thrid lists the used and the
 * expired ones; the tab behind rb_first lists all three. Loading is asynchronous, so the checks
 * poll with clock-advancing waits and also require the list itself to be visible.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.insertRecord;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the unused tab first, the other tabs on a tap, the empty state. */
@RunWith(RobolectricTestRunner.class)
public class CouponRecordTest {

    private LoginBean bean;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        bean = loginAs("13900000951");
    }

    /**
     * Builds the row's JSON by string concatenation, so name must not contain quotes. used is 0 or
     * 1, and endTime is in seconds since the epoch, matching the values the tests compute.
     */
    private void coupon(String name, int used, long endTime) {
        insertRecord("user_coupons", "id", "{\"user_id\":\"" + bean.getUser_id() + "\",\"name\":\"" + name
                + "\",\"money\":\"10\",\"intro\":\"满100可用\",\"used\":" + used + ",\"end_time\":" + endTime + "}");
    }

    /**
     * Returns names in the form "a;b;", or an empty string while the adapter is still null before
     * the first load.
     */
    private static String names(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            sb.append(((CouponDetailsBean) list.getAdapter().getItem(i)).getName()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void showsUnusedCouponsThenOtherTabs() {
        // One day ahead, in epoch seconds. The coupon ending at 1000 seconds has long expired, so
        // it is listed with the used coupon and not with the unused one.
        long later = System.currentTimeMillis() / 1000 + 86400;
        coupon("新人券", 0, later);
        coupon("已用券", 1, later);
        coupon("过期券", 0, 1000);
        CouponRecordActivity a = Robolectric.buildActivity(CouponRecordActivity.class).setup().get();
        PullToRefreshListView ptr = a.findViewById(R.id.lv_my_list);
        ListView list = ptr.getRefreshableView();
        assertTrue(waitForAdvancing(() -> "新人券;".equals(names(list)) && ptr.getVisibility() == View.VISIBLE));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("未使用", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        a.findViewById(R.id.rb_thrid).performClick();
        assertTrue(waitForAdvancing(() -> "已用券;过期券;".equals(names(list)) && ptr.getVisibility() == View.VISIBLE));
        a.findViewById(R.id.rb_first).performClick();
        assertTrue(waitForAdvancing(() -> names(list).split(";").length == 3 && ptr.getVisibility() == View.VISIBLE));
    }

    @Test
    public void noCouponsShowsEmptyState() {
        CouponRecordActivity a = Robolectric.buildActivity(CouponRecordActivity.class).setup().get();
        View status = a.findViewById(R.id.layout_status);
        // Reuses the text search from MessageCenterTest to find the empty-state label anywhere
        // under the status layout.
        assertTrue(waitForAdvancing(() -> MessageCenterTest.shows(status, "暂无数据")));
    }

    @Test
    public void aServerErrorOffersARetryThatReloads() {
        coupon("新人券", 0, System.currentTimeMillis() / 1000 + 86400);
        // The fault makes backend requests fail with a 500, so the first load shows the retry
        // message. Tapping the status layout reloads, and that reload is expected to succeed and
        // list the seeded coupon.
        TestBackend.fault(500, "server error");
        CouponRecordActivity a = Robolectric.buildActivity(CouponRecordActivity.class).setup().get();
        View status = a.findViewById(R.id.layout_status);
        assertTrue(waitForAdvancing(() -> MessageCenterTest.shows(status, "网络异常，点击重试")));
        status.performClick();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.lv_my_list)).getRefreshableView();
        assertTrue(waitForAdvancing(() -> "新人券;".equals(names(list))));
    }
}

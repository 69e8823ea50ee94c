/*
 * Tests the points mall screen and the daily sign-in for a freshly logged-in user. Seeded goods
 * with points prices must fill the featured card and the list, and the card must open its goods.
 * Signing in must credit points once per day, and the points log screen must then show the entry.
 * Waits use the advancing helpers. The sign-in test also waits until the app's HTTP client has no
 * running calls, because the sign-in and state requests are in flight together.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.insertRecord;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.CheckIntegralActivity;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Points mall and daily sign-in, and the points log that the sign-in writes. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    private LoginBean bean;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Each test runs as a newly logged-in user, and open() passes this user's id to the
        // screen.
        bean = loginAs("13900000941");
    }

    /**
     * Starts the mall screen for the logged-in user. setup() sends its requests; the tests then
     * wait for the replies.
     */
    private MyIntegralActivity open() {
        Intent intent = new Intent().putExtra("user_id", bean.getUser_id());
        return Robolectric.buildActivity(MyIntegralActivity.class, intent).setup().get();
    }

    @Test
    public void showsPointsGoodsAndOpensTheFirst() {
        // insertRecord returns the new goods id, kept here to check that the card opens this
        // record. Of the three goods, two have points prices and the third has 0 points.
        String first = insertRecord("goods", "goods_id", "{\"title\":\"积分好礼\",\"use_integral\":\"500\","
                + "\"mall_price\":\"99.00\",\"status\":1,\"photo\":[],\"sold_num\":3}");
        insertRecord("goods", "goods_id", "{\"title\":\"积分小礼\",\"use_integral\":\"100\","
                + "\"mall_price\":\"19.00\",\"status\":1,\"photo\":[],\"sold_num\":1}");
        insertRecord("goods", "goods_id", "{\"title\":\"普通商品\",\"use_integral\":\"0\",\"status\":1}");
        MyIntegralActivity mall = open();
        TextView title = mall.findViewById(R.id.tv_title);
        // The card must show the first seeded points goods once its data arrives.
        assertTrue(waitForAdvancing(() -> "积分好礼".equals(title.getText().toString())));
        // The card text pairs the 500 points of that goods with an offset of 5.00.
        assertEquals("可用500积分抵扣5.00元", ((TextView) mall.findViewById(R.id.tv_money)).getText().toString());
        // After the card, the list holds exactly one item: the 100-point goods. The 0-point goods
        // is not counted.
        assertEquals(1, ((RecyclerView) mall.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // the rest after the card
        mall.findViewById(R.id.fast_go).performClick();
        // The card's button must start a screen with the first goods' id as the goods_id extra.
        Intent goods = shadowOf(mall).getNextStartedActivity();
        assertEquals(first, goods.getStringExtra("goods_id"));
    }

    /** No request of the app is on its way. */
    private static boolean settled() {
        // Zero running calls on the shared OkHttp dispatcher means no request of the app is in
        // flight at that moment.
        return BaseApiClient.getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    @Test
    public void signInCreditsPointsOncePerDayAndIsLogged() {
        MyIntegralActivity mall = open();
        TextView sign = mall.findViewById(R.id.tv_sign);
        // The first sign-in of the day must be credited with 10 points.
        sign.performClick();
        assertTrue(waitForAdvancing(() -> "签到成功，获得10积分".equals(ShadowToast.getTextOfLatestToast()) && settled()));
        // the sign and the state request go out together: the label shows the reply that came last
        sign.performClick();
        assertTrue(waitForAdvancing(() -> "签到失败,今天已经签到了呢~".equals(ShadowToast.getTextOfLatestToast()) && settled()));
        idleAdvancing();
        // The label shows 10 points after the single credited sign-in.
        assertEquals("10", sign.getText().toString());

        // The points log is opened as a new screen. Its first row must be the sign-in, with its
        // +10 credit.
        CheckIntegralActivity log = Robolectric.buildActivity(CheckIntegralActivity.class).setup().get();
        RecyclerView rv = log.findViewById(R.id.atl_recyclerView);
        assertTrue(waitForAdvancing(() -> rv.getChildCount() > 0));
        assertEquals("每日签到", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_get_or_use_intro)).getText().toString());
        assertEquals("+10", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_integral)).getText().toString());
    }
}

/*
 * Seeds a store order for two apples and opens PayTypeActivity with the order's order_id and pid,
 * as OrderActivity does. PayTask.setPaid sets whether the payment call answers paid. The setting
 * persists across tests, so tearDown resets it. The wechat path is driven by handing PayResp
 * objects to WXPayEntryActivity.onResp. started() peeks at the next intent and matches
 * QrScanResultActivity together with its result message.
 */
package com.zenlavik.bdw.biz.settle.pay2;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.scan.QrScanResultActivity;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order online with either payment app; the stand-ins answer unpaid unless told otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeTest {

    private String orderId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001421", "水果店", 2);
        String shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        String buyer = register("13900001422", null, 0);
        orderId = order(buyer, shopId, 2, goods(shopId, "苹果", "10.00", 5, 0), 0);
        login("13900001422");
    }

    @After
    public void tearDown() {
        // Without this reset, a paid answer set in one test would carry into the next.
        PayTask.setPaid(false);
    }

    /** As OrderActivity opens it after the order was created. */
    private PayTypeActivity open(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("pid", pid);
        return Robolectric.buildActivity(PayTypeActivity.class, intent).setup().get();
    }

    /**
     * peek does not consume the intent, so waitFor can call this repeatedly.
     */
    private static boolean started(PayTypeActivity pay, String result) {
        Intent next = shadowOf(pay).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(QrScanResultActivity.class.getName())
                && result.equals(next.getStringExtra("extra_scan_result"));
    }

    @Test
    public void alipayFailsUntilThePaymentAppAnswersPaid() {
        String pid = record("orders", "order_id", orderId).get("pid").getAsString();
        PayTypeActivity pay = open(pid);
        pay.findViewById(R.id.apt_btn_alipay).performClick();
        // An unpaid answer shows the failure toast and starts nothing.
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(pay).peekNextStartedActivity());

        PayTask.setPaid(true);
        // Lets the first attempt finish before the second click.
        idle();
        pay.findViewById(R.id.apt_btn_alipay).performClick();
        // A paid answer opens the result screen with the success message, and the payment screen
        // closes.
        assertTrue(waitFor(() -> started(pay, "支付宝支付成功")));
        assertTrue(pay.isFinishing());
        // only the payment gateway (not here) tells the server; the order stays unpaid there
        assertEquals(0, record("orders", "order_id", orderId).get("status").getAsInt());
    }

    @Test
    public void wechatNeedsTheAppAndItsResultScreenReportsThePayment() {
        String pid = record("orders", "order_id", orderId).get("pid").getAsString();
        PayTypeActivity pay = open(pid);
        pay.findViewById(R.id.apt_btn_wechat).performClick();
        // The first click only gets the prompt to install the app, but the screen still takes the
        // result the entry screen passes on.
        assertTrue(waitFor(() -> "请先安装微信吧~~".equals(ShadowToast.getTextOfLatestToast())));

        // the payment app's answer arrives at the entry screen, which tells the waiting screens
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled answer reaches the waiting screen as the failure toast.
        entry.onResp(failed);
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        // A successful answer makes the waiting payment screen open the result screen, and the
        // entry screen closes.
        entry.onResp(ok);
        assertTrue(waitFor(() -> started(pay, "微信支付成功")));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void anOrderNoLongerDueIsRefused() {
        // Status 1 means the order is no longer due, so the server refuses to pay it.
        setRecord("orders", "order_id", orderId, "status", "1");
        PayTypeActivity pay = open(record("orders", "order_id", orderId).get("pid").getAsString());
        pay.findViewById(R.id.apt_btn_alipay).performClick();
        assertTrue(waitFor(() -> "订单不存在或已支付".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }
}

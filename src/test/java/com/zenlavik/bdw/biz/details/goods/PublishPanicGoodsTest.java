/*
 * Tests setting one of the user's goods on flash sale through PublishPanicGoodsActivity, and the
 * countdown on the goods page. setUp logs in, flags the user row, calls the shop header and user
 * info services, gets a write sign, publishes a goods with mall price "50", and keeps its id. open
 * starts the sale screen with the extras that match that goods. pickToday confirms a date picker,
 * and the submit results are then read from the backend's goods row.
 */
package com.zenlavik.bdw.biz.details.goods;

import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.GlobalTools;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Putting one of my goods on flash sale through PublishPanicGoodsActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishPanicGoodsTest {

    private String goodsId;
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Login comes first because the calls below use its token and user id.
        login = AppSession.loginAs("13900001309");
        // The user row gets is_degree_license "1" before any of the service calls below read it.
        BackendData.setRecord("users", "user_id", login.getUser_id(), "is_degree_license", "1");
        // The response is discarded; BaseApp.getShopId is read after this call.
        new ApiClientFactory(false).getService().getShopHeader(AppSession.params("shop_user_id", login.getUser_id(),
                "user_id", login.getUser_id())).execute();
        // Stores the fetched user info in the GlobalTools singleton for the screens to read.
        GlobalTools.getInstance().setUserInfo(new MainApiClient(false).getService()
                .getUserInfo(AppSession.params("token", login.token)).execute().body().getObject());
        // The write_sign from the permission check is passed to publishGoods below.
        String sign = new MainApiClient(false).getService().checkUserOperatePermission(login.token, "goods")
                .execute().body().getObject().write_sign;
        int shopId = Integer.parseInt(com.zenlavik.bdw.base.BaseApp.getShopId());
        // Publishes the goods with the mall price "50" that open passes as "mall_price"; the call
        // must report success.
        assertTrue(new ApiClientFactory(false).getService().publishGoods(new HashMap<>(), shopId, "news/image/g.jpg",
                "茶叶", "", "50", "", 0, 10, 1, 11, 111, "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                "", "", "", "", null, "", sign, 0, 0, "", "", "").execute().body().isSuccess());
        // The user's first goods row is the one just published.
        goodsId = BackendData.rows("goods", "user_id", login.getUser_id()).get(0).get("goods_id").getAsString();
    }

    @Test
    public void putsGoodsOnFlashSale() {
        PublishPanicGoodsActivity activity = open();
        ((EditText) activity.findViewById(R.id.appg_edt_price)).setText("39");
        pickToday(activity, R.id.appg_tv_begin_time);
        pickToday(activity, R.id.appg_tv_end_time);
        activity.findViewById(R.id.appg_btn_submit).performClick();
        // The activity finishes on success; if it does not, the failure message shows the last
        // toast.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));
        JsonObject goods = BackendData.rows("goods", "goods_id", goodsId).get(0);
        // The goods row is now flagged for sale with the entered price.
        assertEquals(1, goods.get("is_snatch").getAsInt());
        assertEquals("39", goods.get("snatch_price").getAsString());
        // Both dates are the same day, and the stored span is 86399 seconds, one day less a
        // second.
        assertEquals(24 * 3600 - 1, goods.get("snatch_end_time").getAsLong() - goods.get("snatch_begin_time").getAsLong());

        // the goods page counts down the time left until the sale ends
        GoodsDetailsActivity.start(activity, goodsId);
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView hour = detail.findViewById(R.id.tv_hour);
        // The countdown fills in after the goods load, so an empty hour field means "not yet".
        assertTrue(waitFor(() -> hour.getText().length() > 0));
        // The three fields are added back into seconds; for example, 2, 30 and 15 give 7200 + 1800
        // + 15 = 9015.
        long shown = Long.parseLong(hour.getText().toString()) * 3600
                + Long.parseLong(((TextView) detail.findViewById(R.id.tv_minute)).getText().toString()) * 60
                + Long.parseLong(((TextView) detail.findViewById(R.id.tv_seconds)).getText().toString());
        // The server's end time in epoch seconds, minus the current time in seconds.
        long left = goods.get("snatch_end_time").getAsLong() - System.currentTimeMillis() / 1000;
        // A margin of 5 seconds covers the ticking between the screen's reading and this one.
        assertTrue(shown + " shown, " + left + " left", Math.abs(shown - left) < 5);
    }

    @Test
    public void priceAndTimeAreChecked() {
        PublishPanicGoodsActivity activity = open();
        // An empty price is rejected before anything else is checked.
        activity.findViewById(R.id.appg_btn_submit).performClick();
        assertEquals("请输入抢购价", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.appg_edt_price)).setText("60");
        activity.findViewById(R.id.appg_btn_submit).performClick();
        // With a price but no times, the time check fires next.
        assertEquals("请选择抢购时间", ShadowToast.getTextOfLatestToast());
        pickToday(activity, R.id.appg_tv_begin_time);
        pickToday(activity, R.id.appg_tv_end_time);
        activity.findViewById(R.id.appg_btn_submit).performClick();
        // 60 is not below the mall price of 50; this toast arrives asynchronously, so the test
        // polls for it.
        assertTrue(waitFor(() -> "抢购价须低于商城价".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // The goods row keeps is_snatch 0, so the rejected submit changed nothing.
        assertEquals(0, BackendData.rows("goods", "goods_id", goodsId).get(0).get("is_snatch").getAsInt());
    }

    /** Opens the screen as MyGoodsListFragment does for one of its goods. */
    private PublishPanicGoodsActivity open() {
        // These extras must match the goods published in setUp, since the price check compares
        // against mall_price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPanicGoodsActivity.class)
                .putExtra("mall_price", "50").putExtra("goods_id", goodsId).putExtra("title", "茶叶");
        return Robolectric.buildActivity(PublishPanicGoodsActivity.class, intent).setup().get();
    }

    private static void pickToday(PublishPanicGoodsActivity activity, int viewId) {
        // Clicking the time field opens a DatePickerDialog; idle lets it show.
        activity.findViewById(viewId).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the date the dialog opened with, without changing it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}

/*
 * Tests the certification flow: choosing a type and a region, applying with ID photos, and paying
 * the fee. Before each test the backend data is reset and a fixed account is logged in.
 * typeScreenWithPlace() is the shared start. It opens the type screen, runs the region picker as a
 * separate activity and hands its result back by hand. The tests then check the confirmation
 * dialog, the extras of the screen started next, and the backend tables that were written. The
 * last test carries on through the application screen to the fee order and a payment result posted
 * on EventBus.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.pickPhoto;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing a certification type and region, submitting it with ID photos, the fee. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void setUp() throws Exception {
        // The reset runs first, so the login below lands in empty data.
        TestBackend.reset();
        loginAs("13900000031");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the type screen as registration does and picks 北京/北京/朝阳 in the place screen. */
    private static ActivityController<RegisterSecondActivity> typeScreenWithPlace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSecondActivity.class)
                .putExtra("register_auth_type", 1).putExtra("isFromRegister", true);
        ActivityController<RegisterSecondActivity> c = Robolectric.buildActivity(RegisterSecondActivity.class, intent).setup();
        RegisterSecondActivity a = c.get();
        // Going on before a region is chosen must be refused with a toast.
        click(a.findViewById(R.id.layout_next_step));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.rl_select_address));
        // The picker is started for a result. The same intent is also popped from the plain
        // started queue, so later getNextStartedActivity calls return the screen opened after the
        // picker.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        SelectPlaceActivity place = Robolectric.buildActivity(SelectPlaceActivity.class, pick).setup().get();
        android.widget.ListView areas = place.findViewById(R.id.areaList);
        // Picks the list entry at position 2 (id 2).
        areas.performItemClick(null, 2, 2);
        // The toolbar's right text confirms the choice and sets the picker's result code and data.
        click(place.findViewById(R.id.toolbar_right_text));
        // Activities built separately are not connected, so the picker's result is delivered to
        // the type screen by hand.
        shadowOf(a).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        // Pauses and resumes the type screen, as returning from the picker would.
        c.pause().resume();
        // The price only becomes visible once the area price has loaded, so the test polls until
        // it shows.
        assertTrue(waitFor(() -> a.findViewById(R.id.text_shop_Price).getVisibility() == View.VISIBLE));
        return c;
    }

    @Test
    public void typeAndRegionShowTheAreaPriceAndOpenTheApplication() {
        RegisterSecondActivity a = typeScreenWithPlace().get();
        assertEquals("北京 北京 朝阳", text(a, R.id.tv_select_address));
        assertEquals("598", text(a, R.id.text_shop_Price)); // the default 299, doubled in Beijing

        // layout_shop selects the store type. Its confirmation dialog names the chosen region, and
        // the positive button opens the application screen with type 2, the region's price and the
        // area id from the picker.
        click(a.findViewById(R.id.layout_shop));
        click(a.findViewById(R.id.layout_next_step));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("北京北京朝阳的实体店"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent auth = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(2, auth.getIntExtra("auth_type", 0));
        assertEquals(598, auth.getIntExtra("price", 0));
        assertEquals("110105", auth.getStringExtra("idArea"));
    }

    @Test
    public void personalTypeChosenAfterTheSimpleOneIsApplied() {
        RegisterSecondActivity a = typeScreenWithPlace().get();
        // The simple type is picked first and then the personal one. The dialog must name the
        // later choice.
        click(a.findViewById(R.id.layout_Minimalism));
        click(a.findViewById(R.id.layout_member));
        click(a.findViewById(R.id.layout_next_step));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("朝阳的个人类"));
    }

    @Test
    public void freeMemberTypeRegistersTheRegionWithoutApplication() {
        RegisterSecondActivity a = typeScreenWithPlace().get();
        // With this type, confirming writes a member_applications row with the area and user, and
        // no auth application row. The request is asynchronous, so the test waits for the row.
        click(a.findViewById(R.id.layout_Member2));
        click(a.findViewById(R.id.layout_next_step));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> table("member_applications").size() == 1));
        JsonObject member = table("member_applications").get(0).getAsJsonObject();
        assertEquals("110105", member.get("area_id").getAsString());
        assertEquals(BaseApp.getUserId(), member.get("user").getAsString());
        assertEquals(0, table("auth_applications").size());
    }

    @Test
    public void applicationWithIdPhotosIsStoredThenTheFeeOrderStaysUnpaid() throws Exception {
        RegisterSecondActivity second = typeScreenWithPlace().get();
        click(second.findViewById(R.id.layout_member));
        click(second.findViewById(R.id.layout_next_step));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The started intent carries the type and price into the application screen built next.
        Intent authIntent = shadowOf(second).getNextStartedActivity();

        RegisterAuthActivity a = Robolectric.buildActivity(RegisterAuthActivity.class, authIntent).setup().get();
        // The price label shows 198 only after the screen has loaded it.
        assertTrue(waitFor(() -> "198".equals(text(a, R.id.tv_now_price))));
        ((TextView) a.findViewById(R.id.et_input_name)).setText("张三");
        // pickPhoto returns once the screen holds an upload key for that photo.
        pickPhoto(a, R.id.img_idCard_front, () -> a.idCardFrontKey != null);
        click(a.findViewById(R.id.layout_next_step));
        // Submitting with only the front photo is refused with a toast about the back photo.
        assertEquals("请上传身份证背面照", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.img_idCard_back, () -> a.idCardBackKey != null);
        pickPhoto(a, R.id.img_idCard_with_hand, () -> a.handIdCardKey != null);
        click(a.findViewById(R.id.layout_next_step));
        // A complete submission finishes the screen. The stored row must then have type "1",
        // is_base "1", and a hand photo key that exists in the uploads table.
        assertTrue(waitFor(a::isFinishing));

        JsonObject application = row("auth_applications", "user_id", BaseApp.getUserId());
        assertEquals("张三", application.get("name").getAsString());
        assertEquals("1", application.get("type").getAsString());
        assertEquals("1", application.get("is_base").getAsString());
        assertNotNull(row("uploads", "key", application.get("hand_image").getAsString()));
        // The locally stored user info must now show rank_level "-1".
        assertEquals("-1", BaseApp.getUserInfo().getRank_level());
        Intent succeed = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterSucceedActivity.class.getName(), succeed.getComponent().getClassName());

        // paying creates the fee order at the server's price; the payment app is not there
        RegisterSucceedActivity pay = Robolectric.buildActivity(RegisterSucceedActivity.class, succeed).setup().get();
        String explain = text(pay, R.id.text_Explain);
        assertTrue(explain.contains("个人类"));
        click(pay.findViewById(R.id.WeChat_payment));
        // Tapping WeChat payment creates exactly one order with the server's price and status 0.
        // No payment app answers, so after idling, the explanation and the pay button stay
        // unchanged.
        assertTrue(waitFor(() -> table("user_orders").size() == 1));
        JsonObject order = table("user_orders").get(0).getAsJsonObject();
        assertEquals("198", order.get("price").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        idle();
        assertEquals(explain, text(pay, R.id.text_Explain));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.WeChat_payment).getVisibility());

        // the result the payment screen would post
        EventBus.getDefault().post("wechat_pay_succeed");
        // The check follows the post with no idle, so the screen must update while the post is
        // being delivered.
        assertTrue(text(pay, R.id.text_Explain).contains("已支付成功"));
        assertEquals(View.GONE, pay.findViewById(R.id.WeChat_payment).getVisibility());
    }
}

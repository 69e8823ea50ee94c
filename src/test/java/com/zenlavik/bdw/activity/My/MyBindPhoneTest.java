/*
 * Drives the profile editing screen, whose type extra chooses the task: binding a new phone (0),
 * changing the password (1), the nickname (2), the avatar (3) or the shop logo (4), judging by
 * what each test enters and then finds stored. Every test logs in as the same phone after the
 * reset in setUp, fills fields, taps the save row and waits for the screen to finish. It then
 * reads the user's row, or the shop's row, from the backend. Uploads are checked by finding the
 * stored key in the uploads table.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.loginWithShop;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.pickPhoto;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Changing the bound phone, the password, the nickname, the avatar and the shop logo. */
@RunWith(RobolectricTestRunner.class)
public class MyBindPhoneTest {

    /**
     * One account reused by every test; the reset in setUp keeps one test's changes out of the
     * next.
     */
    private static final String PHONE = "13900000061";

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static MyBindPhoneActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBindPhoneActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MyBindPhoneActivity.class, intent).setup().get();
    }

    private static void type(MyBindPhoneActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Looks up the row by the current session's id, so call it only after logging in.
     */
    private static JsonObject me() {
        return row("users", "user_id", BaseApp.getUserId());
    }

    @Test
    public void newPhoneIsBoundWithItsCode() throws Exception {
        loginAs(PHONE);
        MyBindPhoneActivity a = open(0);
        type(a, R.id.tv_input_phone, "13900000062");
        click(a.findViewById(R.id.tv_send_code));
        // The send-code tap makes the test backend issue a code for the new number under the
        // bindMobile purpose. The code is polled until it is non-empty, then typed in as a user
        // would.
        assertTrue(waitFor(() -> !TestBackend.smsCode("13900000062", "bindMobile").isEmpty()));
        type(a, R.id.tv_input_code, TestBackend.smsCode("13900000062", "bindMobile"));
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("13900000062", me().get("mobile").getAsString());
    }

    @Test
    public void passwordMustBeTypedTwiceAlike() throws Exception {
        loginAs(PHONE);
        MyBindPhoneActivity a = open(1);
        type(a, R.id.tv_input_pass, "new-secret");
        // The two entries differ only in the case of one letter, so the check is case-sensitive. A
        // mismatch shows the toast and keeps the screen open.
        type(a, R.id.tv_input_pass_again, "new-secreT");
        click(a.findViewById(R.id.ll_sure_to_save));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        type(a, R.id.tv_input_pass_again, "new-secret");
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("new-secret", me().get("password").getAsString());
    }

    @Test
    public void nicknameStartsWithTheCurrentOneAndIsSaved() throws Exception {
        loginAs(PHONE);
        // The nickname extra pre-fills the field, and this is checked before the field is
        // replaced.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBindPhoneActivity.class)
                .putExtra("type", 2).putExtra("nickname", "old name");
        MyBindPhoneActivity a = Robolectric.buildActivity(MyBindPhoneActivity.class, intent).setup().get();
        assertEquals("old name", ((TextView) a.findViewById(R.id.tv_input_nickname)).getText().toString());
        type(a, R.id.tv_input_nickname, "新名字");
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("新名字", me().get("nickname").getAsString());
    }

    @Test
    public void avatarIsUploadedAndStored() throws Exception {
        loginAs(PHONE);
        MyBindPhoneActivity a = open(3);
        // Saving before a photo is chosen only shows a prompt. pickPhoto then selects an image
        // through the select button and waits until the save row turns selected, which marks the
        // photo as ready.
        click(a.findViewById(R.id.ll_sure_to_save));
        assertEquals("请选择需要更换的头像", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.tv_select_avatar, () -> a.findViewById(R.id.ll_sure_to_save).isSelected());
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        // The users row stores the upload key, while the cached user info holds a face value
        // ending in that key, so only the suffix is compared.
        String face = me().get("face").getAsString();
        assertNotNull(row("uploads", "key", face));
        assertTrue(BaseApp.getUserInfo().getFace().endsWith(face));
    }

    @Test
    public void shopLogoIsUploadedAndStoredOnTheShop() throws Exception {
        // The shop variant needs a login that owns a shop. The logo key is stored on the shops
        // row, not on the user row.
        loginWithShop(PHONE);
        MyBindPhoneActivity a = open(4);
        pickPhoto(a, R.id.tv_select_avatar, () -> a.findViewById(R.id.ll_sure_to_save).isSelected());
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        String logo = row("shops", "shop_id", BaseApp.getShopId()).get("shop_logo").getAsString();
        assertNotNull(row("uploads", "key", logo));
    }
}

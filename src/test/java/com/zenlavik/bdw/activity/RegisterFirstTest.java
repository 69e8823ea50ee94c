/*
 * Drives the registration screen through its form the way a user would, then checks the app
 * session and the test backend's tables. Each test resets the backend. fill requests a code
 * through the screen and reads that code back from the backend. The tests then press next and
 * check one of three outcomes: a logged-in session that moves on to the second registration step,
 * a rejected code with no user row, or a linked third-party account.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** Registering a new account by phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFirstTest {

    private static final String PHONE = "13900000021";

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Sets the text directly without key events, so any listener that reacts to text changes still
     * fires.
     */
    private static void type(RegisterFirstActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills the form with a code requested through the screen and the given password. */
    private static void fill(RegisterFirstActivity a, String password) {
        type(a, R.id.tv_input_phone, PHONE);
        // Once a phone number is typed, the small tip must be shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_small_tip).getVisibility());
        click(a.findViewById(R.id.tv_send_code));
        // tv_time appearing shows the send-code request came back. The code is read from the
        // backend only after this, so it is the code just sent.
        assertTrue(waitFor(() -> a.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE));
        type(a, R.id.tv_input_code, TestBackend.smsCode(PHONE, "register"));
        type(a, R.id.tv_input_pass, password);
    }

    @Test
    public void registrationLogsInWithTheChosenPasswordAndOpensCertification() {
        RegisterFirstActivity a = Robolectric.buildActivity(RegisterFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterFirstActivity.class)).setup().get();
        fill(a, "secret9");
        View next = a.findViewById(R.id.layout_next_step);
        // The agreement toggle is clicked twice. The first click must leave next disabled and the
        // second must enable it again, so next follows the toggle's state.
        click(a.findViewById(R.id.img_accept));
        assertFalse(next.isEnabled());
        click(a.findViewById(R.id.img_accept));
        assertTrue(next.isEnabled());

        click(next);
        // Registration runs asynchronously. Finishing is the sign that it has completed and logged
        // in.
        assertTrue(waitFor(a::isFinishing));
        assertTrue(BaseApp.isLoggedIn());
        assertEquals(PHONE, BaseApp.getUserInfo().getMobile());
        Intent second = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterSecondActivity.class.getName(), second.getComponent().getClassName());
        assertTrue(second.getBooleanExtra("isFromRegister", false));
        // The backend's users row must hold exactly the password typed in the form.
        assertEquals("secret9", row("users", "mobile", PHONE).get("password").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsCreated() {
        RegisterFirstActivity a = Robolectric.buildActivity(RegisterFirstActivity.class).setup().get();
        fill(a, "secret9");
        // Picks a code that cannot match. If the real code happens to be "000000", "111111" is
        // used; otherwise "000000" is used.
        type(a, R.id.tv_input_code, "000000".equals(TestBackend.smsCode(PHONE, "register")) ? "111111" : "000000");
        click(a.findViewById(R.id.layout_next_step));
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("验证码")));
        assertFalse(BaseApp.isLoggedIn());
        assertFalse(a.isFinishing());
        // A refused code must create no users row at all.
        assertEquals(null, row("users", "mobile", PHONE));
    }

    @Test
    public void registrationFromThirdPartyLoginLinksThatAccount() {
        // These extras make the screen register on behalf of a third-party login. The test expects
        // a link of type qq to openid qq-open-7 afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterFirstActivity.class)
                .putExtra("auth_type", 1).putExtra("third_type", "qq").putExtra("openid", "qq-open-7")
                .putExtra("access_token", "tok").putExtra("expires_in", "7200");
        RegisterFirstActivity a = Robolectric.buildActivity(RegisterFirstActivity.class, intent).setup().get();
        fill(a, "secret9");
        click(a.findViewById(R.id.layout_next_step));
        assertTrue(waitFor(a::isFinishing));
        JsonObject linked = row("third_accounts", "openid", "qq-open-7");
        assertNotNull(linked);
        assertEquals("qq", linked.get("type").getAsString());
        // The link must point at the user id the new session was logged in with.
        assertEquals(BaseApp.getUserId(), linked.get("user_id").getAsString());
    }
}

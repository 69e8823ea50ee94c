/*
 * Tests the login screen through its three routes. Before each test the backend is reset, a number
 * is registered with a password and LoginActivity is set up. page() returns the view of the
 * LoginFragment whose loginType argument matches; the tests use 0 for the password page and 1 for
 * the SMS page. After each test the ShareSDK outcome goes back to ERROR, so a COMPLETE outcome set
 * by one test does not reach the next, and the activity is destroyed. The tests check a wrong then
 * a right password, an SMS code used with another number, and an unknown WeChat account being sent
 * to registration.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.register;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.fragment.LoginFragment;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The login screen, by password, by SMS code and by a third-party account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13900000011";
    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register(PHONE, "secret1");
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        idle();
    }

    @After
    public void tearDown() {
        ShareSDK.setOutcome(ShareSDK.Outcome.ERROR, null);
        controller.destroy();
    }

    private View page(int loginType) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Every LoginFragment is expected to carry arguments with a loginType.
            if (f instanceof LoginFragment && f.getArguments().getInt("loginType") == loginType) {
                return f.getView();
            }
        }
        throw new AssertionError("no login page " + loginType);
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresSessionAndClosesScreen() {
        View page = page(0);
        type(page, R.id.tv_input_phone, PHONE);
        type(page, R.id.tv_input_pass, "wrong");
        click(page.findViewById(R.id.layout_login));
        // A wrong password must leave the app logged out, with the error shown as a toast.
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(BaseApp.isLoggedIn());

        type(page, R.id.tv_input_pass, "secret1");
        click(page.findViewById(R.id.layout_login));
        // A successful login finishes the screen and stores the user, so the stored mobile matches
        // the number used.
        assertTrue(waitFor(() -> controller.get().isFinishing()));
        assertTrue(BaseApp.isLoggedIn());
        assertEquals(PHONE, BaseApp.getUserInfo().getMobile());
    }

    @Test
    public void smsLoginNeedsTheNumberTheCodeWasSentTo() {
        // Switches to the SMS tab before its page is looked up.
        click(controller.get().findViewById(R.id.rb_login_msg));
        View page = page(1);
        click(page.findViewById(R.id.layout_login_2));
        // Pressing login with empty fields is refused with a toast.
        assertEquals("请补全信息", ShadowToast.getTextOfLatestToast());

        type(page, R.id.tv_input_phone_msg, PHONE);
        click(page.findViewById(R.id.tv_send_code));
        // If the countdown never appears, the latest toast is used as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> page.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page.findViewById(R.id.tv_send_code).getVisibility());
        // The code is read from the backend's record for this number under the "loginVerify"
        // purpose.
        String code = TestBackend.smsCode(PHONE, "loginVerify");

        type(page, R.id.tv_input_phone_msg, "13900000012");
        type(page, R.id.tv_input_code, code);
        click(page.findViewById(R.id.layout_login_2));
        assertEquals("手机号与获取验证码手机号不符", ShadowToast.getTextOfLatestToast());

        type(page, R.id.tv_input_phone_msg, PHONE);
        click(page.findViewById(R.id.layout_login_2));
        assertTrue(waitFor(() -> controller.get().isFinishing()));
        assertTrue(BaseApp.isLoggedIn());
    }

    @Test
    public void unknownThirdPartyAccountGoesToRegistration() {
        // The next third-party authorisation completes with this openid, which the backend has no
        // account for.
        ShareSDK.setOutcome(ShareSDK.Outcome.COMPLETE, "wx-open-1");
        click(page(0).findViewById(R.id.tv_wx_login));
        // peek leaves the intent in the queue, so getNextStartedActivity below can still take it.
        assertTrue(waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RegisterFirstActivity.class.getName(), next.getComponent().getClassName());
        // Registration is opened with auth type 1 and the provider and openid, so the new account
        // can be linked, and nobody is logged in yet.
        assertEquals(1, next.getIntExtra("auth_type", 0));
        assertEquals("wechat", next.getStringExtra("third_type"));
        assertEquals("wx-open-1", next.getStringExtra("openid"));
        assertFalse(BaseApp.isLoggedIn());
    }
}

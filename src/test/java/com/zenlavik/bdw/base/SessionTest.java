/*
 * Checks the app's session rules against the test backend. The first test covers the login gate,
 * logged out and then logged in. The second covers the encrypted login cache, which is rewritten
 * in preferences and reloaded through restart the way the application does at start. The last two
 * cover forced logout: one from a token the reset backend no longer knows, one from the chat
 * client reporting a sign-in elsewhere. Each forced logout must clear the session only after its
 * dialog is confirmed, then start MainActivity again. login registers and logs in one fixed phone
 * through the backend.
 */
package com.zenlavik.bdw.base;

import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.cache.UserCache;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.CipherUtils;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.welcome.WelcomeActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session rules every job rests on: the login gate of BaseActivity, the encrypted login cache
 * that restores the session at start, and the forced re-login on a token-invalid reply or when the
 * chat host reports the account signed in on another device.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static final String PHONE = "13900000007";

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void loginGateSendsLoggedOutUserToLoginAndLetsLoggedInUserIn() throws IOException {
        ActivityController<CartListActivity> cart = Robolectric.buildActivity(CartListActivity.class).setup();
        // The gate prompt appears asynchronously, so pending work is run first.
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The positive button of the prompt must lead to LoginActivity.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(cart.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        cart.destroy();

        GlobalTools.getInstance().setLoginInfo(login());
        // Clears the dialog recorded by the logged-out run, so a null below means no new prompt
        // was shown.
        ShadowDialog.reset();
        cart = Robolectric.buildActivity(CartListActivity.class).setup();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(cart.get().needLogin());
        cart.destroy();
    }

    @Test
    public void loginCacheRestoresOnlyItsOwnCipherText() throws IOException {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        LoginBean bean = login();
        BaseApp.setLoginInfo(bean);
        SharedPreferences prefs = app.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String saved = prefs.getString("login_data", null);
        // The saved value must not contain the token in readable form.
        assertFalse(saved.contains(bean.token));

        // a bit flipped in the stored value
        byte[] raw = Base64.decode(saved, Base64.DEFAULT);
        // Flipping the lowest bit of the first decoded byte corrupts the cipher text. Restoring
        // from it must leave the app logged out.
        raw[0] ^= 1;
        restart(prefs, Base64.encodeToString(raw, Base64.DEFAULT));
        assertFalse(BaseApp.isLoggedIn());

        // The untouched value must restore both the token and the user id.
        restart(prefs, saved);
        assertEquals(bean.token, BaseApp.getToken());
        assertEquals(bean.getUser_id(), BaseApp.getUserId());

        // written with another secret
        restart(prefs, CipherUtils.encryptAES("another secret", "=?UTF-8?B?OSozajloY2VqbjQmZzI4Mg==?=", bean));
        assertFalse(BaseApp.isLoggedIn());
    }

    @Test
    public void tokenInvalidReplyClearsSessionAndRestartsAtMain() throws IOException {
        GlobalTools.getInstance().setLoginInfo(login());
        // The app keeps its session, but the reset backend no longer accepts the token, so the
        // next request gets a token-invalid reply.
        TestBackend.reset(); // the server no longer knows the token

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog comes only after a network round trip, so the test polls for it for up to ten
        // seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The session survives until the dialog is confirmed.
        assertTrue(BaseApp.isLoggedIn());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(BaseApp.isLoggedIn());
        // Confirming clears the persisted login as well as the in-memory one.
        assertNull(UserCache.getLogin(main.get()));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main.destroy();
    }

    @Test
    public void chatSignInOnAnotherDeviceShowsDialogAndRestartsAtMain() throws IOException {
        GlobalTools.getInstance().setLoginInfo(login());
        // the app's start logs the saved session into chat
        ActivityController<WelcomeActivity> welcome = Screens.open(WelcomeActivity.class).setup();
        // The chat client must be connected before a sign-in on another device can be reported to
        // it.
        assertTrue(waitFor(() -> EMClient.getInstance().isConnected()));

        EMClient.getInstance().loginOnAnotherDevice();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该账号已在另一台设备登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(BaseApp.isLoggedIn());
        // The restart at MainActivity is started from the welcome screen that was open.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(welcome.get()).getComponent().getClassName());
        Screens.closeAll();
    }

    /** Stores value as the saved login and restores the session as the application's start does. */
    private static void restart(SharedPreferences prefs, String value) {
        // commit writes synchronously, so attach reads the new value right away.
        prefs.edit().putString("login_data", value).commit();
        BaseApp.attach((BaseApplication) RuntimeEnvironment.getApplication());
    }

    /** Registers PHONE and logs in through the backend replacement. */
    private static LoginBean login() throws IOException {
        AppSession.register(PHONE, "secret1");
        return AppSession.api().toLogin(params(), PHONE, "secret1").execute().body().getObject();
    }
}

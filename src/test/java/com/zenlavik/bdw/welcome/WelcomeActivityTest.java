/*
 * Runs WelcomeActivity under Robolectric against the local backend replacement and checks two
 * launch paths: a granted coarse-location permission with a logged-in user, and a denied
 * permission with no user. Before each test the backend data and app statics are reset, chat is
 * logged out and BaseApp's city is cleared, so the city and chat user a test asserts can only come
 * from the screen. Each test then advances the main looper's clock so the screen's delayed steps
 * run, and ends by checking that MainActivity was started and the welcome screen is finishing.
 */
package com.zenlavik.bdw.welcome;

import static android.os.Looper.getMainLooper;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hyphenate.chat.EMClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.cache.CityCache;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen asks for location, settles the city, logs into chat and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private Application app;

    @Before
    public void setUp() {
        // This must come first: it starts the server if needed and empties its data, so the phone
        // registered in login is new in every test.
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        EMClient.getInstance().logout(true, null);
        // With the city cleared, the denied test's final assertNull only passes if the screen
        // itself set no city.
        BaseApp.setCity(null);
    }

    @Test
    public void grantedLocationLocatesCityLogsChatInAndOpensMainAfterSplash() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The user is registered and logged in through the backend before the screen opens; its
        // user_id is what the chat login must report below.
        LoginBean login = login("13900000071");
        GlobalTools.getInstance().setLoginInfo(login);

        ActivityController<WelcomeActivity> welcome = open(WelcomeActivity.class).setup();
        // The clock is split as 1000 ms, then 600 ms, so chat login can be checked before
        // MainActivity is; together they equal the single 1600 ms wait of the denied test.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(login.getUser_id(), EMClient.getInstance().getCurrentUser());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertMainStarted(welcome);
        // the stand-in locator reports 北京市: the city without its suffix is chosen and kept
        assertEquals("北京", BaseApp.getCityName());
        assertEquals("北京", CityCache.getCity(app).name);
    }

    @Test
    public void deniedLocationKeepsTheCachedCityAndALoggedOutUserStaysOutOfChat() {
        PlaceModel.CityModel shanghai = new PlaceModel.CityModel();
        shanghai.id = "310100";
        shanghai.name = "上海";
        CityCache.saveCity(app, shanghai);

        ActivityController<WelcomeActivity> welcome = open(WelcomeActivity.class).setup();
        // The denial is delivered straight to the callback with request code 808, so no permission
        // dialog is needed.
        welcome.get().onRequestPermissionsResult(808, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertMainStarted(welcome);
        assertEquals("上海", BaseApp.getCityName());
        // This test stores no login info, so chat must stay without a current user.
        assertNull(EMClient.getInstance().getCurrentUser());

        // without a cached city, denial leaves the city unset
        CityCache.saveCity(app, null);
        welcome = open(WelcomeActivity.class).setup();
        welcome.get().onRequestPermissionsResult(808, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertMainStarted(welcome);
        assertNull(BaseApp.getCity());
    }

    private static void assertMainStarted(ActivityController<WelcomeActivity> welcome) {
        // Robolectric's getNextStartedActivity consumes the intent it returns; if no activity was
        // started it gives null, and the next line throws.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
    }

    /** Registers phone and logs in through the backend replacement. */
    private static LoginBean login(String phone) throws IOException {
        ApiService api = new MainApiClient(false).getService();
        // The backend records the code it sends, and smsCode reads it back through an admin call.
        api.getCode(params("phone", phone, "type", "register")).execute();
        String code = TestBackend.smsCode(phone, "register");
        // The value sent as code here is the password passed to toLogin below.
        api.registerFirst(params("account", phone, "verify", code, "code", "secret1")).execute();
        return api.toLogin(params(), phone, "secret1").execute().body().getObject();
    }
}

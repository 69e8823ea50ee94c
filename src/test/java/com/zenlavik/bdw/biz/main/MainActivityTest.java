/*
 * Covers the main screen in Robolectric: the welcome screen's hand-off, the five bottom tabs
 * switched by tap and by EventBus message, and the push tags set through JPush for a logged-in
 * user. It also covers the daily coupon pop-up, which lists points granted since the last shown
 * date. login() registers and logs in users through the test backend with the same API client the
 * app uses, and the session is set on GlobalTools before the screen opens. Screens start from
 * intents captured by mainIntent(), and waitFor() and idleFor() run the main looper by hand while
 * polling.
 */
package com.zenlavik.bdw.biz.main;

import static android.os.Looper.getMainLooper;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.main.fragments.discover.DiscoverFragment;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.biz.main.fragments.integral.MyIntegralActivity;
import com.zenlavik.bdw.biz.main.fragments.mall.XHFragment;
import com.zenlavik.bdw.biz.main.fragments.mine.AccountFragmentRemake;
import com.zenlavik.bdw.biz.main.fragments.sh.BizFragment;
import com.zenlavik.bdw.cache.ConfigCache;
import com.zenlavik.bdw.dialog.CouponDialog;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.welcome.WelcomeActivity;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Main screen and its tabs, push tags and the daily coupon/points pop-up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private Application app;

    @Before
    public void setUp() {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        // Coarse location is granted up front so the home tab can use location without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void welcomeOpensFiveBottomTabsThatSwitchByTapAndByEvent() {
        WelcomeActivity welcome = open(WelcomeActivity.class).setup().get();
        // Advances the main looper's clock by 1.6 seconds so the welcome screen's delayed start of
        // the next screen has run before its intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = open(MainActivity.class, next).setup().get();
        idle();

        ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_tab_view);
        assertEquals(5, tabs.getChildCount());
        // The tab bar must have five children and sit below the pager, not overlap it.
        assertTrue(tabs.getTop() >= pager.getBottom());
        Class<?>[] pages = {HomeFragment.class, BizFragment.class, DiscoverFragment.class, XHFragment.class,
                AccountFragmentRemake.class};
        // Tabs are tapped from last to first so every tap moves the pager away from the page it
        // shows at start (index 0); each tap must select the matching page and give its fragment
        // the user-visible hint.
        for (int i = pages.length - 1; i >= 0; i--) {
            assertTrue(tabs.getChildAt(i).getWidth() > 0);
            tabs.getChildAt(i).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(fragment(main, pages[i]).getUserVisibleHint());
        }

        String[] events = {"jump_to_home", "jump_to_shop", "jump_to_discover", "jump_to_xh", "jump_to_account"};
        // Plain string events map to pages 0 to 4 in the array's order and are posted in reverse
        // so each one changes the page; a MessageEvent "jump_to_personal" must also select page 4.
        for (int i = events.length - 1; i >= 0; i--) {
            EventBus.getDefault().post(events[i]);
            idle();
            assertEquals(events[i], i, pager.getCurrentItem());
        }
        EventBus.getDefault().post(new MessageEvent("jump_to_personal"));
        idle();
        assertEquals(4, pager.getCurrentItem());

        // logged out: no push tags are asked for
        assertTrue(pushTagBroadcasts().isEmpty());
    }

    @Test
    public void loggedInStartSetsTheServersPushTags() throws IOException {
        GlobalTools.getInstance().setLoginInfo(login("13900000072"));
        open(MainActivity.class, mainIntent()).setup();
        waitFor(() -> !pushTagBroadcasts().isEmpty());
        Intent result = pushTagBroadcasts().get(0);
        // The tags come from the server for this user, and the broadcast must report error code 0.
        assertEquals(Arrays.asList("account_type_0"), result.getStringArrayListExtra(JPushInterface.EXTRA_TAGS));
        assertEquals(0, result.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, -1));
    }

    @Test
    public void dailyTipListsGrantedPointsOnceAndARowOpensThePointsMall() throws IOException {
        LoginBean login = login("13900000073");
        GlobalTools.getInstance().setLoginInfo(login);
        // Signing in first gives the backend a points grant for today, which the coupon pop-up
        // must list as its only row, "10分" named "每日签到".
        api().doSignIn(login.getUser_id()).execute();

        MainActivity main = open(MainActivity.class, mainIntent()).setup().get();
        waitFor(() -> couponDialog() != null);
        Dialog tip = couponDialog();
        assertTrue(tip.isShowing());
        RecyclerView rows = (RecyclerView) tip.findViewById(R.id.dc_recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("10分", ((TextView) row.findViewById(R.id.ict_tv_value)).getText().toString());
        assertEquals("每日签到", ((TextView) row.findViewById(R.id.ict_tv_name)).getText().toString());
        row.performClick();
        idle();
        // Clicking a row must close the pop-up and open MyIntegralActivity for the logged-in
        // user's id.
        assertFalse(tip.isShowing());
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertEquals(MyIntegralActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(login.getUser_id(), mall.getStringExtra("user_id"));

        // the same user on the same day is not asked again
        ShadowDialog.reset();
        // Dialogs are reset so couponDialog() sees only a pop-up from this start; one second of
        // idling gives it time to appear if it were going to.
        open(MainActivity.class, mainIntent()).setup();
        idleFor(1000);
        assertNull(couponDialog());

        // the next day the server lists only what was granted since: nothing, so no pop-up
        ConfigCache.saveCouponDate(app, "20000101");
        open(MainActivity.class, mainIntent()).setup();
        // The old stored date makes the start ask the server for grants since then; waiting until
        // today's date is saved shows the check ran, and nothing granted since means no pop-up.
        String today = DateUtils.getCalendarStr("yyyyMMdd");
        waitFor(() -> today.equals(ConfigCache.getCouponDate(app)));
        idle();
        assertNull(couponDialog());
    }

    @Test
    public void loggedOutStartShowsNoTipUntilTheUserLogsIn() throws Exception {
        MainActivity main = open(MainActivity.class, mainIntent()).setup().get();
        idleFor(500);
        assertNull(couponDialog());
        assertEquals("未登录", mineTabTitle(main));

        LoginBean login = login("13900000074");
        api().doSignIn(login.getUser_id()).execute();
        GlobalTools.getInstance().setLoginInfo(login);
        // The tab title must change on the "user_login" event itself, before any idling, while the
        // pop-up appears only later.
        EventBus.getDefault().post("user_login");
        assertEquals("我的", mineTabTitle(main));
        waitFor(() -> couponDialog() != null);
    }

    private Intent mainIntent() {
        MainActivity.start(app);
        // MainActivity.start records the intent on the application; reading it back lets each test
        // open the screen without a launching activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private List<Intent> pushTagBroadcasts() {
        List<Intent> found = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Only broadcasts with JPush's receive-message action are kept, in the order the
            // application sent them.
            if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(i.getAction())) {
                found.add(i);
            }
        }
        return found;
    }

    /** The title drawn on the mine tab (a private field of the tab view). */
    private static String mineTabTitle(MainActivity main) throws ReflectiveOperationException {
        View tab = ((ViewGroup) main.findViewById(R.id.main_tab_view)).getChildAt(4);
        // Throws NoSuchFieldException if the tab view's class declares no field named title, and
        // ClassCastException if its value is not a String.
        Field title = tab.getClass().getDeclaredField("title");
        title.setAccessible(true);
        return (String) title.get(tab);
    }

    /** The coupon pop-up if one was shown. */
    private static Dialog couponDialog() {
        // Returns the first shown CouponDialog, or null when none is among the shown dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CouponDialog) {
                return d;
            }
        }
        return null;
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Fails rather than returning null when no fragment of the type was added.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static ApiService api() {
        return new MainApiClient(false).getService();
    }

    /** Registers phone and logs in through the backend replacement. */
    private static LoginBean login(String phone) throws IOException {
        // Registration needs the code the backend issued for this phone, read back from
        // TestBackend; the account is then registered with a fixed password and logged in with it,
        // and the login object from the response body is returned.
        api().getCode(params("phone", phone, "type", "register")).execute();
        String code = TestBackend.smsCode(phone, "register");
        api().registerFirst(params("account", phone, "verify", code, "code", "secret1")).execute();
        return api().toLogin(params(), phone, "secret1").execute().body().getObject();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each failed check waits at least 5 ms while running the looper, and the loop fails
            // after 10 seconds of wall-clock time.
            idleFor(5);
        }
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while always sleeps and idles at least once, even when millis is zero or
        // negative.
        do {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        } while (System.currentTimeMillis() < end);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}

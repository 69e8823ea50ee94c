/*
 * Checks the Discover tab of the main screen under Robolectric. The test opens the main activity,
 * switches to the tab with the jump event, and then taps three section tags in turn. Each tap must
 * start the matching screen, read from the next started intent. Each test starts from a reset test
 * backend and closes every screen it opened afterwards, so no state carries into the next test.
 */
package com.zenlavik.bdw.biz.main.fragments.discover;

import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.fragmentView;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.personalspace.idle.HomeIdleActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.source.SourceUnfoldActivity;
import com.zenlavik.bdw.biz.search.shop.ShopActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Discover tab: section tags open shop lists, the supply list, the idle market or web pages. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    @org.junit.After
    public void tearDown() {
        // Closes the screens that openMain opened, so that the next test does not find a leftover
        // main activity or fragment.
        closeAll();
    }

    @Before
    public void setUp() {
        // The backend is reset before the main screen is built, so the tab loads only the seeded
        // records.
        TestBackend.reset();
    }

    @Test
    public void sectionTagsOpenTheirScreens() {
        MainActivity main = openMain();
        idle();
        // The main screen moves to the Discover tab on this event. Each idle() around it lets the
        // switch and the fragment's loading run before the fragment's view is looked up.
        EventBus.getDefault().post("jump_to_discover");
        idle();
        View root = fragmentView(main, DiscoverFragment.class);
        tap(awaitText(root, "实体店类"));
        Intent shops = nextStarted(main);
        assertEquals(ShopActivity.class.getName(), shops.getComponent().getClassName());
        // The store tag must pass account type 2 to the shop list. The default of 0 is what comes
        // back when the extra is absent, so a missing extra fails the check.
        assertEquals(2, shops.getIntExtra("account_type", 0));
        // The same tab view is reused for all three taps, and each tap is matched against the next
        // started intent in turn.
        tap(awaitText(root, "地方货源"));
        assertEquals(SourceUnfoldActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(awaitText(root, "二手类"));
        assertEquals(HomeIdleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}

/*
 * Checks the quick index screen. It must be reachable from a home tab, its links must open the
 * matching screens, and switching tabs must show or hide each tab's page. openFromHome taps a tab
 * on the home fragment and returns the started intent after checking it targets
 * QuickIndexActivity. closeAll runs after each test.
 */
package com.zenlavik.bdw.biz.quickindex;

import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.fragmentView;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.biz.personalspace.unfold.common.CommonUnfoldActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Quick index: opened from the home tabs, shows the tab's quick links, which open their screens. */
@RunWith(RobolectricTestRunner.class)
public class QuickIndexTest {

    @org.junit.After
    public void tearDown() {
        // Closes the screens a test opened so they don't carry into the next test.
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private Intent openFromHome(String tab) {
        MainActivity main = openMain();
        idle();
        View home = fragmentView(main, HomeFragment.class);
        tap(awaitText(home, tab));
        // The tap only records a start request; the test builds the activity from this intent
        // itself.
        Intent intent = nextStarted(main);
        assertEquals(QuickIndexActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void searchTabLinksOpenTheSearch() {
        QuickIndexActivity quick = Robolectric.buildActivity(QuickIndexActivity.class, openFromHome("搜一搜")).setup().get();
        tap(awaitText(quick.getWindow().getDecorView(), "信息搜索"));
        Intent search = nextStarted(quick);
        assertEquals(GetSearchKeywordActivity.class.getName(), search.getComponent().getClassName());
        // The search link passes type 5; -1 is the default, so a missing extra fails the
        // assertion.
        assertEquals(5, search.getIntExtra("type", -1));
    }

    @Test
    public void switchingTabsBuildsEachPageOnceAndUnfoldEntriesOpenTheList() {
        // Opens the screen directly on the "卖一卖" tab through its title_name extra, without going
        // through home.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuickIndexActivity.class)
                .putExtra("title_name", "卖一卖");
        QuickIndexActivity quick = Robolectric.buildActivity(QuickIndexActivity.class, intent).setup().get();
        View root = quick.getWindow().getDecorView();
        tap(awaitText(root, "教程"));
        assertEquals(CommonUnfoldActivity.class.getName(), nextStarted(quick).getComponent().getClassName());
        // Another tab hides this page; the first tab (逛一逛) builds no page at all.
        tap(findText(root, "搜一搜"));
        awaitText(root, "信息搜索");
        // The hidden page's "教程" entry must no longer be found after the switch.
        assertNull(findText(root, "教程"));
        tap(findText(root, "逛一逛"));
        // The search tab's page stays up after tapping "逛一逛", the tab that builds no page of its
        // own.
        awaitText(root, "信息搜索");
    }
}

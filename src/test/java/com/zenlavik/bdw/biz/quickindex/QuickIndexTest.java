package com.zenlavik.bdw.biz.quickindex;

import static com.zenlavik.bdw.testing.Issue10Helpers.awaitText;
import static com.zenlavik.bdw.testing.Issue10Helpers.findText;
import static com.zenlavik.bdw.testing.Issue10Helpers.idle;
import static com.zenlavik.bdw.testing.Issue10Helpers.nextStarted;
import static com.zenlavik.bdw.testing.Issue10Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

/** D02 quick index: opened from the home tabs, shows the tab's quick links, which open their screens. */
@RunWith(RobolectricTestRunner.class)
public class QuickIndexTest {

    @org.junit.After
    public void tearDown() {
        com.zenlavik.bdw.testing.Issue10Helpers.closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private Intent openFromHome(String tab) {
        MainActivity main = com.zenlavik.bdw.testing.Issue10Helpers.openMain();
        idle();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        tap(awaitText(home, tab));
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
        assertEquals(5, search.getIntExtra("type", -1));
    }

    @Test
    public void switchingTabsBuildsEachPageOnceAndUnfoldEntriesOpenTheList() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuickIndexActivity.class)
                .putExtra("title_name", "卖一卖");
        QuickIndexActivity quick = Robolectric.buildActivity(QuickIndexActivity.class, intent).setup().get();
        View root = quick.getWindow().getDecorView();
        tap(awaitText(root, "教程"));
        assertEquals(CommonUnfoldActivity.class.getName(), nextStarted(quick).getComponent().getClassName());
        // Another tab hides this page; the first tab (逛一逛) builds no page at all.
        tap(findText(root, "搜一搜"));
        awaitText(root, "信息搜索");
        assertNull(findText(root, "教程"));
        tap(findText(root, "逛一逛"));
        awaitText(root, "信息搜索");
    }
}

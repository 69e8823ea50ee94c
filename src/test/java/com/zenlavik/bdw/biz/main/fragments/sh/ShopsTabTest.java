/*
 * Tests the Shops tab of the main screen. The store list must show stored shops, and tapping one
 * must open its personal space with its goods, while the personal shop stays off that list. The
 * personal tab must list only the personal shop. setUp resets the backend, opens the main screen,
 * switches to the tab and keeps the view of its BizFragment; tearDown closes every screen.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.open;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Shops tab: stored shops per account-type tab; a row opens the shop's space. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTabTest {

    /**
     * Set in setUp for each test.
     */
    private MainActivity main;
    /**
     * The view of the last BizFragment found. It stays null if there is none, and the tests then
     * fail on it.
     */
    private View root;

    @org.junit.After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
        main = openMain();
        idle();
        EventBus.getDefault().post("jump_to_shop");
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BizFragment) {
                root = f.getView();
            }
        }
    }

    @Test
    public void storeTabListsStoresAndOpensTheirSpace() {
        View storeList = root.findViewById(R.id.fb_store_list);
        // Tapping the seeded store must start the personal space screen.
        tap(awaitText(storeList, "城市生活便利店"));
        Intent space = nextStarted(main);
        assertEquals(PersonalSpaceActivity.class.getName(), space.getComponent().getClassName());
        // the seeded shop's owner is a user: its space opens with its goods
        View spaceRoot = open(PersonalSpaceActivity.class, space).setup().get().getWindow().getDecorView();
        awaitText(spaceRoot, "关注");
        awaitRow(spaceRoot.findViewById(R.id.isc_list), "有机蔬菜礼盒");
        // The personal shop is not on the store tab.
        assertNull(findText(storeList, "海淀小店"));
    }

    @Test
    public void personalTabListsOnlyPersonalAccounts() {
        View storeList = root.findViewById(R.id.fb_store_list);
        awaitText(storeList, "城市生活便利店");
        View personalList = root.findViewById(R.id.fb_personal_list);
        // The 个人 tab label lies outside the list, so it is searched from the root view of the
        // whole window.
        tap(findText(((View) storeList.getParent()).getRootView(), "个人"));
        awaitText(personalList, "海淀小店");
        // After the switch, the personal list's container must be visible, and the store must not
        // be in the personal list.
        assertEquals(View.VISIBLE, ((View) personalList.getParent()).getVisibility());
        assertNull(findText(personalList, "城市生活便利店"));
    }
}

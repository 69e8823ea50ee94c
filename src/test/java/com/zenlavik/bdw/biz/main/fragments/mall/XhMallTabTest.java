/*
 * Tests the XH mall tab of the main screen. Goods rows and category tabs come from the backend,
 * and tapping either must start a web screen whose extras hold the matching page path. A list of
 * more than ten goods must still open a page from its eleventh row. A city-change event must
 * reload the list with a new adapter and the same number of items. openXhTab switches the main
 * screen to this tab, and every test closes its screens afterwards.
 */
package com.zenlavik.bdw.biz.main.fragments.mall;

import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.fragmentView;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The XH mall tab: tabs and goods from the mall host; an item opens its link in the web view. */
@RunWith(RobolectricTestRunner.class)
public class XhMallTabTest {

    @org.junit.After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void tabsAndGoodsShowAndOpenTheirPages() {
        MainActivity main = openMain();
        // openXhTab returns the tab's root view, and the goods and tab lists are looked up inside
        // it.
        View root = openXhTab(main);
        View goods = root.findViewById(R.id.rvGoods);
        tap(awaitText(goods, "有机蔬菜礼盒"));
        assertGoodsPageStarted(main);
        tap(awaitText(root.findViewById(R.id.rvTab), "家居"));
        // Tapping the category tab must start a screen whose extras contain the category page
        // path.
        assertTrue(String.valueOf(nextStarted(main).getExtras()).contains("mallapp.example/cate/2"));
    }

    @Test
    public void eleventhGoodsOpensItsPageToo() {
        // Eleven extra goods make the list longer than ten rows, so position 10, the eleventh row,
        // can be tapped below.
        for (int i = 1; i <= 11; i++) {
            BackendData.goods("1", "散货" + i, "1.00", 5, 0); // the seeded goods sell more, so these come after
        }
        MainActivity main = openMain();
        RecyclerView goods = openXhTab(main).findViewById(R.id.rvGoods);
        awaitText(goods, "有机蔬菜礼盒");
        // A check that the list really holds more than ten rows before position 10 is used.
        assertTrue(goods.getAdapter().getItemCount() > 10);
        // The row at position 10 must be laid out already; findViewHolderForAdapterPosition
        // returns null otherwise, and the tap then throws.
        tap(goods.findViewHolderForAdapterPosition(10).itemView);
        assertGoodsPageStarted(main);
    }

    @Test
    public void cityChangeReloadsTheGoodsWithoutRepeatingThem() {
        MainActivity main = openMain();
        RecyclerView goods = openXhTab(main).findViewById(R.id.rvGoods);
        awaitText(goods, "有机蔬菜礼盒");
        // The adapter and its count are kept. The city event must install a different adapter with
        // the same count, which shows that the reload replaced the goods rather than appending to
        // them.
        RecyclerView.Adapter<?> first = goods.getAdapter();
        int shown = first.getItemCount();
        EventBus.getDefault().post(new MessageEvent("city_change"));
        assertTrue(waitFor(() -> goods.getAdapter() != first));
        assertEquals(shown, goods.getAdapter().getItemCount());
    }

    /** Shows the XH tab as the main screen's jump does; returns the tab's view. */
    private static View openXhTab(MainActivity main) {
        // idle() before the event lets the main screen finish starting. idle() after it lets the
        // tab switch run before the fragment's view is fetched.
        idle();
        EventBus.getDefault().post("jump_to_xh");
        idle();
        return fragmentView(main, XHFragment.class);
    }

    /** The tapped goods item opened its page in the web view. */
    private static void assertGoodsPageStarted(MainActivity main) {
        // The page must open in WebActivity with a goods page path in its extras. The extras are
        // also the failure message.
        Intent page = nextStarted(main);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("mall/goods/"));
    }
}

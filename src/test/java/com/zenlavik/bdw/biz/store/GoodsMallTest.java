/*
 * Runs against the backend's reset data: it opens MainActivity, finds the home tile whose tag is a
 * GirdIconsBean with the url "实体店" and a shop bean, and follows it to StoreActivity. One test
 * checks that store goods are listed, that a personal shop's goods are not, and that a row opens
 * GoodsDetailsActivity. The other searches from GoodsSearchActivity and checks that the open store
 * list shrinks to the match. closeAll() in tearDown closes the screens each test opened.
 */
package com.zenlavik.bdw.biz.store;

import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.fragmentView;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.open;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.BlockBean;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.biz.personalspace.space.GoodsSearchActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods mall of one shop type, opened from its home tile; goods open their details. */
@RunWith(RobolectricTestRunner.class)
public class GoodsMallTest {

    @org.junit.After
    public void tearDown() {
        // Closes every screen opened through the helpers, so none of them outlives its test.
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Depth-first search that returns the first view whose tag matches the url and has a
     * toShopBean, or null; tiles with the url but no shop bean are skipped.
     */
    private static View tile(View root, String url) {
        if (root.getTag() instanceof BlockBean.GirdIconsBean && url.equals(((BlockBean.GirdIconsBean) root.getTag()).url)
                && ((BlockBean.GirdIconsBean) root.getTag()).toShopBean != null) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), url);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeMallListsGoodsOfStoresOnly() {
        MainActivity main = openMain();
        idle();
        View home = fragmentView(main, HomeFragment.class);
        // If no tile matches, tile returns null and this call throws, which fails the test.
        tile(home, "实体店").performClick();
        Intent intent = nextStarted(main);
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        RecyclerView list = store.findViewById(R.id.isc_list);
        // awaitRow waits until a row with this text exists in the list.
        awaitRow(list, "进口牛奶整箱");
        // Goods of personal shops are not in the store mall.
        assertNull(findText(list, "手工面包"));
        // Tapping a goods row starts its details screen.
        tap(awaitRow(list, "有机蔬菜礼盒"));
        assertEquals(GoodsDetailsActivity.class.getName(), nextStarted(store).getComponent().getClassName());
    }

    @Test
    public void searchButtonListsOnlyMatchingStoreGoods() {
        MainActivity main = openMain();
        idle();
        tile(fragmentView(main, HomeFragment.class), "实体店").performClick();
        StoreActivity store = open(StoreActivity.class, nextStarted(main)).setup().get();
        RecyclerView list = store.findViewById(R.id.isc_list);
        awaitRow(list, "有机蔬菜礼盒");
        // The search runs on its own screen, but the assertions read the store's list, so the
        // result must reach the open store screen.
        GoodsSearchActivity search = open(GoodsSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.agsk_edt_text)).setText("牛奶");
        search.findViewById(R.id.agsk_btn_search).performClick();
        // Waits for the old row to disappear first, so the matching row is checked in the new
        // result and not the old one.
        assertTrue(waitForAdvancing(() -> findText(list, "有机蔬菜礼盒") == null));
        awaitRow(list, "进口牛奶整箱");
        assertNull(findText(list, "有机蔬菜礼盒"));
    }
}

/*
 * Checks ShopActivity's shop list as opened with an account type, a sort index, a category id and
 * an optional keyword. A store of the matching category must appear and open its personal space. A
 * keyword with no match, or another category, must leave that store out.
 */
package com.zenlavik.bdw.biz.search.shop;

import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A shop list opened with an account type, sort, category and keyword. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** The intent ShopActivity.start builds. */
    private static ShopActivity open(int type, int cateId, String keyword) {
        // The sort index is fixed at 0; a null keyword means no keyword filter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)
                .putExtra("account_type", type).putExtra("order_index", 0).putExtra("cate_id", cateId)
                .putExtra("keyword", keyword);
        return Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
    }

    @Test
    public void storesOfTheCategoryShowAndOpenTheirSpace() {
        // With account type 2 and category 1, the store must be listed.
        ShopActivity shops = open(2, 1, null);
        View list = shops.findViewById(R.id.as_recyclerViewList);
        tap(awaitText(list, "城市生活便利店"));
        assertEquals(PersonalSpaceActivity.class.getName(), nextStarted(shops).getComponent().getClassName());
    }

    @Test
    public void keywordAndCategoryFilterTheList() {
        RecyclerView list = open(2, 0, "不存在的店").findViewById(R.id.as_recyclerViewList);
        // Only the header row stays.
        assertFalse(waitFor(() -> findText(list, "城市生活便利店") != null));
        // Same account type under category 3: the category filter alone must also hide the store.
        RecyclerView other = open(2, 3, null).findViewById(R.id.as_recyclerViewList);
        assertEquals(false, waitFor(() -> findText(other, "城市生活便利店") != null));
    }
}

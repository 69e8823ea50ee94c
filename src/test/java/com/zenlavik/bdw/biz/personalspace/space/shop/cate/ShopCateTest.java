/*
 * Seeds two shops and checks the category picker of one shop's space. Its list holds a category
 * row, an 其他 row and a copy entry. Picking a category closes the picker, and copying all goods
 * into the viewer's shop works only when the viewer has a shop. setUp registers the source shop
 * with one categorised and one uncategorised good, then a second user's shop. Because lastShop()
 * reads the newest shop after each registration, those calls must keep their order.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A shop's goods categories in its space: pick one, or copy all its goods into my shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopCateTest {

    private String sourceShop;
    private String myShop;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001521", "水果店", 2);
        // Must come right after the register call it captures, since lastShop() reads the newest
        // shops record.
        sourceShop = lastShop();
        // Creates a category for the source shop and keeps its generated id.
        String cate = insert("shop_cates", "cate_id", "{\"shop_id\":\"" + sourceShop + "\",\"cate_name\":\"水果\",\"orderby\":1}")
                .get("cate_id").getAsString();
        // Only the first good is assigned that category. The second is left without one, so each
        // of the two category rows counts one good.
        setRecord("goods", "goods_id", goods(sourceShop, "苹果", "10.00", 5, 0), "shopcate_id", cate);
        goods(sourceShop, "梨", "8.00", 5, 0);
        register("13900001522", "我的店", 2);
        myShop = lastShop();
    }

    private static String lastShop() {
        // Reads the table and takes index size() - 1, the newest shop. An empty table would throw
        // here.
        return records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
    }

    /** As the space's category button opens it for the shop shown. */
    private ShopCateActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShopCateActivity.start(from, sourceShop, null, 2);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ShopCateActivity cate = Robolectric.buildActivity(ShopCateActivity.class, intent).setup().get();
        // Three children are the two category rows plus the copy entry. Waiting on the count
        // covers the asynchronous load.
        assertTrue(waitFor(() -> cate.recyclerViewCustomCateList.getChildCount() == 3));
        return cate;
    }

    private static TextView entry(ShopCateActivity cate, int i) {
        // The rows are plain TextViews, so the cast holds for the indexes the tests use.
        return (TextView) cate.recyclerViewCustomCateList.getChildAt(i);
    }

    /**
     * Counts goods rows whose shop_id matches. It shows whether a copy happened.
     */
    private int goodsOf(String shopId) {
        int n = 0;
        for (JsonElement g : records("goods")) {
            if (shopId.equals(g.getAsJsonObject().get("shop_id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void allGoodsOfTheShopAreCopiedIntoMine() throws Exception {
        login("13900001522");
        ShopCateActivity cate = open();
        assertEquals("水果 1", entry(cate, 0).getText().toString());
        assertEquals("其他 1", entry(cate, 1).getText().toString());
        entry(cate, 2).performClick(); // 复制商品
        idle();
        // Confirms the copy dialog. Copying runs only after the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both goods end up in my shop, the categorised one and the one without a category.
        assertTrue(waitFor(() -> goodsOf(myShop) == 2));
        assertTrue(waitFor(cate::isFinishing));
        Intent space = shadowOf(cate).getNextStartedActivity();
        assertEquals(PersonalSpaceActivity.class.getName(), space.getComponent().getClassName());
    }

    @Test
    public void pickingACategoryClosesThePickerAndCopyNeedsOwnShop() throws Exception {
        login("13900001522");
        ShopCateActivity cate = open();
        entry(cate, 0).performClick();
        idle();
        assertTrue(cate.isFinishing());

        // A third user registered without a shop, showing that copying is refused to a viewer who
        // has none.
        String noShop = register("13900001523", null, 0);
        setRecord("users", "user_id", noShop, "is_degree_license", "1");
        login("13900001523");
        ShopCateActivity other = open();
        entry(other, 2).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "请先开通店铺".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(other.isFinishing());
        // The source shop keeps its two goods and the picker stays open, so the refusal changed
        // nothing.
        assertEquals(2, goodsOf(sourceShop));
    }
}

/*
 * Tests the shop's own goods categories. A shop owner is registered and logged in. open() starts
 * GoodsManageActivity through startWithCate so the categories tab is selected, and stores the
 * GoodsCateFragment found among the activity's fragments in page. enter() fills in and confirms
 * whichever dialog was shown last, and cateRows() keeps only the rows that have a category name
 * view. Each step is checked both in the list on screen and in the shop_cates table.
 */
package com.zenlavik.bdw.biz.deal.history.seller;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.deal.history.seller.cate.GoodsCateFragment;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop's own goods categories: add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCateTest {

    /**
     * Set by open() and null before it runs; the helpers and tests read it only after open().
     */
    private GoodsCateFragment page;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001491", "水果店", 2);
        login("13900001491");
    }

    /** As the goods publisher's category link opens it (straight on the categories tab). */
    private RecyclerView open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsManageActivity.startWithCate(from, "商品分类");
        Intent intent = shadowOf(from).getNextStartedActivity();
        GoodsManageActivity manage = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
        assertTrue(manage.findViewById(R.id.agm_btn_goods_custom_cate).isSelected());
        // If several fragments match, the last one wins; if none matches, page stays null and the
        // lookup below throws.
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsCateFragment) {
                page = (GoodsCateFragment) f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.frag_common_recyclerView);
        // The visible add button is the sign that the fragment's view is ready.
        assertTrue(waitFor(() -> page.getView().findViewById(R.id.fgcl_btn_add_cate).isShown()));
        return list;
    }

    private void enter(String name, String order) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dagc_edt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.dagc_edt_order)).setText(order);
        dialog.findViewById(R.id.dagc_btn_confirm).performClick();
    }

    /** The category rows shown (the list may end with a load-more row). */
    private static java.util.List<android.view.View> cateRows(RecyclerView list) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A load-more row has no name view, so it is left out.
            if (list.getChildAt(i).findViewById(R.id.igc_tv_name) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    private static String name(RecyclerView list, int row) {
        // row indexes the filtered category rows, not adapter positions.
        return ((TextView) cateRows(list).get(row).findViewById(R.id.igc_tv_name)).getText().toString();
    }

    @Test
    public void categoryIsAddedEditedAndDeleted() {
        RecyclerView list = open();
        page.getView().findViewById(R.id.fgcl_btn_add_cate).performClick();
        enter("水果", "1");
        assertTrue(waitFor(() -> cateRows(list).size() == 1 && "水果".equals(name(list, 0))));
        JsonObject cate = records("shop_cates").get(0).getAsJsonObject();
        // The order was typed as "1" and is stored as the number 1 under orderby.
        assertEquals(1, cate.get("orderby").getAsInt());

        cateRows(list).get(0).findViewById(R.id.agc_btn_edit).performClick();
        // The edit dialog opens prefilled with the current name.
        assertEquals("水果", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dagc_edt_name)).getText().toString());
        enter("鲜果", "2");
        assertTrue(waitFor(() -> "鲜果".equals(name(list, 0))));
        // Editing updates the existing row rather than adding a second one.
        assertEquals(1, records("shop_cates").size());

        idle();
        cateRows(list).get(0).findViewById(R.id.agc_btn_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting must empty both the table and the list on screen.
        assertTrue(waitFor(() -> records("shop_cates").size() == 0 && cateRows(list).isEmpty()));
    }

    @Test
    public void namesAreRequiredShortAndUnique() {
        RecyclerView list = open();
        page.getView().findViewById(R.id.fgcl_btn_add_cate).performClick();
        // An empty name is rejected before anything is stored.
        enter("", "1");
        idle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        enter("新鲜水果特价", "1");
        // "新鲜水果特价" is six characters, over the four-character limit the toast names.
        assertTrue(waitFor(() -> "分类名称不能超过4个字".equals(ShadowToast.getTextOfLatestToast())));
        // The add button is tapped again for a fresh dialog before a valid name is entered.
        page.getView().findViewById(R.id.fgcl_btn_add_cate).performClick();
        enter("水果", "1");
        assertTrue(waitFor(() -> cateRows(list).size() == 1));
        page.getView().findViewById(R.id.fgcl_btn_add_cate).performClick();
        enter("水果", "2");
        // Reusing a name is refused even with a different order value, and the table keeps one
        // row.
        assertTrue(waitFor(() -> "分类已存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, records("shop_cates").size());
    }
}

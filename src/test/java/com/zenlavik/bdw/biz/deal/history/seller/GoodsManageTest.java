/*
 * Tests the seller's goods list. setUp adds two goods, 苹果 (apple) and 梨 (pear), to a new shop,
 * marks the pear as a flash sale through is_snatch "1", and logs in as the owner. open() builds
 * GoodsManageActivity from a plain explicit intent. goodsList() searches the child fragments of
 * each page for MyGoodsListFragment's RecyclerView until both rows are laid out, and goodsRow()
 * finds a row by its title. Tests tap row buttons and confirm dialogs, then check the goods table
 * and button labels, or the publisher activity that was started and its extras.
 */
package com.zenlavik.bdw.biz.deal.history.seller;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.biz.deal.history.seller.list.goods.MyGoodsListFragment;
import com.zenlavik.bdw.biz.details.goods.PublishPanicGoodsActivity;
import com.zenlavik.bdw.biz.publish.goods.PublishGoodsActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller's goods list: delete, flash sale on and off, add new goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {

    /**
     * The goods ids are rebuilt for each test by setUp.
     */
    private String apple;
    private String pear;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001481", "水果店", 2);
        String shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        apple = goods(shopId, "苹果", "10.00", 5, 0);
        pear = goods(shopId, "梨", "8.00", 5, 0);
        setRecord("goods", "goods_id", pear, "is_snatch", "1");
        login("13900001481");
    }

    /** As the Mine tab / business area opens it; returns the goods list once loaded. */
    private static RecyclerView goodsList(GoodsManageActivity manage) {
        // A one-element array lets the polling lambda hand the found list back, since the lambda
        // can only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            for (Fragment page : manage.getSupportFragmentManager().getFragments()) {
                // The list fragment sits inside a page's child fragment manager, so each page's
                // children are searched.
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof MyGoodsListFragment && child.getView() != null) {
                        list[0] = child.getView().findViewById(R.id.frag_common_recyclerView);
                    }
                }
            }
            // Two laid-out rows means both seeded goods are showing.
            return list[0] != null && list[0].getChildCount() >= 2;
        }));
        return list[0];
    }

    private static View goodsRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.img_tv_name);
            // Rows without a title view are skipped by the null check.
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private GoodsManageActivity open() {
        // The intent carries no extras, so the screen opens on its default tab.
        return Robolectric.buildActivity(GoodsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class)).setup().get();
    }

    @Test
    public void goodsAreListedDeletedAndTakenOffFlashSale() {
        GoodsManageActivity manage = open();
        RecyclerView list = goodsList(manage);
        assertEquals("下架抢购", ((TextView) goodsRow(list, "梨").findViewById(R.id.bt_publish)).getText().toString());
        assertEquals("发布抢购", ((TextView) goodsRow(list, "苹果").findViewById(R.id.bt_publish)).getText().toString());

        goodsRow(list, "苹果").findViewById(R.id.img_btn_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // At most two items remain: the pear and possibly a footer.
        assertTrue(waitFor(() -> record("goods", "goods_id", apple) == null && list.getAdapter().getItemCount() <= 2));

        // For goods already on flash sale, this button takes the goods off sale after a
        // confirmation dialog; is_snatch drops to 0 and the label switches back to "发布抢购".
        goodsRow(list, "梨").findViewById(R.id.bt_publish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> record("goods", "goods_id", pear).get("is_snatch").getAsInt() == 0));
        assertTrue(waitFor(() -> goodsRow(list, "梨") != null
                && "发布抢购".equals(((TextView) goodsRow(list, "梨").findViewById(R.id.bt_publish)).getText().toString())));
    }

    @Test
    public void flashSaleAndNewGoodsOpenThePublishers() {
        GoodsManageActivity manage = open();
        RecyclerView list = goodsList(manage);
        // The apple is not on sale, so the same button opens the flash-sale publisher directly,
        // passing goods_id and the seeded price "10.00" as mall_price.
        goodsRow(list, "苹果").findViewById(R.id.bt_publish).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(PublishPanicGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(apple, next.getStringExtra("goods_id"));
        assertEquals("10.00", next.getStringExtra("mall_price"));
        idle();
        manage.findViewById(R.id.agm_btn_add_goods).performClick();
        assertEquals(PublishGoodsActivity.class.getName(),
                shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editOpensTheEditorWithTheStoredGoods() {
        GoodsManageActivity manage = open();
        RecyclerView list = goodsList(manage);
        click(goodsRow(list, "苹果").findViewById(R.id.img_btn_edit)); // goods stored without content
        // The editor starts only after a wait, so the test polls with peekNextStartedActivity,
        // which leaves the intent in place for the get call that follows.
        assertTrue(waitFor(() -> shadowOf(manage).peekNextStartedActivity() != null));
        Intent editor = shadowOf(manage).getNextStartedActivity();
        assertEquals(PublishGoodsActivity.class.getName(), editor.getComponent().getClassName());
        GoodsEditDetails stored = editor.getParcelableExtra("edit_data");
        assertEquals("苹果", stored.title);
        // The editor receives the stored goods under "edit_data", with the empty content passed
        // through as is.
        assertTrue(stored.content.isEmpty());
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() {
        GoodsManageActivity manage = open();
        RecyclerView list = goodsList(manage);
        setRecord("goods", "goods_id", apple, "shop_id", "999"); // meanwhile no longer this shop's
        goodsRow(list, "苹果").findViewById(R.id.img_btn_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server refuses the delete and a toast explains why.
        assertTrue(waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast())));
        // A refused delete leaves the row in the list.
        assertTrue(goodsRow(list, "苹果") != null);
    }
}

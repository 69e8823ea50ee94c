/*
 * Exercises the complaint flow. report opens the reporting screen for one goods item through
 * ComplainActivity.start. The test picks a reason and submits, then checks the stored complaints
 * row. ComplainListActivity is then opened for two positions, 18 and 37, to check the listing, the
 * row's link back to the goods, and reloading from the empty view. A second test makes the reason
 * list fail once and recovers it with a tap. findText walks view trees to locate labels by their
 * text.
 */
package com.zenlavik.bdw.biz.complain;

import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.complain.details.ComplainListActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Reporting goods (a reason of its category), and reading the complaints filed about a shop owner. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    /**
     * A plain activity used only to call the start methods, whose started intents are then
     * replayed.
     */
    private Activity host;

    @Before
    public void setUp() {
        TestBackend.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView whose text contains text, or null. An
     * empty text matches the first TextView reached.
     */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the report screen for goods 5 of seller sellerId, as GoodsDetailsActivity does. */
    private ActivityController<ComplainActivity> report(String sellerId) {
        // The goods URL carries goods_id and shop_id in its query. The assertions below expect the
        // query dropped from position_url and goods_id stored in attach.
        ComplainActivity.start(host, 18, "http://api.app.example/index.php/home/goods/detail?goods_id=5&shop_id=2",
                sellerId, "2", "有机蔬菜礼盒", "", "goodsdetail");
        return Robolectric.buildActivity(ComplainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void reportOfGoodsIsStoredWithItsReasonAndShowsInTheSellersComplaints() throws IOException {
        LoginBean seller = AppSession.loginWithoutProfile("13900001230");
        AppSession.loginWithoutProfile("13900001231");
        ActivityController<ComplainActivity> complain = report(seller.getUser_id());
        View root = complain.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "描述不符") != null));
        View submit = complain.get().findViewById(R.id.acd_btn_submit);
        // Submit stays disabled until a real reason is chosen. Tapping a category heading must not
        // enable it.
        assertFalse(submit.isEnabled());
        // a heading is no reason
        findText(root, "商品问题").performClick();
        assertFalse(submit.isEnabled());
        findText(root, "描述不符").performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(waitFor(() -> complain.get().isFinishing()));
        assertEquals("感谢您的支持，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        JsonArray rows = table("complaints");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0).getAsJsonObject();
        // support_id holds the id of the chosen reason.
        assertEquals("182", row.get("support_id").getAsString());
        assertEquals(seller.getUser_id(), row.get("passive_user_id").getAsString());
        assertEquals("http://api.app.example/index.php/home/goods/detail", row.get("position_url").getAsString());
        assertTrue(row.get("attach").getAsString().contains("\"goods_id\":\"5\""));

        // the seller's space lists it under 买卖投诉 (position 18); the row opens the goods
        ComplainListActivity.start(host, "18", seller.getUser_id());
        ActivityController<ComplainListActivity> list = Robolectric.buildActivity(ComplainListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView rv = list.get().findViewById(R.id.acl_recyclerView);
        assertTrue(waitFor(() -> findText(rv, "投诉原因：描述不符") != null));
        assertNotNull(findText(rv, "有机蔬菜礼盒"));
        // The first row opens GoodsDetailsActivity for goods 5, taken from the stored complaint.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("goods_id"));
        list.destroy();

        // nothing filed in another position
        ComplainListActivity.start(host, "37", seller.getUser_id());
        list = Robolectric.buildActivity(ComplainListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        View listRoot = list.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(listRoot, "暂无数据") != null));
        // filed there meanwhile: a tap on the empty view loads page one again
        BackendData.setRecord("complaints", "id", row.get("id").getAsString(), "pid", "37");
        ((View) findText(listRoot, "暂无数据").getParent()).performClick();
        RecyclerView rv37 = list.get().findViewById(R.id.acl_recyclerView);
        assertTrue(waitFor(() -> findText(rv37, "投诉原因：描述不符") != null));
        list.destroy();
    }

    @Test
    public void reasonsThatFailToLoadAreLoadedAgainOnTap() {
        // The backend is put into a fault state so that loading the reasons fails with a 500.
        TestBackend.fault(500, "down");
        ActivityController<ComplainActivity> complain = report("1");
        View root = complain.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "加载失败，点击重试") != null));
        ((View) findText(root, "加载失败，点击重试").getParent()).performClick();
        assertTrue(waitFor(() -> findText(root, "假冒伪劣") != null));
        // Drains pending work before the screen is destroyed.
        idle();
        complain.destroy();
    }
}

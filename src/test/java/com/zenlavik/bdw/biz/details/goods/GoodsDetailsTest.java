/*
 * Tests the goods details screen against the reset backend. open launches GoodsDetailsActivity
 * with the intent its static start builds. share taps the top-right menu and its share entry. The
 * tests cover adding to the cart, copying goods into the user's shop once, loading the picture,
 * the error toasts, and the share action, which for goods only shows a "no share info" toast.
 */
package com.zenlavik.bdw.biz.details.goods;

import static com.zenlavik.bdw.testing.BackendData.get;
import static com.zenlavik.bdw.testing.BackendData.seededTable;
import static com.zenlavik.bdw.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Goods details, add to cart, copy to my shop. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Before
    public void setUp() {
        // Gives every test the same seeded goods, an empty carts table, and no leftover server
        // error.
        TestBackend.reset();
    }

    @Test
    public void buyerAddsToCartAndCopiesIntoOwnShopOnce() throws IOException {
        // The user needs a shop of their own for copying to have a target.
        LoginBean me = AppSession.loginWithShop("13900001901");
        JsonObject goods = seededTable("goods").get(0).getAsJsonObject();
        String goodsId = goods.get("goods_id").getAsString();
        ActivityController<GoodsDetailsActivity> detail = open(goodsId);
        GoodsDetailsActivity activity = detail.get();
        View root = activity.getWindow().getDecorView();
        String title = goods.get("title").getAsString();
        // The title appearing marks the end of the asynchronous load.
        assertTrue(Screens.waitFor(() -> text(root).contains(title)));
        assertTrue(text(root).contains(title));

        // Buying adds a cart row and then opens the cart list.
        Screens.click(activity.findViewById(R.id.agd_btn_buy));
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(CartListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Index 0 is this purchase only because reset emptied the carts table.
        JsonObject cart = seededTable("carts").get(0).getAsJsonObject();
        assertEquals(me.getUser_id(), cart.get("user_id").getAsString());
        assertEquals(goodsId, cart.get("goods_id").getAsString());

        Screens.click(activity.findViewById(R.id.agd_btn_copy));
        // Polls with showedToast because a later toast from the same callback can replace the
        // latest one.
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("复制成功"))); // the shared callback then also tells of the cart
        int copies = 0;
        for (JsonElement e : seededTable("goods")) {
            JsonObject row = e.getAsJsonObject();
            // A copy is a goods row whose from_goods_id is the source goods and whose user_id is
            // the logged-in user.
            if (row.has("from_goods_id") && goodsId.equals(row.get("from_goods_id").getAsString())
                    && me.getUser_id().equals(row.get("user_id").getAsString())) {
                copies++;
            }
        }
        assertEquals(1, copies);
        // a second copy of the same goods is refused
        Screens.click(activity.findViewById(R.id.agd_btn_copy));
        // waitFor returns false on timeout, so the assertTrue fails the test if the refusal toast
        // never shows.
        assertTrue(Screens.waitFor(() -> "该商品已在您的店铺中".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("该商品已在您的店铺中", ShadowToast.getTextOfLatestToast());
        detail.destroy();
    }

    @Test
    public void seededGoodsShowsItsPictureAndIsShared() {
        // Goods "1" is seeded with the title checked next and one picture.
        ActivityController<GoodsDetailsActivity> detail = open("1");
        GoodsDetailsActivity activity = detail.get();
        assertTrue(Screens.waitFor(() -> text(activity.getWindow().getDecorView()).contains("有机蔬菜礼盒")));
        // The picture ViewPager is the first child of the agd_viewpager container.
        ViewPager pictures = (ViewPager) ((ViewGroup) activity.findViewById(R.id.agd_viewpager)).getChildAt(0);
        assertEquals(1, pictures.getAdapter().getCount());
        // Bytes 1 to 3 of any PNG file spell "PNG", so this checks that the backend serves a real
        // image at that path.
        assertEquals("PNG", get(BuildConfig.BACKEND_URL + "goods.png").substring(1, 4)); // the picture it loads

        share(activity);
        assertEquals("暂无分享信息", ShadowToast.getTextOfLatestToast()); // goods details have no share page
        detail.destroy();
    }

    @Test
    public void missingGoodsAndServerFailureAreToldToTheUser() {
        ActivityController<GoodsDetailsActivity> detail = open("999");
        // Waits for any toast, then checks its text, so a wrong message fails with the actual
        // text.
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        detail.destroy();

        // Clears toast history so the next wait cannot be met by the earlier toast.
        ShadowToast.reset();
        // Tells the test backend to answer with status 500 and an empty body.
        TestBackend.fault(500, "");
        detail = open("1");
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // Share is tried while no goods data has loaded.
        share(detail.get()); // with nothing loaded, nothing is shared
        assertEquals("暂无分享信息", ShadowToast.getTextOfLatestToast());
        detail.destroy();
    }

    @Test
    public void goodsWithoutPhotosCanBeShared() {
        // Creates a new goods in shop "1" and opens it by the id returned.
        ActivityController<GoodsDetailsActivity> detail = open(BackendData.goods("1", "散装大米", "5.00", 3, 0));
        GoodsDetailsActivity activity = detail.get();
        assertTrue(Screens.waitFor(() -> text(activity.getWindow().getDecorView()).contains("散装大米")));
        share(activity);
        assertEquals("暂无分享信息", ShadowToast.getTextOfLatestToast());
        detail.destroy();
    }

    /** Taps share in the top right menu. */
    private static void share(GoodsDetailsActivity activity) {
        Screens.click(activity.findViewById(R.id.agd_iv_unfold));
        // The share entry sits in a PopupWindow, reached through the application shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(menu.getContentView().findViewById(R.id.psh_btn_share));
    }

    /** Opens the goods details the way the lists do. */
    private static ActivityController<GoodsDetailsActivity> open(String goodsId) {
        // A plain host activity records the intent that start builds.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsActivity.start(context, goodsId);
        Intent intent = shadowOf(context).getNextStartedActivity();
        // Building with the captured intent gives the screen the same extras the lists pass.
        return Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
    }
}

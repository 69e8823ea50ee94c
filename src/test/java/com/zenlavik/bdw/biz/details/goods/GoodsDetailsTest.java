package com.zenlavik.bdw.biz.details.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.testing.Issue8Helpers;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** D19: goods details, add to cart, copy to my shop. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void buyerAddsToCartAndCopiesIntoOwnShopOnce() throws IOException {
        LoginBean me = Issue8Helpers.loginWithShop("13900001901");
        JsonObject goods = table("goods").get(0).getAsJsonObject();
        String goodsId = goods.get("goods_id").getAsString();
        ActivityController<GoodsDetailsActivity> detail = open(goodsId);
        GoodsDetailsActivity activity = detail.get();
        View root = activity.getWindow().getDecorView();
        String title = goods.get("title").getAsString();
        Issue8Helpers.waitFor(() -> text(root).contains(title));
        assertTrue(text(root).contains(title));

        Issue8Helpers.click(activity.findViewById(R.id.agd_btn_buy));
        Issue8Helpers.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CartListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject cart = table("carts").get(0).getAsJsonObject();
        assertEquals(me.getUser_id(), cart.get("user_id").getAsString());
        assertEquals(goodsId, cart.get("goods_id").getAsString());

        Issue8Helpers.click(activity.findViewById(R.id.agd_btn_copy));
        Issue8Helpers.waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        int copies = 0;
        for (JsonElement e : table("goods")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("from_goods_id") && goodsId.equals(row.get("from_goods_id").getAsString())
                    && me.getUser_id().equals(row.get("user_id").getAsString())) {
                copies++;
            }
        }
        assertEquals(1, copies);
        // a second copy of the same goods is refused
        Issue8Helpers.click(activity.findViewById(R.id.agd_btn_copy));
        Issue8Helpers.waitFor(() -> "该商品已在您的店铺中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该商品已在您的店铺中", ShadowToast.getTextOfLatestToast());
        detail.destroy();
    }

    @Test
    public void missingGoodsAndServerFailureAreToldToTheUser() {
        ActivityController<GoodsDetailsActivity> detail = open("999");
        Issue8Helpers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        detail.destroy();

        ShadowToast.reset();
        TestBackend.fault(500, "");
        detail = open("1");
        Issue8Helpers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        detail.destroy();
    }

    /** Opens the goods details the way the lists do. */
    private static ActivityController<GoodsDetailsActivity> open(String goodsId) {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsActivity.start(context, goodsId);
        Intent intent = shadowOf(context).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
    }

    /** A table of the backend replacement (the content tables are seeded on first use). */
    static JsonArray table(String name) throws IOException {
        new URL(BuildConfig.BACKEND_URL + "index.php/home/shop/getShopHeader?shop_id=1").openStream().close();
        try (InputStream in = new URL(BuildConfig.BACKEND_URL + "_admin/table?name=" + name).openStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
        }
    }

    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}

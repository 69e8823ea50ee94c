/*
 * Robolectric tests that drive the QR-code screen against a test backend and then check what it
 * stored. open starts the screen in the mode given by its "type" extra, and rows returns the
 * container that holds one row per code. upload picks a photo for one row's picture and blocks
 * until the upload shows up, detected in one of two ways. value reads a private String field of
 * the screen by reflection. Each test then looks up the user or shop record and the uploads table
 * to prove that the picked images were uploaded and their keys saved.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.loginWithShop;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.pickPhoto;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Social-app QR codes (type 0) and payment QR codes (type 1). */
@RunWith(RobolectricTestRunner.class)
public class MyErweimaTest {

    @Before
    public void setUp() {
        // Each test starts from a freshly reset backend, so accounts and uploads from another test
        // cannot satisfy its lookups.
        TestBackend.reset();
    }

    private static MyErweimaActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyErweimaActivity.class).putExtra("type", type);
        // setup() runs the create, start and resume steps, so the rows and toolbar exist before
        // the test touches them.
        return Robolectric.buildActivity(MyErweimaActivity.class, intent).setup().get();
    }

    private static ViewGroup rows(MyErweimaActivity a) {
        return a.findViewById(R.id.atl_llyt);
    }

    /** Picks an image for the QR picture of a row and waits until the screen holds its key. */
    private static void upload(MyErweimaActivity a, int row, String field) throws Exception {
        View pic = rows(a).getChildAt(row).findViewById(R.id.img_erweima_pic);
        Object before = pic.getTag(pic.getId());
        // With a null field, completion is shown by the picture's tag, keyed by its own id,
        // differing from the object captured just before the pick. With a field name, completion
        // is shown by that activity field no longer being empty.
        pickPhoto(a, pic, () -> field == null ? pic.getTag(pic.getId()) != before : !value(a, field).isEmpty());
    }

    private static String value(MyErweimaActivity a, String field) {
        try {
            java.lang.reflect.Field f = MyErweimaActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            // A null field reads as "", so the isEmpty check in upload stays false until a key has
            // arrived.
            return f.get(a) == null ? "" : (String) f.get(a);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field makes the test fail with the reflection error attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void socialCodesNeedBothImagesThenAreSaved() throws Exception {
        loginAs("13900000121");
        MyErweimaActivity a = open(0);
        // In type 0 there are two rows: row 0 feeds wechat_ext and row 1 feeds qq_ext, as the
        // assertions below show.
        assertTrue(waitFor(() -> rows(a).getChildCount() == 2));
        // Saving with no images at all is refused with the first row's upload prompt.
        click(a.findViewById(R.id.toolbar_right_text));
        assertEquals("请上传微信二维码", ShadowToast.getTextOfLatestToast());

        ((TextView) rows(a).getChildAt(0).findViewById(R.id.tv_input_number)).setText("wx-123");
        ((TextView) rows(a).getChildAt(1).findViewById(R.id.tv_input_contact)).setText("13900000122");
        upload(a, 0, "wechatUrl");
        click(a.findViewById(R.id.toolbar_right_text));
        // After row 0 has an image, the refusal moves on to the QQ prompt, which proves that the
        // first check passed.
        assertTrue(waitFor(() -> "请上传QQ二维码".equals(ShadowToast.getTextOfLatestToast())));
        upload(a, 1, "qqUrl");
        click(a.findViewById(R.id.toolbar_right_text));
        assertTrue(waitFor(a::isFinishing));

        // The stored url must exist as a key in uploads, so the image was really uploaded and not
        // just shown.
        JsonObject me = row("users", "user_id", BaseApp.getUserId());
        JsonObject wechat = me.getAsJsonObject("wechat_ext");
        assertEquals("wx-123", wechat.get("code").getAsString());
        assertNotNull(row("uploads", "key", wechat.get("url").getAsString()));
        assertEquals("13900000122", me.getAsJsonObject("qq_ext").get("phone").getAsString());
    }

    @Test
    public void paymentCodesAreSavedOnTheShop() throws Exception {
        loginWithShop("13900000123");
        MyErweimaActivity a = open(1);
        // Type 1 builds three rows; only row 1 gets an image.
        assertTrue(waitFor(() -> rows(a).getChildCount() == 3));
        upload(a, 1, null);
        click(a.findViewById(R.id.toolbar_right_text));
        assertTrue(waitFor(a::isFinishing));
        JsonObject shop = row("shops", "shop_id", BaseApp.getShopId());
        // Row 1's upload key is saved as alipay_img.
        assertNotNull(row("uploads", "key", shop.get("alipay_img").getAsString()));
        // No image was picked for the WeChat row, so wechat_img must be missing or empty.
        assertFalse(shop.has("wechat_img") && !shop.get("wechat_img").getAsString().isEmpty());
    }
}

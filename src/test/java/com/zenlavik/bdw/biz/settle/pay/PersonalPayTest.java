/*
 * Seeds a personal shop (type 1) that has only a wechat_img code, a buyer and an order for one
 * pear, then tests PersonalPayTypeActivity. open() launches it through its start() helper from a
 * blank host activity and waits until the shop has loaded. One test follows the upload button into
 * PayVoucherActivity, picks a real JPEG, uploads it, checks that its key is stored in the order's
 * pay_photos, and then logs in as the seller to see it in ShowImageActivity. The other tests cover
 * a missing code and an unknown shop.
 */
package com.zenlavik.bdw.biz.settle.pay;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ShowImageActivity;
import com.zenlavik.bdw.biz.details.goods.PayVoucherActivity;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying a personal shop directly by its collection QR codes. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPayTest {

    private String shopId;
    private String orderId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001431", "小摊", 1);
        shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        // Only the first payment type's image is set, so the second button finds no code in
        // aMissingQrCodeIsToldAndCannotBeSaved.
        setRecord("shops", "shop_id", shopId, "wechat_img", "pay/wechat.png");
        String buyer = register("13900001432", null, 0);
        orderId = order(buyer, shopId, 1, goods(shopId, "梨", "10.00", 5, 0), 0);
        login("13900001432");
    }

    /** As OrderActivity opens it for a personal shop. */
    private PersonalPayTypeActivity open() {
        // start() needs a context to launch from; nextStarted reads the intent it fired, so the
        // extras are the ones start() builds.
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalPayTypeActivity.start(order, shopId, orderId);
        PersonalPayTypeActivity pay = Robolectric.buildActivity(PersonalPayTypeActivity.class, nextStarted(order)).setup().get();
        // The buttons show only after the shop's data has loaded.
        assertTrue(waitFor(() -> pay.findViewById(R.id.appt_btn_wechat).isShown()));
        return pay;
    }

    @Test
    public void shopQrCodeShowsAndLeadsToTheVoucherUpload() {
        PersonalPayTypeActivity pay = open();
        pay.findViewById(R.id.appt_btn_wechat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("微信支付", ((TextView) dialog.findViewById(R.id.dpq_tv_pay_type)).getText().toString());
        // Saving is enabled because this shop has an image for this payment type.
        assertTrue(dialog.findViewById(R.id.dpq_btn_save).isEnabled());

        dialog.findViewById(R.id.dpq_btn_upload).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayVoucherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void voucherPickedOnTheShopPayScreenIsStoredOnTheOrderAndShownToTheSeller() throws Exception {
        PersonalPayTypeActivity pay = open();
        pay.findViewById(R.id.appt_btn_wechat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dpq_btn_upload).performClick();
        // Builds the voucher screen from the intent the upload button started.
        PayVoucherActivity voucher = Robolectric.buildActivity(PayVoucherActivity.class, nextStarted(pay)).setup().get();
        // A real 20×20 JPEG in the cache directory, so the picked file can be decoded and
        // uploaded.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageView slot = voucher.findViewById(R.id.pvi_image1);
        // The placeholder drawable is kept so the uploaded picture can be told apart from it.
        Drawable empty = slot.getDrawable();
        click(slot); // the voucher slot opens the album
        assertEquals(Intent.ACTION_PICK, shadowOf(voucher).peekNextStartedActivityForResult().intent.getAction());
        // Feeds the file back as the album's result.
        answerPick(voucher, picture);
        assertTrue(waitFor(() -> slot.getDrawable() instanceof BitmapDrawable && slot.getDrawable() != empty)); // uploaded and shown
        click(voucher.findViewById(R.id.pvi_btn_upload));
        assertTrue(waitFor(voucher::isFinishing));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The order stores the upload's key, which matches the first record in the uploads store.
        JsonArray stored = record("orders", "order_id", orderId).getAsJsonArray("pay_photos");
        assertEquals(1, stored.size());
        assertEquals(records("uploads").get(0).getAsJsonObject().get("key"), stored.get(0));

        login("13900001431"); // the seller opens the order's payment photo
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShowImageActivity.start(from, orderId);
        ShowImageActivity show = Robolectric.buildActivity(ShowImageActivity.class, nextStarted(from)).setup().get();
        ViewGroup photos = show.findViewById(R.id.picture_ly);
        assertTrue(waitFor(() -> photos.isShown() && photos.getChildCount() == 1));
        ImageView photo = photos.getChildAt(0).findViewById(R.id.ipt_iv_pic1);
        // The tag holds the image URL, which ends with "/" followed by the stored key.
        assertTrue(((String) photo.getTag(R.id.ipt_iv_pic1)).endsWith("/" + stored.get(0).getAsString()));
        assertTrue(waitFor(() -> photo.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void aMissingQrCodeIsToldAndCannotBeSaved() {
        PersonalPayTypeActivity pay = open();
        pay.findViewById(R.id.appt_btn_alipay).performClick();
        idle();
        assertEquals("暂无收款二维码", ShadowToast.getTextOfLatestToast());
        // Without an image, the dialog opens with saving disabled.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dpq_btn_save).isEnabled());
    }

    @Test
    public void unknownShopShowsTheErrorState() {
        // No shop has this id, so loading fails.
        shopId = "999";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPayTypeActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        PersonalPayTypeActivity pay = Robolectric.buildActivity(PersonalPayTypeActivity.class, intent).setup().get();
        // The buttons stay hidden and sfl gains more than one child, which is the error state.
        assertTrue(waitFor(() -> !pay.findViewById(R.id.appt_btn_wechat).isShown() && pay.sfl.getChildCount() > 1));
        pay.findViewById(R.id.appt_btn_wechat).performClick();
        // No dialog has been created in this test, so the latest dialog is null.
        assertEquals(null, ShadowDialog.getLatestDialog()); // no pay code, nothing to show
    }
}

/*
 * Checks the invite page and the business card by decoding the QR codes they render, not by
 * inspecting how the codes were generated. Each test logs in by itself because the card test needs
 * a plain account and then, after a fresh reset, an account that owns a shop; setUp only resets
 * the backend. idle lets the pages finish loading before their text and images are read.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.loginWithShop;
import static com.zenlavik.bdw.testing.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The invite page with its QR code, and the business card. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndCardTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** The text of the QR code an image view shows. */
    private static String qrText(ImageView view) throws Exception {
        // Expects the view to hold a BitmapDrawable; any other drawable, or none, makes the cast
        // or the next call fail. The ARGB pixels are copied with a stride equal to the width, then
        // ZXing binarizes them and decodes the QR code, throwing if no code is found.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void invitePageShowsMyTeamAndAQrCodeWithMyId() throws Exception {
        loginAs("13900000111");
        MemberInviteActivity a = Robolectric.buildActivity(MemberInviteActivity.class).setup().get();
        idle();
        assertEquals("邀你加入用户0111的团队", ((TextView) a.findViewById(R.id.tv_invite)).getText().toString());
        String link = qrText(a.findViewById(R.id.img_erweima));
        // Only the path suffix is checked, so the test does not depend on the configured host. The
        // suffix must end in the logged-in user's id.
        assertTrue(link, link.endsWith("/api.php/user/mregister/fuid/" + BaseApp.getUserId()));
    }

    @Test
    public void businessCardShowsTheShopQrCodeOnlyWithAShop() throws Exception {
        loginAs("13900000112");
        MyBusinessCardActivity plain = Robolectric.buildActivity(MyBusinessCardActivity.class).setup().get();
        idle();
        assertEquals("用户0112", ((TextView) plain.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("13900000112", ((TextView) plain.findViewById(R.id.tv_phone)).getText().toString());
        // Without a shop no QR code is drawn, so the image view has no drawable.
        assertNull(((ImageView) plain.findViewById(R.id.img_erweima)).getDrawable());

        // The backend is reset before the shop-owner login so that the second account starts from
        // clean data.
        TestBackend.reset();
        loginWithShop("13900000113");
        MyBusinessCardActivity card = Robolectric.buildActivity(MyBusinessCardActivity.class).setup().get();
        idle();
        String link = qrText(card.findViewById(R.id.img_erweima));
        // The card's code points to the shop's goods list and ends in the current shop id.
        assertTrue(link, link.endsWith("/goods_list/shop_id/" + BaseApp.getShopId()));
    }
}

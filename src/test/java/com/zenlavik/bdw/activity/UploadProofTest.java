/*
 * Tests the buyer's screen for uploading payment proof. setUp creates a seller's shop, a buyer and
 * an order for that buyer, then logs in as the buyer. The tests set the target tile and hand the
 * screen a picture path, standing in for the photo picker. They then check the uploaded URLs, the
 * rows added to the container, and what submit writes to the order. One test alternates two
 * logged-in users to make sure each upload is recorded under whoever is logged in at that moment.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The buyer uploads payment proof pictures for an order. */
@RunWith(RobolectricTestRunner.class)
public class UploadProofTest {

    private String orderId;
    /**
     * Kept as a field so the last test can place a second order in the same shop.
     */
    private String shopId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001441", "小摊", 1);
        shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        String buyer = register("13900001442", null, 0);
        orderId = order(buyer, shopId, 1, goods(shopId, "梨", "10.00", 5, 0), 0);
        login("13900001442");
    }

    /** As the order list row opens it. */
    private UploadProofActivity open() {
        return open(orderId);
    }

    /**
     * Opens the screen with an explicit intent carrying order_id, so another user's order can be
     * shown as well.
     */
    private UploadProofActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadProofActivity.class);
        intent.putExtra("order_id", orderId);
        return Robolectric.buildActivity(UploadProofActivity.class, intent).setup().get();
    }

    /**
     * Writes a 20×20 JPEG into the cache directory and returns its path. Every call overwrites the
     * same proof.jpg file.
     */
    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void pickedProofIsUploadedAndSavedForTheOrder() throws Exception {
        UploadProofActivity proof = open();
        // Stands in for the tap that opened the picker by naming the tile the picked photo belongs
        // to.
        proof.selectedView = proof.findViewById(R.id.ipt_iv_pic1);
        proof.onPhotoSelected(picture()); // what the picker hands back
        // An upload is finished when one URL has been collected and one row has been added to the
        // container.
        assertTrue(waitFor(() -> proof.picUrls.size() == 1 && proof.bodyContainer.getChildCount() == 1));
        // Because every TextView contains "", a null result means the row has no text fields.
        assertNull(findText(proof.bodyContainer, "")); // the picture and its delete button, no blank fields

        proof.findViewById(R.id.apg_btn_submit).performClick();
        assertTrue(waitFor(() -> proof.isFinishing()));
        JsonObject order = record("orders", "order_id", orderId);
        // pay_photo is set to 1 only on submit. The test without a picture shows it stays 0
        // otherwise.
        assertEquals(1, order.get("pay_photo").getAsInt());
        // The order must store the same URL the upload returned.
        assertEquals(proof.picUrls.get(0), order.getAsJsonArray("pay_photos").get(0).getAsString());
        // Exactly one upload reaches the backend for one picked picture.
        assertEquals(1, records("uploads").size());
    }

    @Test
    public void submitWithoutPictureIsRefused() {
        UploadProofActivity proof = open();
        proof.findViewById(R.id.apg_btn_submit).performClick();
        assertTrue(waitFor(() -> "请选择付款凭证".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!proof.isFinishing());
        assertEquals(0, record("orders", "order_id", orderId).get("pay_photo").getAsInt());
    }

    @Test
    public void deletedProofIsNotSubmitted() throws Exception {
        UploadProofActivity proof = open();
        proof.selectedView = proof.findViewById(R.id.ipt_iv_pic1);
        proof.onPhotoSelected(picture());
        assertTrue(waitFor(() -> proof.bodyContainer.getChildCount() == 1));
        // The row's delete button removes the picture, so the submit that follows sees no proof.
        proof.bodyContainer.getChildAt(0).findViewById(R.id.ipap_btn_del).performClick();
        proof.findViewById(R.id.apg_btn_submit).performClick();
        assertTrue(waitFor(() -> "请选择付款凭证".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, record("orders", "order_id", orderId).get("pay_photo").getAsInt());
    }

    @Test
    public void eachUserUploadsUnderTheirOwnId() throws Exception {
        String other = register("13900001443", null, 0);
        String otherOrder = order(other, shopId, 1, goods(shopId, "桃", "8.00", 5, 0), 0);
        // The other user goes first and the original buyer second. An id left over from the first
        // turn would then show up as a mismatch in the second.
        for (String[] turn : new String[][] {{"13900001443", otherOrder}, {"13900001442", orderId}}) {
            String userId = login(turn[0]).getUser_id();
            UploadProofActivity proof = open(turn[1]);
            proof.selectedView = proof.findViewById(R.id.ipt_iv_pic1);
            proof.onPhotoSelected(picture());
            assertTrue(waitFor(() -> proof.picUrls.size() == 1));
            JsonObject upload = record("uploads", "key", proof.picUrls.get(0));
            // The upload record's x:user_id must equal the id of the user logged in for this turn.
            assertEquals(userId, upload.get("x:user_id").getAsString());
        }
    }
}

package com.zenlavik.bdw.biz.settle.pay;

import static com.zenlavik.bdw.testing.AppSession.*;
import static com.zenlavik.bdw.testing.BackendData.*;
import static com.zenlavik.bdw.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.goods.PayVoucherActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F04: paying a personal shop directly by its collection QR codes. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPayTest {

    private String shopId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register("13900001431", "小摊", 1);
        shopId = records("shops").get(records("shops").size() - 1).getAsJsonObject().get("shop_id").getAsString();
        setRecord("shops", "shop_id", shopId, "wechat_img", "pay/wechat.png");
        register("13900001432", null, 0);
        login("13900001432");
    }

    /** As OrderActivity opens it for a personal shop. */
    private PersonalPayTypeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPayTypeActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        PersonalPayTypeActivity pay = Robolectric.buildActivity(PersonalPayTypeActivity.class, intent).setup().get();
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
        assertTrue(dialog.findViewById(R.id.dpq_btn_save).isEnabled());

        dialog.findViewById(R.id.dpq_btn_upload).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayVoucherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissingQrCodeIsToldAndCannotBeSaved() {
        PersonalPayTypeActivity pay = open();
        pay.findViewById(R.id.appt_btn_alipay).performClick();
        idle();
        assertEquals("暂无收款二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dpq_btn_save).isEnabled());
    }

    @Test
    public void unknownShopShowsTheErrorState() {
        shopId = "999";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPayTypeActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        PersonalPayTypeActivity pay = Robolectric.buildActivity(PersonalPayTypeActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> !pay.findViewById(R.id.appt_btn_wechat).isShown() && pay.sfl.getChildCount() > 1));
        pay.findViewById(R.id.appt_btn_wechat).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog()); // no pay code, nothing to show
    }
}

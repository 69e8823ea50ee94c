/*
 * Exercises linking and unlinking third-party accounts with the ShareSDK result scripted per test:
 * setOutcome decides whether the next authorization completes with a given openid, is cancelled or
 * fails. A completed authorization should flip the row's label, insert a third_accounts row and
 * show the result dialog, which is found by its fragment tag. Tapping a linked row again offers
 * unlinking through the same dialog. tearDown restores the ERROR outcome so that a scripted
 * success cannot leak into later tests.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Linking and unlinking third-party accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountAssociatedTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        loginAs("13900000051");
    }

    @After
    public void tearDown() {
        ShareSDK.setOutcome(ShareSDK.Outcome.ERROR, null);
    }

    /**
     * Reads a label's current text. The labels change asynchronously after backend calls, so
     * callers poll this value.
     */
    private static String text(AccountAssociatedActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no result dialog is showing; the cancel test relies on this.
     */
    private static DialogFragment dialog(AccountAssociatedActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AssociatedOrNotDialog");
    }

    @Test
    public void linkThenUnlinkWechat() {
        AccountAssociatedActivity a = Robolectric.buildActivity(AccountAssociatedActivity.class).setup().get();
        assertTrue(waitFor(() -> "未关联".equals(text(a, R.id.tv_weixin_guanlian))));

        ShareSDK.setOutcome(ShareSDK.Outcome.COMPLETE, "wx-open-9");
        click(a.findViewById(R.id.layout_weixin));
        assertTrue(waitFor(() -> "已关联".equals(text(a, R.id.tv_weixin_guanlian))));
        assertNotNull(row("third_accounts", "openid", "wx-open-9"));
        // On a freshly linked account the dialog reports success. Linking WeChat must leave the QQ
        // label unchanged.
        TextView title = dialog(a).getView().findViewById(R.id.tv_title);
        assertEquals("微信账号关联成功", title.getText().toString());
        click(dialog(a).getView().findViewById(R.id.tv_sure));
        assertEquals("未关联", text(a, R.id.tv_qq_guanlian));

        // Tapping a row that is already linked opens the dialog in unlink mode, with its confirm
        // button relabelled. Confirming removes the third_accounts row and resets the label.
        click(a.findViewById(R.id.layout_weixin));
        assertEquals("解除关联", ((TextView) dialog(a).getView().findViewById(R.id.tv_sure)).getText().toString());
        click(dialog(a).getView().findViewById(R.id.tv_sure));
        assertTrue(waitFor(() -> "未关联".equals(text(a, R.id.tv_weixin_guanlian))));
        assertNull(row("third_accounts", "openid", "wx-open-9"));
    }

    @Test
    public void cancelledAuthorizationLinksNothing() {
        AccountAssociatedActivity a = Robolectric.buildActivity(AccountAssociatedActivity.class).setup().get();
        assertTrue(waitFor(() -> "未关联".equals(text(a, R.id.tv_qq_guanlian))));
        // A cancelled authorization must change nothing: no label change, no dialog and no stored
        // qq row. These are checked immediately because no asynchronous work is expected to
        // follow.
        ShareSDK.setOutcome(ShareSDK.Outcome.CANCEL, null);
        click(a.findViewById(R.id.layout_qq));
        assertEquals("未关联", text(a, R.id.tv_qq_guanlian));
        assertNull(dialog(a));
        assertNull(row("third_accounts", "type", "qq"));
    }
}

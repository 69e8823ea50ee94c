/*
 * Each test opens WebActivity on a portal page from a plain host activity. The first test feeds a
 * custom-scheme link to the page's WebViewClient, waits for the ShareDialog, and checks that the
 * copy and short-link buttons put the expected links on the clipboard, then follows the short link
 * through the backend. The second test checks the toast shown when no share content exists. It
 * then fetches share info for a logged-in user's invite URL, expects the WeChat button to report
 * failure, and expects the QR button to open ShareQrCodeActivity, which stays open. awaitSheet and
 * clip are shared by both tests.
 */
package com.zenlavik.bdw.share;

import static com.zenlavik.bdw.testing.BackendData.get;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ShareQrCodeActivity;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Sharing: the share info the backend computes for a page, the platform sheet, copied links, the QR poster. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * A new WebActivity controller is built for each test in setUp.
     */
    private ActivityController<WebActivity> web;

    @Before
    public void setUp() {
        TestBackend.reset();
        // Clearing the recorded dialogs keeps getLatestDialog from returning a sheet left over
        // from an earlier test.
        ShadowDialog.reset();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "http://www.portal.example/jibenjiaocheng.html");
        web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /**
     * Waits until the newest dialog is a ShareDialog and is showing, since the sheet appears only
     * after the share info arrives, then returns it.
     */
    private static ShareDialog awaitSheet() {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }

    private String clip() {
        ClipboardManager cm = (ClipboardManager) web.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip, which holds whatever the last
        // button copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void pageShareLinkOpensSheetAndCopiesLinkAndShortLink() {
        WebView view = web.get().findViewById(R.id.h5help_web);
        // a "toyun://" link of the page asks for the share info of goods 1
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "toyun://mm=goods&aa=&status=1&idid=1");
        // Calling shouldOverrideUrlLoading directly stands for the page navigating to that link.
        Dialog sheet = awaitSheet();
        sheet.findViewById(R.id.ds_btn_copy).performClick();
        assertEquals("链接已复制到剪切板", ShadowToast.getTextOfLatestToast());
        // For idid=1 the copied link is the backend URL followed by goods/id/1.
        assertEquals(BuildConfig.BACKEND_URL + "goods/id/1", clip());
        // Copying the link also dismisses the sheet.
        assertFalse(sheet.isShowing());

        // The same link is fed again because the sheet closed after the copy.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "toyun://mm=goods&aa=&status=1&idid=1");
        awaitSheet().findViewById(R.id.ds_btn_dlj).performClick();
        String shortLink = clip();
        // The short link itself is the failure message, so a wrong prefix shows what was copied.
        assertTrue(shortLink, shortLink.startsWith(BuildConfig.BACKEND_URL));
        // the short link leads to the shared page
        assertTrue(get(shortLink).contains("goods/id/1"));
    }

    @Test
    public void inviteShareFailsOnMissingPlatformAndMakesQrPoster() throws IOException {
        // a screen without share content says so
        web.get().onShareClick();
        // Before any share info has been fetched, the share action only shows a toast.
        assertEquals("暂无分享信息", ShadowToast.getTextOfLatestToast());

        LoginBean me = AppSession.loginWithoutProfile("13900001202");
        // The invite URL carries the logged-in user's id, so the backend can compute share info
        // for that user.
        String invite = "http://api.invite-service.example/api.php/user/mregister/fuid/" + me.getUser_id() + ".html";
        ShareDialog dialog = new ShareDialog(web.get());
        dialog.fetchShareInfo(invite);
        awaitSheet().findViewById(R.id.ds_btn_wechat).performClick();
        // The failure toast can arrive after the click, so it is polled for rather than read at
        // once.
        assertTrue(waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));

        dialog.fetchShareInfo(invite);
        awaitSheet().findViewById(R.id.ds_btn_erwm).performClick();
        Intent poster = shadowOf(web.get()).getNextStartedActivity();
        assertEquals(ShareQrCodeActivity.class.getName(), poster.getComponent().getClassName());
        ActivityController<ShareQrCodeActivity> qr = Robolectric.buildActivity(ShareQrCodeActivity.class, poster).setup();
        idle();
        // After the queued work runs, the poster screen has not finished itself.
        assertFalse(qr.get().isFinishing());
        qr.destroy();
    }
}

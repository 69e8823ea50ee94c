/*
 * Tests the WebActivity and H5HelpActivity web screens, each started through its start() helper
 * from a blank host activity. Page URLs are rebased onto BACKEND_URL, and get() fetches them to
 * check what the backend serves. Bridge calls go straight to the BdwJsObject registered on the
 * WebView, and their answers come back as "javascript:" URLs loaded into the page. Media picks and
 * the location are fed in through Robolectric results and system properties.
 */
package com.zenlavik.bdw.h5;

import static com.zenlavik.bdw.testing.BackendData.get;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.hx.activity.HXMainActivity;
import com.zenlavik.bdw.location.LocationManager;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * In-app web pages: the pages the app opens come from the backend, and the page's JS bridge
 * (javaMethodHolder) uploads media back into the page and switches the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * A blank activity that the start() helpers launch from; its next started intent builds the
     * screen under test.
     */
    private Activity host;

    @Before
    public void setUp() {
        TestBackend.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The JS-bridge page, opened as the app's links open it. */
    private ActivityController<WebActivity> openBridgePage() {
        WebActivity.start(host, "http://www.portal.example/jibenjiaocheng.html");
        // Returns the controller so that each test can destroy the screen when it ends.
        return Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void bridgePageLoadsFromBackendAndJumpsToMainTab() {
        ActivityController<WebActivity> web = openBridgePage();
        ShadowWebView page = shadowOf((WebView) web.get().findViewById(R.id.h5help_web));
        String url = page.getLastLoadedUrl();
        // The page is loaded from the backend with the session token added.
        assertTrue(url, url.startsWith(BuildConfig.BACKEND_URL + "jibenjiaocheng.html?&is_jump_app=1&token="));
        assertTrue(get(url).contains("javaMethodHolder"));

        BdwJsObject js = (BdwJsObject) page.getJavascriptInterface("javaMethodHolder");
        // "video?" is not a media type the bridge accepts, so it toasts the media type error.
        js.getMediaFile("video?", "cover", "setImg");
        idle();
        assertEquals("媒体类型错误", ShadowToast.getTextOfLatestToast());

        // Jumping to the "find" tab closes the page and opens MainActivity.
        js.jumpAndroidApp("find");
        idle();
        assertTrue(web.get().isFinishing());
        Intent next = shadowOf(web.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        web.destroy();
    }

    @Test
    public void linksToOtherAppPagesStayAndOutsideLinksOpenInTheBrowser() {
        ActivityController<WebActivity> web = openBridgePage();
        WebView view = web.get().findViewById(R.id.h5help_web);
        // A link from another of the app's hosts is rebased onto the backend and loaded in the
        // same WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.mall.example/goods/1.html");
        assertEquals(BuildConfig.BACKEND_URL + "goods/1.html", shadowOf(view).getLastLoadedUrl());

        // An outside link is not loaded in place: the last loaded URL stays the same, and a view
        // intent opens it in the browser.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.test/page.html");
        assertEquals(BuildConfig.BACKEND_URL + "goods/1.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.test/page.html", browser.getDataString());
        web.destroy();
    }

    @Test
    public void recordingPickedForThePageIsUploadedAndHandedToItAndChatOpens() throws IOException {
        AppSession.loginWithoutProfile("13900001201");
        ActivityController<WebActivity> web = openBridgePage();
        ShadowWebView page = shadowOf((WebView) web.get().findViewById(R.id.h5help_web));
        BdwJsObject js = (BdwJsObject) page.getJavascriptInterface("javaMethodHolder");

        js.jsopenAudio("voice");
        idle();
        // the record / audio-file choice: pick an audio file
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView list = choice.findViewById(R.id.dialog_list);
        // Item 1 is the pick-an-audio-file choice, which starts a GET_CONTENT picker.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        Intent pick = shadowOf(web.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File audio = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write("#!AMR voice".getBytes(StandardCharsets.UTF_8));
        }
        // Returns the file as the picker's result; the screen then uploads it and reports the key
        // to the page.
        shadowOf(web.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));

        assertTrue(waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:setYin('voice','")));
        String call = page.getLastLoadedUrl();
        // Cuts the key out of "javascript:setYin('voice','key');" by removing the prefix and the
        // trailing "');".
        String key = call.substring("javascript:setYin('voice','".length(), call.length() - "');".length());
        // The backend serves the uploaded key with the exact bytes that were written.
        assertEquals("#!AMR voice", get(BuildConfig.BACKEND_URL + key));

        // the page opens a chat with a user, and the chat screen
        js.jsopenim("9001");
        Intent chat = shadowOf(web.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9001", chat.getStringExtra("userId"));
        // Opening the messages goes to the chat list screen.
        js.jsopenmsg();
        assertEquals(HXMainActivity.class.getName(), shadowOf(web.get()).getNextStartedActivity().getComponent().getClassName());
        web.destroy();
    }

    @Test
    public void pageAskingForThePositionGetsTheAppsLocation() {
        // The location is read from these system properties; they are cleared in finally so that
        // later tests do not see them.
        System.setProperty("bdw.location.lat", "31.2304");
        System.setProperty("bdw.location.lng", "121.4737");
        try {
            LocationManager.getInstance().start(); // as the welcome screen locates
            // Waits until the location manager has put the latitude into BaseApp.
            assertTrue(waitFor(() -> BaseApp.getLatitude() == 31.2304));
        } finally {
            LocationManager.getInstance().stop();
            System.clearProperty("bdw.location.lat");
            System.clearProperty("bdw.location.lng");
        }
        ActivityController<WebActivity> web = openBridgePage();
        ShadowWebView page = shadowOf((WebView) web.get().findViewById(R.id.h5help_web));
        BdwJsObject js = (BdwJsObject) page.getJavascriptInterface("javaMethodHolder");
        js.jsgetgps("setGps");
        // The bridge answers the named callback with the latitude and longitude as strings.
        assertEquals("javascript:setGps('31.2304','121.4737');", page.getLastLoadedUrl());
        web.destroy();
    }

    @Test
    public void agreementLinkWithoutSchemeLoadsTheServedTextUnderItsTitle() {
        H5HelpActivity.start(host, "legal.example/protocol.txt", "服务协议");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("http://legal.example/protocol.txt", intent.getStringExtra("extra_url"));
        ActivityController<H5HelpActivity> help = Robolectric.buildActivity(H5HelpActivity.class, intent).setup();
        assertEquals("服务协议", ((TextView) help.get().findViewById(R.id.h5help_tv_title)).getText().toString());
        String url = shadowOf((WebView) help.get().findViewById(R.id.h5help_web)).getLastLoadedUrl();
        // The link is rebased onto the backend, which serves text containing the title.
        assertEquals(BuildConfig.BACKEND_URL + "protocol.txt", url);
        assertTrue(get(url).contains("服务协议"));
        help.get().findViewById(R.id.h5help_ibtn_back).performClick();
        // The back button closes the screen.
        assertTrue(help.get().isFinishing());
        help.destroy();
    }
}

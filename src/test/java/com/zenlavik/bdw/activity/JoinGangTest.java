/*
 * Tests applying to the local partner group from its agreement page. Before each test the backend
 * is reset and an account is logged in. open() builds the web screen with a content URL and type
 * 1. The test checks that the page is loaded from BuildConfig.BACKEND_URL plus the file name
 * rather than from the given host. The first tap records one application, sets the user's
 * rank_level to "-1" on the server, toasts and closes the page. A second application from a new
 * page leaves the table at one row and the page open.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenlavik.bdw.BuildConfig;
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

/** Applying to join the local partner group from its agreement page. */
@RunWith(RobolectricTestRunner.class)
public class JoinGangTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        loginAs("13900000101");
    }

    /** The page as the Mine tab's local group row opens it for a user not in the group. */
    private static WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("codedContent", "http://app.example/protocol.txt").putExtra("type", 1);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void applyingRecordsTheApplicationAndClosesThePage() {
        WebActivity a = open();
        WebView web = a.findViewById(R.id.webView);
        // Only the file name of the given URL is kept; the host is replaced by the backend URL.
        assertEquals(BuildConfig.BACKEND_URL + "protocol.txt", shadowOf(web).getLastLoadedUrl());
        click(a.findViewById(R.id.tv_sure_bendi));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(BaseApp.getUserId(), table("gang_applications").get(0).getAsJsonObject().get("user_id").getAsString());
        assertEquals("-1", row("users", "user_id", BaseApp.getUserId()).get("rank_level").getAsString());

        WebActivity again = open();
        click(again.findViewById(R.id.tv_sure_bendi));
        // assertFalse on waitFor relies on waitFor returning false once its waiting time runs out
        // with no second row.
        assertFalse(waitFor(() -> table("gang_applications").size() > 1));
        assertFalse(again.isFinishing());
        assertEquals(1, table("gang_applications").size());
    }
}

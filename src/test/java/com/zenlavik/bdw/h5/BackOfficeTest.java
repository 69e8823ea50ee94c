/*
 * Logs in, opens Web2Activity with an extra_url on a placeholder host, and checks that the WebView
 * loads the same path on BACKEND_URL with is_jump_app=1 and the session token added.
 */
package com.zenlavik.bdw.h5;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant back-office: its login page loads from the local web host with the session. */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeTest {

    @Test
    public void backOfficeLoginPageLoadsWithTheToken() throws Exception {
        TestBackend.reset();
        // The token in the loaded URL comes from this login.
        loginAs("13900000995");
        // as Web2Activity.start builds it from the Mine tab's merchant back-office row
        Intent intent = new Intent().putExtra("extra_url", "http://api.app.example/admin.php/Index/login.html");
        Web2Activity a = Robolectric.buildActivity(Web2Activity.class, intent).setup().get();
        // Lets the page load run, advancing the clock so delayed work happens too.
        idleAdvancing();
        String url = shadowOf((WebView) a.findViewById(R.id.h5help_web)).getLastLoadedUrl();
        // The host is replaced by BACKEND_URL, while the admin path and the is_jump_app flag stay.
        assertTrue(url, url.startsWith(BuildConfig.BACKEND_URL + "admin.php/Index/login.html?&is_jump_app=1"));
        assertTrue(url, url.contains("token=" + BaseApp.getToken()));
    }
}

/*
 * Checks the logout row of the Mine tab for a logged-in user who is also connected to chat. The
 * test opens the main screen, switches to the account tab and scrolls its list until the logout
 * row is laid out, then clicks it. Once the app reports the user logged out, the chat client must
 * be disconnected and the old token must no longer be accepted by the server.
 */
package com.zenlavik.bdw.biz.main.fragments.mine;

import static com.zenlavik.bdw.testing.AppSession.api;
import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging out from the Mine tab ends the chat session first, then the server session. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void logoutEndsChatThenServerSession() throws Exception {
        LoginBean bean = loginAs("13900000141");
        // Logs into the chat client with the user's id and chat password, so that it is connected
        // before logout.
        EMClient.getInstance().login(bean.getUser_id(), bean.getChat_pwd(), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        EventBus.getDefault().post("jump_to_account");
        idle();
        AccountFragmentRemake mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragmentRemake) {
                mine = (AccountFragmentRemake) f;
            }
        }
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        View logout = null;
        // The logout row is near the end of a list that lays out lazily. Up to eight positions are
        // scrolled, idling after each, until iv_bottom is found. If it never appears, logout stays
        // null and the click throws.
        for (int i = 0; i < 8 && logout == null; i++) {
            list.scrollToPosition(i);
            idle();
            logout = list.findViewById(R.id.iv_bottom);
        }
        assertTrue(EMClient.getInstance().isConnected());
        logout.performClick();
        // Logout finishes asynchronously, so the test waits until the app reports logged out
        // before it checks the chat client.
        assertTrue(waitFor(() -> !BaseApp.isLoggedIn()));
        assertFalse(EMClient.getInstance().isConnected());
        // getUserInfo is called synchronously with the old token; a reply that is not a success
        // shows that the server session has ended.
        assertFalse(api().getUserInfo(params("token", bean.token)).execute().body().isSuccess());
    }
}

/*
 * Logs two users in through the test backend, connects the chat client with the current app
 * credentials, and sends a message from the second user to the first through ChatActivity's input
 * row. It then opens HXMainActivity from a plain host activity. It checks that the message tab
 * lists the conversation with the peer, that the friend tab lists the peer as a contact, and that
 * the account button starts MainActivity. The rows, page and find helpers render the first
 * ListView in the window as one item per line, so a whole list is compared as a single string.
 */
package com.zenlavik.bdw.hx;

import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.zenlavik.bdw.R;
import app.session.Registry;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.hx.activity.HXMainActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** The chat screen: conversations and contacts tabs, a chat with a peer, and the way back to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        // Backend state is cleared before each test, so users and messages from other tests cannot
        // show up as extra rows in the lists compared below.
        TestBackend.reset();
    }

    /**
     * Appends each adapter item's toString followed by a newline, so a one-item list gives
     * "item\n" and an empty adapter gives the empty string.
     */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(list.getAdapter().getItem(i)).append('\n');
        }
        return out.toString();
    }

    /**
     * Searches the whole window from the decor view and returns the first ListView met, whichever
     * tab page it belongs to.
     */
    private static ListView page(Activity screen) {
        return find(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first, pre-order search over children in index order, so the first match wins and null
     * means no ListView anywhere under v.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messageSentToPeerShowsInConversationsAndPeerInContacts() throws IOException {
        LoginBean peer = AppSession.loginWithoutProfile("13900001240");
        AppSession.loginWithoutProfile("13900001241");
        // as LoginPresenter does after the app login
        Registry.loginManager.loginWithCredentials(BaseApp.getToken(), BaseApp.getUserId(), BaseApp.getChatPassword(), null);
        assertTrue(waitFor(() -> EMClient.getInstance().isConnected()));

        // A bare activity serves only as the context for intents and as the place where started
        // activities are recorded.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(host, ChatActivity.class).putExtra("userId", peer.getUser_id())).setup();
        // The chat layout's root is expected to hold the text field at child index 1 and the send
        // button at index 2, so reordering that layout breaks these casts.
        ViewGroup chatRoot = (ViewGroup) ((ViewGroup) chat.get().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) chatRoot.getChildAt(1)).setText("你好，在吗");
        chatRoot.getChildAt(2).performClick();
        chat.destroy();

        // launch reports success and starts HXMainActivity from host; the started intent is read
        // back and used to build the screen.
        assertTrue(HXMainActivity.launch(host));
        ActivityController<HXMainActivity> hx = Robolectric.buildActivity(HXMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Runs work queued on the main looper so the lists are filled before they are read.
        idle();
        TextView messageTab = hx.get().findViewById(R.id.hx_main_tv_msg);
        TextView friendTab = hx.get().findViewById(R.id.hx_main_btn_friend);
        assertTrue(messageTab.isSelected());
        // A conversation row reads as the peer's user id, a colon and a space, then the last
        // message text.
        assertEquals(peer.getUser_id() + ": 你好，在吗\n", rows(page(hx.get())));

        friendTab.performClick();
        assertTrue(friendTab.isSelected());
        // Selecting a tab deselects the other, and the same ListView lookup now finds the contacts
        // page, whose row is the bare peer id.
        assertFalse(messageTab.isSelected());
        assertEquals(peer.getUser_id() + "\n", rows(page(hx.get())));

        hx.get().findViewById(R.id.hx_main_btn_account).performClick();
        Intent next = shadowOf(hx.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        hx.destroy();
    }
}

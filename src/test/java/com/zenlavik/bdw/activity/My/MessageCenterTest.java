/*
 * Checks the notice list and the notice detail against notices created through the backend's
 * notify route. Twelve notices are seeded, and the newest is listed first. Opening one shows its
 * content and lowers the unread count, which unread fetches directly through the API client with
 * the session token. The shows helper is package-visible so that other tests can find a visible
 * label anywhere under a view.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.BackendData.backendCall;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.TestBackend;

import am.widget.stateframelayout.StateFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Message centre: paged notices, a notice's detail marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    private LoginBean bean;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        bean = loginAs("13900000921");
    }

    /**
     * Calls the notice-count endpoint synchronously with the current token and returns its data
     * field as text. It is used to check the server-side effect of opening a detail.
     */
    private static String unread() throws Exception {
        return new MainApiClient(false).getService().getNoticeNumber(params("token", BaseApp.getToken()))
                .execute().body().getObject().getData();
    }

    @Test
    public void listsNoticesNewestFirstAndDetailMarksRead() throws Exception {
        for (int i = 1; i <= 12; i++) {
            backendCall("MineRoutes", "notify", bean.getUser_id(), "1", "通知" + i, "内容" + i);
        }
        MessageCenterActivity list = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.amc_recyclerView);
        // Waits until the RecyclerView has laid out at least one child. The first child is the
        // newest notice, so its title must be the twelfth.
        assertTrue(waitForAdvancing(() -> rv.getChildCount() > 0));
        TextView first = rv.getChildAt(0).findViewById(R.id.tv_message_title);
        assertEquals("通知12", first.getText().toString());

        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MyMessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The detail is built from the captured intent, so it loads the same notice. Once its
        // content shows, one of the twelve notices has been read, leaving 11.
        MyMessageDetailsActivity detail = Robolectric.buildActivity(MyMessageDetailsActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.tv_message_content);
        assertTrue(waitForAdvancing(() -> "内容12".equals(content.getText().toString())));
        assertEquals("11", unread());
    }

    @Test
    public void noNoticesShowsTheEmptyState() {
        MessageCenterActivity list = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        StateFrameLayout sfl = list.findViewById(R.id.amc_sfl);
        assertTrue(waitForAdvancing(() -> shows(sfl, "暂无数据")));
    }

    /** True when a visible text view under group shows text. */
    static boolean shows(android.view.View view, String text) {
        // Visibility is checked at every level: a hidden parent hides its whole subtree, and a
        // matching view that is invisible or gone does not count.
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        // A TextView matches only on exact text. Subclasses of TextView, such as buttons, also
        // count.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Searches the children depth first and stops at the first match. Views that are neither
        // text views nor groups never match.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Robolectric tests of StoreFanActivity, which lists the users following the shop owner and
 * filters them by a search term. setUp resets the backend, logs in, creates the user's shop
 * through a backend route and refreshes the cached user info so that a shop id is present. fan
 * creates a user and inserts a follows record that points that user at the owner. The list is
 * checked row by row through the phone and name views of each child.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.refreshUserInfo;
import static com.zenlavik.bdw.testing.BackendData.backendCall;
import static com.zenlavik.bdw.testing.BackendData.insertRecord;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My shop's fans: the followers of the shop owner, searchable by name or phone. */
@RunWith(RobolectricTestRunner.class)
public class StoreFanTest {

    /**
     * The login result supplies the owner id that fan links each follower to.
     */
    private LoginBean bean;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        bean = loginAs("13900000971");
        backendCall("SpaceRoutes", "shopOf", bean.getUser_id());
        // The shop exists only after the backend call, so the cached info is re-read to pick up
        // its fields.
        refreshUserInfo();
    }

    private void fan(String phone) {
        String user = backendCall("Users", "create", phone, "pw123456");
        // The id comes from the JSON returned by the create call.
        String id = new JsonParser().parse(user).getAsJsonObject().get("user_id").getAsString();
        // Both fans get the same create_time; the test below expects the later-created fan, 0973,
        // in the first row.
        insertRecord("follows", "follow_id", "{\"follower_id\":\"" + id + "\",\"user_id\":\"" + bean.getUser_id()
                + "\",\"create_time\":1700000000}");
    }

    private static String phone(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_fan_phone)).getText().toString();
    }

    @Test
    public void listsFollowersAndSearchesThem() {
        fan("13900000972");
        fan("13900000973");
        StoreFanActivity a = Robolectric.buildActivity(StoreFanActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.asf_recyclerView);
        assertTrue(waitForAdvancing(() -> rv.getChildCount() >= 2));
        assertEquals("13900000973", phone(rv, 0));
        // The name shown is the new account's default nickname, built from the phone's last four
        // digits.
        assertEquals("用户0973", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_fan_name)).getText().toString());

        ((TextView) a.findViewById(R.id.et_input_name)).setText("0972");
        a.findViewById(R.id.tv_search).performClick();
        // After searching "0972", the first row must be that fan; a second child is tolerated only
        // if it has no phone view, such as a non-item row.
        assertTrue(waitForAdvancing(() -> rv.getAdapter().getItemCount() >= 1 && "13900000972".equals(phone(rv, 0))
                && (rv.getChildCount() == 1 || rv.getChildAt(1).findViewById(R.id.tv_fan_phone) == null)));
    }

    @Test
    public void noFollowersShowsTheEmptyState() {
        StoreFanActivity a = Robolectric.buildActivity(StoreFanActivity.class).setup().get();
        // With no follows records, the refresh layout shows the no-data text.
        assertTrue(waitForAdvancing(() -> MessageCenterTest.shows(a.findViewById(R.id.asf_sfl), "暂无数据")));
    }
}

/*
 * Exercises the link publisher against the test backend. It opens with a skip id and tab name,
 * waits for the quota text that marks the publish permission as loaded, and takes a picked photo,
 * a title and an address. It then checks the row written to the links table. The tests cover
 * success, the order of the required-field toasts, a failed permission request closing the screen,
 * and typed text surviving a stop and restart. open() is the shared entry and blocks until the
 * quota text appears.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Publishing a link of one's space through LinkPublishActivity. */
@RunWith(RobolectricTestRunner.class)
public class LinkPublishTest {

    /**
     * The logged-in author. Its user_id selects the links rows written by a publish.
     */
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Logs in after the reset so the session belongs to a user in the fresh data.
        login = AppSession.loginAs("13900001307");
    }

    @Test
    public void publishesLinkWithPictureTitleAndAddress() throws Exception {
        LinkPublishActivity activity = open();
        Screens.pickPhoto(activity, activity.findViewById(R.id.ips_iv_pic1), "link.jpg");
        // The picture is taken in asynchronously. The test treats a non-null tag, keyed by the
        // view's own id, as the sign it is ready before submitting.
        assertTrue(waitFor(() -> activity.findViewById(R.id.ips_iv_pic1).getTag(R.id.ips_iv_pic1) != null));
        ((EditText) activity.findViewById(R.id.apa_edt_title_input)).setText("我的店");
        ((EditText) activity.findViewById(R.id.apa_edt_content_input)).setText("https://shop.example/me");
        click(activity.findViewById(R.id.apa_btn_submit));
        // The latest toast is the assertion message, so a rejected submit shows why the activity
        // did not finish.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("links", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        assertEquals("我的店", rows.get(0).get("title").getAsString());
        assertEquals("https://shop.example/me", rows.get(0).get("link_url").getAsString());
        // The stored photo is a server path under news/image/, showing the upload happened before
        // the row was written.
        assertTrue(rows.get(0).get("photo").getAsString().startsWith("news/image/"));
    }

    @Test
    public void pictureTitleAndAddressAreRequired() throws Exception {
        LinkPublishActivity activity = open();
        View submit = activity.findViewById(R.id.apa_btn_submit);
        // One toast per click shows the checks run picture, then title, then address, and stop at
        // the first gap.
        click(submit);
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        Screens.pickPhoto(activity, activity.findViewById(R.id.ips_iv_pic1), "link2.jpg");
        assertTrue(waitFor(() -> activity.findViewById(R.id.ips_iv_pic1).getTag(R.id.ips_iv_pic1) != null));
        click(submit);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.apa_edt_title_input)).setText("我的店");
        click(submit);
        assertEquals("网址链接不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedPermissionRequestSaysSoAndCloses() {
        // Makes the backend answer with status 500, so the permission request made on open fails.
        TestBackend.fault(500, "server error");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkPublishActivity.class)
                .putExtra("skip_id", "").putExtra("extra_tab_name", "链接");
        // Built directly rather than through open(), because open() would wait for a quota text
        // that never appears here.
        LinkPublishActivity activity = Robolectric.buildActivity(LinkPublishActivity.class, intent).setup().get();
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("获取发布权限异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedTitleStaysWhenComingBackToTheEditor() {
        // as a link row's edit button opens it (LinkViewHolder: startWithLinkInfo)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkPublishActivity.class)
                .putExtra("img_url", "news/image/old.jpg").putExtra("title", "旧店").putExtra("link", "https://shop.example/old")
                .putExtra("skip_id", "1").putExtra("extra_tab_name", "链接");
        // These extras describe an existing link, so the editor starts prefilled. The typed title
        // must still be there after the lifecycle round trip, not the prefilled one.
        ActivityController<LinkPublishActivity> editor = Robolectric.buildActivity(LinkPublishActivity.class, intent).setup();
        EditText title = editor.get().findViewById(R.id.apa_edt_title_input);
        title.setText("新店");
        editor.pause().stop().restart().start().resume(); // back from the photo picker
        assertEquals("新店", title.getText().toString());
    }

    /** Opens the publisher as the space's link tab does (ListDisplayManager: startWithSkipId(ctx, "")). */
    private static LinkPublishActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkPublishActivity.class)
                .putExtra("skip_id", "").putExtra("extra_tab_name", "链接");
        LinkPublishActivity activity = Robolectric.buildActivity(LinkPublishActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        // Non-empty quota text signals that the permission request succeeded. The submitting tests
        // depend on it.
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        return activity;
    }
}

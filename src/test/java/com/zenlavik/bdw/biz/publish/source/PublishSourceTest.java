/*
 * Checks supply posts against an in-process test backend: editing an existing post through
 * PublishSourceActivity, publishing a new one that then shows in the supply list, and the API
 * rejecting a post with no target areas. setUp resets the backend, clears the area selection kept
 * in a static field, logs a user in and fetches the write sign that publish() needs. The UI tests
 * drive screens by clicking views and polling with waitFor. They then check the stored rows
 * through BackendData. addArea, categoryDialog and layout are shared steps that run the area
 * screen, find the category dialog among the shown dialogs, and force a RecyclerView to create its
 * rows.
 */
package com.zenlavik.bdw.biz.publish.source;

import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.biz.personalspace.unfold.source.SourceUnfoldActivity;
import com.zenlavik.bdw.place.PublishAreaActivity;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.Base64Utils;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Supply posts with target areas, published and edited through PublishSourceActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishSourceTest {

    /**
     * One-element area list. publish() gets it Base64-encoded, and the edit test expects its
     * location_id to stay as the first jobarea entry after a second area is added.
     */
    private static final String AREAS = "[{\"location_id\":\"110100\",\"name\":\"北京\",\"type\":\"2\"}]";
    /**
     * Body blocks as a JSON array of typed entries; publish() encodes it before sending, as it
     * does the areas.
     */
    private static final String BODY = "[{\"type\":\"text\",\"content\":\"产地直供\"}]";

    private LoginBean login;
    /**
     * Write sign from the "source" permission check; publish() sends it as its last argument, so
     * setUp must fetch it before any test posts.
     */
    private String sign;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // A static field outlives activity instances in the same JVM, so an area saved by an
        // earlier test would otherwise still be selected in the next one.
        PublishAreaActivity.selectedAreaJson = null;
        login = AppSession.loginAs("13900001305");
        // The reply's object carries write_sign; a failed call or empty body throws here and fails
        // the whole test before it starts.
        sign = new MainApiClient(false).getService().checkUserOperatePermission(login.token, "source")
                .execute().body().getObject().write_sign;
    }

    @Test
    public void editsSupplyPostKeepingItsAreas() throws Exception {
        // Seeds the post through the API so the edit flow starts from a known title ("苹果批发") and
        // one area.
        assertTrue(publish(Base64Utils.encodeBase64(AREAS)).isSuccess());
        // The backend was reset in setUp, so this user's only post, at index 0, is the one just
        // published.
        String id = BackendData.rows("posts", "user_id", login.getUser_id()).get(0).get("id").getAsString();
        SourceDetailBean details = new ApiClient(false).getService().getSourceEditDetails(AppSession.params(
                "article_id", id, "user_id", login.getUser_id())).execute().body().getObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishSourceActivity.class)
                .putExtra("extra_tab_name", "货源").putExtra("extra_article_id", id).putExtra("extra_edit_data", details);
        PublishSourceActivity activity = Robolectric.buildActivity(PublishSourceActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        // Polls until the space quota view shows text; the tests treat that as the screen having
        // loaded before they touch the form.
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        EditText title = activity.findViewById(R.id.apa_edt_title_input);
        // The title field is prefilled from the edit details, so it must hold the title publish()
        // sent.
        assertEquals("苹果批发", title.getText().toString());
        title.setText("红富士批发");
        addArea(activity, "上海");
        activity.findViewById(R.id.apa_btn_submit).performClick();
        idle();
        // The latest toast is the failure message, so a rejected submit shows why; the activity
        // finishing means the submit went through.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("posts", "user_id", login.getUser_id());
        // Editing updates the existing row instead of adding one, so the count stays 1.
        assertEquals(1, rows.size());
        assertEquals("红富士批发", rows.get(0).get("title").getAsString());
        // Areas keep their order: the original at index 0 and the one added on screen at index 1.
        assertEquals("110100", rows.get(0).getAsJsonArray("jobarea").get(0).getAsJsonObject().get("location_id").getAsString());
        assertEquals("上海", rows.get(0).getAsJsonArray("jobarea").get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void publishesNewSupplyPostThatTheSupplyListShows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishSourceActivity.class).putExtra("extra_tab_name", "货源");
        PublishSourceActivity activity = Robolectric.buildActivity(PublishSourceActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        // the category dialog: one group headed by its prefix, its categories in a grid
        activity.findViewById(R.id.apa_btn_select_article_type).performClick();
        idle();
        // Polls through categoryDialog() because a loading dialog can be the latest one shown when
        // the category dialog appears.
        assertTrue(waitFor(() -> categoryDialog() != null));
        // Without a measure and layout pass the RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition would return null.
        RecyclerView groups = layout(categoryDialog().findViewById(R.id.dst_trade_list));
        View group = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("分类", ((TextView) group.findViewById(R.id.ic_tv_prefix_name)).getText().toString());
        TextView cate = group.findViewById(R.id.it_tv_name);
        cate.performClick();
        idle();
        // The picked category's name becomes the text of the select button.
        assertEquals(cate.getText().toString(), ((TextView) activity.findViewById(R.id.apa_btn_select_article_type)).getText().toString());
        Screens.pickPhoto(activity, activity.findViewById(R.id.ipsb_iv_pic1), "source.jpg");
        // The test treats a tag under the view's own id as the photo being ready, and waits for it
        // before submitting.
        assertTrue(waitFor(() -> activity.findViewById(R.id.ipsb_iv_pic1).getTag(R.id.ipsb_iv_pic1) != null));
        ((EditText) activity.findViewById(R.id.apa_edt_title_input)).setText("新鲜蔬菜批发");
        activity.findViewById(R.id.apa_btn_add_text).performClick();
        idle();
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("每日到货");
        addArea(activity, "上海");
        activity.findViewById(R.id.apa_btn_submit).performClick();
        idle();
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        JsonObject post = BackendData.rows("posts", "user_id", login.getUser_id()).get(0);
        assertEquals("source", post.get("module").getAsString());
        assertEquals(cate.getText().toString(), post.get("cate_name").getAsString());
        assertEquals("上海", post.getAsJsonArray("jobarea").get(0).getAsJsonObject().get("name").getAsString());
        // Opens the supply list with the same tab name and account type 1; awaitRow waits for the
        // new title to appear there.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), SourceUnfoldActivity.class)
                .putExtra("extra_curr_cate_name", "货源").putExtra("extra_curr_account_type", 1);
        SourceUnfoldActivity supply = Robolectric.buildActivity(SourceUnfoldActivity.class, list).setup().get();
        Screens.awaitRow(supply.findViewById(R.id.asu_list), "新鲜蔬菜批发");
    }

    @Test
    public void supplyPostNeedsTargetAreas() throws Exception {
        // An empty area list, encoded the same way as real areas, is refused by the backend with
        // "请选择发布区域".
        ResponseBean<Object> reply = publish(Base64Utils.encodeBase64("[]"));
        assertFalse(reply.isSuccess());
        assertEquals("请选择发布区域", reply.getMessage());
        // The rejected call must not leave a half-created row.
        assertTrue(BackendData.rows("posts", "user_id", login.getUser_id()).isEmpty());
    }

    /** Adds a target area on the area screen as a user does: search a city, pick it, save. */
    private static void addArea(PublishSourceActivity activity, String city) {
        activity.findViewById(R.id.apa_btn_select_area).performClick();
        idle();
        // Robolectric only records started activities, so the test takes the area screen's intent
        // and builds that screen itself.
        Intent areaIntent = shadowOf(activity).getNextStartedActivity();
        PublishAreaActivity areas = Robolectric.buildActivity(PublishAreaActivity.class, areaIntent).setup().get();
        areas.findViewById(R.id.lcs_btn_go_search).performClick();
        idle();
        ((EditText) areas.findViewById(R.id.lcs_edt_text)).setText(city);
        // Takes the first search hit for the city; the list is laid out first so its row exists.
        layout(areas.findViewById(R.id.asc_search_result_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        areas.findViewById(R.id.asa_btn_save).performClick();
        idle();
        // Saving must close the area screen, which is the sign the selection was accepted.
        assertTrue(areas.isFinishing());
    }

    /** The showing category dialog (a loading dialog may have shown after it). */
    private static Dialog categoryDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Both checks are needed: shown dialogs stay in the list after dismissal, and only the
            // category dialog holds the trade list.
            if (dialog.isShowing() && dialog.findViewById(R.id.dst_trade_list) != null) {
                return dialog;
            }
        }
        // Returning null lets waitFor keep polling until the dialog is up.
        return null;
    }

    private static RecyclerView layout(RecyclerView list) {
        // Width exactly 480 and height up to 800 give the list room to bind at least its first
        // rows; layout then places them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Sends a single-cover supply post the way PublishSourceModel does. */
    private ResponseBean<Object> publish(String areas) throws Exception {
        // The user id is sent as an int, so Integer.parseInt throws if the login holds a
        // non-numeric id. The title, body, cover path and summary are fixed, and the caller
        // supplies already-encoded areas.
        return new ApiClient(false).getService().publishSource(new HashMap<>(), Integer.parseInt(login.getUser_id()), "苹果批发", 1,
                Base64Utils.encodeBase64(BODY), 6, "news/image/apple.jpg", "产地直供", 0, areas, "", null, sign).execute().body();
    }
}

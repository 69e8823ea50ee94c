/*
 * Robolectric tests drive PublishDynamicActivity through its own buttons, then check the screen
 * and the posts rows that the test backend stored. setUp resets the backend and logs in a fresh
 * user before each test, so row counts start from zero and belong to that user alone. open()
 * returns only once the quota text view is filled, which shows the screen's startup request has
 * answered. chooseFirstCategory lays out the category dialog's list by hand so its first row can
 * be clicked. The tests cover a full text-and-picture publish, refilling the screen from edit
 * extras, the empty-text check, and the dialog that appears after five posts.
 */
package com.zenlavik.bdw.biz.publish.dynamic;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.Base64Utils;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.Arrays;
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

/** Publishing a dynamic through PublishDynamicActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    /**
     * Holds the logged-in user; its id filters backend rows and its token signs the direct API
     * calls.
     */
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        // Resetting before logging in clears earlier tests' posts, which is what lets the publish
        // test expect exactly one row.
        TestBackend.reset();
        login = AppSession.loginAs("13900001302");
    }

    @Test
    public void publishesTextWithTwoPictures() throws Exception {
        PublishDynamicActivity activity = open();
        // The text-and-picture mode is chosen first; the stored post is later expected to have
        // style 1.
        click(activity.findViewById(R.id.apa_btn_text_img));
        chooseFirstCategory(activity);
        ViewGroup pictures = activity.findViewById(R.id.apa_lyt_body_container_text_img);
        Screens.pickPhoto(activity, activity.findViewById(R.id.apa_btn_select_img), "a.jpg");
        // The container already holds one child before any pick, so the first photo brings it to 2
        // and the second to 3; the count is polled because the picture view appears only after the
        // pick has been processed.
        assertTrue(waitFor(() -> pictures.getChildCount() == 2));
        Screens.pickPhoto(activity, activity.findViewById(R.id.apa_btn_select_img), "b.jpg");
        assertTrue(waitFor(() -> pictures.getChildCount() == 3));
        ((EditText) activity.findViewById(R.id.apa_edt_intro_input)).setText("今天开业");
        click(activity.findViewById(R.id.apa_btn_submit));
        // The latest toast is the failure message, so a rejected submit shows its validation text
        // instead of a bare false.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        // Only this user's rows are read, and the reset in setUp makes the count exactly one.
        List<JsonObject> rows = BackendData.rows("posts", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        JsonObject post = rows.get(0);
        assertEquals("dynamic", post.get("module").getAsString());
        assertEquals(1, post.get("style").getAsInt());
        assertEquals("今天开业", post.get("diandi_text").getAsString());
        assertEquals(2, post.getAsJsonArray("diandi_photo").size());
        // The second stored path starts with news/image/, so the photo was sent as an uploaded key
        // and not as the local name b.jpg.
        assertTrue(post.getAsJsonArray("diandi_photo").get(1).getAsString().startsWith("news/image/"));
    }

    @Test
    public void editingATextImageDynamicShowsItsTextAndPictures() {
        // The edit bean is built from JSON alone, so this test needs no backend row.
        NewsEditDetailsBean data = new Gson().fromJson("{\"style\":1,\"diandi_text\":\"今天开业\"}",
                NewsEditDetailsBean.class);
        // Edit mode is driven entirely by extras: the tab name, the bean, and a list of two stored
        // photo paths.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)
                .putExtra("extra_tab_name", "动态").putExtra("extra_edit_data", data)
                .putCharSequenceArrayListExtra("extra_edit_photo_list",
                        new ArrayList<>(Arrays.asList("news/image/a.jpg", "news/image/b.jpg")));
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        ViewGroup pictures = activity.findViewById(R.id.apa_lyt_body_container_text_img);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // Three children means the two photos from the extras plus the one child the container
        // holds in any case, matching the counts seen while publishing.
        assertEquals(3, pictures.getChildCount());
        assertEquals("今天开业", ((EditText) activity.findViewById(R.id.apa_edt_intro_input)).getText().toString());
    }

    @Test
    public void textImageDynamicNeedsText() throws Exception {
        PublishDynamicActivity activity = open();
        click(activity.findViewById(R.id.apa_btn_text_img));
        chooseFirstCategory(activity);
        // Submitting without typing any text must raise the content toast and leave the screen
        // open.
        click(activity.findViewById(R.id.apa_btn_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dailyLimitReachedBlocksPublishing() throws Exception {
        // The write_sign from the permission check is needed so that the direct publishDynamic
        // calls below are accepted.
        String sign = new MainApiClient(false).getService().checkUserOperatePermission(login.token, "social")
                .execute().body().getObject().write_sign;
        // The body is a Base64 JSON array holding one text block, the form the publish call takes
        // its content in.
        String content = Base64Utils.encodeBase64("[{\"type\":\"text\",\"content\":\"hi\"}]");
        // Five posts are made straight through the API, bypassing the screen, so that opening the
        // screen afterwards hits the limit.
        for (int i = 0; i < 5; i++) {
            assertTrue(new ApiClient(false).getService().publishDynamic(new HashMap<>(), Integer.parseInt(login.getUser_id()),
                    "t" + i, "", 1, content, 3, "news/image/x.jpg", null, sign).execute().body().isSuccess());
        }
        PublishDynamicActivity activity = open();
        // The dialog shows only after the screen's permission check answers, so it is polled for.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel));
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("当前权限不能发布动态,请联系客服上传相关资质证明", dialog.getContentView().getText().toString());
        // Pressing the confirm button finishes the activity at once, so no wait is needed before
        // the check.
        dialog.getSureView().performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * setup() runs the activity through create, start and resume; the wait on the quota text
     * ensures the startup data has arrived before any click.
     */
    private static PublishDynamicActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)
                .putExtra("extra_tab_name", "动态");
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        return activity;
    }

    private static void chooseFirstCategory(PublishDynamicActivity activity) {
        click(activity.findViewById(R.id.apa_btn_select_article_type));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dst_trade_list) != null));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dst_trade_list);
        // The dialog's list is measured and laid out by hand at 480 by 800; until it is laid out,
        // the RecyclerView has no view holders and findViewHolderForAdapterPosition(0) returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        // The click goes to the name text of the first row, the view that takes the selection.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.it_tv_name));
    }
}

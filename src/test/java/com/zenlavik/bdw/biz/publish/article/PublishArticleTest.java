/*
 * Drives PublishArticleActivity for several tabs against the test backend. open() builds it from a
 * tab name or a prepared edit intent and waits for the quota text. chooseLastCategory() picks from
 * the category dialog, and click() taps then idles the looper. The tests publish a course and edit
 * it from the backend's edit details, and publish a private two-cover post and reopen it through a
 * parcelled intent. They also check that submit reports the first missing part and that headlines
 * need the licence flag. Results come from the posts table, filtered by the logged-in user's id.
 */
package com.zenlavik.bdw.biz.publish.article;

import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing and editing article-type posts through PublishArticleActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleTest {

    /**
     * The logged-in author. Its user_id filters the posts rows and goes into the edit-details
     * requests.
     */
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Logs in after the reset so the author exists in the fresh data.
        login = AppSession.loginAs("13900001301");
    }

    @Test
    public void publishesCourseWithCoverTextAndPriceThenEditsIt() throws Exception {
        PublishArticleActivity activity = open("教程", null);
        chooseLastCategory(activity);
        Screens.pickPhoto(activity, activity.findViewById(R.id.ipsb_iv_pic1), "cover.jpg");
        // A non-null tag, keyed by the cover's own id, means the photo was taken in. The latest
        // toast explains a timeout.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(() -> activity.findViewById(R.id.ipsb_iv_pic1).getTag(R.id.ipsb_iv_pic1) != null));
        ((EditText) activity.findViewById(R.id.apa_edt_title_input)).setText("做面包");
        // Adds one text block. Its input is found in the first child of the body container.
        click(activity.findViewById(R.id.apa_btn_add_text));
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("先和面");
        ((EditText) activity.findViewById(R.id.apa_edt_price_input)).setText(".");
        click(activity.findViewById(R.id.apa_btn_submit));
        assertEquals("请输入价格（元）", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.apa_edt_price_input)).setText("9.9");
        click(activity.findViewById(R.id.apa_btn_submit));
        // Finishing means the backend accepted the post. The toast shows the reason if it did not.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("posts", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        JsonObject post = rows.get(0);
        // The 教程 tab stores the post under module course.
        assertEquals("course", post.get("module").getAsString());
        assertEquals("做面包", post.get("title").getAsString());
        assertEquals("9.9", post.get("price").getAsString());
        assertTrue(post.get("photo").getAsString().startsWith("news/image/"));
        // content is an array of blocks, and the first block's content holds the typed body text.
        assertEquals("先和面", post.getAsJsonArray("content").get(0).getAsJsonObject().get("content").getAsString());

        // edit: the detail screen loads the edit details and opens the publisher with them
        String id = post.get("id").getAsString();
        // Fetches the edit details as the detail screen would, passing the post id as article_id.
        NewsEditDetailsBean details = new ApiClient(false).getService().getCourseEditDetails(AppSession.params(
                "article_id", id, "user_id", login.getUser_id())).execute().body().getObject();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PublishArticleActivity.class)
                .putExtra("extra_tab_name", "教程").putExtra("extra_article_id", id).putExtra("extra_edit_data", details)
                .putParcelableArrayListExtra("extra_edit_content", details.content);
        // open() uses a given intent unchanged. The tab argument matters only when the intent is
        // null.
        PublishArticleActivity editor = open("教程", edit);
        EditText title = editor.findViewById(R.id.apa_edt_title_input);
        // The editor is prefilled from the edit data.
        assertEquals("做面包", title.getText().toString());
        title.setText("做全麦面包");
        click(editor.findViewById(R.id.apa_btn_submit));
        assertTrue(waitFor(editor::isFinishing));
        rows = BackendData.rows("posts", "user_id", login.getUser_id());
        // Still one row, so the edit updated the post rather than adding a second one.
        assertEquals(1, rows.size());
        assertEquals("做全麦面包", rows.get(0).get("title").getAsString());
        // The body was not touched in the editor and survives the edit unchanged.
        assertEquals("先和面", rows.get(0).getAsJsonArray("content").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void privateTwoCoverPostIsEditedWithItsCoversAndVisibility() throws Exception {
        PublishArticleActivity activity = open("私密", null);
        chooseLastCategory(activity);
        // Switches to the two-cover layout, whose pictures are ipd_iv_pic1 and ipd_iv_pic2.
        click(activity.findViewById(R.id.apa_btn_double));
        for (int id : new int[]{R.id.ipd_iv_pic1, R.id.ipd_iv_pic2}) {
            Screens.pickPhoto(activity, activity.findViewById(id), "cover" + id + ".jpg");
            // Each cover's tag, keyed by its own id, is set once its photo is taken in.
            assertTrue(waitFor(() -> activity.findViewById(id).getTag(id) != null));
        }
        // Picks the unpublic option before submitting.
        click(activity.findViewById(R.id.radio_unpublic));
        ((EditText) activity.findViewById(R.id.apa_edt_title_input)).setText("店铺账本");
        ((EditText) activity.findViewById(R.id.apa_edt_keyword_input)).setText("账本");
        ((EditText) activity.findViewById(R.id.apa_edt_intro_input)).setText("三月");
        click(activity.findViewById(R.id.apa_btn_add_text));
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("三月进货");
        click(activity.findViewById(R.id.apa_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));
        JsonObject post = BackendData.rows("posts", "user_id", login.getUser_id()).get(0);
        // The two-cover choice is stored as style 2 and the unpublic choice as is_public 1. The
        // edited row is expected to keep both.
        assertEquals(2, post.get("style").getAsInt());
        assertEquals(1, post.get("is_public").getAsInt());

        // edit: the extras cross to the editor in a parcel, as between two screens
        String id = post.get("id").getAsString();
        // Private posts use a different edit-details call, keyed by reply_id rather than
        // article_id.
        NewsEditDetailsBean details = new ApiClient(false).getService().getLibEditDetails(AppSession.params(
                "reply_id", id, "user_id", login.getUser_id())).execute().body().getObject();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PublishArticleActivity.class)
                .putExtra("extra_tab_name", "私密").putExtra("extra_article_id", id).putExtra("extra_edit_data", details)
                .putParcelableArrayListExtra("extra_edit_content", details.content);
        // Writing the intent into a parcel and reading it back puts the extras through
        // marshalling, so the bean and the content list must survive parcelling.
        Parcel parcel = Parcel.obtain();
        edit.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        edit = Intent.CREATOR.createFromParcel(parcel);
        // The recreated extras need a class loader that knows the app's bean classes before they
        // can be unparcelled.
        edit.setExtrasClassLoader(NewsEditDetailsBean.class.getClassLoader());
        PublishArticleActivity editor = open("私密", edit);
        // The editor restores the two-cover selection and the unpublic choice from the edit data.
        assertTrue(editor.findViewById(R.id.apa_btn_double).isSelected());
        assertTrue(((RadioButton) editor.findViewById(R.id.radio_unpublic)).isChecked());
        ((EditText) editor.findViewById(R.id.apa_edt_keyword_input)).setText("账本");
        ((EditText) editor.findViewById(R.id.apa_edt_intro_input)).setText("三月");
        // Keyword and intro are set again before submitting the edit.
        click(editor.findViewById(R.id.apa_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(editor::isFinishing));
        JsonObject edited = BackendData.rows("posts", "user_id", login.getUser_id()).get(0);
        assertEquals(2, edited.get("style").getAsInt());
        assertEquals(1, edited.get("is_public").getAsInt());
        // endsWith allows the stored value to carry a prefix in front of the original second-cover
        // path.
        assertTrue(edited.get("photo_two").getAsString().endsWith(post.get("photo_two").getAsString()));
    }

    @Test
    public void submitStopsAtTheFirstMissingPart() throws Exception {
        PublishArticleActivity activity = open("案例", null);
        View submit = activity.findViewById(R.id.apa_btn_submit);
        // The checks run in order: category, title picture, title, any body, then a filled body.
        // Each click shows only the first failure.
        click(submit);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        chooseLastCategory(activity);
        click(submit);
        assertEquals("请上传标题图片", ShadowToast.getTextOfLatestToast());
        Screens.pickPhoto(activity, activity.findViewById(R.id.ipsb_iv_pic1), "case.jpg");
        assertTrue(waitFor(() -> activity.findViewById(R.id.ipsb_iv_pic1).getTag(R.id.ipsb_iv_pic1) != null));
        click(submit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.apa_edt_title_input)).setText("案例一");
        ((EditText) activity.findViewById(R.id.apa_edt_keyword_input)).setText("装修");
        ((EditText) activity.findViewById(R.id.apa_edt_intro_input)).setText("一套房");
        // Keyword and intro are set before this click, so the next message concerns the body.
        click(submit);
        assertEquals("请输入正文内容", ShadowToast.getTextOfLatestToast());
        // An added but empty text block gives a different message from having no block at all.
        click(activity.findViewById(R.id.apa_btn_add_text));
        click(submit);
        assertEquals("请完善正文内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No rejected submit reached the backend.
        assertTrue(BackendData.rows("posts", "user_id", login.getUser_id()).isEmpty());
    }

    @Test
    public void headlinesNeedCertification() throws Exception {
        open("头条", null);
        // Without the licence flag, opening the headline tab shows the sure/cancel dialog, and its
        // text is checked next.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel));
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("当前权限不能发布头条,请联系客服上传相关资质证明", dialog.getContentView().getText().toString());

        // Clears the recorded dialogs so the checks below see only what the second open shows.
        ShadowDialog.reset();
        // Sets the licence flag for this user on the backend before reopening.
        BackendData.setRecord("users", "user_id", login.getUser_id(), "is_degree_license", "1");
        PublishArticleActivity activity = open("头条", null);
        // Fifty looper turns give the permission request time to finish. There is no event to wait
        // for when nothing should appear.
        for (int i = 0; i < 50; i++) {
            idle();
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        // A null latest dialog also passes, since instanceof is false for null.
        assertFalse(shown instanceof RxDialogSureCancel);
        assertFalse(activity.isFinishing());
    }

    /** Clicks like a user: ButterKnife's listeners take one click per main-looper turn. */
    static void click(View view) {
        // performClick followed by idle lets the next click be taken.
        view.performClick();
        idle();
    }

    /** Opens the publisher as PublishArticleActivity.start does and waits for the publish permission. */
    private static PublishArticleActivity open(String tab, Intent intent) {
        // A null intent becomes the plain new-post intent for the tab.
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), PublishArticleActivity.class).putExtra("extra_tab_name", tab);
        }
        PublishArticleActivity activity = Robolectric.buildActivity(PublishArticleActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        // Quota text means the publish permission loaded. The token check confirms the login
        // session is in place.
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        assertNotNull(BaseApp.getToken());
        return activity;
    }

    /** Opens the category choice and picks its last entry. */
    private static void chooseLastCategory(PublishArticleActivity activity) {
        click(activity.findViewById(R.id.apa_btn_select_article_type));
        // Waits for a showing dialog that contains the trade list. The message joins the dialog
        // and the latest toast so a timeout shows what appeared instead.
        assertTrue("" + ShadowDialog.getLatestDialog() + ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dst_trade_list) != null));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dst_trade_list);
        // The dialog's list is measured at 480 px wide and up to 800 px high, then laid out by
        // hand. A view holder can then be looked up by adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        // the last entry: a group title (cate_prefix) may lead the list
        int last = list.getAdapter().getItemCount() - 1;
        TextView first = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.it_tv_name);
        String name = first.getText().toString();
        click(first);
        idle();
        // The chosen name then shows on the category button, confirming the pick.
        assertEquals(name, ((TextView) activity.findViewById(R.id.apa_btn_select_article_type)).getText().toString());
    }
}

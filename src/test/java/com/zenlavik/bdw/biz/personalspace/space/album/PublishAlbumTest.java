/*
 * Tests PublishAlbumActivity from opening the screen to the stored album row. Each test opens the
 * screen with open, which waits for the quota text, and types a title. It then selects the first
 * category with chooseFirstCategory, which uses reflection because the category popup's window and
 * list are private. Media are fed in as the picker's result, and uploaded polls the activity's
 * photos list until every entry holds an upload address. After submitting, the albums rows for the
 * logged-in user show what the server stored. Submit checks the title, then the category, then
 * lets the server refuse an empty photo list.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Publishing an album through PublishAlbumActivity and the media picker. */
@RunWith(RobolectricTestRunner.class)
public class PublishAlbumTest {

    /**
     * Set in setUp; its user id selects the albums rows the tests inspect.
     */
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        login = AppSession.loginAs("13900001308");
    }

    @Test
    public void publishesAlbumWithPickedPhoto() throws Exception {
        PublishAlbumActivity activity = open();
        ((EditText) activity.findViewById(R.id.apg_edt_title_input)).setText("春游");
        chooseFirstCategory(activity);

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        layout(grid);
        // With no media yet, position 0 is the add cell, and tapping it starts the picker for a
        // result.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must have been started with request code 200.
        assertEquals(200, picker.requestCode);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(Screens.mediaFile("trip.jpg").getPath(), "trip.jpg", 0, 1, 20, 1, "cache"));
        // The activity reads the picked media from the select_result extra of the returned intent;
        // the same result code is used in pick.
        shadowOf(activity).receiveResult(picker.intent, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        assertTrue(waitFor(() -> uploaded(activity, 1)));
        click(activity.findViewById(R.id.apa_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("albums", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        assertEquals("春游", rows.get(0).get("title").getAsString());
        assertEquals("风景", rows.get(0).get("cate_name").getAsString());
        // The stored url is a server path under news/image/, not the local file path.
        assertTrue(rows.get(0).getAsJsonArray("photo").get(0).getAsJsonObject().get("url").getAsString().startsWith("news/image/"));
    }

    @Test
    public void pickingAgainKeepsEachPhotoOnce() throws Exception {
        PublishAlbumActivity activity = open();
        ((EditText) activity.findViewById(R.id.apg_edt_title_input)).setText("春游");
        chooseFirstCategory(activity);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(Screens.mediaFile("one.jpg").getPath(), "one.jpg", 0, 1, 20, 1, "cache"));
        pick(activity, picked);
        // the picker opens again with the first photo preselected and returns it with a second one
        picked.add(new Media(Screens.mediaFile("two.jpg").getPath(), "two.jpg", 0, 1, 20, 1, "cache"));
        // The list is passed again with one.jpg still in it; two stored photos show that the
        // repeat was not added twice.
        pick(activity, picked);
        click(activity.findViewById(R.id.apa_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("albums", "user_id", login.getUser_id());
        assertEquals(2, rows.get(0).getAsJsonArray("photo").size());
    }

    @Test
    public void deletedPhotoIsLeftOutWhateverOrderTheUploadsFinishedIn() throws Exception {
        PublishAlbumActivity activity = open();
        ((EditText) activity.findViewById(R.id.apg_edt_title_input)).setText("春游");
        chooseFirstCategory(activity);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(Screens.mediaFile("lake.jpg").getPath(), "lake.jpg", 0, 1, 20, 1, "cache"));
        picked.add(new Media(Screens.mediaFile("walk.mp4").getPath(), "walk.mp4", 0, 3, 20, 2, "cache"));
        pick(activity, picked); // the video needs no compression, so its upload is done first
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        layout(grid);
        // pick has waited for both uploads, the video's first. Deleting position 0, the photo
        // picked first, must remove that photo even though its upload landed last.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        click(activity.findViewById(R.id.apa_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        JsonArray photos = BackendData.rows("albums", "user_id", login.getUser_id()).get(0).getAsJsonArray("photo");
        assertEquals(1, photos.size());
        assertTrue(photos.toString(), photos.get(0).getAsJsonObject().has("videoUrl")); // the video stays
    }

    @Test
    public void albumNeedsTitleCategoryAndAPhoto() throws Exception {
        PublishAlbumActivity activity = open();
        // With nothing filled in, the title is the first check and no request is made.
        click(activity.findViewById(R.id.apa_btn_submit));
        assertEquals("相册标题不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.apg_edt_title_input)).setText("春游");
        click(activity.findViewById(R.id.apa_btn_submit));
        assertEquals("请选择相册分类!", ShadowToast.getTextOfLatestToast());
        chooseFirstCategory(activity);
        click(activity.findViewById(R.id.apa_btn_submit));
        // an empty photo list is refused by the server
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请至少上传一张相片")));
        // A refused submit leaves the screen open and writes no row.
        assertFalse(activity.isFinishing());
        assertTrue(BackendData.rows("albums", "user_id", login.getUser_id()).isEmpty());
    }

    /** Opens the publisher as AlbumActivity's "publish" does. */
    private static PublishAlbumActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishAlbumActivity.class)
                .putExtra("photo_id", "").putExtra("photo_data", (android.os.Parcelable) null).putExtra("extra_tab_name", "相册");
        PublishAlbumActivity activity = Robolectric.buildActivity(PublishAlbumActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        // The quota text comes from a backend answer, so it being non-empty shows that the answer
        // has been applied.
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        return activity;
    }

    private static void chooseFirstCategory(PublishAlbumActivity activity) throws Exception {
        // cateList is private; it is polled until non-empty so that the popup opened next has rows
        // to show.
        Field cateList = PublishAlbumActivity.class.getDeclaredField("cateList");
        cateList.setAccessible(true);
        assertTrue(waitFor(() -> {
            try {
                return ((List<?>) cateList.get(activity)).size() > 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        click(activity.findViewById(R.id.apa_btn_select));
        Field dialog = PublishAlbumActivity.class.getDeclaredField("cateDialog");
        dialog.setAccessible(true);
        // The popup is kept in the private cateDialog field, and its PopupWindow and RecyclerView
        // content are private fields of BasePopup.
        BasePopup popup = (BasePopup) dialog.get(activity);
        Field window = BasePopup.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        assertTrue(((PopupWindow) window.get(popup)).isShowing());
        Field content = BasePopup.class.getDeclaredField("contentView");
        content.setAccessible(true);
        RecyclerView list = (RecyclerView) content.get(popup);
        // A RecyclerView has no view holders until it is laid out, so
        // findViewHolderForAdapterPosition would return null without this step.
        layout(list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.it_tv_name));
        // The picked category's name becomes the button text and is later stored as the album's
        // cate_name.
        assertEquals("风景", ((TextView) activity.findViewById(R.id.apa_btn_select)).getText().toString());
    }

    /** Taps the grid's add cell and answers the picker with these media; waits for their uploads. */
    private static void pick(PublishAlbumActivity activity, ArrayList<Media> media) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        layout(grid);
        // The add cell sits at the last adapter position, after any media already picked.
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_pic));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, 19901026,
                new Intent().putParcelableArrayListExtra("select_result", new ArrayList<>(media)));
        // waitFor returns as soon as the count is reached. The forty idle rounds then let any
        // upload that finishes afterwards land before the caller continues.
        assertTrue(waitFor(() -> uploaded(activity, media.size())));
        for (int i = 0; i < 40; i++) {
            Screens.idle(); // lets any further upload land
        }
    }

    /** Whether the album holds count entries and each has the address its upload returned. */
    private static boolean uploaded(PublishAlbumActivity activity, int count) {
        // Reads the activity's photos field directly. An entry with neither url nor videoUrl is
        // still uploading, so the check fails until every upload has returned.
        for (AlbumBean.DataBean.PhotoBean photo : activity.photos) {
            if (photo.getUrl() == null && photo.getVideoUrl() == null) {
                return false;
            }
        }
        // Uses >=, so a list longer than count also passes, and a count of 0 passes on an empty
        // list.
        return activity.photos.size() >= count;
    }

    private static void layout(RecyclerView list) {
        // Width is fixed at 480 and height at most 800; layout places the list at the origin so
        // holders for the visible positions exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
    }
}

/*
 * Tests browsing a user's albums and opening their media. setUp logs in and publishes one album of
 * two photos and a video through the API client, then starts AlbumActivity through its start
 * helper. It waits for the first album row and keeps that row's inner grid in cells, which both
 * tests tap. A video cell starts the video player with a full address, and a photo cell opens a
 * full-screen dialog whose pager holds photos only.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.details.live.LiveVideoActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Browse albums; a photo full-screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The video entry has an empty url and a videoUrl, while the photos have the reverse; the
     * pager counter below counts only the two photos.
     */
    private static final String PHOTOS = "[{\"url\":\"albums/a.jpg\",\"videoUrl\":\"\",\"title\":\"湖边\"},"
            + "{\"url\":\"albums/b.jpg\",\"videoUrl\":\"\",\"title\":\"山顶\"},"
            + "{\"url\":\"\",\"videoUrl\":\"albums/v.mp4\",\"title\":\"视频\"}]";

    /**
     * Each test destroys this controller at its end.
     */
    private ActivityController<AlbumActivity> albums;
    private RecyclerView cells;

    @Before
    public void setUp() throws IOException {
        TestBackend.reset();
        LoginBean me = AppSession.loginAs("13900002201");
        ApiService api = new ApiClient(false).getService();
        // execute() runs the call synchronously, so the album exists before the activity loads.
        // The photo list is sent as Base64 of its UTF-8 bytes.
        api.publishAlbum("", me.getUser_id(), "旅行", "1", "", Base64.encodeToString(PHOTOS.getBytes(StandardCharsets.UTF_8),
                Base64.DEFAULT)).execute();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumActivity.start(context, me.getUser_id()); // as the Mine tab's management centre does
        Intent intent = shadowOf(context).getNextStartedActivity();
        albums = Robolectric.buildActivity(AlbumActivity.class, intent).setup();
        RecyclerView list = albums.get().findViewById(R.id.recyclerView);
        // Waits for an adapter with items and at least one attached child, because getChildAt(0)
        // below needs a bound row.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0));
        View row = list.getChildAt(0);
        assertEquals("旅行", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The album row holds its own RecyclerView with the same id as the outer list; searching
        // from the row finds the inner one.
        cells = row.findViewById(R.id.recyclerView);
    }

    @Test
    public void albumVideoPlaysFromTheMediaHost() {
        // One cell per entry in PHOTOS, including the video.
        assertEquals(3, cells.getAdapter().getItemCount());
        cells.getChildAt(2).findViewById(R.id.iv_pic).performClick();
        Intent play = shadowOf(albums.get()).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), play.getComponent().getClassName());
        // The played address is the media host joined to the stored relative path.
        assertEquals("http://media.example/albums/v.mp4", play.getStringExtra("playUrl"));
        albums.destroy();
    }

    @Test
    public void photoOpensFullScreenAtItsPageAndSwipes() {
        Screens.click(cells.getChildAt(1).findViewById(R.id.iv_pic));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView count = dialog.findViewById(R.id.dt_tv_count);
        // Tapping the second cell shows its place among the photos over the photo count: "2 / 2".
        assertEquals("2 / 2", count.getText().toString()); // the video is no page
        ViewPager pager = dialog.findViewById(R.id.dp_viewpager);
        assertTrue(pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(pager.getChildAt(i) instanceof PhotoView);
            assertTrue(pager.getChildAt(i).getHeight() > 0);
        }
        // Idling after the page change lets the pager's listener update the counter to "1 / 2".
        pager.setCurrentItem(0);
        Screens.idle();
        assertEquals("1 / 2", count.getText().toString());
        albums.destroy();
    }
}

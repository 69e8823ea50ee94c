/*
 * Drives the live screens in Robolectric against the test backend and checks the backend's
 * "live_rooms" table after each step. Every test logs in through login(), which signs into both
 * the app session and the IM helper. It then starts a screen from a plain host activity and
 * rebuilds it from the intent the host recorded. room() reads the first table row, so each test
 * relies on setUp's backend reset leaving only the room it made. watchRoomOf() and post() open and
 * list a room by raw HTTP, so the viewer tests need no host screen.
 */
package com.zenlavik.bdw.biz.details.live;

import static com.zenlavik.bdw.testing.BackendData.table;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonObject;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import im.ImHelper;

/** Live video: a host opens a room and ends it, a viewer joins and leaves, a replay plays. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * Bare activity used only as the context that launches the screens under test; the intents it
     * records are read back with shadowOf(host).
     */
    private Activity host;

    @Before
    public void setUp() {
        // Backend and dialog state are cleared first so room() and ShadowDialog.getLatestDialog()
        // see only what this test creates; the camera grant comes before any live screen starts.
        TestBackend.reset();
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Logs in as the app's login does (app session + live IM). */
    private static LoginBean login(String phone) throws IOException {
        LoginBean bean = AppSession.loginWithoutProfile(phone);
        // IM login runs after the app login because it needs the user id and signature that login
        // returns; idle() then runs queued main-looper callbacks so the IM login has been handled
        // before any screen opens.
        ImHelper.instance.login(bean.getUser_id(), bean.getUser_sig());
        idle();
        return bean;
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose whole text equals text, or null when none matches; a partial match does not
     * count.
     */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject room() {
        // Index 0 stands for this test's room because setUp resets the backend and each test opens
        // a single room.
        return table("live_rooms").get(0).getAsJsonObject();
    }

    @Test
    public void hostPicksCategoryStartsRoomAndClosingEndsIt() throws IOException {
        LoginBean me = login("13900001250");
        LiveActivity.start(host, "直播");
        // LiveActivity.start only records an intent on the host; building the activity from that
        // intent is what actually runs it.
        ActivityController<LiveActivity> setup = Robolectric.buildActivity(LiveActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        setup.get().findViewById(R.id.tvLiveType).performClick();
        // The category dialog may fill its choices later, so the wait polls until the latest
        // dialog exists and contains the "美食" entry.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "美食") != null));
        Dialog cates = ShadowDialog.getLatestDialog();
        findText(cates.getWindow().getDecorView(), "美食").performClick();
        idle();
        assertEquals("美食", ((TextView) setup.get().findViewById(R.id.tvLiveType)).getText().toString());
        ((EditText) setup.get().findViewById(R.id.etLiveTitle)).setText("今晚上新");
        setup.get().findViewById(R.id.btStartLive).performClick();
        assertTrue(waitFor(() -> shadowOf(setup.get()).peekNextStartedActivity() != null));
        Intent next = shadowOf(setup.get()).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), next.getComponent().getClassName());
        JsonObject room = room();
        // The room number handed to HostActivity must equal the one the backend stored; picking
        // "美食" must have stored category "2", and status is 1 while the room runs.
        assertEquals(room.get("roomnum").getAsInt(), next.getIntExtra("roomId", -1));
        assertEquals(1, room.get("status").getAsInt());
        assertEquals("今晚上新", room.get("title").getAsString());
        assertEquals("2", room.get("cate_id").getAsString());
        assertEquals(me.getUser_id(), room.get("user_id").getAsString());

        ActivityController<HostActivity> live = Robolectric.buildActivity(HostActivity.class, next).setup();
        assertTrue(waitFor(() -> "创建房间成功".equals(ShadowToast.getTextOfLatestToast())));
        // Pausing, stopping and destroying the host screen is what must report the end; the wait
        // then sees status change from 1 to 2.
        live.pause().stop().destroy();
        assertTrue(waitFor(() -> room().get("status").getAsInt() == 2));
    }

    @Test
    public void viewerJoinsListedRoomAndLeavingIsReported() throws IOException {
        LoginBean anchor = login("13900001251");
        // The viewer logs in last, so the session user who joins the room is the viewer, while the
        // anchor only owns the room.
        LoginBean viewer = login("13900001252");
        ActivityController<SpectatorActivity> watch = watchRoomOf(anchor);
        assertEquals(viewer.getUser_id(), room().getAsJsonArray("members").get(0).getAsString());
        watch.pause().stop().destroy();
        // Leaving must remove the viewer from members, and browse_num stays at 1 from the single
        // join.
        assertTrue(waitFor(() -> room().getAsJsonArray("members").size() == 0));
        assertEquals(1, room().get("browse_num").getAsInt());

        // an album video (as AlbumItemAdapter links it) plays from the backend
        LiveVideoActivity.start(host, "http://media.example/" + "live/1.mp4", "视频");
        ActivityController<LiveVideoActivity> replay = Robolectric.buildActivity(LiveVideoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        IjkVideoView player = replay.get().findViewById(R.id.playerView);
        assertNotNull(player);
        // The player reports its state as text; the test expects the path to be playing under
        // BuildConfig.BACKEND_URL, and destroying the screen must switch it to released.
        assertEquals("playing " + BuildConfig.BACKEND_URL + "live/1.mp4", player.getState());
        replay.destroy();
        assertEquals("released", player.getState());
    }

    /** The anchor's room is open and listed; the logged-in user joins it from the list. */
    private ActivityController<SpectatorActivity> watchRoomOf(LoginBean anchor) throws IOException {
        String roomUrl = BuildConfig.BACKEND_URL + "?svc=live&cmd=";
        // The create call answers JSON whose data.roomnum is the new room number; reportroom then
        // stores title, category and owner so the room is listed before the viewer joins.
        int roomnum = new com.google.gson.JsonParser().parse(post(roomUrl + "create", "id=" + anchor.getUser_id()))
                .getAsJsonObject().getAsJsonObject("data").get("roomnum").getAsInt();
        post(roomUrl + "reportroom", "id=" + anchor.getUser_id() + "&roomnum=" + roomnum + "&title=x&cate_id=1");
        SpectatorActivity.launch(host, roomnum, anchor.getUser_id());
        ActivityController<SpectatorActivity> watch = Robolectric.buildActivity(SpectatorActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Joining completes asynchronously, so the helper returns only once the logged-in user is
        // the room's single member.
        assertTrue(waitFor(() -> room().getAsJsonArray("members").size() == 1));
        return watch;
    }

    @Test
    public void twoBarrageMessagesInARowTakeOneRowEach() throws IOException {
        LoginBean anchor = login("13900001253");
        login("13900001254");
        ActivityController<SpectatorActivity> watch = watchRoomOf(anchor);
        for (String text : new String[] {"第一条", "第二条"}) {
            ILVCustomCmd cmd = new ILVCustomCmd();
            // Each command is delivered with code 2050 as if the anchor sent it to the room's IM
            // group; two in a row must fill the first and second rows of the guest view, one
            // message each.
            cmd.setCmd(2050);
            cmd.setDestId(ILiveRoomManager.getInstance().getIMGroupId());
            cmd.setParam(text);
            ILVLiveManager.getInstance().deliverCustomCmd(anchor.getUser_id(), cmd);
        }
        idle();
        View rows = watch.get().findViewById(R.id.bvGuest);
        TextView first = rows.findViewById(R.id.bvFirst).findViewById(R.id.tvChatContent);
        TextView second = rows.findViewById(R.id.bvSecond).findViewById(R.id.tvChatContent);
        assertEquals("第一条", first.getText().toString());
        assertEquals("第二条", second.getText().toString());
    }

    /**
     * Sends form as a UTF-8 POST body and returns the whole response body as UTF-8 text, read in 4
     * KB chunks until end of stream; getInputStream throws IOException when the server answers
     * with an error status.
     */
    private static String post(String url, String form) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}

package com.zenlavik.bdw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A user's profile card and the ways to contact them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardTest {

    private static final String PHONE = "13900001501";

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void cardShowsProfileAndCallsTheShownNumber() throws IOException {
        LoginBean owner = member();
        AppSession.api().editUserSocialInfo(owner.token, "", "", "13811112222", "", "", "").execute();
        ActivityController<DetailsActivity> card = open(owner.getUser_id());
        DetailsActivity activity = card.get();
        TextView name = activity.findViewById(R.id.tv_nickname);
        assertTrue(Screens.waitFor(() -> name.getText().length() > 0));
        assertEquals("用户" + PHONE.substring(7), name.getText().toString());

        // without the call permission only a toast is shown
        Screens.click(activity.findViewById(R.id.personal_call));
        assertEquals("请打开拔打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(activity.findViewById(R.id.personal_call));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13811112222", call.getDataString());

        // with the map app installed, the registered place is navigated to in it
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(activity.getPackageManager()).installPackage(map);
        Screens.click(activity.findViewById(R.id.register_location));
        assertEquals("com.baidu.BaiduMap", shadowOf(activity).getNextStartedActivity().getPackage());

        // chat asks a logged-out viewer to log in first and opens no chat
        Screens.click(activity.findViewById(R.id.tv_chat_with_audio));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        card.destroy();
    }

    /** A registered user (not the viewer: the session is left logged out). */
    private static LoginBean member() throws IOException {
        AppSession.register(PHONE, "secret1");
        return AppSession.api().toLogin(AppSession.params(), PHONE, "secret1").execute().body().getObject();
    }

    /** Opens the card the way the space header and the comment rows do. */
    private static ActivityController<DetailsActivity> open(String userId) {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        DetailsActivity.startByUserIdString(context, userId, 1);
        Intent intent = shadowOf(context).getNextStartedActivity();
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup();
    }
}

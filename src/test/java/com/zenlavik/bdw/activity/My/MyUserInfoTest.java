/*
 * Robolectric tests showing that MyUserInfoActivity fills its rows from the cached profile of the
 * logged-in user and opens each edit screen with a "type" extra. Each test gets a fresh backend
 * and a fresh login with the same number.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.RegisterSecondActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The member info hub shows the cached profile and opens the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MyUserInfoTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        loginAs("13900000081");
    }

    private static String text(MyUserInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndRefreshesOnReturn() {
        ActivityController<MyUserInfoActivity> c = Robolectric.buildActivity(MyUserInfoActivity.class).setup();
        MyUserInfoActivity a = c.get();
        assertEquals("13900000081", text(a, R.id.tv_bind_phone));
        // The nickname the backend gives a new account ends with the phone's last four digits,
        // 0081.
        assertEquals("用户0081", text(a, R.id.tv_nickname));
        // A new account is shown as not certified.
        assertEquals("未认证", text(a, R.id.tv_info_identification));

        click(a.findViewById(R.id.ll_nickname));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MyBindPhoneActivity.class.getName(), edit.getComponent().getClassName());
        // Type 2 of the bind-phone screen is the nickname editor, and the current nickname goes
        // with it.
        assertEquals(2, edit.getIntExtra("type", 0));
        assertEquals("用户0081", edit.getStringExtra("nickname"));

        // what the edit screens store on success is shown when the hub is back in front
        UserInfoBean info = BaseApp.getUserInfo();
        info.setSex(2);
        info.setMarriage(1);
        info.setIs_degree_license(-1);
        BaseApp.setUserInfo(info);
        // Pausing and resuming makes the hub show the changed cache without any backend call: sex
        // 2 shows 女, marriage 1 shows 单身, and is_degree_license -1 shows 审核中.
        c.pause().resume();
        assertEquals("女", text(a, R.id.tv_sex));
        assertEquals("单身", text(a, R.id.tv_marry));
        assertEquals("审核中", text(a, R.id.tv_info_identification));
    }

    @Test
    public void identificationRowStartsCertificationOnlyWhenNotCertified() {
        MyUserInfoActivity a = Robolectric.buildActivity(MyUserInfoActivity.class).setup().get();
        // The account is uncertified, so the identification row starts RegisterSecondActivity.
        click(a.findViewById(R.id.ll_info_identification));
        assertEquals(RegisterSecondActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.ll_marry));
        Intent marry = shadowOf(a).getNextStartedActivity();
        assertEquals(MyJobActivity.class.getName(), marry.getComponent().getClassName());
        // The marital row reuses MyJobActivity in type 3.
        assertEquals(3, marry.getIntExtra("type", 0));
    }
}

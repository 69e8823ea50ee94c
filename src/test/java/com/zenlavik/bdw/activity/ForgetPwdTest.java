/*
 * Tests resetting a forgotten password by SMS code. Before each test the backend is reset and the
 * number is registered with an old password. The first test checks each refusal on the way: no
 * number entered, then a code used with a different number. It then resets the password and
 * confirms through a direct API login that the password sent by SMS works and the old one no
 * longer does. The second test checks that an unregistered number gets no code and no countdown.
 */
package com.zenlavik.bdw.activity;

import static com.zenlavik.bdw.testing.AppSession.api;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.AppSession.register;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private static final String PHONE = "13900000041";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        register(PHONE, "old-secret");
    }

    private static void type(ForgetPwdActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void codeForTheSameNumberResetsThePassword() throws Exception {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        click(a.findViewById(R.id.tv_get_new_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(a, R.id.tv_input_phone, PHONE);
        click(a.findViewById(R.id.tv_get_new_code));
        // The countdown label appears only after the server has accepted the code request.
        assertTrue(waitFor(() -> a.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE));
        // The code is read from the backend's record of SMS sent to this number for the "forget"
        // purpose.
        String code = TestBackend.smsCode(PHONE, "forget");

        type(a, R.id.tv_input_phone, "13900000042");
        type(a, R.id.tv_input_code, code);
        click(a.findViewById(R.id.layout_get_new_pwd));
        // The code must be used with the number it was sent to, so this is refused locally with a
        // toast.
        assertEquals("手机号与获取验证码手机号不符", ShadowToast.getTextOfLatestToast());

        type(a, R.id.tv_input_phone, PHONE);
        click(a.findViewById(R.id.layout_get_new_pwd));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The new password arrives by SMS under the "password" purpose and is then checked by
        // logging in through the API.
        String sent = TestBackend.smsCode(PHONE, "password");
        assertTrue(api().toLogin(params(), PHONE, sent).execute().body().isSuccess());
        assertFalse(api().toLogin(params(), PHONE, "old-secret").execute().body().isSuccess());
    }

    @Test
    public void unknownNumberGetsNoCode() {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.tv_input_phone, "13900000049");
        click(a.findViewById(R.id.tv_get_new_code));
        // The rejection arrives asynchronously, so the test waits for its toast.
        assertTrue(waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, a.findViewById(R.id.tv_time).getVisibility());
    }
}

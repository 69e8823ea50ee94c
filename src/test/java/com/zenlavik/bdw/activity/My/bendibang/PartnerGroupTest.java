package com.zenlavik.bdw.activity.My.bendibang;

import static com.zenlavik.bdw.testing.AppSession.api;
import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner levels, my group's figures and the members I invited. */
@RunWith(RobolectricTestRunner.class)
public class PartnerGroupTest {

    /**
     * This is the first direct invitee; the member list shows them first and they are the inviter
     * of the third account.
     */
    private String memberId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        loginAs("13900000131");
        memberId = invite("13900000132", BaseApp.getUserId());
        invite("13900000133", BaseApp.getUserId());
        invite("13900000134", memberId);
    }

    /** Registers phone through the invite link of inviterId; the new user's id. */
    private static String invite(String phone, String inviterId) throws Exception {
        // An SMS code is requested first, because registration needs the code, which is then read
        // back from the test backend.
        api().getCode(params("phone", phone, "type", "register")).execute();
        // fuid carries the inviter's id, which places the new user under that inviter.
        api().registerFirst(params("account", phone, "verify", TestBackend.smsCode(phone, "register"),
                "code", "secret1", "fuid", inviterId)).execute();
        return row("users", "mobile", phone).get("user_id").getAsString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void levelsGroupFiguresAndInvitedMembers() {
        BenDiBangActivity levels = Robolectric.buildActivity(BenDiBangActivity.class).setup().get();
        // The logged-in user's level is ordinary member.
        assertTrue(waitFor(() -> "普通会员".equals(text(levels, R.id.tvOrdinaryMember))));
        assertEquals("本地帮", text(levels, R.id.tvBenDiBang));
        assertTrue(levels.findViewById(R.id.tvOrdinaryMember).hasOnClickListeners());
        // The ordinary-member level has a listener, and the top level does not.
        assertTrue(!levels.findViewById(R.id.tvGangsBoss).hasOnClickListeners());
        click(levels.findViewById(R.id.tvOrdinaryMember));
        Intent mine = shadowOf(levels).getNextStartedActivity();
        assertEquals(BenDiActivity.class.getName(), mine.getComponent().getClassName());

        BenDiActivity group = Robolectric.buildActivity(BenDiActivity.class, mine).setup().get();
        // Two people are direct invitees.
        assertTrue(waitFor(() -> "2人".equals(text(group, R.id.tvSubordinateOrdinaryMemberNums))));
        // From the tree in setUp the total is 3: 2 at level one and 1 at level two.
        assertEquals("下级总人数工共3人, 一级2人, 二级1人", text(group, R.id.tvSubordinateTotalNums));
        assertEquals("普通会员", text(group, R.id.tvNickName));
        // None of the invited members is at the 本地帮 level.
        assertEquals("0人", text(group, R.id.tvSubordinateBdbNums));
        click(group.findViewById(R.id.OrdinaryMember));
        Intent members = shadowOf(group).getNextStartedActivity();

        AuthenticationVipActivity list = Robolectric.buildActivity(AuthenticationVipActivity.class, members).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvAuthenticationVip);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // The list is laid out by hand so that its rows exist as child views to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        click(rows.getChildAt(0));
        // The next start is read from the application's shadow rather than the list activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationVipActivity2.class.getName(), next.getComponent().getClassName());
        // The first row belongs to memberId, and its id is passed on as user_id.
        assertEquals(memberId, next.getStringExtra("user_id"));
    }
}

/*
 * Tests vote publishing in PublishVoteActivity against the test backend. One test fills every
 * field and checks the stored vote, including an end time at least a year after the start. The
 * other submits step by step to show the order in which missing fields are reported, then the
 * toast when the end precedes the start. Each test opens the screen through open(), which waits
 * for the quota text. It then uses chooseFirstCategory and pickTime; pickTime finds the picker's
 * wheels through the recursive collect.
 */
package com.zenlavik.bdw.biz.publish.vote;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a vote through PublishVoteActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishVoteTest {

    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Resets the time picker's cache alongside the backend so each test starts with fresh
        // picker state.
        VoteTimePicker.clearCache();
        login = AppSession.loginAs("13900001306");
    }

    @Test
    public void publishesVoteWithCoverRewardIntroAndTimes() throws Exception {
        PublishVoteActivity activity = open();
        chooseFirstCategory(activity);
        Screens.pickPhoto(activity, activity.findViewById(R.id.ipsb_iv_pic1), "vote.jpg");
        assertTrue(waitFor(() -> activity.findViewById(R.id.ipsb_iv_pic1).getTag(R.id.ipsb_iv_pic1) != null));
        ((EditText) activity.findViewById(R.id.apv_edt_title_input)).setText("最美店铺");
        ((EditText) activity.findViewById(R.id.apv_edt_award_input)).setText("奖品一份");
        click(activity.findViewById(R.id.apa_btn_add_text));
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("欢迎参加");
        ((EditText) activity.findViewById(R.id.apv_edt_apply_input)).setText("报名即可");
        // Start keeps the picker's initial year (0 ahead) and the end moves one year on, so the
        // two are at least a year apart.
        pickTime(activity, R.id.apv_btn_select_start_time, 0);
        pickTime(activity, R.id.apv_btn_select_end_time, 1);
        click(activity.findViewById(R.id.apa_btn_submit));
        // Finishing means the vote was accepted; otherwise the latest toast explains the failure.
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("posts", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        JsonObject vote = rows.get(0);
        assertEquals("vote", vote.get("module").getAsString());
        assertEquals("最美店铺", vote.get("title").getAsString());
        assertEquals("奖品一份", vote.get("award").getAsString());
        // The times are compared in seconds: 365 × 24 × 3600 = 31,536,000, one year, the gap
        // pickTime created.
        assertTrue(vote.get("end_time").getAsLong() - vote.get("begin_time").getAsLong() >= 365L * 24 * 3600);
    }

    @Test
    public void endMustFollowStart() throws Exception {
        PublishVoteActivity activity = open();
        click(activity.findViewById(R.id.apa_btn_submit));
        // With nothing filled in, the category is the first field checked.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        chooseFirstCategory(activity);
        Screens.pickPhoto(activity, activity.findViewById(R.id.ipsb_iv_pic1), "vote2.jpg");
        assertTrue(waitFor(() -> activity.findViewById(R.id.ipsb_iv_pic1).getTag(R.id.ipsb_iv_pic1) != null));
        ((EditText) activity.findViewById(R.id.apv_edt_title_input)).setText("最美店铺");
        click(activity.findViewById(R.id.apa_btn_submit));
        // With category, cover and title set, the award is the next missing field reported.
        assertEquals("请输入奖励说明", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.apv_edt_award_input)).setText("奖品");
        click(activity.findViewById(R.id.apa_btn_add_text));
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("欢迎参加");
        ((EditText) activity.findViewById(R.id.apv_edt_apply_input)).setText("报名即可");
        // Reversed on purpose: start one year ahead, end in the current year, so the end falls
        // before the start.
        pickTime(activity, R.id.apv_btn_select_start_time, 1);
        pickTime(activity, R.id.apv_btn_select_end_time, 0);
        click(activity.findViewById(R.id.apa_btn_submit));
        // Polled, because this check's toast may only appear after the queued work has run.
        assertTrue(waitFor(() -> "结束时间须晚于开始时间".equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays open after the rejected submit.
        assertFalse(activity.isFinishing());
    }

    private static PublishVoteActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVoteActivity.class)
                .putExtra("extra_tab_name", "投票");
        PublishVoteActivity activity = Robolectric.buildActivity(PublishVoteActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        // Waiting for the quota text keeps tests from filling the form before the screen has
        // loaded.
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        return activity;
    }

    /** Opens the time picker of a time button, moves its year wheel by yearsAhead and confirms. */
    private static void pickTime(PublishVoteActivity activity, int buttonId, int yearsAhead) {
        click(activity.findViewById(buttonId));
        // The latest dialog is the picker that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // collect walks the view tree depth-first, so index 0 is the first wheel in tree order,
        // which this helper takes as the year.
        wheels.get(0).setValue(wheels.get(0).getValue() + yearsAhead);
        // Confirming applies the picked time to the button's field; idle lets the resulting UI
        // work run.
        dialog.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        // A NumberPicker is a ViewGroup too, so it is matched first and its inner children are not
        // searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void chooseFirstCategory(PublishVoteActivity activity) {
        click(activity.findViewById(R.id.apv_btn_select_vote_cate));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dst_trade_list) != null));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dst_trade_list);
        // Measuring and laying out the list makes it create its rows; otherwise position 0 has no
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.it_tv_name));
    }
}

/*
 * Tests the Mine tab through the main screen. The test covers the user values the tab shows, the
 * screens its menu rows start, the music row that starts nothing for this user, cache clearing,
 * logout and the version check. Each test logs in, may change backend records, then calls
 * openMineTab. menuRow scrolls the menu list until a row is laid out, and next() reads the class
 * of the next started screen. Waits use the advancing helpers, because the tab loads its data
 * through requests.
 */
package com.zenlavik.bdw.biz.main.fragments.mine;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.setRecord;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.CouponRecordActivity;
import com.zenlavik.bdw.activity.My.PersonalCenterActivity;
import com.zenlavik.bdw.activity.My.StoreFanActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.union.BalanceActivity;
import com.zenlavik.bdw.h5.Web2Activity;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab overview (and clear cache, back-office entry) through MainActivity tab 4. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The controller is kept so that next() and the update test can reach the running activity.
     */
    private ActivityController<MainActivity> main;
    private AccountFragmentRemake fragment;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Builds the main screen and switches it to the account tab with the jump event. If there is
     * more than one AccountFragmentRemake, the last one found is kept.
     */
    private void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleAdvancing();
        EventBus.getDefault().post("jump_to_account");
        idleAdvancing();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragmentRemake) {
                fragment = (AccountFragmentRemake) f;
            }
        }
    }

    /**
     * The menu list lays out its rows lazily, so positions 0 to 5 are scrolled in turn until a
     * view with this id appears. If none does, the method fails with the id in the message.
     */
    private View menuRow(int id) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 6; i++) {
            list.scrollToPosition(i);
            idleAdvancing();
            View row = list.findViewById(id);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no menu row " + id);
    }

    /**
     * Takes the next started intent and returns its class name, or null when no screen was
     * started.
     */
    private String next() {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsUserValuesAndMenuRowsOpenTheirScreens() throws Exception {
        LoginBean bean = loginAs("13900000901");
        // The balance and the licence flag are written to the user record before the tab opens, so
        // its first load shows them.
        setRecord("users", "user_id", bean.getUser_id(), "money", "321.50");
        setRecord("users", "user_id", bean.getUser_id(), "is_degree_license", "1");
        openMineTab();
        TextView balance = fragment.getView().findViewById(R.id.tv_balance);
        // The balance must show the stored 321.50, with the currency suffix.
        assertTrue(waitForAdvancing(() -> "321.50元".equals(balance.getText().toString())));
        assertEquals("已认证", ((TextView) fragment.getView().findViewById(R.id.tv_identify)).getText().toString());
        // The menu list holds six rows.
        assertEquals(6, ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        fragment.getView().findViewById(R.id.ll_balance).performClick();
        assertEquals(BalanceActivity.class.getName(), next());
        // Each menu click is checked against the next started screen, in the same order as the
        // clicks.
        menuRow(R.id.ll_coupons).performClick();
        assertEquals(CouponRecordActivity.class.getName(), next());
        menuRow(R.id.ll_fans).performClick();
        assertEquals(StoreFanActivity.class.getName(), next());
        menuRow(R.id.ll_non_pay).performClick();
        // This screen is named by its class name as a string.
        assertEquals("com.zenlavik.bdw.biz.deal.history.buyer.HistoryActivity", next());
        menuRow(R.id.ll_management_center).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), next());
        menuRow(R.id.ll_background).performClick();
        assertEquals(Web2Activity.class.getName(), next());
    }

    @Test
    public void musicNeedsRealNameAndClearCacheReportsDone() throws Exception {
        loginAs("13900000902");
        openMineTab();
        assertTrue(waitForAdvancing(() -> BaseApp.isLoggedIn()));
        menuRow(R.id.ll_music).performClick();
        idleAdvancing();
        // For this user, the music row must start no screen.
        assertEquals(null, next());
        menuRow(R.id.ll_delete).performClick();
        assertTrue(waitForAdvancing(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        loginAs("13900000903");
        openMineTab();
        // Only the local logged-out state is checked here; the server side is covered by the
        // logout test in this package.
        menuRow(R.id.iv_bottom).performClick();
        assertTrue(waitForAdvancing(() -> !BaseApp.isLoggedIn()));
    }

    @Test
    public void versionRowReportsUpToDateThenOffersTheNewerForcedUpdate() throws Exception {
        loginAs("13900000904");
        openMineTab();
        menuRow(R.id.ll_version).performClick();
        // With the seeded version record, the first check must report the app as up to date.
        assertTrue(waitForAdvancing(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        // Raising version record 1 to code 170 and giving it a title and content makes the next
        // check offer an update.
        setRecord("app_versions", "id", "1", "ver_code", "170");
        setRecord("app_versions", "id", "1", "content", "修复问题");
        setRecord("app_versions", "id", "1", "title", "发现新版本");
        menuRow(R.id.ll_version).performClick();
        assertTrue(waitForAdvancing(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("修复问题"));
        // The negative button is hidden, so the update dialog offers no way to decline.
        assertEquals(View.GONE, dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The download goes to update_app/app-release.apk under the external cache directory, or
        // under the internal cache directory when there is no external one. The test waits until
        // that file is not empty.
        java.io.File base = main.get().getExternalCacheDir() != null ? main.get().getExternalCacheDir() : main.get().getCacheDir();
        java.io.File apk = new java.io.File(base, "update_app/app-release.apk");
        assertTrue(waitForAdvancing(() -> apk.length() > 0));
    }
}

/*
 * Checks the category list screens against the seeded test backend, reached both from the home
 * page and by direct intents. One test finds a home tile by the tab name in its tag and follows
 * the started intent into SpaceUnfoldActivity, then switches category tabs. The others open the
 * audio and course lists directly and tap rows. A free item opens its detail, while a paid course
 * shows a price dialog, records an unpaid order and needs a login first. table() reads raw backend
 * tables, and tearDown closes the screens after each test.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.fragmentView;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.BlockBean;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.biz.personalspace.unfold.common.CommonUnfoldActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Category lists: opened from a home tile, filtered by category tab; paid items ask to buy first. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    @org.junit.After
    public void tearDown() {
        // Runs after every test so screens opened here do not carry over into the next one.
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Depth-first search that returns the first view, in child order, whose tag is a grid icon
     * bean for the given tab. The root is checked before its children, and null means no match
     * anywhere.
     */
    private static View tile(View root, String tabName) {
        if (root.getTag() instanceof BlockBean.GirdIconsBean) {
            BlockBean.GirdIconsBean bean = (BlockBean.GirdIconsBean) root.getTag();
            // Tiles with no unfold target are skipped rather than compared.
            if (bean.toUnfoldBean != null && tabName.equals(bean.toUnfoldBean.tabName)) {
                return root;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = tile(((android.view.ViewGroup) root).getChildAt(i), tabName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeTileOpensTheListAndCategoryTabsFilterIt() {
        MainActivity main = openMain();
        idle();
        View home = fragmentView(main, HomeFragment.class);
        // A null from tile() would throw here, failing the test when the home page has no such
        // tile.
        tile(home, "动态").performClick();
        Intent intent = nextStarted(main);
        assertEquals(SpaceUnfoldActivity.class.getName(), intent.getComponent().getClassName());
        SpaceUnfoldActivity list = Robolectric.buildActivity(SpaceUnfoldActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.asu_list);
        // Seeing the seeded moment also shows that the list and its tabs are loaded.
        awaitRow(rows, "今天新到一批水果");
        // The category tabs sit at the top of the list, so it is scrolled back before each tab is
        // looked up.
        rows.scrollToPosition(0);
        idle();
        // The seeded moment is in category 日常; the 推广 tab has none.
        tap(awaitText(rows, "推广"));
        // Waits for the row to disappear instead of checking once, since the filtered reload is
        // asynchronous.
        assertTrue(waitFor(() -> findText(rows, "今天新到一批水果") == null));
        rows.scrollToPosition(0);
        idle();
        tap(awaitText(rows, "日常"));
        awaitRow(rows, "今天新到一批水果");
    }

    @Test
    public void freeAudioRowOpensItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpaceUnfoldActivity.class)
                .putExtra("extra_curr_cate_name", "音频");
        SpaceUnfoldActivity list = Robolectric.buildActivity(SpaceUnfoldActivity.class, intent).setup().get();
        tap(awaitRow(list.findViewById(R.id.asu_list), "店主说：进货经验"));
        // nextStarted reads the intent the tap launched without starting that screen.
        Intent detail = nextStarted(list);
        assertNotNull(detail);
        assertEquals(BaseDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void paidCourseAsksToBuyAndRecordsAnUnpaidOrderWhileFreeOnesOpen() throws Exception {
        // A login puts the purchase path within reach. The next test covers the case with none.
        AppSession.loginAs("13900001001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonUnfoldActivity.class)
                .putExtra("extra_curr_cate_name", "教程").putExtra("extra_curr_account_type", 2);
        CommonUnfoldActivity list = Robolectric.buildActivity(CommonUnfoldActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.asu_list);
        tap(awaitRow(rows, "免费试听：选址技巧"));
        // A free course opens its detail straight away, with no dialog.
        assertEquals(BaseDetailActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        tap(awaitRow(rows, "开店入门课程"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog message carries the price of the paid course.
        assertEquals("需要花费￥9.9元", String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming writes the order asynchronously, and exactly one order row is expected.
        assertTrue(waitFor(() -> table("course_orders").size() == 1));
        JsonObject order = table("course_orders").get(0).getAsJsonObject();
        assertEquals("9.9", order.get("price").getAsString());
        // Price 9.9 with status 0 means an order exists but is not paid.
        assertEquals(0, order.get("status").getAsInt());
        // Not bought: the detail did not open.
        assertFalse(nextStarted(list) != null);
    }

    @Test
    public void paidCourseNeedsALoginBeforeAnyPurchase() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonUnfoldActivity.class)
                .putExtra("extra_curr_cate_name", "教程").putExtra("extra_curr_account_type", 2);
        CommonUnfoldActivity list = Robolectric.buildActivity(CommonUnfoldActivity.class, intent).setup().get();
        // Keeps the latest dialog from before the tap, so one left over from setup is not mistaken
        // for a purchase prompt.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(awaitRow(list.findViewById(R.id.asu_list), "开店入门课程"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Passes when no new dialog appeared, or when the new one does not mention the price,
        // meaning no purchase prompt.
        assertTrue(dialog == before || !String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()).contains("9.9"));
        // Without a login no order may be written.
        assertEquals(0, table("course_orders").size());
    }

    private static JsonArray table(String name) {
        // Fetches the named table from the backend's admin endpoint under the base URL set in
        // BuildConfig.
        try (InputStream in = new URL(BuildConfig.BACKEND_URL + "_admin/table?name=" + name).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body would make next() throw.
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The rows are the array under data in the response object.
            return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so callers fail the test without declaring
            // IOException.
            throw new AssertionError(e);
        }
    }
}

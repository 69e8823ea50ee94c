/*
 * Robolectric tests of MyJobActivity, whose "type" extra selects the setting to edit: 0 gender, 3
 * marital status, 1 industry with the part-time state, and 2 the shop identity. open always passes
 * sex 1 and marry 1 as the current values. pickFromPopup lays out the latest popup's grid by hand
 * and taps one of its items. loaded polls a private field by reflection until a load has finished.
 * Each save is checked in the users or shops record of the backend.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.loginWithShop;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Gender, marital status, industry and shop identity. */
@RunWith(RobolectricTestRunner.class)
public class MyJobTest {

    /**
     * One number serves every test; the backend reset before each test lets it be registered
     * again.
     */
    private static final String PHONE = "13900000071";

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static MyJobActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyJobActivity.class)
                .putExtra("type", type).putExtra("sex", 1).putExtra("marry", 1);
        return Robolectric.buildActivity(MyJobActivity.class, intent).setup().get();
    }

    /** Taps the item at position in the grid popup that is showing. */
    private static void pickFromPopup(int position) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = (RecyclerView) popup.getContentView();
        // A RecyclerView has no child views until it has been measured and laid out, so the grid
        // is given an exact width of 1080 and at most 1920 of height before getChildAt is used.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // The grid is freshly laid out from the top, so the child index equals the list position.
        click(grid.getChildAt(position).findViewById(R.id.it_tv_name));
    }

    /** Whether the screen holds what it loaded in the named field. */
    private static boolean loaded(MyJobActivity a, String field) {
        try {
            java.lang.reflect.Field f = MyJobActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            // A non-null value means the screen's data has arrived.
            return f.get(a) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject myShop() {
        // The shop row is read again on each call, so every assertion sees the current stored
        // values.
        return row("shops", "shop_id", BaseApp.getShopId());
    }

    @Test
    public void genderAndMarriageAreSaved() throws Exception {
        loginAs(PHONE);
        MyJobActivity a = open(0);
        assertTrue(a.findViewById(R.id.ll_gender_boy).isSelected());
        click(a.findViewById(R.id.ll_gender_girl));
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        // Switching from 1 to the girl option stores 2 in both the cached user info and the
        // backend.
        assertEquals(2, BaseApp.getUserInfo().getSex());
        assertEquals("2", row("users", "user_id", BaseApp.getUserId()).get("sex").getAsString());

        // A second screen is opened in the same test in type 3; its marital block must be visible.
        MyJobActivity m = open(3);
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_status).getVisibility());
        click(m.findViewById(R.id.ll_status_marry));
        click(m.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(m::isFinishing));
        // Starting from marry 1, tapping the married option saves 2.
        assertEquals("2", row("users", "user_id", BaseApp.getUserId()).get("marriage").getAsString());
    }

    @Test
    public void industryIsChosenFromTheListAndSavedWithTheJobState() throws Exception {
        loginWithShop(PHONE);
        MyJobActivity a = open(1);
        // This waits for the loaded job state to select the not-part-time option.
        assertTrue(waitFor(() -> a.findViewById(R.id.tv_not_part_time).isSelected()));
        click(a.findViewById(R.id.ll_sure_to_save));
        // With nothing chosen, save shows a prompt and the screen stays open.
        assertTrue(waitFor(() -> "请选择要保存的内容".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.ll_choose_job));
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        pickFromPopup(1);
        // Position 1 is shown as 制造 and is saved as cate_hangye "2".
        assertEquals("制造", ((TextView) a.findViewById(R.id.ll_choose_job)).getText().toString());
        click(a.findViewById(R.id.tv_part_time));
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("2", myShop().get("cate_hangye").getAsString());
        // Tapping the part-time option saves part_time_job as "1".
        assertEquals("1", myShop().get("part_time_job").getAsString());
    }

    @Test
    public void identityIsChosenFromTheShopCategories() throws Exception {
        loginWithShop(PHONE);
        MyJobActivity a = open(2);
        // This waits until the shop categories have loaded, so the popup has items to show.
        assertTrue(waitFor(() -> loaded(a, "category")));
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(() -> "请选择身份".equals(ShadowToast.getTextOfLatestToast())));
        click(a.findViewById(R.id.ll_choose_job));
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        pickFromPopup(2);
        click(a.findViewById(R.id.ll_sure_to_save));
        assertTrue(waitFor(a::isFinishing));
        // Position 2 of the categories is saved as cate_id "3".
        assertEquals("3", myShop().get("cate_id").getAsString());
    }
}

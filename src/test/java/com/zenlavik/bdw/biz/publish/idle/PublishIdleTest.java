/*
 * Robolectric tests walk the idle-item flow from ChooseIdleTypeActivity to SecondIdleTypeActivity
 * to PublishIdleActivity, building each screen from the intent the previous one started. setUp
 * resets the backend, logs in and sets the app's current city before any screen opens. On the
 * publish screen the area popup from the first category button must be answered before the
 * business-area popup from the second button will open, and the test waits on idleLocations to
 * know it is loaded. Popups are found as the application's latest showing PopupWindow, and their
 * lists are laid out by hand before a row is clicked.
 */
package com.zenlavik.bdw.biz.publish.idle;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.biz.personalspace.space.idle.ChooseIdleTypeActivity;
import com.zenlavik.bdw.biz.personalspace.space.idle.SecondIdleTypeActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing an idle type and category, then publishing the idle item. */
@RunWith(RobolectricTestRunner.class)
public class PublishIdleTest {

    /**
     * Holds the logged-in user whose id filters the idle rows.
     */
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        login = AppSession.loginAs("13900001304");
        PlaceModel.CityModel city = new PlaceModel.CityModel();
        // The city is set on BaseApp before any activity is built, so the screens start with a
        // current city.
        city.id = "110100";
        city.name = "北京";
        BaseApp.setCity(city);
    }

    @Test
    public void publishesPhoneAfterChoosingTypeAndCategory() throws Exception {
        ChooseIdleTypeActivity types = Robolectric.buildActivity(ChooseIdleTypeActivity.class).setup().get();
        // A click only records the next intent under Robolectric, so each following screen is
        // built by hand from getNextStartedActivity.
        click(types.findViewById(R.id.ll_number));
        Intent next = shadowOf(types).getNextStartedActivity();
        SecondIdleTypeActivity categories = Robolectric.buildActivity(SecondIdleTypeActivity.class, next).setup().get();
        RecyclerView grid = categories.findViewById(R.id.recyclerView);
        // The category grid loads its entries asynchronously; the test expects exactly two.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2));
        // The first grid row's item view is itself the TextView, so it is cast and clicked
        // directly.
        TextView phone = (TextView) item(grid, 0);
        assertEquals("手机", phone.getText().toString());
        click(phone);
        next = shadowOf(categories).getNextStartedActivity();
        PublishIdleActivity activity = Robolectric.buildActivity(PublishIdleActivity.class, next).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        assertTrue(waitFor(() -> quota.getText().length() > 0));

        Screens.pickPhoto(activity, activity.findViewById(R.id.ips_iv_pic1), "phone.jpg");
        // The tag keyed by the picture view's own id appears once the pick is processed.
        assertTrue(waitFor(() -> activity.findViewById(R.id.ips_iv_pic1).getTag(R.id.ips_iv_pic1) != null));
        text(activity, R.id.apa_edt_title_input, "旧手机");
        text(activity, R.id.apa_edt_oldNew, "九成新");
        text(activity, R.id.apa_edt_primeCost, "3000");
        text(activity, R.id.apa_edt_currentPrice, "800");
        click(activity.findViewById(R.id.apg_btn_select_cate1));
        assertTrue(waitFor(() -> popupItemCount() > 0));
        click(popupItem(0));
        // After an area is picked, the button gets a tag and idleLocations fills with three
        // entries; both must hold before the business-area popup can open.
        assertTrue(waitFor(() -> activity.findViewById(R.id.apg_btn_select_cate1).getTag() != null && activity.idleLocations.size() == 3));
        click(activity.findViewById(R.id.apg_btn_select_cate2));
        // The business-area popup lists the same three entries that idleLocations holds.
        assertTrue(waitFor(() -> popupItemCount() == 3));
        click(popupItem(0));
        text(activity, R.id.apa_edt_address, "东直门");
        text(activity, R.id.apa_edt_description, "无划痕");
        click(activity.findViewById(R.id.apa_btn_add_text));
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("电池良好");
        click(activity.findViewById(R.id.apa_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("idle", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        JsonObject item = rows.get(0);
        assertEquals("旧手机", item.get("title").getAsString());
        // cate_id 1301 comes from the phone category chosen earlier, and area_id 110101 comes from
        // the first area.
        assertEquals("1301", item.get("cate_id").getAsString());
        assertEquals("110101", item.get("area_id").getAsString());
        // The current price of 800 is stored as num2.
        assertEquals("800", item.get("num2").getAsString());
        // Here photo is a single string, not an array as in the goods row.
        assertTrue(item.get("photo").getAsString().startsWith("news/image/"));
    }

    @Test
    public void businessAreaNeedsAnAreaFirst() {
        // The screen is built directly with a cate_id extra, skipping the two choice screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishIdleActivity.class)
                .putExtra("cate_id", "1301").putExtra("extra_tab_name", "闲置");
        PublishIdleActivity activity = Robolectric.buildActivity(PublishIdleActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.apg_btn_select_cate2));
        // The second button refuses to open before an area is chosen.
        assertEquals("请先选择地区", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.apa_btn_submit));
        // On an empty form, the submit check reports the missing title picture first.
        assertEquals("请上传标题图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Lays the list out at 480 by 800 so view holders exist; the result is null-dereferenced if
     * the position has no holder.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives null when no popup exists or the latest one has been dismissed, so callers can
        // poll on it.
        return popup == null || !popup.isShowing() ? null : (RecyclerView) popup.getContentView().findViewById(R.id.recyclerView);
    }

    private static int popupItemCount() {
        RecyclerView list = popupList();
        // Gives 0 while no popup list or adapter exists, which keeps waitFor polling instead of
        // throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Assumes a popup is showing; otherwise item() receives null and throws.
     */
    private static View popupItem(int position) {
        return item(popupList(), position).findViewById(R.id.it_tv_name);
    }
}

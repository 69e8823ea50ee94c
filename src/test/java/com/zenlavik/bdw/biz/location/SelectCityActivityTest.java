/*
 * Checks the city picker in Robolectric: opened from the home tab's location label, chosen from
 * the hot-city grid, searched, picked from the located-city row, and opened in temporary mode. In
 * temporary mode the pick is handed back by EventBus instead of replacing the current city. Each
 * test starts from a reset backend, a granted coarse location permission and no current city, and
 * closeAll() shuts the opened screens afterwards. The local waitFor() and idle() run the main
 * looper by hand, so posted work runs only when the test idles or waits.
 */
package com.zenlavik.bdw.biz.location;

import static android.os.Looper.getMainLooper;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the current city from the home tab's city label. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private Application app;

    @Before
    public void setUp() {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Clearing the city keeps the first assertions independent of a city left by an earlier
        // test.
        BaseApp.setCity(null);
    }

    @Test
    public void hotCityPickedFromTheHomeLabelBecomesTheCurrentCity() {
        MainActivity.start(app);
        // MainActivity.start records its intent on the application, which is read back here to
        // build the screen.
        MainActivity main = open(MainActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        idle();
        TextView label = (TextView) home(main).getView().findViewById(R.id.tv_top_location);
        label.performClick();
        SelectCityActivity screen = open(SelectCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.asc_city_list);
        // The hot-city grid is nested in the list and filled later, so the wait needs both the
        // grid view and at least one laid-out child.
        waitFor(() -> hotGrid(list) != null && hotGrid(list).getChildCount() > 0);
        RecyclerView hot = hotGrid(list);
        // no shops yet: the cities of the place list in its order, at most eight
        assertEquals(8, hot.getAdapter().getItemCount());
        View shanghai = hot.getChildAt(1);
        assertEquals("上海", ((TextView) shanghai.findViewById(R.id.ighc_tv_name)).getText().toString());
        shanghai.performClick();
        idle();

        assertTrue(screen.isFinishing());
        assertEquals("310100", BaseApp.getCityId());
        assertEquals("上海", label.getText().toString());
    }

    @Test
    public void searchAndLocatedCityPickAndTheTemporaryChoiceLeavesTheCityAlone() {
        SelectCityActivity screen = open(SelectCityActivity.class, cityIntent(false))
                .setup().get();
        idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.asc_city_list);
        list.findViewById(R.id.lcs_btn_go_search).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.asc_llyt_search).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.asc_flyt_city).getVisibility());

        EditText text = (EditText) screen.findViewById(R.id.lcs_edt_text);
        TextView count = (TextView) screen.findViewById(R.id.asc_tv_search_result_count);
        text.setText("巴黎");
        // The "巴黎" count is checked without idling, so it must update during setText; the "州"
        // search idles first and expects three results, and clearing the text hides the count.
        assertEquals("有0个搜索结果", count.getText().toString());
        text.setText("州");
        idle();
        assertEquals("有3个搜索结果", count.getText().toString());
        text.setText("");
        assertEquals(View.GONE, count.getVisibility());
        screen.findViewById(R.id.lcs_btn_cancel).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.asc_flyt_city).getVisibility());

        // the location permission is granted: the stand-in locator's city shows in the location row
        TextView located = (TextView) list.findViewById(R.id.icl_tv_location_name);
        // The located city arrives asynchronously once the location permission from setUp is in
        // effect; picking it finishes the picker and sets city id "110100".
        waitFor(() -> "北京".contentEquals(located.getText()));
        located.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("110100", BaseApp.getCityId());

        // the unfold screens ask for a temporary city: it is only handed back by event
        TempCityListener listener = new TempCityListener();
        List<CityDto> handed = listener.handed;
        EventBus.getDefault().register(listener);
        try {
            screen = open(SelectCityActivity.class, cityIntent(true)).setup().get();
            idle();
            RecyclerView tempList = (RecyclerView) screen.findViewById(R.id.asc_city_list);
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so position 3 is scrolled to and the looper idled before its row is clicked.
            tempList.scrollToPosition(3);
            idle();
            View firstCity = tempList.findViewHolderForAdapterPosition(3).itemView;
            firstCity.performClick();
        } finally {
            // The listener is unregistered in finally so a failed click cannot leave it subscribed
            // for later tests.
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, handed.size());
        assertTrue(screen.isFinishing());
        // A temporary pick must deliver exactly one city by event and leave the stored city at
        // "110100" from the earlier pick.
        assertEquals("110100", BaseApp.getCityId());
    }

    /** Collects the cities handed back to the unfold screens. */
    public static final class TempCityListener {
        final List<CityDto> handed = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            // Only events whose msg is "temp_city_change" are kept; their data is cast to CityDto,
            // so a payload of another type would throw ClassCastException.
            if ("temp_city_change".equals(event.msg)) {
                handed.add((CityDto) event.data);
            }
        }
    }

    /** The intent of SelectCityActivity.start(context, isSelectTempCity). */
    private Intent cityIntent(boolean isSelectTempCity) {
        // Builds the intent directly, so the picker can be opened without a launching screen.
        return new Intent(app, SelectCityActivity.class).putExtra("isSelectTempCity", isSelectTempCity);
    }

    private static RecyclerView hotGrid(RecyclerView list) {
        return (RecyclerView) list.findViewById(R.id.ich_hot_city_list);
    }

    private static Fragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Polls every 5 ms, idling the main looper after each sleep, and fails after 10 seconds of
     * wall-clock time; a condition that is already true returns at once without idling.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}

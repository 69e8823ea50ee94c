/*
 * Drives the space's button editor under Robolectric against the test backend, then checks the
 * order the backend serves afterwards. Each test resets the backend and reads the current sort
 * list with the same ApiService call the app uses. It then opens the editor the way the header
 * button does and waits until the adapter has rows and the tab at index 2 is selected. Only then
 * does it act and compare. sorts() supplies the baseline, so it is called before open() in any
 * test that compares against the earlier order.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import static android.os.Looper.getMainLooper;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Reorder or reset the top buttons of a space and save them. */
@RunWith(RobolectricTestRunner.class)
public class EditButtonTest {

    /**
     * The one shop both edited and read back: open() and sorts() use the same id, so the saved
     * order is the one compared.
     */
    private static final String SHOP_ID = "1";

    @Before
    public void setUp() {
        // Restores the seeded backend data, so the baseline read at the start of a test never
        // carries an earlier test's save.
        TestBackend.reset();
    }

    @Test
    public void draggedOrderIsSavedAndServedToTheSpace() throws IOException {
        List<Integer> before = sorts();
        ActivityController<EditButtonActivity> edit = open();
        EditButtonActivity activity = edit.get();
        // The editor loads its list asynchronously. Waiting for rows and for the selection flag at
        // index 2 means the backend's list is bound before anything is moved.
        assertTrue(waitFor(() -> activity.adapter.getItemCount() > 0 && activity.tabs.get(2).isSelected));

        assertTrue(activity.onItemMove(2, 5)); // the drag of the item touch helper
        // The toolbar's right text is the save action. The activity finishes once the save goes
        // through, which the wait below observes.
        activity.findViewById(R.id.toolbar_right_text).performClick();
        assertTrue(waitFor(activity::isFinishing));

        assertTrue(activity.isFinishing());
        List<Integer> after = sorts();
        // Moving 2 to 5 is checked as a swap of those two positions. For example, before
        // [10,11,12,13,14,15] must give 15 at index 2 and 12 at index 5. Only these positions and
        // the length are compared.
        assertEquals(before.get(5), after.get(2));
        assertEquals(before.get(2), after.get(5));
        assertEquals(before.size(), after.size());
        edit.destroy();
    }

    @Test
    public void uncheckedBoxDropsTheButtonItShowsFromTheSavedOrder() throws IOException {
        List<Integer> before = sorts();
        ActivityController<EditButtonActivity> edit = open();
        EditButtonActivity activity = edit.get();
        assertTrue(waitFor(() -> activity.adapter.getItemCount() > 0 && activity.tabs.get(2).isSelected));
        // Idling the main looper lays out the RecyclerView, so getChildAt(3) returns a bound row
        // rather than null.
        shadowOf(getMainLooper()).idle();

        // row 3 shows the button of sort 7 (its title and its checked box)
        int shown = activity.tabs.get(3).sort;
        CheckBox box = activity.recyclerView.getChildAt(3).findViewById(R.id.chx_choose);
        assertTrue(box.isChecked());
        box.performClick();
        activity.findViewById(R.id.toolbar_right_text).performClick();
        assertTrue(waitFor(activity::isFinishing));

        List<Integer> expected = new ArrayList<>(before);
        // Integer.valueOf makes this remove by value. remove(int) would instead drop the element
        // at index shown.
        expected.remove(Integer.valueOf(shown));
        // Every other sort keeps its earlier order, so unchecking must drop exactly that one
        // button without reordering the rest.
        assertEquals(expected, sorts());
        edit.destroy();
    }

    @Test
    public void scrolledRowsShowTheBoxOfEveryButtonThatHasOne() {
        ActivityController<EditButtonActivity> edit = open();
        EditButtonActivity activity = edit.get();
        assertTrue(waitFor(() -> activity.adapter.getItemCount() > 0 && activity.tabs.get(2).isSelected));
        shadowOf(getMainLooper()).idle();
        activity.recyclerView.scrollBy(0, 300); // rows that leave the top are reused below
        shadowOf(getMainLooper()).idle();

        // Only attached rows are checked. Each row's adapter position leads back to its tab, so a
        // recycled view is judged by the button it shows now, not the one it first bound.
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            int sort = activity.tabs.get(activity.recyclerView.getChildAdapterPosition(row)).sort;
            boolean boxless = sort == 5 || sort == 28 || sort == -1; // the buttons that hide their box
            assertEquals("sort " + sort, !boxless, row.findViewById(R.id.chx_choose).getVisibility() == View.VISIBLE);
        }
        edit.destroy();
    }

    @Test
    public void savingWithNoButtonSelectedIsRefused() throws IOException {
        List<Integer> before = sorts();
        ActivityController<EditButtonActivity> edit = open();
        EditButtonActivity activity = edit.get();
        assertTrue(waitFor(() -> activity.adapter.getItemCount() > 0 && activity.tabs.get(2).isSelected));

        activity.findViewById(R.id.btn_reset).performClick(); // the default set of the code is empty
        shadowOf(getMainLooper()).idle(); // ButterKnife takes the next click after the looper ran
        activity.findViewById(R.id.toolbar_right_text).performClick();
        // A refusal shows only as a toast. Waiting for any toast text avoids depending on when the
        // click handler runs.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));

        assertEquals("请至少选择一个按钮", ShadowToast.getTextOfLatestToast());
        // A refused save must neither close the editor nor change the order stored on the backend.
        assertFalse(activity.isFinishing());
        assertEquals(before, sorts());
        edit.destroy();
    }

    /** Opens the editor as the space header's edit button does. */
    private static ActivityController<EditButtonActivity> open() {
        // A throwaway host activity lets start() build the intent exactly as the app does. Its
        // shadow records the intent instead of launching it.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        EditButtonActivity.start(context, SHOP_ID, false);
        Intent intent = shadowOf(context).getNextStartedActivity();
        // setup() carries the editor through create, start and resume, so it begins loading its
        // list before open() returns.
        return Robolectric.buildActivity(EditButtonActivity.class, intent).setup();
    }

    private static List<Integer> sorts() throws IOException {
        // Uses a fresh client, separate from the activity's state, so the result shows what the
        // backend stored rather than what the editor holds.
        ApiService api = (ApiService) new ApiClientFactory(false).createService();
        List<Integer> out = new ArrayList<>();
        // body().getObject() gives the tabs in served order. Only each sort is kept, so lists
        // compare by order alone.
        for (TabBean tab : api.getButtonSortList2(SHOP_ID).execute().body().getObject()) {
            out.add(tab.sort);
        }
        return out;
    }
}

/*
 * Drives the idle-market home screen under Robolectric against a freshly reset test backend. It
 * waits for the type row and the newest-items list to fill from the backend, then switches to the
 * newest tab and taps an item. Finally it checks that the next activity started is the item detail
 * screen.
 */
package com.zenlavik.bdw.biz.personalspace.idle;

import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The idle market home: type icons, recommended and newest items; an item opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class IdleMarketTest {

    @Before
    public void setUp() {
        // The awaited type and item texts come from the backend's seeded rows, so each test starts
        // from the reset state.
        TestBackend.reset();
    }

    @Test
    public void typesAndItemsShowAndAnItemOpensItsDetail() {
        HomeIdleActivity idle = Robolectric.buildActivity(HomeIdleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeIdleActivity.class)).setup().get();
        awaitText(idle.findViewById(R.id.ll_type), "交通工具");
        RecyclerView items = idle.findViewById(R.id.recyclerView_new);
        awaitRow(items, "二手自行车");
        idle.findViewById(R.id.rad_new).performClick();
        // The same list is awaited again because switching tabs reloads it, and the tapped row
        // must be one of the newest items.
        tap(awaitRow(items, "九成新电饭煲"));
        // Only the started intent's component class is compared, so extras passed to the detail
        // screen are not checked here.
        assertEquals(MyIdleDetailActivity.class.getName(), nextStarted(idle).getComponent().getClassName());
    }
}

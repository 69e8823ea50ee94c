/*
 * Drives the flash-sale screen directly, without the main activity. The default tab must list an
 * upcoming item with its buy label. Switching the radio buttons must swap in the running list and
 * then the ended list. A row on the ended tab must open goods details. A second test makes the
 * backend fail the first page request and expects a failure toast instead of a list.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Flash-sale goods: running, upcoming and ended tabs computed from the sale times. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void tabsListGoodsByTheirSaleTimesAndOpenTheirDetails() {
        // Built with an explicit intent for this screen; setup() takes it through create, start
        // and resume, so the first page request is sent here.
        PanicActivity panic = Robolectric.buildActivity(PanicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PanicActivity.class)).setup().get();
        RecyclerView list = panic.findViewById(R.id.recyclerView);
        awaitRow(list, "进口牛奶整箱");
        // The upcoming item must carry the buy-now label.
        assertEquals("马上抢>", findText(list, "马上抢>").getText().toString());

        // Clicking the running tab must reload the list. The new item appears, and waitFor polls
        // until the upcoming item's row is gone, since the old rows stay until the reply arrives.
        panic.findViewById(R.id.radio_panicing).performClick();
        awaitRow(list, "新鲜草莓");
        assertTrue(waitFor(() -> findText(list, "进口牛奶整箱") == null));
        assertEquals("限量50件", findText(list, "限量50件").getText().toString());

        panic.findViewById(R.id.radio_done).performClick();
        // awaitRow returns the matching row itself, so the tap lands on the ended item and must
        // start its details screen.
        tap(awaitRow(list, "应季水果拼盘"));
        assertEquals(GoodsDetailsActivity.class.getName(), nextStarted(panic).getComponent().getClassName());
    }

    @Test
    public void aFailedFirstPageShowsTheMessage() {
        // The backend answers with status 500 and an empty body. The screen must turn this into
        // the failure toast on its first page.
        TestBackend.fault(500, "");
        Robolectric.buildActivity(PanicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PanicActivity.class)).setup();
        assertTrue(waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}

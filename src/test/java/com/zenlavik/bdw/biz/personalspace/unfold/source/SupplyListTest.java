/*
 * Checks the supply list screen opened as the personal supply entry. setUp builds
 * SourceUnfoldActivity with type 货源 and account type 1 and keeps its list. One test opens a row's
 * detail and then the publish entry. The other switches to the store tab and then to the foreign
 * scope, watching the rows change.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.source.SourceDetailActivity;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Supply posts: per account type and scope; a row opens the post, publish opens the publisher. */
@RunWith(RobolectricTestRunner.class)
public class SupplyListTest {

    /**
     * Rebuilt in every setUp after the backend reset, so each test starts on the personal list.
     */
    private SourceUnfoldActivity screen;
    private RecyclerView rows;

    @Before
    public void setUp() {
        TestBackend.reset();
        // As Discover's 地方货源 opens it (UnfoldNavigator.startUnfoldActivity, type 货源, personal).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SourceUnfoldActivity.class)
                .putExtra("extra_curr_cate_name", "货源").putExtra("extra_curr_account_type", 1);
        // The extras choose the list type and account type 1, so the personal posts load first.
        screen = Robolectric.buildActivity(SourceUnfoldActivity.class, intent).setup().get();
        rows = screen.findViewById(R.id.asu_list);
    }

    @Test
    public void personalPostsShowAndOpenTheirDetailAndPublishOpensThePublisher() throws Exception {
        AppSession.loginAs("13900001002");
        tap(awaitRow(rows, "求购二手货架"));
        assertEquals(SourceDetailActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The publish entry is at the top of the list, so it is scrolled back into view before the
        // lookup.
        rows.scrollToPosition(0);
        idle();
        tap(awaitText(rows, "发布"));
        assertEquals(PublishSourceActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void storeTabAndForeignScopeChangeTheList() {
        awaitRow(rows, "求购二手货架");
        rows.scrollToPosition(0);
        idle();
        tap(awaitText(rows, "店铺"));
        awaitRow(rows, "大量供应有机蔬菜");
        // The store tab must remove the personal post, not just add store posts.
        assertEquals(null, findText(rows, "求购二手货架"));
        // Switches to the foreign scope. The wait below allows for the asynchronous reload.
        screen.findViewById(R.id.asu_tv_foreign).performClick();
        assertTrue(waitFor(() -> findText(rows, "大量供应有机蔬菜") == null));
    }
}

/*
 * Checks site search in GetSearchKeywordActivity. It covers grouped results across all columns,
 * reached from home, with a hit opening the goods detail and the keyword kept in history. It also
 * checks that an empty keyword is searched but not kept, and that a single column lists only its
 * hits, reporting no data or a closed column by toast. search() types a keyword, fires the
 * keyboard's search action and lets queued work run. closeAll runs after each test.
 */
package com.zenlavik.bdw.biz.search;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Site search: grouped results over all columns, one column, history; a hit opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SiteSearchTest {

    @org.junit.After
    public void tearDown() {
        // Closes the screens a test opened so they don't carry into the next test.
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static void search(GetSearchKeywordActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.agsk_edt_text);
        box.setText(keyword);
        // Fires the keyboard search action directly; no search button is pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchFromHomeGroupsHitsByColumnAndKeepsHistory() {
        MainActivity main = openMain();
        idle();
        View home = fragmentView(main, HomeFragment.class);
        home.findViewById(R.id.tv_top_search).performClick();
        // The search box on the home fragment only records a start request; the test builds the
        // search screen from it.
        Intent intent = nextStarted(main);
        GetSearchKeywordActivity screen = Robolectric.buildActivity(GetSearchKeywordActivity.class, intent).setup().get();
        search(screen, "蔬菜");
        View results = screen.findViewById(R.id.ll_list);
        awaitText(results, "大量供应有机蔬菜");
        tap(awaitText(results, "有机蔬菜礼盒"));
        assertEquals(GoodsDetailsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // A second instance built from the same intent must already list "蔬菜" in history, so
        // history outlives the screen that searched.
        GetSearchKeywordActivity again = Robolectric.buildActivity(GetSearchKeywordActivity.class, intent).setup().get();
        assertNotNull(findText(again.findViewById(R.id.agsk_llyt_history), "蔬菜"));
    }

    @Test
    public void anEmptyKeywordIsSearchedButNotKeptInHistory() {
        // type -1 and city 0 are the extras this test opens search with, in place of the intent
        // home would build.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetSearchKeywordActivity.class)
                .putExtra("type", -1).putExtra("city", 0);
        GetSearchKeywordActivity screen = Robolectric.buildActivity(GetSearchKeywordActivity.class, intent).setup().get();
        search(screen, "");
        assertTrue(waitFor(() -> screen.findViewById(R.id.ll_list).getVisibility() == View.VISIBLE));
        GetSearchKeywordActivity again = Robolectric.buildActivity(GetSearchKeywordActivity.class, intent).setup().get();
        // The empty search filled the result list but added no history entry, so the history
        // container has no children.
        assertEquals(0, ((android.view.ViewGroup) again.findViewById(R.id.agsk_llyt_history)).getChildCount());
    }

    @Test
    public void columnSearchListsOnlyThatColumnAndEmptyOrClosedColumnsSaySo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetSearchKeywordActivity.class)
                .putExtra("type", -1).putExtra("city", 0);
        GetSearchKeywordActivity screen = Robolectric.buildActivity(GetSearchKeywordActivity.class, intent).setup().get();
        // Picks a single column before searching, so results go to the column list instead of the
        // grouped view.
        screen.findViewById(R.id.ll_idle).performClick();
        search(screen, "电饭煲");
        View list = screen.findViewById(R.id.search_recyclerView);
        tap(awaitText(list, "九成新电饭煲"));
        assertEquals(MyIdleDetailActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        search(screen, "没有这个");
        // No hits are reported by a toast once the reply arrives, hence the polling.
        assertTrue(waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
        screen.findViewById(R.id.ll_ai).performClick();
        search(screen, "电饭煲");
        // This toast is checked right after search(), so a closed column is refused without
        // waiting for any reply.
        assertEquals("栏目暂未开放", ShadowToast.getTextOfLatestToast());
    }
}

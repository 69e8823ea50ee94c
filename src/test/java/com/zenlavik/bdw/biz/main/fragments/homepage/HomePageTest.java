/*
 * Exercises the home tab of the main screen. Column news built from seeded posts and goods must
 * open their detail screens, and another current city must hide the seeded city's news. The idle
 * tile, found through its tag, must open the idle market, and a shared home link must carry the
 * current city. setUp resets the backend, opens the main screen and keeps its HomeFragment;
 * tearDown closes every screen. Tests that change city call useShanghai before they reopen the
 * screen or share.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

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
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.personalspace.idle.HomeIdleActivity;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page: column news from the stored posts and goods, tiles that open the lists. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Set in setUp. A test that reopens the screen replaces this local copy only inside that test.
     */
    private MainActivity main;
    /**
     * Stays null if the fragment manager holds no HomeFragment, and the tests then fail when they
     * use it.
     */
    private HomeFragment home;

    @org.junit.After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
        main = openMain();
        idle();
        // Scans every attached fragment; if more than one is a HomeFragment, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
    }

    @Test
    public void columnNewsShowStoredPostsAndGoodsAndOpenTheirDetails() {
        View root = home.getView();
        // The post item must start the generic detail screen, and the goods item below it must
        // start the goods detail screen.
        tap(awaitText(root, "海淀区周末市集"));
        Intent detail = nextStarted(main);
        assertEquals(BaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        tap(awaitText(root, "应季水果拼盘"));
        assertEquals(GoodsDetailsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void anotherCityShowsOnlyItsOwnColumnNews() {
        // The city is changed first because the page built in setUp loaded the default city.
        // closeAll then drops that screen, so fragmentView finds the fragment of the freshly
        // opened one.
        useShanghai();
        closeAll();
        main = openMain();
        View root = fragmentView(main, HomeFragment.class);
        View page = root;
        // The Beijing news never shows; the city label does.
        awaitText(page, "上海");
        // waitFor returning false means the seeded item never appeared within its wait, while the
        // city label did.
        org.junit.Assert.assertFalse(waitFor(
                () -> findText(page, "海淀区周末市集") != null));
    }

    @Test
    public void idleTileOpensTheIdleMarket() {
        View root = home.getView();
        // Block 0 tile 8 (閒置) of the information block.
        root.findViewById(R.id.block_container).post(() -> { });
        idle();
        View idleTile = null;
        // Tiles are recognised by their tag: a GirdIconsBean whose unfold target has the tab name
        // 闲置. The last match wins, and if no tile matches, the click below throws a
        // NullPointerException.
        for (View v : tiles(root)) {
            Object tag = v.getTag();
            if (tag instanceof com.zenlavik.bdw.bean.homepage.BlockBean.GirdIconsBean
                    && ((com.zenlavik.bdw.bean.homepage.BlockBean.GirdIconsBean) tag).toUnfoldBean != null
                    && "闲置".equals(((com.zenlavik.bdw.bean.homepage.BlockBean.GirdIconsBean) tag).toUnfoldBean.tabName)) {
                idleTile = v;
            }
        }
        idleTile.performClick();
        assertEquals(HomeIdleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void sharedHomeLinkNamesTheCurrentCity() {
        useShanghai();
        // Share is called on the fragment after the city change without reopening it, so the link
        // must use the city set just now.
        home.onShareClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The copy button puts the link on the clipboard, which is read back as the text of the
        // primary clip's first item.
        ShadowDialog.getLatestDialog().findViewById(R.id.ds_btn_copy).performClick();
        String link = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The link must end with the id and then the name set by useShanghai. The link itself is
        // the failure message, so a mismatch shows what was copied.
        assertTrue(link, link.endsWith("?city_id=310100&city_name=上海"));
    }

    /**
     * Walks the view tree depth first and returns every view that has a non-null tag: the given
     * view first, then each child's subtree in index order. A view without a tag and without
     * children adds nothing.
     */
    private static java.util.List<View> tiles(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getTag() != null) {
            out.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(tiles(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static void useShanghai() {
        // Makes a city with id 310100 and name 上海 and sets it as the app's current city, which the
        // home page and the share link both read.
        com.zenlavik.bdw.bean.PlaceModel.CityModel shanghai = new com.zenlavik.bdw.bean.PlaceModel.CityModel();
        shanghai.id = "310100";
        shanghai.name = "上海";
        com.zenlavik.bdw.base.BaseApp.setCity(shanghai);
    }
}

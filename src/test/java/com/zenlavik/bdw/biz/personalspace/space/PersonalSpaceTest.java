/*
 * Tests a shop's space screen reached the way a user reaches it. setUp registers an owner and
 * seeds one category, two goods with only one filed under that category, and one post. Each test
 * first calls openFromShopsTab, which goes through the main screen's Shops tab and stores the
 * opened activity in space. Because every tab keeps its own list under one shared id, shownList
 * and collect search the whole view tree and return only the list currently visible. The last test
 * starts the space directly with a shop id that does not exist.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import static com.zenlavik.bdw.testing.AppSession.register;
import static com.zenlavik.bdw.testing.BackendData.goods;
import static com.zenlavik.bdw.testing.BackendData.insert;
import static com.zenlavik.bdw.testing.BackendData.row;
import static com.zenlavik.bdw.testing.BackendData.setRecord;
import static com.zenlavik.bdw.testing.Screens.awaitRow;
import static com.zenlavik.bdw.testing.Screens.awaitText;
import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.closeAll;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.fragmentView;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.nextStarted;
import static com.zenlavik.bdw.testing.Screens.open;
import static com.zenlavik.bdw.testing.Screens.openMain;
import static com.zenlavik.bdw.testing.Screens.tap;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.main.fragments.sh.BizFragment;
import com.zenlavik.bdw.biz.personalspace.space.shop.cate.ShopCateActivity;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A shop's space opened from the Shops tab, with its header and tabs; its goods bar's
 * filter picks one of the shop's categories.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceTest {

    /**
     * Set in setUp from the shops row created for the registered owner; the follow test uses it to
     * look that owner up again.
     */
    private String shopId;
    /**
     * Null until openFromShopsTab runs; the filter test reads the picker intent that this activity
     * started.
     */
    private Activity space;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        String owner = register("13900001901", "湖畔书店", 2);
        // register returns the owner's user id, and the shops row holding that id gives the shop
        // id.
        shopId = row("shops", "user_id", owner).get("shop_id").getAsString();
        String cate = insert("shop_cates", "cate_id", "{\"shop_id\":\"" + shopId + "\",\"cate_name\":\"文具\",\"orderby\":1}")
                .get("cate_id").getAsString();
        // Only the pen is filed under the new category, and the lamp stays uncategorised; the
        // filter test tells the two goods apart by this.
        setRecord("goods", "goods_id", goods(shopId, "钢笔", "20.00", 5, 0), "shopcate_id", cate);
        goods(shopId, "台灯", "60.00", 5, 0);
        // A post from the owner with module "dynamic" becomes the row expected on the 动态 tab.
        insert("posts", "id", "{\"module\":\"dynamic\",\"title\":\"新书到店\",\"cate_id\":\"1\",\"style\":0,\"photo\":\"\","
                + "\"views\":0,\"comment\":0,\"zan\":0,\"praised_by\":[],\"buyers\":[],\"price\":\"0\",\"is_public\":1,"
                + "\"content\":[{\"type\":\"text\",\"content\":\"新书到店。\"}],\"user_id\":\"" + owner + "\","
                + "\"account_type\":\"2\",\"city_id\":\"110100\",\"area_id\":\"110105\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Main screen > Shops tab > the shop's row: its space. */
    private View openFromShopsTab() {
        MainActivity main = openMain();
        // Posting this string on the default EventBus is what moves the main screen to the Shops
        // tab; idle() lets that switch and the list load run before the list is read.
        EventBus.getDefault().post("jump_to_shop");
        idle();
        View list = fragmentView(main, BizFragment.class).findViewById(R.id.fb_store_list);
        tap(awaitText(list, "湖畔书店"));
        // The tap only records an intent, so the space activity is built from that intent by hand.
        space = open(PersonalSpaceActivity.class, nextStarted(main)).setup().get();
        View root = space.getWindow().getDecorView();
        // Waiting for the follow label confirms that the header has bound the backend's answer.
        awaitText(root, "关注");
        return root;
    }

    /** The list of the tab shown (each tab has its own). */
    private static RecyclerView shownList(View root) {
        // findViewById would return the first isc_list in the tree whatever tab is showing, so
        // every match is gathered and the one whose whole ancestor chain is visible is picked.
        for (View list : collect(root, R.id.isc_list, new ArrayList<>())) {
            if (list.isShown()) {
                return (RecyclerView) list;
            }
        }
        throw new AssertionError("no list shown");
    }

    /**
     * Depth-first walk that adds the parent before its children; it returns out so a caller can
     * pass a new list inline.
     */
    private static List<View> collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The resource of the arrow at the end of a goods bar column. */
    private static int arrow(View column) {
        // Index 2 of the compound drawables is the right-hand one (the order is left, top, right,
        // bottom); the shadow gives the resource it was inflated from, which is compared against
        // R.drawable ids.
        return shadowOf(((TextView) column).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void shopSpaceShowsHeaderLabelledTabsAndThePostsTab() {
        View root = openFromShopsTab();
        assertNotNull(findText(root, "湖畔书店"));
        TextView postsTab = findText(root, "动态");
        // A positive height shows that the tab strip was measured and laid out, not merely present
        // in the tree.
        assertTrue("tab height " + postsTab.getHeight(), postsTab.getHeight() > 0);
        awaitRow(shownList(root), "钢笔");
        // The goods tab is shown first; scrolling back to the top brings the tab strip into view
        // before 动态 is tapped.
        shownList(root).scrollToPosition(0);
        idle();
        tap(findText(root, "动态"));
        awaitRow(shownList(root), "新书到店");
    }

    @Test
    public void goodsBarFilterListsOnlyThePickedCategory() {
        View root = openFromShopsTab();
        tap(findText(root, "筛选"));
        Intent picker = nextStarted(space);
        assertEquals(ShopCateActivity.class.getName(), picker.getComponent().getClassName());
        ShopCateActivity cate = open(ShopCateActivity.class, picker).setup().get();
        ViewGroup cates = cate.findViewById(R.id.asc_custom_cate_list);
        assertTrue(waitFor(() -> cates.getChildCount() > 0));
        // The one seeded category is the picker's first row.
        assertEquals("文具 1", ((TextView) cates.getChildAt(0)).getText().toString());
        tap(cates.getChildAt(0));
        // Picking a category ends the picker at once; the space's list is then checked for the
        // effect.
        assertTrue(cate.isFinishing());
        RecyclerView list = shownList(root);
        // Each round scrolls to the last position so that rows below the header get bound. The
        // check passes only once the uncategorised lamp is gone and the categorised pen remains.
        assertTrue(waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            return findText(list, "台灯") == null && findText(list, "钢笔") != null;
        }));
    }

    @Test
    public void followingTheOwnerIsStoredAndStaysShownWhenTheHeaderIsBoundAgain() throws Exception {
        // A second account is logged in before opening, so the follow comes from a viewer other
        // than the owner, and its id is the follower expected below.
        String me = com.zenlavik.bdw.testing.AppSession.loginAs("13900001902").getUser_id();
        View root = openFromShopsTab();
        tap(findText(root, "关注"));
        awaitText(root, "已关注");
        String owner = row("shops", "shop_id", shopId).get("user_id").getAsString();
        // The follows row is found by the followed owner's id, and its follower must be the
        // logged-in viewer.
        assertEquals(me, row("follows", "user_id", owner).get("follower_id").getAsString());
        // Rebinding position 0 redraws the header that holds the follow button, so the label must
        // come from stored state rather than from the tap alone.
        shownList(root).getAdapter().notifyItemChanged(0);
        idle();
        assertNotNull(findText(root, "已关注"));
    }

    @Test
    public void priceSortedUpShowsTheSameArrowsOnTheOtherGoodsBar() {
        View root = openFromShopsTab();
        awaitRow(shownList(root), "钢笔");
        shownList(root).scrollToPosition(0);
        idle();
        List<View> prices = collect(root, R.id.icgb_tv_price, new ArrayList<>());
        assertEquals(2, prices.size()); // the pinned bar and the one in the list header
        // The visible bar is clicked and the other is checked for the mirrored state.
        View clicked = prices.get(0).isShown() ? prices.get(0) : prices.get(1);
        View other = clicked == prices.get(0) ? prices.get(1) : prices.get(0);
        click(clicked); // price, down
        click(clicked); // price, up
        assertEquals(R.drawable.sjsy_jgjt_sele, arrow(clicked));
        assertEquals(R.drawable.sjsy_jgjt_sele, arrow(other));
        // The sold-count column beside the mirrored price column keeps the plain arrow, so
        // choosing price leaves the other column unselected on the second bar too.
        assertEquals(R.drawable.sjsy_jgjt, arrow(((View) other.getParent()).findViewById(R.id.icgb_tv_sold_num)));
    }

    @Test
    public void unknownSpaceShowsTheServerMessage() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // Shop id "999" is not in the reset backend, so the server answers with an error that the
        // activity shows as a toast.
        PersonalSpaceActivity.launchByShopId(context, 2, "999");
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<PersonalSpaceActivity> space = open(PersonalSpaceActivity.class, intent).setup();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("该空间不存在", ShadowToast.getTextOfLatestToast());
        // No follow label means the header never bound for the unknown space.
        assertNull(findText(space.get().getWindow().getDecorView(), "关注"));
    }
}

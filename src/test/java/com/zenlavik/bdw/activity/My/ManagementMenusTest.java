/*
 * Clicks through the management centre and the area menus, checking only which activity each entry
 * would start. Robolectric records started intents instead of launching them, and next takes the
 * oldest recorded one. clickGrid reaches a grid inside a row of the centre's list, while clickRow
 * taps rows on the area screens. Both inflate views from the adapters and then idle with the clock
 * advanced so that deferred work runs. Some targets depend on the account, such as its type or its
 * real-name status.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.backendCall;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.h5.Web2Activity;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Management centre grid and the area menus. */
@RunWith(RobolectricTestRunner.class)
public class ManagementMenusTest {

    private LoginBean bean;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        bean = loginAs("13900000911");
    }

    /**
     * Returns null when nothing was started. getNextStartedActivity removes the intent it returns,
     * so each click should be followed by one read.
     */
    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks item pos of the grid of group row of the management centre. */
    private static void clickGrid(PersonalCenterActivity a, int group, int pos) {
        // Adapter positions include header views, so the group index is offset by the header
        // count. For example, group 3 with one header is adapter position 4. Both the group row
        // and its grid item are inflated fresh.
        ListView list = a.findViewById(R.id.list_center_function);
        View row = list.getAdapter().getView(group + list.getHeaderViewsCount(), null, list);
        AdapterView<?> grid = row.findViewById(R.id.gridview_personal_center);
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
        idleAdvancing();
    }

    private static void clickRow(Activity a, int pos) {
        ListView list = a.findViewById(R.id.lv_my_list);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        idleAdvancing();
    }

    @Test
    public void managementCentreOpensNativeScreensAndWebTools() {
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_center_function);
        // Four group rows besides the headers. The grid indices used below are fixed positions
        // inside those groups.
        assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount());
        clickGrid(a, 3, 1);
        assertEquals(MyInfoAreaActivity.class.getName(), next(a));
        clickGrid(a, 3, 2);
        assertEquals(MyBusinessAreaActivity.class.getName(), next(a));
        clickGrid(a, 3, 3);
        assertEquals(MySocialContactAreaActivity.class.getName(), next(a));
        clickGrid(a, 0, 3);
        assertEquals("com.zenlavik.bdw.activity.My.shop.EditShopInfoActivity", next(a));
        clickGrid(a, 1, 1);
        // Only the target class is checked for this web tool; the URL extra is checked for the
        // shop entry further down.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        clickGrid(a, 1, 8); // 身份 for an uncertified account
        assertEquals(PublishArticleActivity.class.getName(), next(a));

        // Changes the account type on the cached user info and builds a new centre, so the grid is
        // built again as a shop account and the same slot now opens a web page with a URL.
        com.zenlavik.bdw.base.BaseApp.getUserInfo().setAccount_type(2); // a shop account has 官网 there
        PersonalCenterActivity shop = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        clickGrid(shop, 1, 8);
        Intent site = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("http://www.shop-portal.example/store/shop/shenfen", site.getStringExtra("extra_url"));
    }

    @Test
    public void infoAreaShowsUnreadNoticesAndOpensMessageCentre() {
        // Two unread notices should make the message row at position 6 show a visible badge
        // reading 2.
        backendCall("MineRoutes", "notify", bean.getUser_id(), "1", "通知", "内容");
        backendCall("MineRoutes", "notify", bean.getUser_id(), "1", "通知2", "内容2");
        MyInfoAreaActivity a = Robolectric.buildActivity(MyInfoAreaActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_my_list);
        assertTrue(waitForAdvancing(() -> {
            // The row is inflated again on each poll because the badge appears only after the
            // count has loaded. A missing badge view returns false instead of failing.
            View row = list.getAdapter().getView(6, null, list);
            TextView count = row.findViewById(R.id.tv_my_msg_count);
            return count != null && count.getVisibility() == View.VISIBLE && "2".equals(count.getText().toString());
        }));
        clickRow(a, 6);
        assertEquals(MessageCenterActivity.class.getName(), next(a));
    }

    @Test
    public void businessSocialAndServiceMenusOpenTheirTargets() {
        MyBusinessAreaActivity business = Robolectric.buildActivity(MyBusinessAreaActivity.class).setup().get();
        clickRow(business, 5);
        assertEquals("com.zenlavik.bdw.biz.settle.cart.CartListActivity", next(business));
        clickRow(business, 8);
        assertEquals(WebActivity.class.getName(), next(business));

        MySocialContactAreaActivity social = Robolectric.buildActivity(MySocialContactAreaActivity.class).setup().get();
        // Without real-name status the business-card entry starts nothing, so next returns null.
        clickRow(social, 1); // business card needs real name
        assertEquals(null, next(social));
        clickRow(social, 4);
        assertEquals(WebActivity.class.getName(), next(social));

        MyServiceAreaActivity service = Robolectric.buildActivity(MyServiceAreaActivity.class).setup().get();
        // This service entry opens Web2Activity rather than WebActivity.
        clickRow(service, 5);
        assertEquals(Web2Activity.class.getName(), next(service));
    }
}

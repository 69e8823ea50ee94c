/*
 * Checks the visitor list of an item for a viewer without VIP. Seven new accounts each request
 * goods 1's details with type "app", which is the step the test relies on to record visits. A
 * different account then opens BrowsingHistoryActivity through its start() method. The list must
 * stop at five rows and show dates and the "APP" source, and the limit prompt must open
 * MemberActivity.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MemberActivity;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Who viewed an item; without VIP only five visitors and the VIP prompt. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void nonVipSeesFiveVisitorsAndIsSentToMembership() throws IOException {
        // The service built with false is used only to make the detail requests that leave a visit
        // behind.
        ApiService shop = (ApiService) new ApiClientFactory(false).createService();
        for (int i = 0; i < 7; i++) {
            // i = 0..6 gives seven distinct phones, 13900002100 to 13900002106.
            String phone = "1390000210" + i;
            AppSession.register(phone, "secret1");
            // Each visitor logs in only to obtain its user_id for the detail request below.
            LoginBean visitor = AppSession.api().toLogin(AppSession.params(), phone, "secret1").execute().body().getObject();
            // The response is ignored; only the visit the backend records matters.
            shop.getGoodsDetails(AppSession.params("user_id", visitor.getUser_id(), "goods_id", "1", "type", "app")).execute();
        }
        // This account is not one of the seven visitors, so it only views the list.
        AppSession.loginAs("13900002199");

        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        BrowsingHistoryActivity.start(context, "1", "商品");
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<BrowsingHistoryActivity> visitors = Robolectric.buildActivity(BrowsingHistoryActivity.class, intent).setup();
        RecyclerView list = visitors.get().findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() >= 5));
        // Seven visits exist, so exactly five rows shows the non-VIP cap rather than a partial
        // load.
        assertEquals(5, list.getAdapter().getItemCount());
        Screens.assertShowsDates(Screens.text(list));
        // The source was sent as lowercase "app" but is expected to show as "APP".
        assertEquals("APP", ((TextView) visitors.get().findViewById(R.id.tv_app)).getText().toString());

        TextView limit = visitors.get().findViewById(R.id.tv_limit);
        assertEquals("开通Vip才能浏览完整的数据哦", limit.getText().toString());
        limit.performClick();
        assertEquals(MemberActivity.class.getName(),
                shadowOf(visitors.get()).getNextStartedActivity().getComponent().getClassName());
        visitors.destroy();
    }
}

/*
 * Robolectric tests of EditShopInfoActivity, whose "type" extra picks the field to edit: 1 the
 * shop name, 2 the address picked on the map plus a house number, and 3 the jump link. setUp gives
 * the logged-in user a shop and marks them as real-name certified before refreshing the cache. The
 * first test also checks that MyShopDetailsActivity routes each of its buttons to the matching
 * editor. Each save is confirmed by reading the stored value back through a fresh API client.
 */
package com.zenlavik.bdw.activity.My.shop;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.AppSession.params;
import static com.zenlavik.bdw.testing.AppSession.refreshUserInfo;
import static com.zenlavik.bdw.testing.BackendData.backendCall;
import static com.zenlavik.bdw.testing.BackendData.setRecord;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MapMainActivity;
import com.zenlavik.bdw.activity.My.MyShopDetailsActivity;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.DetailAddressBean;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing my shop's name, address (picked on the map) and jump link. */
@RunWith(RobolectricTestRunner.class)
public class EditShopInfoTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        String userId = loginAs("13900000981").getUser_id();
        backendCall("SpaceRoutes", "shopOf", userId);
        setRecord("users", "user_id", userId, "is_degree_license", "1"); // the logo row needs real name
        refreshUserInfo();
    }

    private static EditShopInfoActivity open(int type) {
        // The intent only carries the type; buildActivity fills in the component.
        return Robolectric.buildActivity(EditShopInfoActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static String text(EditShopInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ApiService shopApi() {
        // A new client is created for each read, so no state is shared between calls.
        return new ApiClientFactory(false).create();
    }

    @Test
    public void editsTheNameFromTheShopDataScreen() throws Exception {
        MyShopDetailsActivity details = Robolectric.buildActivity(MyShopDetailsActivity.class).setup().get();
        details.findViewById(R.id.amsd_btn_shop_logo).performClick();
        assertEquals("com.zenlavik.bdw.activity.My.MyBindPhoneActivity",
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        idleAdvancing(); // ButterKnife re-enables clicks on the next loop
        details.findViewById(R.id.amsd_btn_trade).performClick();
        assertEquals("com.zenlavik.bdw.activity.My.MyJobActivity",
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        idleAdvancing();
        details.findViewById(R.id.amsd_btn_gathering_qr_code).performClick();
        assertEquals("com.zenlavik.bdw.activity.My.MyErweimaActivity",
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        idleAdvancing();
        details.findViewById(R.id.amsd_btn_space_name).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The space-name button opens the editor in type 1, the name field.
        assertEquals(1, intent.getIntExtra("type", 0));
        EditShopInfoActivity a = Robolectric.buildActivity(EditShopInfoActivity.class, intent).setup().get();
        // Before editing, the shop name equals the owner's default nickname.
        assertTrue(waitForAdvancing(() -> "用户0981".equals(text(a, R.id.ase_edt_name_input))));
        ((TextView) a.findViewById(R.id.ase_edt_name_input)).setText("新的店名");
        a.findViewById(R.id.ase_btn_save).performClick();
        assertTrue(waitForAdvancing(a::isFinishing));
        assertEquals("新的店名", shopApi().getShopName(params("shop_id", BaseApp.getShopId())).execute()
                .body().getObject().getData());
    }

    @Test
    public void picksTheAddressOnTheMapAndSavesTheHouseNumber() throws Exception {
        EditShopInfoActivity a = open(2);
        idleAdvancing();
        a.findViewById(R.id.map_choose).performClick();
        Intent mapIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The map screen is built from the intent that the edit screen started.
        MapMainActivity map = Robolectric.buildActivity(MapMainActivity.class, mapIntent).setup().get();
        ListView pois = map.findViewById(R.id.address_list);
        assertTrue(waitForAdvancing(() -> pois.getAdapter().getCount() > 0 && pois.getChildCount() > 0));
        // The first place row must be drawn with a real height, so the list under the map is
        // visible.
        assertTrue(pois.getChildAt(0).isShown() && pois.getChildAt(0).getHeight() > 0); // the places under the map
        pois.performItemClick(pois.getChildAt(0), 0, 0);
        // Picking a place fills the edit screen's region field; the test waits until the text
        // changes.
        assertTrue(waitForAdvancing(() -> text(a, R.id.ase_edt_name1_input).startsWith("北京市朝阳区")));
        String picked = text(a, R.id.ase_edt_name1_input);
        ((TextView) a.findViewById(R.id.ase_edt_number_input)).setText("8层801");
        a.findViewById(R.id.ase_btn_save).performClick();
        assertTrue(waitForAdvancing(a::isFinishing));
        DetailAddressBean saved = shopApi().getShopAddress1(params("shop_id", BaseApp.getShopId())).execute()
                .body().getObject();
        // The region is saved as the picked text, and the house number is saved separately as
        // addr.
        assertEquals(picked, saved.region);
        assertEquals("8层801", saved.addr);
    }

    @Test
    public void aLinkMustBeAWebAddress() throws Exception {
        EditShopInfoActivity a = open(3);
        idleAdvancing();
        ((TextView) a.findViewById(R.id.ase_edt_name_input)).setText("not a link");
        a.findViewById(R.id.ase_btn_save).performClick();
        // Text that is not a web address is refused with a prompt, and the screen stays open.
        assertTrue(waitForAdvancing(() -> "请输入正确的链接地址".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.ase_edt_name_input)).setText("https://shop.example/home");
        a.findViewById(R.id.ase_btn_save).performClick();
        // An https address is accepted, and the screen closes after saving.
        assertTrue(waitForAdvancing(a::isFinishing));
        assertEquals("https://shop.example/home", shopApi().getShopLink(params("shop_id", BaseApp.getShopId()))
                .execute().body().getObject().getData());
    }
}

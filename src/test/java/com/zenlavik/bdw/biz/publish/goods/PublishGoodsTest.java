/*
 * Robolectric tests publish goods through PublishGoodsActivity as a certified shop owner, then
 * check the stored goods row and how the goods shows in the owner's space. setUp must run in
 * order: reset the backend, log in, set the license flag, create the shop, and only then load the
 * user info into GlobalTools, so that the info reflects the flag. open() delays backend answers by
 * 2000 and waits for the quota text. chooseCategory reads the activity's private shopCatePicker
 * and BasePopup's private fields by reflection to reach the showing popup's list, then lays that
 * list out and clicks its first row.
 */
package com.zenlavik.bdw.biz.publish.goods;

import static com.zenlavik.bdw.testing.Screens.click;
import static com.zenlavik.bdw.testing.Screens.idle;
import static com.zenlavik.bdw.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.testing.AppSession;
import com.zenlavik.bdw.testing.BackendData;
import com.zenlavik.bdw.testing.Screens;
import com.zenlavik.bdw.testing.TestBackend;
import com.zenlavik.bdw.tools.GlobalTools;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing goods through PublishGoodsActivity (certified shop owner). Real text measuring,
 * so the quota tips take the lines they take on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishGoodsTest {

    /**
     * Holds the logged-in user; its id keys the backend edits, the goods rows and the space
     * launch.
     */
    private LoginBean login;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        login = AppSession.loginAs("13900001303");
        // The users row gets is_degree_license set to "1" before the user info is fetched, so the
        // info stored below already carries it.
        BackendData.setRecord("users", "user_id", login.getUser_id(), "is_degree_license", "1");
        // the user's space (shop) is made on first need, as opening one's space does
        new ApiClientFactory(false).getService().getShopHeader(AppSession.params("shop_user_id", login.getUser_id(),
                "user_id", login.getUser_id())).execute();
        // The user info put into the GlobalTools singleton comes from the backend after the flag
        // is set; fetching it earlier would miss the flag.
        GlobalTools.getInstance().setUserInfo(new MainApiClient(false).getService()
                .getUserInfo(AppSession.params("token", login.token)).execute().body().getObject());
    }

    @Test
    public void publishesGoodsWithPictureCategoriesAndExpiry() throws Exception {
        PublishGoodsActivity activity = open();
        // the pickers open on a fresh screen, before any field has been typed in
        chooseCategory(activity, R.id.apg_btn_select_cate1);
        // Categories are chosen top-down, because a lower level refuses to open before its upper
        // one, as lowerCategoriesNeedTheUpperOneFirst shows.
        chooseCategory(activity, R.id.apg_btn_select_cate2);
        chooseCategory(activity, R.id.apg_btn_select_cate3);
        Screens.pickPhoto(activity, activity.findViewById(R.id.ipt_iv_pic1), "goods.jpg");
        // The picture view gets a tag keyed by its own id once the pick is processed; that tag is
        // the readiness signal here.
        assertTrue(waitFor(() -> activity.findViewById(R.id.ipt_iv_pic1).getTag(R.id.ipt_iv_pic1) != null));
        ((EditText) activity.findViewById(R.id.apg_edt_title_input)).setText("曲奇饼干");
        ((EditText) activity.findViewById(R.id.apg_edt_mall_price_input)).setText("12.5");
        ((EditText) activity.findViewById(R.id.apg_edt_num_input)).setText("30");
        // The expiry button opens a DatePickerDialog, and pressing the positive button accepts the
        // date it opens with.
        click(activity.findViewById(R.id.apg_btn_select_end_date));
        Dialog date = ShadowDialog.getLatestDialog();
        assertTrue(date instanceof DatePickerDialog);
        ((DatePickerDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the pending main-looper tasks so the chosen date is applied before the next
        // click.
        idle();
        // Adding a text block puts a new child into the body container; the test then fills child
        // 0.
        click(activity.findViewById(R.id.apa_btn_add_text));
        LinearLayout body = activity.findViewById(R.id.apa_lyt_body_container);
        ((EditText) body.getChildAt(0).findViewById(R.id.ipat_edt_body_input)).setText("黄油曲奇");
        click(activity.findViewById(R.id.apg_btn_submit));
        assertTrue("" + ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));

        List<JsonObject> rows = BackendData.rows("goods", "user_id", login.getUser_id());
        assertEquals(1, rows.size());
        JsonObject goods = rows.get(0);
        assertEquals("曲奇饼干", goods.get("title").getAsString());
        // The price is compared as the string "12.5", the exact value that was typed.
        assertEquals("12.5", goods.get("mall_price").getAsString());
        assertEquals(30, goods.get("num").getAsInt());
        // Picking the first entry at each of the three levels yields ids 1, 11 and 111.
        assertEquals(1, goods.get("cate_id").getAsInt());
        assertEquals(11, goods.get("cates_id").getAsInt());
        assertEquals(111, goods.get("catess_id").getAsInt());
        assertTrue(goods.getAsJsonArray("photo").get(0).getAsString().startsWith("news/image/"));
        // The body text sits in the content field of the first element of the stored content
        // array.
        assertEquals("黄油曲奇", goods.getAsJsonArray("content").get(0).getAsJsonObject().get("content").getAsString());

        // in the owner's space the goods shows its mall price, no flash-sale, points or tag labels
        PersonalSpaceActivity.launchByUserId(activity, 1, login.getUser_id());
        // The space screen is built from the intent the publish screen just started, the same one
        // the launch call produced.
        PersonalSpaceActivity space = Screens.open(PersonalSpaceActivity.class, Screens.nextStarted(activity)).setup().get();
        // awaitRow finds the view holding the title text; its parent is the whole list row that
        // holds the price and label views.
        View row = (View) Screens.awaitRow(space.findViewById(R.id.isc_list), "曲奇饼干").getParent();
        assertEquals("¥ 12.5", ((TextView) row.findViewById(R.id.iss_tv_price)).getText().toString());
        // Each of these label views must be GONE; the resource entry name serves as the message so
        // a failure names the view.
        for (int id : new int[] {R.id.tv_integral, R.id.iv_qg, R.id.iss_tv_activity, R.id.iss_tv_red,
                R.id.iss_tv_center, R.id.iss_tv_blue, R.id.img_title}) {
            assertEquals(row.getResources().getResourceEntryName(id), View.GONE, row.findViewById(id).getVisibility());
        }
        // Two activities were opened here, so closeAll ends them after the checks.
        Screens.closeAll();
    }

    @Test
    public void lowerCategoriesNeedTheUpperOneFirst() throws Exception {
        PublishGoodsActivity activity = open();
        click(activity.findViewById(R.id.apg_btn_select_cate2));
        // Opening the second category with no main category chosen yields the main-category toast.
        assertEquals("请先选择主分类", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.apg_btn_submit));
        // With every field empty, the submit check reports the missing main picture and the screen
        // stays open.
        assertEquals("请上传主图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingGoodsStoredWithoutCategoriesLetsTheMainCategoryBeChosen() throws Exception {
        // The edit data has only goods_id and title, with no category fields, yet the main
        // category must still be choosable and the title kept.
        PublishGoodsActivity activity = open(new Gson().fromJson("{\"goods_id\":\"1\",\"title\":\"苹果\"}",
                GoodsEditDetails.class));
        chooseCategory(activity, R.id.apg_btn_select_cate1);
        assertEquals("苹果", ((EditText) activity.findViewById(R.id.apg_edt_title_input)).getText().toString());
    }

    private static PublishGoodsActivity open() {
        return open(null);
    }

    private static PublishGoodsActivity open(GoodsEditDetails editData) {
        // waitFor on the quota text must outlast this 2000 delay.
        TestBackend.slow(2000); // the quota tips arrive after the screen is laid out
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishGoodsActivity.class)
                .putExtra("extra_tab_name", "商品").putExtra("edit_data", editData);
        PublishGoodsActivity activity = Robolectric.buildActivity(PublishGoodsActivity.class, intent).setup().get();
        TextView quota = activity.findViewById(R.id.tv_total_space);
        assertTrue(waitFor(() -> quota.getText().length() > 0));
        return activity;
    }

    /** Clicks a category button and picks the first entry of the category popup. */
    private static void chooseCategory(PublishGoodsActivity activity, int buttonId) throws Exception {
        TextView button = activity.findViewById(buttonId);
        click(button);
        // All three category buttons use the same private shopCatePicker field, so one reflective
        // handle serves every level.
        Field pickerField = PublishGoodsActivity.class.getDeclaredField("shopCatePicker");
        pickerField.setAccessible(true);
        // The popup is polled until it exists and is showing, since the picker is created and
        // shown only after the click is handled.
        assertTrue(waitFor(() -> popupContent(activity, pickerField) != null));
        RecyclerView list = (RecyclerView) popupContent(activity, pickerField);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        // The assertNotNull fails with a clear message if layout made no row, where an NPE would
        // not.
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.it_tv_name));
        // Non-empty button text shows the picked category was applied to that button.
        assertTrue(button.getText().length() > 0);
    }

    /**
     * Returns null while the picker is not yet made or its PopupWindow is not showing, otherwise
     * the content view; a reflection failure becomes an AssertionError so it fails the test.
     */
    private static View popupContent(PublishGoodsActivity activity, Field pickerField) {
        try {
            BasePopup popup = (BasePopup) pickerField.get(activity);
            if (popup == null) {
                return null;
            }
            Field content = BasePopup.class.getDeclaredField("contentView");
            content.setAccessible(true);
            Field window = BasePopup.class.getDeclaredField("popupWindow");
            window.setAccessible(true);
            boolean showing = ((android.widget.PopupWindow) window.get(popup)).isShowing();
            return showing ? (View) content.get(popup) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

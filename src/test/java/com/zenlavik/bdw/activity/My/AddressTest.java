/*
 * Walks the shipping-address screens end to end. MyAddressActivity lists the addresses and is kept
 * in the list field for the whole test, while a new AddAddreddAcitvity is built for each save,
 * either from the intent the list launched or from a hand-made intent with inType 0. The save
 * helper fills the form, runs the place picker only when the area field is empty, passes the
 * picker's result back to the editor and taps save. After each change, reopenList pauses and
 * resumes the list, relying on it to reload when it resumes. Loads are asynchronous, so every
 * check polls with clock-advancing waits.
 */
package com.zenlavik.bdw.activity.My;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.SelectPlaceActivity;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses: add (with the place picker), list, set default, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Started in setUp with temclickable set to false; the pick-mode test builds its own
     * controller with the extra set to true.
     */
    private ActivityController<MyAddressActivity> list;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        loginAs("13900000931");
        list = Robolectric.buildActivity(MyAddressActivity.class,
                new Intent().putExtra("temclickable", false)).setup();
    }

    private ListView listView() {
        return list.get().findViewById(R.id.list_address);
    }

    /**
     * Inflates a fresh row view from the adapter, so the row's buttons can be clicked without the
     * list being laid out.
     */
    private View row(int position) {
        return listView().getAdapter().getView(position, null, listView());
    }

    /** Opens the editor from intent, fills it, picks the first place and saves. */
    private AddAddreddAcitvity save(Intent intent, String name, String phone, String street) {
        ActivityController<AddAddreddAcitvity> c = Robolectric.buildActivity(AddAddreddAcitvity.class, intent).setup();
        AddAddreddAcitvity edit = c.get();
        ((TextView) edit.findViewById(R.id.tv_input_name)).setText(name);
        ((TextView) edit.findViewById(R.id.tv_address_phone)).setText(phone);
        ((TextView) edit.findViewById(R.id.tv_input_address)).setText(street);
        // An editor opened for an existing address arrives with its area filled, so the picker is
        // skipped. For a new address, tapping the area launches SelectPlaceActivity for a result.
        // The picker is built from that same intent and confirmed through its toolbar button with
        // its default selection, and its result code and data are handed back to the editor.
        if (((TextView) edit.findViewById(R.id.tv_address_area)).getText().length() == 0) {
            edit.findViewById(R.id.tv_address_area).performClick();
            Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            SelectPlaceActivity place = Robolectric.buildActivity(SelectPlaceActivity.class, pick).setup().get();
            place.findViewById(R.id.toolbar_right_text).performClick();
            shadowOf(edit).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        }
        // Saving is asynchronous. idleAdvancing lets the request and its callback finish, so the
        // editor that is returned may already be finishing or may be showing a validation toast.
        edit.findViewById(R.id.toolbar_right_text).performClick();
        idleAdvancing();
        return edit;
    }

    private void reopenList() {
        // Reuses the same controller instead of building a new activity, so the assertions observe
        // the list's reload on resume.
        list.pause().resume();
    }

    @Test
    public void addEditDefaultAndDeleteAddresses() {
        // The add button becomes visible only after the first load completes.
        assertTrue(waitForAdvancing(() -> list.get().findViewById(R.id.ll_add_address).getVisibility() == View.VISIBLE));
        list.get().findViewById(R.id.ll_add_address).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddAddreddAcitvity.class.getName(), add.getComponent().getClassName());
        // Saving from the list's own intent finishes the editor. The second address is added from
        // a bare intent with inType 0.
        Activity first = save(add, "张三", "13800000001", "一号路1号");
        assertTrue(waitForAdvancing(first::isFinishing));
        save(new Intent().putExtra("inType", 0), "李四", "13800000002", "二号路2号");
        reopenList();
        assertTrue(waitForAdvancing(() -> listView().getAdapter().getCount() == 2));
        String area = ((TextView) row(0).findViewById(R.id.tv_address)).getText().toString();
        // A row shows the picked area parts separated by spaces, followed by the street. For
        // example, two area parts plus the street make three space-separated parts, hence the
        // check for at least three.
        assertTrue(area, area.endsWith(" 一号路1号") && area.split(" ").length >= 3);

        // second becomes default and is listed first after a reload
        row(1).findViewById(R.id.ll_select_default).performClick();
        // Lets the set-default request finish before the reload. The default address is then
        // expected first, which is why the edit below targets row 0.
        idleAdvancing();
        reopenList();
        assertTrue(waitForAdvancing(() -> listView().getAdapter().getCount() == 2
                && "李四".equals(((AddressDetailBean) listView().getAdapter().getItem(0)).getName())));

        // edit the first one in place
        row(0).findViewById(R.id.iv_updeta_address).performClick();
        // The edit intent carries the existing address, so save finds the area already filled and
        // skips the picker.
        Intent editIntent = shadowOf(list.get()).getNextStartedActivity();
        Activity edited = save(editIntent, "李四四", "13800000002", "二号路22号");
        assertTrue(waitForAdvancing(edited::isFinishing));

        // delete it after confirming
        reopenList();
        assertTrue(waitForAdvancing(() -> "李四四".equals(((AddressDetailBean) listView().getAdapter().getItem(0)).getName())));
        row(0).findViewById(R.id.iv_del_address).performClick();
        // Deleting asks for confirmation first. The list drops the row without reopening, and the
        // reload that follows confirms the backend removed it too.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitForAdvancing(() -> listView().getAdapter().getCount() == 1));
        reopenList();
        assertTrue(waitForAdvancing(() -> listView().getAdapter().getCount() == 1
                && "张三".equals(((AddressDetailBean) listView().getAdapter().getItem(0)).getName())));
    }

    @Test
    public void editorChecksItsFieldsBeforeSaving() {
        // With an empty name, the editor shows the name prompt and stays open, even though save
        // picked an area.
        AddAddreddAcitvity edit = save(new Intent().putExtra("inType", 0), "", "13800000001", "路");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // This second editor is filled by hand without using the picker, so saving stops at the
        // missing-area check.
        ActivityController<AddAddreddAcitvity> c = Robolectric.buildActivity(AddAddreddAcitvity.class,
                new Intent().putExtra("inType", 0)).setup();
        ((TextView) c.get().findViewById(R.id.tv_input_name)).setText("王五");
        ((TextView) c.get().findViewById(R.id.tv_address_phone)).setText("13800000003");
        ((TextView) c.get().findViewById(R.id.tv_input_address)).setText("三号路");
        c.get().findViewById(R.id.toolbar_right_text).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderPicksAnAddressFromTheList() {
        save(new Intent().putExtra("inType", 0), "张三", "13800000001", "一号路1号");
        ActivityController<MyAddressActivity> pick = Robolectric.buildActivity(MyAddressActivity.class,
                new Intent().putExtra("temclickable", true)).setup();
        ListView rows = pick.get().findViewById(R.id.list_address);
        assertTrue(waitForAdvancing(() -> rows.getAdapter().getCount() == 1));
        // In pick mode, tapping a row finishes the list immediately, with no waiting.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertTrue(pick.get().isFinishing());
    }
}

/*
 * Tests the wallet screens for a logged-in user. Setting a pay password and binding a card both
 * use SMS codes read from the test backend. Withdrawals are checked against the minimum amount,
 * the balance and the pay password, which is typed into a dialog fragment found by its tag. The
 * withdrawal record list loads further pages at its end, and a card can be unbound only with the
 * right pay password. Screens are built one after another with Robolectric; a click is checked by
 * the class of the next started intent rather than by a real launch.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import static com.zenlavik.bdw.testing.AppSession.loginAs;
import static com.zenlavik.bdw.testing.BackendData.insertRecord;
import static com.zenlavik.bdw.testing.BackendData.setRecord;
import static com.zenlavik.bdw.testing.Screens.findText;
import static com.zenlavik.bdw.testing.Screens.idleAdvancing;
import static com.zenlavik.bdw.testing.Screens.waitForAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet: pay password, adding a bank card, withdrawing with the pay password, the
 * withdrawal records and result, unbinding a card.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The same phone is used for the login and for every SMS code that TestBackend.smsCode reads.
     */
    private static final String PHONE = "13900000961";
    private LoginBean bean;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        bean = loginAs(PHONE);
    }

    /**
     * Sets the text directly; setText still notifies the field's text watchers, as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent of the activity and returns its class name, or null when none
     * was started.
     */
    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types into the pay password dialog shown by activity under tag. */
    private static void enterPassword(Activity a, String tag, String password) {
        // The dialog's root view is expected to hold the input at child 1 and its status text at
        // child 2. Setting the input's text is the whole entry; no button is pressed, and
        // idleAdvancing lets the resulting work run.
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        EditText input = (EditText) ((ViewGroup) dialog.getView()).getChildAt(1);
        input.setText(password);
        idleAdvancing();
    }

    /**
     * Reads the status text at child 2 of the same dialog, where a wrong password or too low a
     * balance is reported.
     */
    private static String passwordStatus(Activity a, String tag) {
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        return ((TextView) ((ViewGroup) dialog.getView()).getChildAt(2)).getText().toString();
    }

    @Test
    public void setPasswordAddCardWithdrawAndSeeRecords() {
        // A balance of 500.00 is stored for the later withdrawal.
        setRecord("users", "user_id", bean.getUser_id(), "money", "500.00");
        // pay password
        PasswordSetActivity pwd = Robolectric.buildActivity(PasswordSetActivity.class).setup().get();
        type(pwd, R.id.edt_psw, "123456");
        type(pwd, R.id.edt_psw2, "123456");
        type(pwd, R.id.edt_phoneNumber, PHONE);
        // The SMS code must be sent first; TestBackend.smsCode then reads the code issued for this
        // phone and purpose.
        pwd.findViewById(R.id.btn_getVerify).performClick();
        assertTrue(waitForAdvancing(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        type(pwd, R.id.edt_verify, TestBackend.smsCode(PHONE, "payPassword"));
        pwd.findViewById(R.id.btn_done).performClick();
        // A successful save finishes the screen.
        assertTrue(waitForAdvancing(pwd::isFinishing));

        // add a card from the empty balance screen
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        idleAdvancing();
        // The add button must start the card screen. The test then builds that screen itself,
        // since a started intent only records the launch.
        balance.findViewById(R.id.btn_add).performClick();
        assertEquals(BankAddActivity.class.getName(), next(balance));
        BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class).setup().get();
        type(add, R.id.edt_cardId, "6222020000123456789");
        // Entering the card number must fill in the bank name, so the test waits for the lookup.
        assertTrue(waitForAdvancing(() -> "中国工商银行".equals(text(add, R.id.tv_cardName))));
        type(add, R.id.edt_idCard, "11010119900101123X");
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_phoneNumber, PHONE);
        add.findViewById(R.id.btn_getVerify).performClick();
        // Waits until a bindBank code has been issued for this phone before typing it in.
        assertTrue(waitForAdvancing(() -> !TestBackend.smsCode(PHONE, "bindBank").isEmpty()));
        type(add, R.id.edt_verify, TestBackend.smsCode(PHONE, "bindBank"));
        add.findViewById(R.id.btn_next).performClick();
        assertTrue(waitForAdvancing(() -> BindSuccessActivity.class.getName().equals(next(add))));
        BindSuccessActivity done = Robolectric.buildActivity(BindSuccessActivity.class).setup().get();
        done.findViewById(R.id.btn_getCash).performClick();
        assertEquals(BalanceActivity.class.getName(), next(done));

        // withdraw
        BalanceActivity again = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The balance line shows the stored 500.00 with two decimals, and the bound card's bank is
        // shown below it.
        assertTrue(waitForAdvancing(() -> "可提现余额 500.00元".equals(text(again, R.id.tv_balance))));
        assertEquals("中国工商银行", text(again, R.id.tv_name));
        type(again, R.id.edt_money, "50");
        again.findViewById(R.id.btn_getCash).performClick();
        // 50 is below the 100 minimum, so it is refused at once with a toast, before any password
        // dialog.
        assertEquals("提现金额不能低于100元", ShadowToast.getTextOfLatestToast());
        type(again, R.id.edt_money, "150");
        again.findViewById(R.id.btn_getCash).performClick();
        idleAdvancing();
        // 150 passes the minimum and opens the dialog tagged password. A wrong password leaves the
        // dialog open with an error, and the right one starts the result screen.
        enterPassword(again, "password", "654321");
        assertTrue(waitForAdvancing(() -> "支付密码错误".equals(passwordStatus(again, "password"))));
        enterPassword(again, "password", "123456");
        assertTrue(waitForAdvancing(() -> shadowOf(again).peekNextStartedActivity() != null));
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals(CashResultActivity.class.getName(), result.getComponent().getClassName());

        // the result page and the records
        CashResultActivity page = Robolectric.buildActivity(CashResultActivity.class, result).setup().get();
        // The result shows 150.00 to the bound bank. The balance afterwards is 500.00 − 150.00 =
        // 350.00.
        assertTrue(waitForAdvancing(() -> "150.00".equals(text(page, R.id.tv_money))));
        assertTrue(text(page, R.id.tv_to).startsWith("中国工商银行"));
        CashListActivity records = Robolectric.buildActivity(CashListActivity.class).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        assertTrue(waitForAdvancing(() -> rv.getChildCount() > 0));
        // The newest record is first in the list, shown as ￥150.00, and clicking it reopens the
        // result screen.
        assertEquals("￥150.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        rv.getChildAt(0).performClick();
        assertEquals(CashResultActivity.class.getName(), next(records));
        BalanceActivity after = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(waitForAdvancing(() -> "可提现余额 350.00元".equals(text(after, R.id.tv_balance))));
    }

    @Test
    public void recordsPastTheFirstPageLoadAtTheEndOfTheList() {
        // Twelve records with amounts of 1.00 to 12.00 and creation times rising with i, so 12.00
        // is the newest and 1.00 the oldest.
        for (int i = 1; i <= 12; i++) {
            insertRecord("drawals", "drawal_id", "{\"user_id\":\"" + bean.getUser_id() + "\",\"drawal\":\"" + i
                    + ".00\",\"status\":1,\"create_time\":" + (1700000000 + i) + "}");
        }
        CashListActivity records = Robolectric.buildActivity(CashListActivity.class).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // Each poll scrolls to the last row to trigger loading of the next page, until the list
        // holds the 12 records plus its end row.
        assertTrue(waitForAdvancing(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return rv.getAdapter().getItemCount() == 13; // the 12 records and the end row
        }));
        assertTrue(waitForAdvancing(() -> findText(rv, "￥1.00") != null)); // the oldest, on page 2
    }

    @Test
    public void unbindingACardNeedsThePayPassword() {
        // The pay password 112233 and one bound card are stored directly, so the list shows
        // exactly one card.
        setRecord("users", "user_id", bean.getUser_id(), "pay_password", "112233");
        insertRecord("bank_cards", "bank_id", "{\"user_id\":\"" + bean.getUser_id() + "\",\"bank_number\":"
                + "\"6222020000123456789\",\"bank_name\":\"中国工商银行\",\"bank_logo\":\"\",\"card_type\":\"借记卡\"}");
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(waitForAdvancing(() -> rv.getChildCount() == 1));
        // Clicking the card opens a choice dialog. Its first item is picked and the alert is
        // confirmed, which opens the password dialog under the empty tag.
        rv.getChildAt(0).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView items = choose.findViewById(R.id.dialog_list);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        idleAdvancing();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleAdvancing();
        enterPassword(list, "", "000000");
        assertTrue(waitForAdvancing(() -> "支付密码错误".equals(passwordStatus(list, ""))));
        enterPassword(list, "", "112233");
        // After the right password, the card is unbound and the list is empty.
        assertTrue(waitForAdvancing(() -> rv.getChildCount() == 0));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        // A balance of 120.00 with a request of 200: this passes the 100 minimum but exceeds the
        // balance.
        setRecord("users", "user_id", bean.getUser_id(), "money", "120.00");
        setRecord("users", "user_id", bean.getUser_id(), "pay_password", "112233");
        insertRecord("bank_cards", "bank_id", "{\"user_id\":\"" + bean.getUser_id() + "\",\"bank_number\":"
                + "\"6222020000123456789\",\"bank_name\":\"中国工商银行\",\"bank_logo\":\"\",\"card_type\":\"借记卡\"}");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(waitForAdvancing(() -> "可提现余额 120.00元".equals(text(balance, R.id.tv_balance))));
        type(balance, R.id.edt_money, "200");
        balance.findViewById(R.id.btn_getCash).performClick();
        idleAdvancing();
        enterPassword(balance, "password", "112233");
        // Even with the right password, the dialog must report too low a balance, and no result
        // screen may start.
        assertTrue(waitForAdvancing(() -> "余额不足".equals(passwordStatus(balance, "password"))));
        assertEquals(null, next(balance));
    }

    @Test
    public void payPasswordNeedsMatchingEntriesAndTheRightSmsCode() {
        PasswordSetActivity pwd = Robolectric.buildActivity(PasswordSetActivity.class).setup().get();
        type(pwd, R.id.edt_psw, "123456");
        type(pwd, R.id.edt_psw2, "123457");
        type(pwd, R.id.edt_phoneNumber, PHONE);
        pwd.findViewById(R.id.btn_done).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edt_psw2, "123456");
        pwd.findViewById(R.id.btn_getVerify).performClick();
        assertTrue(waitForAdvancing(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Picks a code that cannot match the issued one: 111111 if the issued code is 000000, and
        // 000000 otherwise.
        type(pwd, R.id.edt_verify, "000000".equals(TestBackend.smsCode(PHONE, "payPassword")) ? "111111" : "000000");
        pwd.findViewById(R.id.btn_done).performClick();
        assertTrue(waitForAdvancing(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code must leave the screen open.
        assertTrue(!pwd.isFinishing());
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsBelowTheMinimum() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        idleAdvancing();
        // A lone decimal point is refused with the same below-minimum toast as 50.
        type(balance, R.id.edt_money, ".");
        balance.findViewById(R.id.btn_getCash).performClick();
        assertEquals("提现金额不能低于100元", ShadowToast.getTextOfLatestToast());
    }
}

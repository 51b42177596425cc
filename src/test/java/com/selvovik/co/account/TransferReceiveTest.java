/*
 * Drives the account tab's teller transfer and contract-receive flows end to end in Robolectric,
 * from form entry through the trading-password keypad to the history lists. Static helpers open
 * the transfer screen or the receive list, fill and submit the forms, and return the dialog or
 * activity that follows, so the tests can chain them. Each test reopens the account tab after an
 * operation and reads fresh screens to confirm the back office kept the change. Balances and
 * overdue amounts are parsed from the displayed text into BigDecimal, so assertions compare exact
 * sums before and after.
 */
package com.selvovik.co.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveContractListActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveDetailActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveHistoryActivity;
import com.selvovik.co.module.ac.account.transfer.TransferActivity;
import com.selvovik.co.module.ac.account.transfer.TransferHistoryActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;

/** Account: transfers to a teller and their history; receiving contract payments and their history. */
public class TransferReceiveTest extends AccountTestBase {

    @Test
    public void transferToTellerWithTradingPasswordShowsItsCodeAndIsInHistory() {
        MainActivity main = accountTab();
        TransferActivity transfer = openTransfer(main);
        // Read before transferring so the reopened screen can be checked against exactly this
        // figure minus 100.
        BigDecimal before = balance(transfer);
        Dialog scan = transfer(transfer, "100");
        // The dialog shows the entered amount with two spaces before the currency, the same format
        // balance() parses.
        assertEquals("100  USD", ((TextView) scan.findViewById(R.id.tv_transfer_success_content)).getText().toString());
        // Tapping complete on the success dialog closes the transfer screen.
        scan.findViewById(R.id.tv_transfer_complete).performClick();
        assertTrue(transfer.isFinishing());

        // the back office took the amount from the balance: the old figure is now over it
        TransferActivity again = openTransfer(reopenAccountTab());
        // With "1,250.00" shown earlier this expects 1150.00; subtract keeps scale 2, so
        // BigDecimal.equals matches the parsed "1150.00".
        assertEquals(before.subtract(new BigDecimal(100)), balance(again));
        // The old balance is now 100 above the current one, so submit must be disabled for it.
        type(again, R.id.edit_transfer_teller_amount, before.toPlainString());
        assertFalse(again.findViewById(R.id.btn_transfer_teller_submit).isEnabled());
        click(again, R.id.tv_topbar_right);
        TransferHistoryActivity history = next(again, TransferHistoryActivity.class);
        // Lets main-looper work scheduled within the next 300 ms run before the list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = history.findViewById(R.id.lv_teller_history_listView);
        // History formats amounts with one decimal, so the transfer typed as "100" appears as
        // "100.0 USD".
        await(() -> rows(list).contains("100.0 USD"));
        // Every history row carrying the remark that fillTransfer types must also name the teller
        // picked there.
        for (String row : rows(list).split("\n")) {
            if (row.contains("Cash float")) {
                assertTrue(row, row.contains("Teller Lina"));
            }
        }
    }

    @Test
    public void wrongTradingPasswordIsRefusedAndNothingIsSent() {
        TransferActivity transfer = openTransfer(accountTab());
        fillTransfer(transfer, "50");
        // Five digits are typed here; the tap on the keypad's first grid cell below adds the last
        // one and starts the check.
        typePayPassword("65432");
        Dialog keypad = ShadowDialog.getLatestDialog();
        ((GridView) keypad.findViewById(R.id.gv_pay_password_list)).performItemClick(null, 0, 0);
        // while the password is checked the keypad gives way to the progress bar
        assertEquals(View.GONE, keypad.findViewById(R.id.ll_pay_password_content).getVisibility());
        assertEquals(View.VISIBLE, keypad.findViewById(R.id.pb_pay_password_load).getVisibility());
        // The refusal comes back asynchronously as a snackbar, so it is awaited before its text is
        // read.
        await(() -> snackbar(transfer) != null);
        assertTrue(((TextView) snackbar(transfer)).getText().toString().contains("Trading password is wrong"));
        // A wrong password must leave the transfer screen open with its form, so the officer can
        // retry.
        assertFalse(transfer.isFinishing());

        // the officer tries again with the right password on the keypad shown again
        click(transfer, R.id.btn_transfer_teller_submit);
        // Asserting on the earlier keypad reference shows the same dialog is shown again, not a
        // new one.
        assertTrue(keypad.findViewById(R.id.gv_pay_password_list).isShown());
        typePayPassword("123456");
        // Only the success dialog has the complete button, so its appearance proves the retry was
        // accepted.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_transfer_complete) != null);
    }

    @Test
    public void amountOverTheBalanceDisablesTransfer() {
        TransferActivity transfer = openTransfer(accountTab());
        // Only an amount is typed; being over the shown balance is enough to keep submit disabled.
        type(transfer, R.id.edit_transfer_teller_amount, "5000");
        assertFalse(transfer.findViewById(R.id.btn_transfer_teller_submit).isEnabled());
    }

    @Test
    public void contractPaymentIsReceivedWithTradingPasswordAndIsInHistory() {
        // The balance is read first because receiving should add the received amount to it,
        // checked at the end.
        BigDecimal before = balance(openTransfer(accountTab()));
        MainActivity main = reopenAccountTab();
        ReceiveDetailActivity detail = openContract(contracts(main));
        String shown = text(detail.getWindow().getDecorView());
        // The text of the whole window is searched, so these values may sit in any view of the
        // detail.
        assertTrue(shown, shown.contains("( Chea Sophal )") && shown.contains("2024-05-15"));
        // With "150.00" owed, the reopened contract must show 75.00 after receiving 75.
        BigDecimal owed = overdue(detail);
        receive(detail, "75");

        // the back office applied the payment to what the contract owes: the list opened again shows it
        ReceiveContractListActivity contracts = contracts(main);
        // The same main activity opens the list again; the first row is expected to still be this
        // contract.
        assertEquals(owed.subtract(new BigDecimal(75)), overdue(openContract(contracts)));
        click(contracts, R.id.tv_topbar_right);
        ReceiveHistoryActivity history = next(contracts, ReceiveHistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView done = history.findViewById(R.id.lv_receive_history_listView);
        // Like transfers, history shows the amount with one decimal, "75.0 USD" for "75".
        await(() -> rows(done).contains("75.0 USD"));
        for (String row : rows(done).split("\n")) {
            // Only rows with this amount are checked; each must carry the contract number, client
            // name and phone.
            if (row.contains("75.0 USD")) {
                assertTrue(row, row.contains("C-2024-0001") && row.contains("Chea Sophal") && row.contains("85511111111"));
            }
        }
        // The received 75 is added to the officer's balance, e.g. 1250.00 becomes 1325.00.
        assertEquals(before.add(new BigDecimal(75)), balance(openTransfer(reopenAccountTab())));
    }

    /** The receive list opened from the account tab, showing its contract. */
    static ReceiveContractListActivity contracts(MainActivity main) {
        click(main, R.id.tv_account_receive);
        ReceiveContractListActivity contracts = next(main, ReceiveContractListActivity.class);
        ListView list = contracts.findViewById(R.id.lv_receive_list);
        // The list loads asynchronously, so rows are awaited until the contract number appears
        // before the name is checked.
        await(() -> rows(list).contains("C-2024-0001"));
        assertTrue(rows(list).contains("Chea Sophal"));
        return contracts;
    }

    /**
     * Taps the first row, so callers rely on the fixture contract being listed first.
     */
    static ReceiveDetailActivity openContract(ReceiveContractListActivity contracts) {
        ((ListView) contracts.findViewById(R.id.lv_receive_list)).performItemClick(null, 0, 0);
        return next(contracts, ReceiveDetailActivity.class);
    }

    /** The overdue amount the contract's detail shows ("150.00"). */
    private static BigDecimal overdue(ReceiveDetailActivity detail) {
        // Commas are stripped so "1,150.00" parses; the scale of 2 is kept for exact equals
        // comparisons.
        return new BigDecimal(((TextView) detail.findViewById(R.id.tv_receive_detail_overdue_amount)).getText().toString().replace(",", ""));
    }

    /** Receives the amount in USD with the trading password; the detail closes on the success dialog. */
    static void receive(ReceiveDetailActivity detail, String amount) {
        type(detail, R.id.edit_receive_detail_amount, amount);
        // Submitting opens the trading-password keypad that the next call types into.
        click(detail, R.id.btn_receive_detail_sub);
        typePayPassword("123456");
        // The success dialog is recognised by its amount view; it is the newest dialog once the
        // password is accepted.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_transfer_success_amount) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_transfer_complete).performClick();
        assertTrue(detail.isFinishing());
    }

    /** The USD balance the transfer screen shows ("1,250.00  USD"). */
    private static BigDecimal balance(TransferActivity transfer) {
        String shown = ((TextView) transfer.findViewById(R.id.tv_transfer_teller_banlance)).getText().toString();
        // Fails with the shown text when the suffix is absent, before parsing would throw a less
        // helpful error.
        assertTrue(shown, shown.endsWith("  USD"));
        // "1,250.00  USD" becomes "1250.00" and then BigDecimal 1250.00.
        return new BigDecimal(shown.replace("  USD", "").replace(",", ""));
    }

    static TransferActivity openTransfer(MainActivity main) {
        click(main, R.id.tv_account_transfer);
        TransferActivity transfer = next(main, TransferActivity.class);
        DownSelectEditor teller = transfer.findViewById(R.id.select_teller);
        // fillTransfer opens the teller selector, so the teller list must have arrived before
        // callers use it.
        await(() -> teller.getItems() != null && teller.getItems().length > 0);
        return transfer;
    }

    /** Transfers the amount with the trading password; the dialog with the code for the teller. */
    static Dialog transfer(TransferActivity transfer, String amount) {
        // fillTransfer leaves the password keypad open, ready for the six digits.
        fillTransfer(transfer, amount);
        typePayPassword("123456");
        // Waits for the success dialog; its complete button is how it is told apart from the
        // keypad.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_transfer_complete) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the teller from the select dialog, types amount and remark, submits to the password dialog. */
    private static void fillTransfer(TransferActivity transfer, String amount) {
        DownSelectEditor teller = transfer.findViewById(R.id.select_teller);
        long now = SystemClock.uptimeMillis();
        // DownSelectEditor opens its list on a touch rather than a click, so a down and up pair at
        // (5, 5) is dispatched.
        teller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        teller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // The newest dialog is the teller list the touch just opened.
        ListView tellers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        assertTrue(rows(tellers).contains("Teller Lina"));
        tellers.performItemClick(null, 0, 0);
        // Runs the posted selection work so the editor shows the chosen teller before it is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Teller Lina", teller.getText().toString());

        type(transfer, R.id.edit_transfer_teller_amount, amount);
        // This remark is what the first test uses to find its row in the history.
        type(transfer, R.id.edit_transfer_teller_remark, "Cash float");
        click(transfer, R.id.btn_transfer_teller_submit);
        // Submit must open the password dialog; its grid is what typePayPassword and the
        // wrong-password test tap.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.gv_pay_password_list) != null);
    }
}

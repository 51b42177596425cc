/*
 * Covers resetting the login password from settings, changing it from the login screen, the
 * forgot-password screen and the trading password, and checks each result both on screen and in
 * the back office's officer record. Refusals appear in three ways: a toast when the screen itself
 * finds the problem, such as differing new passwords; a snackbar whose text starts with an error
 * code when the back office refuses; and, on the change screen, a hint in the confirm field. Each
 * success is proved by logging in again with the new value or by reading the stored one.
 * SessionTestBase restores the seed values after each test.
 */
package com.selvovik.co.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.password.ChangePasswordActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.module.ac.account.password.loginpassword.ResetLoginPasswordActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetInputActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveContractListActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveDetailActivity;
import com.selvovik.co.module.ac.password.ForgotPasswordActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgot, reset and change login password; trading password. */
public class LoginPasswordTest extends SessionTestBase {

    /**
     * The new login password that every change test sets; restoreOfficer puts the seed password
     * back afterwards.
     */
    private static final String NEW_PASSWORD = "New@2025";

    /** Logs in from the launcher with the given password and returns the main screen. */
    private static MainActivity loginWith(String password) {
        LoginActivity login = launcher();
        type(login, R.id.edit_login_code, OFFICER);
        type(login, R.id.edit_login_password, password);
        click(login, R.id.btn_login);
        // The main screen is taken only after some started activity has been seen.
        awaitStart(login);
        return next(login, MainActivity.class);
    }

    @Test
    public void officerResetsTheLoginPasswordFromSettingsAndLogsInWithIt() {
        PasswordActivity password = passwordScreen();
        click(password, R.id.tv_password_login);
        ResetLoginPasswordActivity reset = next(password, ResetLoginPasswordActivity.class);
        type(reset, R.id.edit_old_password, PASSWORD);
        type(reset, R.id.edit_new_password, NEW_PASSWORD);
        type(reset, R.id.edit_confirm_password, NEW_PASSWORD);
        click(reset, R.id.btn_reset_login_password_confirm);
        // The reset screen finishes on success; only then are its toast and the back office
        // checked.
        await(reset::isFinishing);
        assertEquals(reset.getString(R.string.password_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PASSWORD, officer("password"));
        PreferenceUtil.getInstance().removeToken(); // a kept login would reopen to the main screen
        loginWith(NEW_PASSWORD);
    }

    @Test
    public void resetRefusesDifferingNewPasswordsAndAWrongOldOne() {
        PasswordActivity password = passwordScreen();
        click(password, R.id.tv_password_login);
        ResetLoginPasswordActivity reset = next(password, ResetLoginPasswordActivity.class);
        type(reset, R.id.edit_old_password, PASSWORD);
        type(reset, R.id.edit_new_password, NEW_PASSWORD);
        type(reset, R.id.edit_confirm_password, "Other@2025");
        click(reset, R.id.btn_reset_login_password_confirm);
        // Read without waiting, because the screen finds the mismatch itself before anything is
        // sent.
        assertEquals(reset.getString(R.string.password_inconsistency), ShadowToast.getTextOfLatestToast());

        // Only the old and confirm fields are retyped; the new field still holds NEW_PASSWORD, so
        // the new pair now matches and only the wrong old password is being tested.
        type(reset, R.id.edit_old_password, "wrong");
        type(reset, R.id.edit_confirm_password, NEW_PASSWORD);
        click(reset, R.id.btn_reset_login_password_confirm);
        await(() -> reset.findViewById(R.id.snackbar_text) != null);
        // The back office's refusal shows in a snackbar whose text starts with its code, here 1002
        // for the wrong old password.
        assertTrue(((TextView) reset.findViewById(R.id.snackbar_text)).getText().toString().startsWith("1002"));
        assertFalse(reset.isFinishing());
        assertEquals(PASSWORD, officer("password"));
    }

    @Test
    public void officerChangesThePasswordFromTheLoginScreen() {
        LoginActivity login = launcher();
        type(login, R.id.edit_login_code, OFFICER);
        click(login, R.id.btn_change_pwd);
        ChangePasswordActivity change = next(login, ChangePasswordActivity.class);
        // The officer code typed on the login screen is carried into the change screen.
        assertEquals(OFFICER, ((EditText) change.findViewById(R.id.edit_login_code)).getText().toString());

        type(change, R.id.edit_old_password, PASSWORD);
        type(change, R.id.edit_new_password, NEW_PASSWORD);
        type(change, R.id.edit_confirm_password, "Other@2025");
        click(change, R.id.btn_confirm);
        EditText confirm = change.findViewById(R.id.edit_confirm_password);
        // On this screen, differing new passwords show as the conflict hint in the confirm field
        // rather than as a toast.
        assertEquals(change.getString(R.string.conflict), confirm.getHint().toString());
        assertEquals(PASSWORD, officer("password"));

        // another officer's code with this officer's old password changes nothing
        type(change, R.id.edit_login_code, "co999");
        type(change, R.id.edit_confirm_password, NEW_PASSWORD);
        click(change, R.id.btn_confirm);
        await(() -> change.findViewById(R.id.snackbar_text) != null);
        // The back office answers this mismatch of officer code and password with code 1001, and
        // the password stays as it was.
        assertTrue(((TextView) change.findViewById(R.id.snackbar_text)).getText().toString().startsWith("1001"));
        assertFalse(change.isFinishing());
        assertEquals(PASSWORD, officer("password"));

        type(change, R.id.edit_login_code, OFFICER);
        click(change, R.id.btn_confirm);
        await(change::isFinishing);
        // Success here shows the literal toast "success" rather than a string resource.
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PASSWORD, officer("password"));
        loginWith(NEW_PASSWORD);
    }

    @Test
    public void forgotPasswordOpensFromTheLoginScreen() {
        LoginActivity login = launcher();
        click(login, R.id.tv_login_forgot_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertEquals(forgot.getString(R.string.forgot_password),
                ((TextView) forgot.findViewById(R.id.tv_topbar_title)).getText().toString());
        // The top bar's left button closes the screen.
        click(forgot, R.id.btn_topbar_left);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void officerChangesTheTradingPassword() {
        PasswordActivity password = passwordScreen();
        click(password, R.id.tv_password_trading);
        TradingSetStartActivity start = next(password, TradingSetStartActivity.class);
        click(start, R.id.tv_trading_password_set);
        TradingSetInputActivity input = next(start, TradingSetInputActivity.class);
        type(input, R.id.edit_old_password, PASSWORD);
        // The trading password fields are rows of one-digit boxes, so they are filled with digits
        // rather than type.
        digits(input, R.id.edit_new_password, "654321");
        digits(input, R.id.edit_confirm_password, "654322");
        click(input, R.id.btn_confirm);
        // Codes that differ only in the last digit are refused on the screen with a toast.
        assertEquals(input.getString(R.string.password_inconsistency), ShadowToast.getTextOfLatestToast());

        digits(input, R.id.edit_confirm_password, "654321");
        click(input, R.id.btn_confirm);
        await(input::isFinishing);
        assertEquals(input.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The back office now holds the six digits in order.
        assertEquals("654321", officer("trading_password"));
    }

    @Test
    public void tradingPasswordIsNotChangedWithAWrongLoginPassword() {
        PasswordActivity password = passwordScreen();
        click(password, R.id.tv_password_trading);
        TradingSetStartActivity start = next(password, TradingSetStartActivity.class);
        click(start, R.id.tv_trading_password_set);
        TradingSetInputActivity input = next(start, TradingSetInputActivity.class);
        type(input, R.id.edit_old_password, "wrong");
        digits(input, R.id.edit_new_password, "654321");
        digits(input, R.id.edit_confirm_password, "654321");
        click(input, R.id.btn_confirm);
        await(() -> input.findViewById(R.id.snackbar_text) != null);
        assertFalse(input.isFinishing());
        // 123456 is the seed trading password written by restoreOfficer, and it is unchanged.
        assertEquals("123456", officer("trading_password"));
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    /** An officer without a trading password who takes a payment is asked to set one first. */
    @Test
    public void aReceiptWithoutATradingPasswordLeadsToSettingOne() {
        // "0" marks the officer as having no trading password; restoreOfficer sets it back to 1.
        setOfficer("is_set_trading_password", "0");
        MainActivity main = login();
        click(main, R.id.btn_main_account);
        click(main, R.id.tv_account_receive);
        ReceiveContractListActivity contracts = next(main, ReceiveContractListActivity.class);
        ListView list = contracts.findViewById(R.id.lv_receive_list);
        // The contract list fills only after its request answers, so the test waits for a
        // non-empty adapter before tapping the first row.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A click at position 0 with no view and id 0 is enough to open the first contract.
        list.performItemClick(null, 0, 0);
        ReceiveDetailActivity detail = next(contracts, ReceiveDetailActivity.class);
        type(detail, R.id.edit_receive_detail_amount, "10");
        click(detail, R.id.btn_receive_detail_sub);
        // Submitting without a trading password shows a prompt with confirm and cancel instead of
        // taking the payment.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.confirm), ((TextView) prompt.findViewById(R.id.btn_positive)).getText().toString());
        assertEquals(detail.getString(R.string.cancel), ((TextView) prompt.findViewById(R.id.btn_negative)).getText().toString());

        prompt.findViewById(R.id.btn_positive).performClick();
        // Idling lets the click's work run before the next started screen is checked.
        idle();
        TradingSetStartActivity start = next(detail, TradingSetStartActivity.class);
        click(start, R.id.tv_trading_password_set);
        // On this path too, the set screen first asks for the login password.
        assertEquals(View.VISIBLE, start.findViewById(R.id.rl_trading_password_login_password).getVisibility());
        type(start, R.id.edit_trading_password_login_password, PASSWORD);
        click(start, R.id.btn_reset_login_password_confirm);
        awaitStart(start);
        next(start, TradingSetInputActivity.class);
    }

    /** Types one digit into each box of a verification-code row. */
    private static void digits(android.app.Activity activity, int id, String code) {
        // Box i of the row gets character i of the code, so the row needs at least as many
        // EditText children as the code has characters; "654321" fills six boxes.
        LinearLayout row = activity.findViewById(id);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) row.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}

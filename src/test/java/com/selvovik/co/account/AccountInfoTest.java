/*
 * Opens CoAccountInfoActivity from the account tab and drives its edit screens. After each edit it
 * reopens the tab, so each check reads what a fresh screen loads rather than what the edit screen
 * left on the view. The email is edited as free text. The phone goes through a country picker
 * dialog and then a code entry dialog, and an empty phone is refused before anything is sent.
 */
package com.selvovik.co.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.client.SignUpTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.accountinfo.CoAccountInfoActivity;
import com.selvovik.co.module.ac.account.accountinfo.EditAccountInfoOtherActivity;
import com.selvovik.co.module.ac.account.accountinfo.EditAccountInfoPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account: the officer's account info and its edits (email, phone with its country and a text code). */
public class AccountInfoTest extends AccountTestBase {

    @Test
    public void accountInfoShowsTheOfficerAndAnEditedEmailIsKept() {
        CoAccountInfoActivity info = openInfo(accountTab());
        // These are the values of the logged-in officer co001.
        assertEquals("co001", textOf(info, R.id.tv_user_info_login_code));
        assertEquals("Sok Dara", textOf(info, R.id.tv_user_info_name));
        assertEquals("dara@branch.example", textOf(info, R.id.tv_user_info_email));

        click(info, R.id.ll_user_info_email);
        EditAccountInfoOtherActivity edit = next(info, EditAccountInfoOtherActivity.class);
        assertEquals("dara@branch.example", textOf(edit, R.id.edit_account_other));
        // The surrounding spaces are typed so the check can show that the reloaded screen holds
        // the address trimmed.
        type(edit, R.id.edit_account_other, " sok.dara@branch.example ");
        click(edit, R.id.btn_account_other_sub);
        await(edit::isFinishing);

        // A newly started main screen and info screen, so the value comes from a fresh load.
        assertEquals("sok.dara@branch.example", textOf(openInfo(reopenAccountTab()), R.id.tv_user_info_email));
    }

    @Test
    public void phoneWithThailandPickedIsChangedAfterTheTextedCodeIsEntered() throws Exception {
        CoAccountInfoActivity info = openInfo(accountTab());
        click(info, R.id.ll_user_info_phone);
        EditAccountInfoPhoneActivity edit = next(info, EditAccountInfoPhoneActivity.class);

        click(edit, R.id.tv_edit_account_phone_code);
        // Picking Thailand in the country dialog sets the prefix that ends up before the typed
        // number.
        tap(ShadowDialog.getLatestDialog().getWindow(), "Thailand");
        type(edit, R.id.edit_edit_account_phone, "87654321");
        click(edit, R.id.btn_edit_account_sub);
        // Submitting opens the code entry dialog at once.
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertTrue(codeDialog.isShowing());
        // Waits until no other dialog, such as a loading one, is still showing, so the code fields
        // can be filled.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d != codeDialog && d.isShowing()));
        ViewGroup code = codeDialog.findViewById(R.id.view_code_input);
        String texted = SignUpTest.smsCode("87654321");
        // Each child of the code input is one EditText taking one character; the texted code must
        // be at least as long as the number of children, or charAt throws.
        for (int i = 0; i < code.getChildCount(); i++) {
            ((EditText) code.getChildAt(i)).setText(String.valueOf(texted.charAt(i)));
        }
        await(edit::isFinishing);

        // The prefix 66 followed by 87654321 gives 6687654321.
        assertEquals("6687654321", textOf(openInfo(reopenAccountTab()), R.id.tv_user_info_phone));
    }

    @Test
    public void emptyPhoneIsRefusedWithAHint() {
        CoAccountInfoActivity info = openInfo(accountTab());
        click(info, R.id.ll_user_info_phone);
        EditAccountInfoPhoneActivity edit = next(info, EditAccountInfoPhoneActivity.class);
        click(edit, R.id.btn_edit_account_sub);
        // The refusal is a toast, and the edit screen stays open.
        assertEquals(edit.getString(R.string.plese_input_content), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(false, edit.isFinishing());
    }

    /**
     * Reaches the info screen by tapping the view with the personal information text on the main
     * window.
     */
    private static CoAccountInfoActivity openInfo(MainActivity main) {
        tap(main.getWindow(), main.getString(R.string.personal_information));
        return next(main, CoAccountInfoActivity.class);
    }

    private static String textOf(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

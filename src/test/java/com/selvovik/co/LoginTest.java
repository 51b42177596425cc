/*
 * Drives the login screen with the shared helpers of AppTestBase and checks both outcomes: a good
 * login reaches MainActivity with a token held in GlobalModel, and a refused one leaves the
 * officer on LoginActivity.
 */
package com.selvovik.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;

/** Start and log in: the app starts to the login screen and the officer gets to the main screen. */
public class LoginTest extends AppTestBase {

    @Test
    public void appStartsToLoginAndOfficerLogsIntoMainScreenWithTabs() {
        MainActivity main = login();
        assertNotNull(GlobalModel.getInstance().getCurUser().getToken());
        // The client, task and account tab buttons must all be visible once logged in.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_main_client).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_main_task).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_main_account).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheBackOfficesErrorAndStays() {
        LoginActivity login = launcher();
        type(login, R.id.edit_login_code, OFFICER);
        type(login, R.id.edit_login_password, "wrong");
        click(login, R.id.btn_login);
        // The error arrives asynchronously, so the test waits for the snackbar's text view before
        // reading it.
        await(() -> login.findViewById(R.id.snackbar_text) != null);
        TextView message = login.findViewById(R.id.snackbar_text);
        // Only a non-empty message is required, not its wording.
        assertEquals(false, message.getText().toString().isEmpty());
        // No activity was started, so the login screen is still the one shown.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

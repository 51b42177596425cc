/*
 * Exercises the gesture password from the password screen and at login by drawing on the lock pads
 * with the base class's draw. Cells are numbered 1 to 9 row by row. A saved gesture is read back
 * as those digits joined in order, so drawing 1, 2, 3, 6, 9 should store "12369" both in the back
 * office and in the app's kept preferences. Each test starts from the seed state that
 * SessionTestBase restores after every test, where the officer has no gesture, unless the test
 * sets one first with setOfficer.
 */
package com.selvovik.co.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.GestureLoginActivity;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureConfirmActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetInputActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetStartActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Gesture password: set, change and turn off from the password screen; gesture login. */
public class GesturePasswordTest extends SessionTestBase {

    /**
     * Logs in, then goes from settings through the password screen to the gesture start screen.
     */
    private static GesttureSetStartActivity gestureStart() {
        PasswordActivity password = passwordScreen();
        click(password, R.id.tv_password_gesture);
        return next(password, GesttureSetStartActivity.class);
    }

    /** Draws the same gesture twice on the set screen and waits for the saved toast. */
    private static void drawTwice(GesttureSetInputActivity input, int... cells) {
        draw(input, R.id.gv_set_gesture2_gestureLockViewGroup, cells);
        draw(input, R.id.gv_set_gesture2_gestureLockViewGroup, cells);
        // The set screen finishes itself once the second drawing matches the first, so the toast
        // is read only after that.
        await(input::isFinishing);
        assertEquals(input.getString(R.string.gesture_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void officerSetsAGesturePasswordAfterTheLoginPassword() {
        GesttureSetStartActivity start = gestureStart();
        // When no gesture is kept, the forgot link is hidden.
        assertEquals(View.GONE, start.findViewById(R.id.tv_gesture_password_forgot).getVisibility());
        click(start, R.id.tv_gesture_password_set);
        // Before a gesture can be set, the screen asks for the login password in a row that
        // appears when set is tapped.
        assertEquals(View.VISIBLE, start.findViewById(R.id.rl_gesture_password_login_password).getVisibility());
        type(start, R.id.edit_gesture_password_login_password, PASSWORD);
        click(start, R.id.btn_reset_login_password_confirm);
        awaitStart(start);
        GesttureSetInputActivity input = next(start, GesttureSetInputActivity.class);

        drawTwice(input, 1, 2, 3, 6, 9);
        // The back office keeps the drawing as the cell digits in the order they were drawn.
        assertEquals("12369", officer("gesture_password"));
        assertEquals("12369", PreferenceUtil.getInstance().getGesturePasswordString());
    }

    @Test
    public void gestureSetRefusesAWrongLoginPasswordAndShortOrDifferentDrawings() {
        GesttureSetStartActivity start = gestureStart();
        click(start, R.id.tv_gesture_password_set);
        type(start, R.id.edit_gesture_password_login_password, "wrong");
        click(start, R.id.btn_reset_login_password_confirm);
        awaitToast(start.getString(R.string.password_error_try));
        // A wrong login password shows the toast and opens nothing, so the input screen is started
        // directly below to test the drawing rules.
        assertNull(shadowOf(start).getNextStartedActivity());

        GesttureSetInputActivity input = start(GesttureSetInputActivity.class,
                new Intent(start, GesttureSetInputActivity.class));
        draw(input, R.id.gv_set_gesture2_gestureLockViewGroup, 1, 2, 3);
        // Three cells are too few; the toast asks for at least four.
        assertEquals(input.getString(R.string.four_point), ShadowToast.getTextOfLatestToast());
        draw(input, R.id.gv_set_gesture2_gestureLockViewGroup, 1, 2, 3, 6);
        // A second drawing that differs from the first leaves the title showing the mismatch and
        // saves nothing.
        draw(input, R.id.gv_set_gesture2_gestureLockViewGroup, 1, 4, 7, 8);
        TextView title = input.findViewById(R.id.tv_set_gesture2_title);
        assertEquals(input.getString(R.string.password_inconsistency), title.getText().toString());
        assertEquals("", officer("gesture_password"));
    }

    @Test
    public void officerChangesTheGestureByDrawingTheOldOneFirst() {
        setOfficer("gesture_password", "1478");
        GesttureSetStartActivity start = gestureStart();
        // With a gesture kept, the forgot link is visible and tapping set opens a confirm screen
        // instead of the login password row.
        assertEquals(View.VISIBLE, start.findViewById(R.id.tv_gesture_password_forgot).getVisibility());
        click(start, R.id.tv_gesture_password_set);
        GesttureConfirmActivity confirm = next(start, GesttureConfirmActivity.class);
        // The set screen opens only after the old gesture, 1478, is drawn.
        draw(confirm, R.id.gv_login_gesture_gestureLockViewGroup, 1, 4, 7, 8);
        GesttureSetInputActivity input = next(confirm, GesttureSetInputActivity.class);

        drawTwice(input, 3, 5, 7, 8, 9);
        assertEquals("35789", officer("gesture_password"));
        assertEquals("35789", PreferenceUtil.getInstance().getGesturePasswordString());
    }

    @Test
    public void officerTurnsTheGestureOffWithForgot() {
        setOfficer("gesture_password", "1478");
        GesttureSetStartActivity start = gestureStart();
        click(start, R.id.tv_gesture_password_forgot);
        // Forgot brings up the login password row; by then the gesture has been cleared in both
        // the back office and the preferences.
        await(() -> start.findViewById(R.id.rl_gesture_password_login_password).getVisibility() == View.VISIBLE);
        assertEquals("", officer("gesture_password"));
        assertNull(PreferenceUtil.getInstance().getGesturePasswordArr());
    }

    @Test
    public void aKeptLoginWithAGestureReopensToTheGestureCheck() {
        // 2589 is the kept gesture. Drawing 1, 2, 3, 6 below is wrong and opens nothing, while 2,
        // 5, 8, 9 opens the main screen and finishes the gesture check.
        setOfficer("gesture_password", "2589");
        login();
        // With a kept login and a gesture, the start screen opens the gesture check rather than
        // the main screen.
        GestureLoginActivity gesture = next(startScreen(), GestureLoginActivity.class);
        draw(gesture, R.id.gv_login_gesture_gestureLockViewGroup, 1, 2, 3, 6);
        assertNull(shadowOf(gesture).getNextStartedActivity());
        draw(gesture, R.id.gv_login_gesture_gestureLockViewGroup, 2, 5, 8, 9);
        awaitStart(gesture);
        next(gesture, MainActivity.class);
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void fiveWrongGesturesSendTheOfficerToPasswordLogin() {
        setOfficer("gesture_password", "2589");
        login();
        GestureLoginActivity gesture = start(GestureLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GestureLoginActivity.class)
                        .putExtra("open_type", GestureLoginActivity.GESTURE_PASSWORD_LOGIN));
        for (int i = 0; i < 4; i++) {
            draw(gesture, R.id.gv_login_gesture_gestureLockViewGroup, 1, 2, 3, 6);
        }
        TextView hint = gesture.findViewById(R.id.tv_login_hint);
        // After four wrong drawings out of five, the hint counts one try left, which appears as "
        // 1 ".
        assertTrue(hint.getText().toString().contains(" 1 "));
        assertNull(shadowOf(gesture).getNextStartedActivity());
        draw(gesture, R.id.gv_login_gesture_gestureLockViewGroup, 1, 2, 3, 6);
        // The fifth wrong drawing sends the officer to password login and clears the kept token.
        next(gesture, LoginActivity.class);
        assertNull(PreferenceUtil.getInstance().getUser().getToken());
        assertEquals(gesture.getString(R.string.error_more_than_5_times_please_login_with_the_password),
                ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Shared helpers for the session tests: reaching the settings and password screens after login,
 * waiting for started screens and toasts, drawing on a gesture pad, and reading or writing the
 * officer record in the back office's in-process data. Reads and writes of that record hold the
 * lock on Backend.class. After each test, restoreOfficer puts back the seed password, trading
 * password, gesture and fingerprint values, and clears the gesture and fingerprint passwords the
 * app keeps.
 */
package com.selvovik.co.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend;

/** Start and session: the way to the officer's password screens, gesture drawing, back-office state. */
public abstract class SessionTestBase extends AppTestBase {

    /** The back office's own data (Backend keeps it package-private). */
    public static JsonObject db() {
        try {
            // db is a static field, so get takes null; any reflection failure becomes an
            // AssertionError and fails the test.
            Field f = Backend.class.getDeclaredField("db");
            f.setAccessible(true);
            return (JsonObject) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject officer() {
        return db().getAsJsonObject("officer");
    }

    static String officer(String key) {
        // Holding the Backend.class lock stops this read from interleaving with other code that
        // locks on that class. The key must be present, or get returns null and getAsString
        // throws.
        synchronized (Backend.class) {
            return officer().get(key).getAsString();
        }
    }

    static void setOfficer(String key, String value) {
        synchronized (Backend.class) {
            // addProperty replaces any earlier value and stores the value as a string.
            officer().addProperty(key, value);
        }
    }

    /** The seed's session state again (back office and the app's kept preferences), for the tests that run after these in the same JVM. */
    @After
    public void restoreOfficer() {
        synchronized (Backend.class) {
            officer().addProperty("password", PASSWORD);
            officer().addProperty("trading_password", "123456");
            // Stored as a number here, whereas setOfficer stores strings such as "0".
            officer().addProperty("is_set_trading_password", 1);
            officer().addProperty("gesture_password", "");
            officer().addProperty("fingerprint_password", "");
        }
        PreferenceUtil.getInstance().removeGesturePassword();
        PreferenceUtil.getInstance().removeFingerprintPassword();
    }

    static SettingActivity settings() {
        MainActivity main = login();
        click(main, R.id.btn_main_account);
        click(main, R.id.tv_account_setting);
        return next(main, SettingActivity.class);
    }

    static PasswordActivity passwordScreen() {
        SettingActivity settings = settings();
        click(settings, R.id.tv_setting_password);
        return next(settings, PasswordActivity.class);
    }

    /** Runs the looper until the activity has started another one. */
    static void awaitStart(Activity from) {
        // peek rather than get leaves the started Intent in place for next to take.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Draws a path through the given cells (1..9, row by row) with one finger. */
    static void draw(Activity activity, int viewId, int... cells) {
        GestureLockViewGroup pad = activity.findViewById(viewId);
        // The grid is a square centred in the pad. For a 900 by 1200 pad, cell is 300, left is 0
        // and top is 150, so cell 6, with column (6-1)%3 = 2 and row (6-1)/3 = 1, is touched at x
        // 750, y 600.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - cell * 3) / 2;
        float top = (pad.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + ((cells[i] - 1) % 3 + 0.5f) * cell;
            float y = top + ((cells[i] - 1) / 3 + 0.5f) * cell;
            // The first point presses down and later points move, each one millisecond later in
            // event time; the up below is sent at the last point.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == cells.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling runs whatever the pad posted in response to the touches.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

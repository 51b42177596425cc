package com.selvovik.co.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.http.api.UpdataAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.AnnouncementActivity;
import com.selvovik.co.module.ac.ClosedActivity;
import com.selvovik.co.module.ac.GestureLoginActivity;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.NetworkDisActivity;
import com.selvovik.co.module.ac.UpdateActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The update, closed, network-down and announcement screens, reached as the app reaches them. */
public class SystemScreensTest extends SessionTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setBackOffice(JsonObject record, String key, String value) {
        synchronized (Backend.class) {
            record.addProperty(key, value);
        }
    }

    /**
     * SettingActivity checks for updates only when getPackageName() != "com.selvovik.co" (a
     * reference comparison; the host interns the package name, so it never does). The update
     * screen is started as SettingActivity would start it, with the back office's version reply.
     */
    @Test
    public void updateScreenShowsTheBackOfficesNewVersionAndLaterGoesOnToTheMainScreen() {
        JsonObject version = db().getAsJsonObject("version");
        setBackOffice(version, "version", "1.8.0.00");
        setBackOffice(version, "remark", "Faster sync");
        UpdateBean[] reply = new UpdateBean[1];
        try {
            login();
            new UpdataAPI().checkAppVersion("1.7.9.01", new OnHttpBeanListener<UpdateBean>() {
                @Override
                public void onSuccess(UpdateBean bean) {
                    reply[0] = bean;
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    throw new AssertionError(errorCode + " " + errorMsg);
                }
            });
            await(() -> reply[0] != null);
        } finally {
            setBackOffice(version, "version", "1.0");
            setBackOffice(version, "remark", "");
        }
        UpdateActivity update = start(UpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("newBean", reply[0]));
        assertEquals(update.getString(R.string.new_version) + ": 1.8.0.00", text(update, R.id.tv_update_version));
        assertEquals("Faster sync", text(update, R.id.tv_update_remark));
        click(update, R.id.btn_topbar_left);
        next(update, MainActivity.class);
        assertTrue(update.isFinishing());
    }

    @Test
    public void aClosedBackOfficeShowsTheClosedScreenWithItsReason() {
        JsonObject state = db().getAsJsonObject("init").getAsJsonObject("system_define")
                .getAsJsonObject("credit_officer_app_closed_state");
        setBackOffice(state, "is_closed", "1");
        setBackOffice(state, "remark", "Closed for maintenance until 6 pm");
        try {
            LoginActivity login = launcher();
            type(login, R.id.edit_login_code, OFFICER);
            type(login, R.id.edit_login_password, PASSWORD);
            click(login, R.id.btn_login);
            awaitStart(login);
            ClosedActivity closed = next(login, ClosedActivity.class);
            assertEquals("Closed for maintenance until 6 pm", text(closed, R.id.tv_app_closed));
        } finally {
            setBackOffice(state, "is_closed", "0");
            setBackOffice(state, "remark", "");
        }
    }

    @Test
    public void aProxiedNetworkShowsTheNetworkScreenAndRefreshLeadsBackToLogin() {
        PreferenceUtil.getInstance().removeToken();
        LoginActivity login = launcher();
        type(login, R.id.edit_login_code, OFFICER);
        type(login, R.id.edit_login_password, PASSWORD);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        NetworkDisActivity network;
        try {
            click(login, R.id.btn_login);
            network = next(login, NetworkDisActivity.class);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        click(network, R.id.tv_network_click_refresh);
        awaitStart(network);
        next(network, LoginActivity.class);
        assertTrue(network.isFinishing());
    }

    @Test
    public void withoutAnyNetworkLoginOnlyShowsTheError() {
        LoginActivity login = launcher();
        type(login, R.id.edit_login_code, OFFICER);
        type(login, R.id.edit_login_password, PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(login, R.id.btn_login);
        assertTrue(text(login, R.id.snackbar_text).startsWith("103"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void announcementShowsItsTextAndContinuesThroughTheGestureCheck() {
        setOfficer("gesture_password", "1478");
        login();
        UpdateBean bean = new UpdateBean();
        bean.setRemark("Branch closed on Friday");
        AnnouncementActivity announcement = start(AnnouncementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class).putExtra("newBean", bean));
        assertEquals("Branch closed on Friday", text(announcement, R.id.tv_announcement_remark));
        click(announcement, R.id.btn_topbar_left);
        GestureLoginActivity gesture = next(announcement, GestureLoginActivity.class);
        draw(gesture, R.id.gv_login_gesture_gestureLockViewGroup, 1, 4, 7, 8);
        next(gesture, MainActivity.class);
    }
}

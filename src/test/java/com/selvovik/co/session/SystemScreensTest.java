/*
 * Drives the app from its start or login screen to the update, closed, network-down and
 * announcement screens by changing the test back office's shared JSON records or the network
 * conditions, then checks what each screen shows and where it leads. Back-office records are
 * edited through setBackOffice under the Backend class monitor and put back to their defaults in
 * finally blocks, so later tests see the baseline even when navigation fails. The update test
 * first uploads a build with publish, then points the version record at it.
 */
package com.selvovik.co.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.R;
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

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.Backend;

/** The update, closed, network-down and announcement screens, reached as the app reaches them. */
public class SystemScreensTest extends SessionTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes one string property of a shared back-office record while holding the Backend class
     * monitor, so the write does not interleave with other code that locks the same monitor to
     * read or serve the record.
     */
    private static void setBackOffice(JsonObject record, String key, String value) {
        synchronized (Backend.class) {
            record.addProperty(key, value);
        }
    }

    /** Publishes a build where the back office's version record points, as its file store keeps uploads. */
    private static void publish(String url, byte[] build) throws IOException {
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/vnd.android.package-archive");
        put.getOutputStream().write(build);
        assertEquals(200, put.getResponseCode());
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreenWhoseDownloadLandsInMountedStorage() throws IOException {
        // 49152 zero bytes are uploaded, and the downloaded file's length is later checked against
        // this same count to show the whole body arrived.
        publish("http://images.example/builds/credit_officer_1.8.0.00.apk", new byte[49152]);
        JsonObject version = db().getAsJsonObject("version");
        setBackOffice(version, "version", "1.8.0.00");
        setBackOffice(version, "remark", "Faster sync");
        setBackOffice(version, "download_url", "http://images.example/builds/credit_officer_1.8.0.00.apk");
        UpdateActivity update;
        // Only the navigation runs inside try, so version 1.0, an empty remark and the default
        // link are restored as soon as the update screen is reached, before its download starts.
        try {
            update = next(startScreen(), UpdateActivity.class);
        } finally {
            setBackOffice(version, "version", "1.0");
            setBackOffice(version, "remark", "");
            setBackOffice(version, "download_url", "http://images.example/app.apk");
        }
        assertEquals(update.getString(R.string.new_version) + ": 1.8.0.00", text(update, R.id.tv_update_version));
        assertEquals("Faster sync", text(update, R.id.tv_update_remark));
        // Lets the package manager report that this app may request package installs, so confirm
        // can go on to download and install.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.btn_update_confirm);
        await(update::isFinishing);
        // The build lands under a fixed name in the app's cache folder on external storage, not
        // under the uploaded file's name.
        File apk = new File(Environment.getExternalStorageDirectory(), "com.khbuy.operator/Cache/credit_officer_dev.apk");
        assertEquals(49152, apk.length());
        // The install is started on the application, and its data is the downloaded file exposed
        // as a content URI by the app's file provider rather than as a file path.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("content://com.khbuy.operator.fileprovider/external/com.khbuy.operator/Cache/credit_officer_dev.apk",
                install.getData().toString());
    }

    @Test
    public void aClosedBackOfficeShowsTheClosedScreenWithItsReason() {
        JsonObject state = db().getAsJsonObject("init").getAsJsonObject("system_define")
                .getAsJsonObject("credit_officer_app_closed_state");
        setBackOffice(state, "is_closed", "1");
        setBackOffice(state, "remark", "Closed for maintenance until 6 pm");
        // The reset in finally keeps a failed login from leaving the app closed for the other
        // tests.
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
        // Sending plain-HTTP traffic through port 1 on the loopback address makes the login
        // request fail to connect while the device still reports a network, and the app is
        // expected to answer with the network-down screen.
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
        // With no active network the snackbar message must begin with 103 and no screen may be
        // started.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(login, R.id.btn_login);
        assertTrue(text(login, R.id.snackbar_text).startsWith("103"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aRemarkForThisVersionOpensTheAnnouncementWhichGoesOnThroughTheGestureCheck() {
        // The gesture drawn below is cells 1, 4, 7, 8, so it has to match this stored password for
        // the flow to reach the main screen.
        setOfficer("gesture_password", "1478");
        login();
        JsonObject version = db().getAsJsonObject("version");
        // Only the remark changes while the version stays put, so the start screen leads to the
        // announcement rather than the update screen.
        setBackOffice(version, "remark", "Branch closed on Friday");
        AnnouncementActivity announcement;
        try {
            announcement = next(startScreen(), AnnouncementActivity.class);
        } finally {
            setBackOffice(version, "remark", "");
        }
        assertEquals("Branch closed on Friday", text(announcement, R.id.tv_announcement_remark));
        click(announcement, R.id.btn_topbar_left);
        GestureLoginActivity gesture = next(announcement, GestureLoginActivity.class);
        draw(gesture, R.id.gv_login_gesture_gestureLockViewGroup, 1, 4, 7, 8);
        next(gesture, MainActivity.class);
    }
}

/*
 * Covers the account tab's settings, tools and report entries and the network test screen. The
 * language choice is written to preferences that persist across tests, so backToEnglish resets
 * them after each test, and the language test also switches back itself. Logout clears the stored
 * token. The test then puts the old user back in GlobalModel to see how the app treats a token the
 * back office no longer accepts. The tools and report pages are checked by the URL their WebView
 * loaded. The network test is checked by the loading dialog it shows and by the absence of an
 * error snackbar.
 */
package com.selvovik.co.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.account.LaguageActivity;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.module.ac.account.TestNetActivity;
import com.selvovik.co.module.ac.account.ToolsActivity;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account: settings (language, update check, logout), tools, the report page and the network test. */
public class SettingsToolsTest extends AccountTestBase {

    /** The app keeps its preferences for the whole run: later tests expect English again. */
    @After
    public void backToEnglish() {
        // 101 is restored together with the en model; choosing English in the language test leads
        // back to the same state.
        PreferenceUtil.getInstance().saveCurLanguageModel(101);
        com.selvovik.co.common.GlobalModel.LANGMODEL = "en";
    }

    @Test
    public void languageChosenInSettingsIsSavedAndClosesBothScreens() {
        MainActivity main = accountTab();
        click(main, R.id.tv_account_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // text() joins with " | ", so removing it leaves the bare label.
        assertEquals(main.getString(R.string.english), text(setting.findViewById(R.id.tv_setting_langeuage)).replace(" | ", ""));

        click(setting, R.id.ll_setting_langeuage);
        LaguageActivity language = next(setting, LaguageActivity.class);
        // English is checked at the start, as restored after the previous test.
        assertTrue(((RadioButton) language.findViewById(R.id.btn_language_en)).isChecked());
        click(language, R.id.btn_language_kh);
        click(language, R.id.btn_language_confirm);

        // Choosing the Khmer button stores 102.
        assertEquals(102, PreferenceUtil.getInstance().getCurLanguageModel());
        assertTrue(language.isFinishing());
        assertTrue(setting.isFinishing());
        // A new settings screen is started, since the old one has finished.
        SettingActivity again = start(SettingActivity.class, new Intent(main, SettingActivity.class));
        assertEquals("ខ្មែរ", ((TextView) again.findViewById(R.id.tv_setting_langeuage)).getText().toString());
        assertEquals("ការកំណត់", ((TextView) again.findViewById(R.id.tv_topbar_title)).getText().toString());
        // Both labels are joined by text() with their separators.
        assertEquals("ពាក្យសម្ងាត់ | ចាកចេញ | ", text(again.findViewById(R.id.tv_setting_password)) + text(again.findViewById(R.id.tv_setting_Logout)));
        MainActivity khmer = reopenAccountTab();
        // The tab labels of a reopened main screen come out in Khmer too.
        assertEquals("អតិថិជន | បណ្ណាល័យ | ភារកិច្ច | គណនី | អនុស្សរណៈ | ", text(khmer.findViewById(R.id.btn_main_client)) + text(khmer.findViewById(R.id.btn_main_lib))
                + text(khmer.findViewById(R.id.btn_main_task)) + text(khmer.findViewById(R.id.btn_main_account)) + text(khmer.findViewById(R.id.btn_main_mou)));
        assertEquals("ទទួលប្រាក់ | ផ្ទេរប្រាក់ | ការកំណត់ | ", text(khmer.findViewById(R.id.tv_account_receive))
                + text(khmer.findViewById(R.id.tv_account_transfer)) + text(khmer.findViewById(R.id.tv_account_setting)));

        // The login screen started afterwards also reads the chosen language.
        LoginActivity login = start(LoginActivity.class, new Intent(main, LoginActivity.class));
        assertEquals("ចូលប្រើ", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());

        // The finished settings screen still serves to open the language screen and switch back to
        // English.
        click(again, R.id.ll_setting_langeuage);
        LaguageActivity back = next(again, LaguageActivity.class);
        click(back, R.id.btn_language_en);
        click(back, R.id.btn_language_confirm);
        assertTrue(again.isFinishing());
        SettingActivity english = start(SettingActivity.class, new Intent(main, SettingActivity.class));
        assertEquals("English", ((TextView) english.findViewById(R.id.tv_setting_langeuage)).getText().toString());
        assertEquals("Setting", ((TextView) english.findViewById(R.id.tv_topbar_title)).getText().toString());
    }

    @Test
    public void settingsShowTheVersionAndLogoutReturnsToLogin() {
        MainActivity main = accountTab();
        click(main, R.id.tv_account_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The settings screen shows the app's version with a leading V.
        assertEquals("V 1.7.9.01", ((TextView) setting.findViewById(R.id.tv_setting_check_for_updates_version)).getText().toString());

        // The logged-in user is kept so it can be put back after logout.
        User before = GlobalModel.getInstance().getCurUser();
        click(setting, R.id.tv_setting_Logout);
        await(setting::isFinishing);
        next(setting, LoginActivity.class);
        // The stored user has no token after logout.
        assertNull(PreferenceUtil.getInstance().getUser().getToken());

        // the back office dropped the token: an app still holding it is sent to log in again
        GlobalModel.getInstance().setCurUser(before);
        MainActivity held = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(held, R.id.btn_main_account);
        await(() -> snackbar(held) != null);
        // The refusal shows a snackbar whose text starts with 1004, and the app then opens
        // LoginActivity.
        assertTrue(((TextView) snackbar(held)).getText().toString().startsWith("1004"));
        next(held, LoginActivity.class);
    }

    @Test
    public void toolsOpenTheInstallmentSchemaPage() {
        MainActivity main = accountTab();
        click(main, R.id.tv_account_tool);
        ToolsActivity tools = next(main, ToolsActivity.class);
        click(tools, R.id.tv_tool_loan_installment_schema);
        WebViewActivity web = next(tools, WebViewActivity.class);
        // The schema page is loaded over http from the demo host with source=app.
        assertEquals("http://demo.bank.example/microbank/wap_operator/index.php?act=report&op=loanInstallmentSchema&source=app",
                shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    @Test
    public void reportOpensTheLoanReportPageForTheOfficer() {
        MainActivity main = accountTab();
        click(main, R.id.tv_account_report);
        WebViewActivity web = next(main, WebViewActivity.class);
        String token = GlobalModel.getInstance().getCurUser().getToken();
        // The report URL carries the officer's user id, 7, and the current token.
        assertEquals("https://demo.app.example/microbank/wap_operator/index.php?act=report&op=loanReportPage&user_id=7&token=" + token,
                shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    /** Nothing in the app starts this screen; it is started with the intent its launch builds. */
    @Test
    public void networkTestReachesTheBackOfficeWithoutError() {
        login();
        TestNetActivity test = start(TestNetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestNetActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        int before = ShadowDialog.getShownDialogs().size();
        click(test, R.id.btn_test_net);
        // Pressing the button shows exactly one new dialog, which must be the loading dialog.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        await(() -> !loading.isShowing());
        // No snackbar once loading ends means no error was reported.
        assertNull(snackbar(test));
    }
}

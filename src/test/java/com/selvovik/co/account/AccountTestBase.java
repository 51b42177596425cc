package com.selvovik.co.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the account area: the account tab, screen texts, the trading password keypad. */
public abstract class AccountTestBase extends AppTestBase {

    /** Logs in, opens the account tab and waits until the back office's account info is shown. */
    static MainActivity accountTab() {
        MainActivity main = login();
        // the app fetches its system settings (currencies, …) at start; screens below read them
        await(() -> !TextUtils.isEmpty(PreferenceUtil.getInstance().getInitSystemData()));
        click(main, R.id.btn_main_account);
        await(() -> text(main.findViewById(R.id.tv_fg_account_branch)).contains("Phnom Penh Branch"));
        return main;
    }

    /** The main screen as the officer comes back to it, with the account tab reloaded. */
    static MainActivity reopenAccountTab() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.btn_main_account);
        await(() -> text(main.findViewById(R.id.tv_fg_account_branch)).contains("Phnom Penh Branch"));
        return main;
    }

    /** Every text shown in the view and its children, joined by " | ". */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of every row a list shows. */
    static String rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(text(adapter.getView(i, null, list))).append("\n");
        }
        return out.toString();
    }

    /** Types the password on the showing pay password dialog's keypad (digits 1-9 at 0-8, 0 at 10). */
    static void typePayPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView keys = dialog.findViewById(R.id.gv_pay_password_list);
        for (char c : password.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View snackbar(android.app.Activity activity) {
        return activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
    }
}

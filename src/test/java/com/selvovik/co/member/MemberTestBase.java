package com.selvovik.co.member;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the member-area tests: opening screens for a result, picking, reading screens. */
public abstract class MemberTestBase extends AppTestBase {
    /** The seeded client with family, fingerprint and request data. */
    static final String MEMBER = "101";
    private final Map<Activity, Intent> mStartedBy = new HashMap<>();

    /** After login, the client's detail screen as the client list opens it. */
    static ClientDetailInfoActivity clientDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientDetailInfoActivity.class);
        intent.putExtra("memberId", MEMBER);
        ClientDetailInfoActivity detail = start(ClientDetailInfoActivity.class, intent);
        await(() -> text(detail).contains("sophal"));
        awaitSettings();
        return detail;
    }

    /** The settings the app fetches at its start, which the pickers offer. */
    static void awaitSettings() {
        await(() -> !TextUtils.isEmpty(PreferenceUtil.getInstance().getInitSystemData()));
    }

    /** Like next(), keeping the intent so the child's result can go back to its parent. */
    <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        T child = next(from, type);
        mStartedBy.put(child, intent);
        return child;
    }

    /** Waits for the child to close and hands its result to the parent, as the system does. */
    void back(Activity parent, Activity child) {
        await(child::isFinishing);
        shadowOf(parent).receiveResult(mStartedBy.get(child), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /** Taps a date field and confirms the date the dialog offers. */
    static void pickDate(Activity activity, int id) {
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_select_date_ok).performClick();
        idle();
    }

    /** Taps the confirming button of the prompt dialog shown last. */
    static void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
    }

    /** All text the activity shows now. */
    static String text(Activity activity) {
        idle();
        return text(activity.getWindow().getDecorView());
    }

    static String text(View view) {
        if (!view.isShown()) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static void awaitText(Activity activity, String wanted) {
        await(() -> text(activity).contains(wanted));
    }

    /** Taps the clickable part of the list row that shows the text. */
    static void clickRow(RecyclerView list, String rowText) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row).contains(rowText)) {
                View target = clickable(row);
                assertNotNull("row has nothing to tap", target);
                target.performClick();
                idle();
                return;
            }
        }
        fail("no row shows " + rowText);
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = clickable(((ViewGroup) view).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    static void assertShows(Activity activity, String wanted) {
        assertTrue(activity.getClass().getSimpleName() + " shows no " + wanted, text(activity).contains(wanted));
    }
}

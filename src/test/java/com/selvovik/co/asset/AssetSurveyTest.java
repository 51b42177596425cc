/*
 * Covers adding, editing and deleting an asset's social surveys, reached from the land asset's
 * detail through its top-bar popup menu. The list is held under an ActivityController so returning
 * to it can be simulated with pause and resume, which makes it reload; the swipe-refresh indicator
 * stopping marks the load as done. Forms are filled with type and select, submitted, and the list
 * is searched by respondent name to confirm the result.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.verfication.AssetSurveyAddActivity;
import com.selvovik.co.module.ac.client.verfication.AssetSurveyListActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Asset social survey: from the asset detail's top-bar menu to the survey list and its form. */
public class AssetSurveyTest extends AppTestBase {

    /** Taps the entry showing this text in the top-bar popup menu the activity just opened. */
    static void menu(Activity a, int text) {
        click(a, R.id.btn_topbar_right);
        // The menu is the latest popup window on the application; its list is searched row by row.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_window);
        String wanted = a.getString(text);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Rows are inflated from the adapter so their text can be searched with shows.
            View row = menu.getAdapter().getView(i, null, menu);
            if (shows(row, wanted)) {
                menu.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row shows the wanted text.
        throw new AssertionError("no menu entry " + wanted);
    }

    static boolean shows(View view, String wanted) {
        // Depth-first: a TextView answers by exact text match, a group by any child, any other
        // view is false.
        if (view instanceof TextView) return wanted.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), wanted)) return true;
        }
        return false;
    }

    /** The activity the app started from the given one, kept under a controller so it can be resumed. */
    static <T extends Activity> ActivityController<T> enter(Activity from, Class<T> type) {
        // Takes the intent off the queue and checks it targets the expected class before building
        // from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent gives the activity the extras it was started with.
        return build(type, intent);
    }

    static ActivityController<AssetSurveyListActivity> surveys() {
        AssetsFileDetailsActivity detail = AssetVerificationTest.landDetail();
        menu(detail, R.string.comment);
        ActivityController<AssetSurveyListActivity> list = enter(detail, AssetSurveyListActivity.class);
        // The list loads on start, so callers get it only after loading finishes.
        loaded(list.get());
        return list;
    }

    static void loaded(AssetSurveyListActivity list) {
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_survey_list);
        // Waits for the refresh indicator to stop, which is taken as the list having loaded.
        await(() -> !swipe.isRefreshing());
    }

    /** Back on the list: it reloads in onResume. */
    static void back(ActivityController<AssetSurveyListActivity> list) {
        // Pausing and resuming makes the list reload its surveys.
        list.pause().resume();
        loaded(list.get());
    }

    /** The row of the survey with this respondent name, or null. */
    static View row(AssetSurveyListActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.rv_survey_item);
        // Lays the list out so each position has a bound view holder to read.
        PersonalFileTest.layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_survey_name)).getText().toString())) return row;
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the item at index in a DownSelectEditor, by the tap it listens for. */
    static void select(View editor, int index) {
        long t = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        // A real row view is passed with the index, as with the menu rows.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        // Runs the posted selection work so the editor shows the picked item.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AssetSurveyAddActivity addSurvey(ActivityController<AssetSurveyListActivity> list, String name) {
        menu(list.get(), R.string.add_new_survey);
        AssetSurveyAddActivity add = next(list.get(), AssetSurveyAddActivity.class);
        type(add, R.id.edit_survey_name, name);
        // The second entry of the type picker is chosen; the tests expect it to show as the
        // relationship.
        select(add.findViewById(R.id.down_select_survey_type), 1);
        type(add, R.id.edit_evaluate, "Good");
        type(add, R.id.edit_comment, "Pays on time");
        click(add, R.id.btn_survey_submit);
        await(add::isFinishing);
        // The new survey only appears after the list reloads on resume.
        back(list);
        return add;
    }

    @Test
    public void addedSurveyIsListedAndItsEditIsKept() {
        ActivityController<AssetSurveyListActivity> list = surveys();
        addSurvey(list, "Chan Thy");
        View row = row(list.get(), "Chan Thy");
        assertNotNull(row);
        assertEquals("Village chief", text(row, R.id.tv_survey_relationship));
        assertEquals("Sok Dara", text(row, R.id.tv_survey_creator));
        // The list prefixes the evaluation with its label.
        assertEquals("Evaluation: Good", text(row, R.id.tv_evaluation));

        // Tapping a listed survey opens the same form screen, prefilled for editing.
        row.findViewById(R.id.ll_survey_list_item).performClick();
        AssetSurveyAddActivity edit = next(list.get(), AssetSurveyAddActivity.class);
        assertEquals("Village chief", ((TextView) edit.findViewById(R.id.down_select_survey_type)).getText().toString());
        assertEquals("Pays on time", ((TextView) edit.findViewById(R.id.edit_comment)).getText().toString());
        type(edit, R.id.edit_comment, "Late twice");
        click(edit, R.id.btn_survey_submit);
        await(edit::isFinishing);
        back(list);
        // The simple info shows the label, a line break, then the newest comment, so the edit was
        // saved.
        assertEquals("Comment: \nLate twice", text(row(list.get(), "Chan Thy"), R.id.tv_survey_simple_info));
    }

    @Test
    public void deletedSurveyLeavesTheList() {
        ActivityController<AssetSurveyListActivity> list = surveys();
        addSurvey(list, "Mao Sina");
        row(list.get(), "Mao Sina").findViewById(R.id.ll_survey_list_item).performClick();
        AssetSurveyAddActivity edit = next(list.get(), AssetSurveyAddActivity.class);
        click(edit, R.id.btn_survey_delete);
        await(edit::isFinishing);
        back(list);
        // row returns null when no survey with that name is left after reloading.
        assertEquals(null, row(list.get(), "Mao Sina"));
    }

    @Test
    public void newSurveyShowsNoDeleteAndRefusesEmpty() {
        ActivityController<AssetSurveyListActivity> list = surveys();
        menu(list.get(), R.string.add_new_survey);
        AssetSurveyAddActivity add = next(list.get(), AssetSurveyAddActivity.class);
        // A new survey has nothing to delete, so the delete button is hidden.
        assertFalse(add.findViewById(R.id.btn_survey_delete).isShown());
        click(add, R.id.btn_survey_submit);
        // An empty form is refused with a toast and the screen stays open.
        assertEquals(add.getString(R.string.check_your_input), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}

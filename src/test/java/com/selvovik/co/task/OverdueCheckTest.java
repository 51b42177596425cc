/*
 * Runs the overdue-check screens from the task hub: a contract's detail and sums, adding a log and
 * reading it back through history and log detail, the tab badges and promise list, marking a
 * contract done, and the officer-and-branch search. Tests that need extra data append JSON objects
 * to the back office's stored arrays under the Backend class monitor and remove them in finally,
 * so the other tests keep seeing the seeded checking list of one contract. Helpers pick from
 * select dialogs, read a row's client name, count rows and open the check screen.
 */
package com.selvovik.co.task;

import static com.selvovik.co.task2.TaskListsTest.text;
import static com.selvovik.co.task2.TaskSaveTest.locate;
import static com.selvovik.co.task2.TaskSaveTest.pick;
import static com.selvovik.co.task2.TaskSaveTest.pickDate;
import static com.selvovik.co.task2.TaskSaveTest.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.task.OverdueAddLogActivity;
import com.selvovik.co.module.ac.task.OverdueCheckActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.OverdueLogDetailActivity;
import com.selvovik.co.module.ac.task.OverdueLogHistoryActivity;
import com.selvovik.co.module.ac.task.OverduePromiseListActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.finalteam.galleryfinal.bean.WatermarkBean;

/** Overdue check: the tabs and their badges, detail and sums, adding a log, the log history and log detail, the promise list, a contract done. */
public class OverdueCheckTest extends TaskTestBase {

    @Test
    public void officerAddsLogToOverdueContractAndReadsItBack() {
        OverdueCheckActivity check = openOverdue();
        RecyclerView list = rows(check, R.id.rv_overdue_checking, 1);
        clickRow(list, 0);
        OverdueDetailActivity detail = next(check, OverdueDetailActivity.class);
        TextView sn = detail.findViewById(R.id.edit_contract_sn);
        // The detail fills in once its request returns, so the contract number is awaited before
        // the other fields are read.
        await(() -> "C-2023-0107".equals(sn.getText().toString()));
        assertEquals("Lim Rith", ((TextView) detail.findViewById(R.id.edit_member_name)).getText().toString());
        // the installment: 333000 + 60000 + 7000 receivable, 100000 paid, 12000 penalty; the contract's balance
        assertEquals("400000 KHR", text(detail, R.id.edit_receivable_amount));
        // Payable is the 400000 receivable less the 100000 paid.
        assertEquals("300000 KHR", text(detail, R.id.edit_payable_amount));
        // Total is the 300000 payable plus the 12000 penalty.
        assertEquals("312000 KHR", text(detail, R.id.edit_total_value));
        assertEquals("5000000 KHR", text(detail, R.id.edit_loan_balance));

        click(detail, R.id.btn_add_log);
        OverdueAddLogActivity add = next(detail, OverdueAddLogActivity.class);
        // The add-log screen starts PhotoLocationActivity as soon as it opens; the test answers
        // that start with RESULT_OK and a WatermarkBean for Phnom Penh at 11.55, 104.92.
        Intent locate = shadowOf(add).getNextStartedActivity();
        assertEquals(PhotoLocationActivity.class.getName(), locate.getComponent().getClassName());
        WatermarkBean here = new WatermarkBean();
        here.setLatitude(11.55);
        here.setLongitude(104.92);
        here.setAddress("Phnom Penh");
        shadowOf(add).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("WatermarkBean", here));
        type(add, R.id.edit_reason, "Harvest late");
        type(add, R.id.edit_promise, "Pays next week");
        type(add, R.id.edit_remark, "Met at home");
        // The picked date is read back as displayed, because the log detail must show the same
        // text.
        pickDate(add, R.id.tv_paid_date);
        String promised = ((TextView) add.findViewById(R.id.tv_paid_date)).getText().toString();
        DownSelectEditor status = add.findViewById(R.id.select_overdue_add_log_status);
        // The status choices load after the screen opens; picking earlier would find no item 0.
        await(() -> status.getItems() != null && status.getItems().length > 0);
        // Status item 0 is expected to read Contacted in the log detail below.
        pick(add, R.id.select_overdue_add_log_status, 0);
        click(add, R.id.btn_submit);
        await(add::isFinishing);

        // the detail screen opened again holds the new log in its history
        clickRow(list, 0);
        OverdueDetailActivity again = next(check, OverdueDetailActivity.class);
        TextView sn2 = again.findViewById(R.id.edit_contract_sn);
        await(() -> "C-2023-0107".equals(sn2.getText().toString()));
        click(again, R.id.btn_add_log); // the add-log's reason is the task's, from its latest log
        assertEquals("Harvest late", text(next(again, OverdueAddLogActivity.class), R.id.edit_reason));
        click(again, R.id.tv_topbar_right);
        OverdueLogHistoryActivity history = next(again, OverdueLogHistoryActivity.class);
        RecyclerView logs = rows(history, R.id.rv_overdue_log, 1);
        // The last history row is taken as the log just added.
        clickRow(logs, logs.getAdapter().getItemCount() - 1);
        OverdueLogDetailActivity log = next(history, OverdueLogDetailActivity.class);
        TextView promise = log.findViewById(R.id.tv_promise);
        await(() -> "Pays next week".equals(promise.getText().toString()));
        assertEquals("Harvest late", ((TextView) log.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals(promised, ((TextView) log.findViewById(R.id.tv_overdue_log_detail_paid_date)).getText().toString());
        assertEquals("Contacted", ((TextView) log.findViewById(R.id.tv_overdue_log_detail_status)).getText().toString());
    }

    @Test
    public void eachTabListsItsOwnContractsAndThePromiseTabOpensThePromises() throws Exception {
        // another officer's log of today: Keo Srey promises to pay today
        JsonObject today = new JsonObject();
        // task_id 1702 links this log to Keo Srey's task, and paid_date is today formatted
        // yyyy-MM-dd followed by a midnight time, which the promise tab below is expected to pick
        // up.
        today.addProperty("uid", "1799");
        today.addProperty("task_id", "1702");
        today.addProperty("client_promise", "Pays at the market today");
        today.addProperty("paid_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00");
        JsonArray logs = stored("overdue_logs");
        // The array is shared with the back office, so both the add and the later remove hold the
        // Backend class monitor.
        synchronized (backend.Backend.class) {
            logs.add(today);
        }
        try {
            OverdueCheckActivity check = openOverdue();
            RecyclerView list = rows(check, R.id.rv_overdue_checking, 1);
            // The checking tab opens first holding only Lim Rith, with its badge and the
            // promise-count badge both reading 1.
            await(() -> "Lim Rith".equals(clientAt(list, 0)) && list.getAdapter().getItemCount() == 1);
            assertEquals("1", badge(check, "notifyViewChecking"));
            assertEquals("1", badge(check, "notifyVieWPromiseNum"));
            tap(check.getWindow(), check.getString(R.string.promise));
            await(() -> "Keo Srey".equals(clientAt(list, 0)) && list.getAdapter().getItemCount() == 1);
            assertEquals("1", badge(check, "notifyViewPromise"));
            assertEquals("", badge(check, "notifyViewChecking"));
            clickRow(list, 0);
            OverduePromiseListActivity promises = next(check, OverduePromiseListActivity.class);
            RecyclerView promised = rows(promises, R.id.rv_overdue, 1);
            TextView promise = row(promised, 0).findViewById(R.id.tv_overdue_log_promise);
            assertEquals("Pays after the harvest", promise.getText().toString());
        } finally {
            synchronized (backend.Backend.class) {
                logs.remove(today);
            }
        }
    }

    @Test
    public void officerMarksAContractDoneAndItMovesToTheDoneTab() throws Exception {
        // an overdue contract of this test's own
        JsonObject task = stored("overdue").get(0).getAsJsonObject().deepCopy();
        task.addProperty("uid", "1791");
        task.addProperty("task_id", "1791");
        task.addProperty("contract_sn", "C-2023-0191");
        JsonArray tasks = stored("overdue");
        synchronized (backend.Backend.class) {
            tasks.add(task);
        }
        try {
            OverdueCheckActivity check = openOverdue();
            RecyclerView list = rows(check, R.id.rv_overdue_checking, 2);
            // The copy is appended to the store, so it shows as row 1 after the seeded row 0.
            clickRow(list, 1);
            OverdueDetailActivity detail = next(check, OverdueDetailActivity.class);
            TextView sn = detail.findViewById(R.id.edit_contract_sn);
            await(() -> "C-2023-0191".equals(sn.getText().toString()));
            // Done opens the same add-log screen as adding a log; submitting it closes the
            // contract.
            click(detail, R.id.btn_done);
            OverdueAddLogActivity done = next(detail, OverdueAddLogActivity.class);
            locate(done);
            type(done, R.id.edit_reason, "Harvest late");
            type(done, R.id.edit_promise, "Paid in full");
            type(done, R.id.edit_remark, "Paid the arrears at the branch");
            click(done, R.id.btn_submit);
            await(done::isFinishing);

            click(check, R.id.tv_done);
            // The done tab's badge and its list both count the one closed contract.
            await(() -> "1".equals(badge(check, "notifyViewDone")) && list.getAdapter().getItemCount() == 1);
            clickRow(list, 0);
            OverdueDetailActivity closed = next(check, OverdueDetailActivity.class);
            TextView remark = closed.findViewById(R.id.edit_remark);
            await(() -> "Paid the arrears at the branch".equals(remark.getText().toString()));
            assertEquals("C-2023-0191", text(closed, R.id.edit_contract_sn));
            // A closed contract's detail hides the done button.
            assertEquals(View.GONE, closed.findViewById(R.id.btn_done).getVisibility());
        } finally {
            synchronized (backend.Backend.class) {
                tasks.remove(task);
            }
        }
    }

    @Test
    public void searchByOfficerThenBranchListsTheBranchContracts() {
        OverdueCheckActivity check = openOverdue();
        RecyclerView list = rows(check, R.id.rv_overdue_checking, 1);
        // The officer list and the branch list must both hold their two entries before the search
        // dialog is used, since its picks go by index.
        await(() -> ((java.util.List<?>) ReflectionHelpers.getField(check, "coList")).size() == 2
                && ((java.util.List<?>) ReflectionHelpers.getField(check, "branchList")).size() == 2);
        click(check, R.id.tv_topbar_right);
        // The search panel opens as a dialog and is taken as the latest one shown.
        Dialog search = ShadowDialog.getLatestDialog();
        pickIn(search, R.id.tv_search_co_name, 2); // ALL, after the two officers
        pickIn(search, R.id.tv_search_branch, 1); // PP01: its two officers are left
        search.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals("PP01", text(check, R.id.dse_branch));
        await(() -> "Lim Rith".equals(clientAt(list, 0)));
    }

    /** Picks the item at index in a select field of a dialog. */
    static void pickIn(Dialog dialog, int id, int index) {
        // The select field is driven by a touch down and up at (1, 1) inside it rather than by
        // performClick; its drop-down then becomes the latest dialog once the looper idles.
        View field = dialog.findViewById(id);
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        // The item view is built from the adapter for that index, and the index is passed as both
        // position and id.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        idle();
    }

    /** The client name the list's row shows, null while the row is not there. */
    static String clientAt(RecyclerView list, int i) {
        // The list is passed through rows before its holder at position i is looked up.
        RecyclerView.ViewHolder row = rows(list).findViewHolderForAdapterPosition(i);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_overdue_item_client_name)).getText().toString();
    }

    /**
     * Counts the rows of the rv_overdue list, giving 0 while it has no adapter yet.
     */
    static int rowsIn(Activity a) {
        RecyclerView r = a.findViewById(R.id.rv_overdue);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /**
     * Reaches the check screen from the task hub's overdue entry.
     */
    static OverdueCheckActivity openOverdue() {
        com.selvovik.co.module.ac.task.TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_check_overdue);
        return next(hub, OverdueCheckActivity.class);
    }
}

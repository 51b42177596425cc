/*
 * Drives the write-off screens end to end from the task hub under Robolectric, clicking real views
 * and answering the activities the screens start. The first test walks one contract from the
 * checking list to its detail and adds a visit log, then reads it back in the log history. It then
 * submits a remark with a status, finds the contract in the promise tab and sets the status back.
 * The other tests cover the old write-off screen started directly, a search after a second page
 * has loaded, and a load-more that brings nothing. The search test adds rows to the shared stored
 * data and removes them in a finally block.
 */
package com.selvovik.co.task;

import static com.selvovik.co.task2.TaskListsTest.text;
import static com.selvovik.co.task2.TaskSaveTest.pick;
import static com.selvovik.co.task2.TaskSaveTest.pickDate;
import static com.selvovik.co.task2.TaskSaveTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffLogAddActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffLogDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffLogHistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.bean.WatermarkBean;

/**
 * Write-off and old write-off: the checking list, a contract's detail and sums, a log added, its
 * remark and state submitted and read back in the state's tab.
 */
public class WriteOffTest extends TaskTestBase {

    @Test
    public void officerLogsWriteOffVisitAndSubmitsRemark() throws Exception {
        TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_check_write_off);
        WriteOffCheckActivity check = next(hub, WriteOffCheckActivity.class);
        // rows waits until the adapter holds at least one row, then lays the list out at 1080 by
        // 1920 so clickRow can find a bound view holder.
        RecyclerView rows = rows(check, R.id.rv_write_off_checking, 1);

        clickRow(rows, 0);
        WriteOffDetailActivity detail = next(check, WriteOffDetailActivity.class);
        TextView sn = detail.findViewById(R.id.tv_contract_sn);
        // Waiting on the contract number makes sure the detail has loaded this contract before Add
        // log is clicked.
        await(() -> "C-2024-0002".equals(sn.getText().toString()));
        click(detail, R.id.btn_add_log);
        WriteOffLogAddActivity add = next(detail, WriteOffLogAddActivity.class);
        // Opening the add screen starts a location screen at once. The test answers it with a
        // WatermarkBean holding only coordinates, as a located result.
        Intent locate = shadowOf(add).getNextStartedActivity();
        WatermarkBean here = new WatermarkBean();
        here.setLatitude(11.55);
        here.setLongitude(104.92);
        shadowOf(add).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("WatermarkBean", here));
        type(add, R.id.edit_reason, "Lost job");
        type(add, R.id.edit_promise, "Pays 50 a month");
        type(add, R.id.edit_log, "Visited at home");
        type(add, R.id.edit_paid_amount, "50");
        pickDate(add, R.id.tv_paid_on); // promises to pay today
        // The picked date is read back as the screen shows it, so the log detail can be compared
        // with the same text without formatting today's date here.
        String paidOn = text(add, R.id.tv_paid_on);
        click(add, R.id.btn_submit);
        // Waiting for the add screen to finish keeps the history from being opened before the
        // submit has been handled.
        await(add::isFinishing);
        click(detail, R.id.tv_topbar_right);
        WriteOffLogHistoryActivity history = next(detail, WriteOffLogHistoryActivity.class);
        RecyclerView logs = rows(history, R.id.rv_write_off_log, 1);
        TextView log = row(logs, 0).findViewById(R.id.tv_write_off_log_remark);
        assertEquals("Visited at home", log.getText().toString());
        clickRow(logs, 0);
        WriteOffLogDetailActivity logDetail = next(history, WriteOffLogDetailActivity.class);
        TextView paid = logDetail.findViewById(R.id.tv_paid_amount);
        // The log detail fills in after it opens, so waiting on the paid amount makes the reads
        // that follow see loaded fields.
        await(() -> "50".equals(paid.getText().toString()));
        assertEquals("Lost job", ((TextView) logDetail.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals(paidOn, text(logDetail, R.id.tv_paid_on)); // a date, as picked

        // 600 + 45 + 5 written off, 100 of it collected
        assertEquals("650", text(detail, R.id.tv_total_wo));
        // The balance is the total less what was collected: 650 - 100 = 550.
        assertEquals("550", text(detail, R.id.tv_wo_balance));
        // Index 1 of the status selector is picked here. Index 0, picked at the end, is the
        // starting status.
        pick(detail, R.id.down_status, 1); // Promised
        submitRemark(detail, "C-2024-0002", "Client sold the car");

        // a promised write-off is listed in the promise tab, whose badge counts today's promises
        tap(check.getWindow(), check.getString(R.string.promise));
        RecyclerView promised = rows(check, R.id.rv_write_off_promise, 1);
        // badge reads the screen's notifyView BadgeView by reflection and gives empty text while
        // it is hidden, so this waits both for the badge to show and for it to read one.
        await(() -> "1".equals(badge(check, "notifyView")));
        clickRow(promised, 0);
        WriteOffDetailActivity again = next(check, WriteOffDetailActivity.class);
        TextView remark = again.findViewById(R.id.edit_remark);
        await(() -> "Client sold the car".equals(remark.getText().toString()));
        assertEquals("Promised", text(again, R.id.down_status));
        assertEquals("Sok Dara", text(again, R.id.tv_update_name));
        // back to Pending, as the seed has it
        pick(again, R.id.down_status, 0);
        // Submitting the status set back leaves the shared stored write-off as the other tests
        // expect it.
        click(again, R.id.btn_submit);
        await(again::isFinishing);
    }

    @Test
    public void oldWriteOffIsHiddenInTheHubAndItsRemarkIsKept() {
        TaskActivity hub = taskHub();
        // The row is GONE rather than just invisible, so it takes no space in the hub.
        assertEquals(View.GONE, hub.findViewById(R.id.ll_task_check_old_write_off).getVisibility());

        // this app's package hides the hub row; the screen is the one OldWriteOffCheckActivity.launch opens
        OldWriteOffCheckActivity check = start(OldWriteOffCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldWriteOffCheckActivity.class));
        RecyclerView rows = rows(check, R.id.rv_write_off_checking, 1);
        clickRow(rows, 0);
        OldWriteOffDetailActivity detail = next(check, OldWriteOffDetailActivity.class);
        submitRemark(detail, "C-2023-0107", "Family pays monthly");

        // rows still refers to the check screen's list, which stays open under the finished
        // detail. Opening the same row again loads the contract afresh, so the remark seen there
        // shows it was stored.
        clickRow(rows, 0);
        OldWriteOffDetailActivity again = next(check, OldWriteOffDetailActivity.class);
        TextView remark = again.findViewById(R.id.edit_remark);
        await(() -> "Family pays monthly".equals(remark.getText().toString()));
    }

    @Test
    public void searchAfterLoadingMoreListsOnlyTheClientFound() throws Exception {
        // 16 more pending write-offs, so the checking list has a second page
        JsonArray offs = stored("write_off");
        // Each entry is a deep copy of the first stored write-off with its own uid, contract
        // number and name, and type set to checking. i from 0 to 15 gives uids 5201 to 5216 and
        // numbers C-2024-5210 to C-2024-5225.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            JsonObject off = offs.get(0).getAsJsonObject().deepCopy();
            off.addProperty("uid", String.valueOf(5201 + i));
            off.addProperty("type", "checking");
            off.addProperty("contract_sn", "C-2024-52" + (10 + i));
            off.addProperty("client_name", "Chan Dara " + i);
            off.addProperty("display_name", "Chan Dara " + i);
            added.add(off);
        }
        // The stored array is changed only while holding the lock on backend.Backend.class, so
        // code synchronized on that class never sees it half changed.
        synchronized (backend.Backend.class) {
            added.forEach(offs::add);
        }
        try {
            TaskActivity hub = taskHub();
            click(hub, R.id.ll_task_check_write_off);
            WriteOffCheckActivity check = next(hub, WriteOffCheckActivity.class);
            // At least 15 rows are awaited before swiping. Reaching 17 afterwards means rows
            // beyond the first load have arrived.
            RecyclerView list = rows(check, R.id.rv_write_off_checking, 15);
            swipeUpUntil(check, list, 17); // the second page

            tap(check.getWindow(), check.getString(R.string.search));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_search_account)).setText("Keo Srey");
            dialog.findViewById(R.id.btn_search).performClick();
            // Exactly one row must remain, so none of the rows loaded by the earlier swipes may
            // stay in the list.
            await(() -> list.getAdapter().getItemCount() == 1);
            TextView name = row(list, 0).findViewById(R.id.tv_write_off_client_name);
            assertEquals("Keo Srey", name.getText().toString());
            assertEquals(View.GONE, check.findViewById(R.id.tv_no_data).getVisibility());
        } finally {
            // remove matches by content. Each copy differs from the seed row by its uid, so only
            // the added copies are taken out, even when the test fails midway.
            synchronized (backend.Backend.class) {
                added.forEach(offs::remove);
            }
        }
    }

    @Test
    public void loadingMorePastTheLastRowKeepsTheRowsWithoutNoData() {
        TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_check_write_off);
        WriteOffCheckActivity check = next(hub, WriteOffCheckActivity.class);
        RecyclerView list = rows(check, R.id.rv_write_off_checking, 1);
        View noData = check.findViewById(R.id.tv_no_data);
        assertEquals(View.GONE, noData.getVisibility());

        swipeUp(check); // load-more asks for page 2, which is empty
        // The latest dialog right after the swipe is taken as the loading indicator. It must show,
        // then go away once the empty page has come back.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        // The empty second page leaves the single first-page row in place and keeps the no-data
        // text hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, noData.getVisibility());
    }

    /** Swipes the list up, as a finger does, until load-more has brought it to n rows. */
    static void swipeUpUntil(Activity screen, RecyclerView list, int n) {
        // At most 20 swipes, stopping as soon as n rows are there. The await that follows covers
        // rows arriving after the last swipe.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < n; i++) {
            swipeUp(screen);
        }
        await(() -> list.getAdapter().getItemCount() >= n);
    }

    /** One swipe up across the middle of the screen, laid out at a phone's size. */
    static void swipeUp(Activity screen) {
        // The decor view is measured and laid out at 1080 by 1920 first, so the touch coordinates
        // land on laid-out views.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        // Down at (540, 1500), then eleven moves from y 1400 to 400 in steps of 100. Each move is
        // timed t + 1500 - y, giving t+100 up to t+1100, and the finger lifts at y 400 at t+1100:
        // an upward drag of 1100 pixels over 1.1 seconds.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 1500, 0));
        for (int y = 1400; y >= 400; y -= 100) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500 - y, MotionEvent.ACTION_MOVE, 540, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 540, 400, 0));
        idle();
    }

    /**
     * Waits until the detail shows contractSn, so the remark is typed only after that contract has
     * loaded. It then submits and waits for the screen to finish.
     */
    static void submitRemark(Activity detail, String contractSn, String text) {
        TextView sn = detail.findViewById(R.id.tv_contract_sn);
        await(() -> contractSn.equals(sn.getText().toString()));
        type(detail, R.id.edit_remark, text);
        click(detail, R.id.btn_submit);
        await(detail::isFinishing);
    }
}

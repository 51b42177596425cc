/*
 * Walks one officer through falling due from the task hub: the list, a contract's detail and its
 * client link, a new log with location, phone, remark and photo, then the log history where the
 * new entry follows the seeded one. Each step awaits a screen's loaded text or count before
 * asserting, because the screens fill in only after their requests return.
 */
package com.selvovik.co.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueAddLogActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueLogHistoryActivity;

import org.junit.Test;

import backend.Backend;
import cn.finalteam.galleryfinal.bean.WatermarkBean;

/** Falling due: the list of instalments falling due, a contract's detail, a log added and its log history. */
public class FallingDueTest extends TaskTestBase {

    @Test
    public void officerAddsLogToFallingDueContractAndSeesItInHistory() {
        TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_falling_due_add_log);
        FallingDueActivity list = next(hub, FallingDueActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_falling_due_checking);
        // The row is tapped by its label text, so at least one row must be bound first.
        await(() -> rows.getAdapter().getItemCount() > 0);
        tap(list.getWindow(), list.getString(R.string.detail)); // the contract row's label, below the search panel

        FallingDueDetailActivity detail = next(list, FallingDueDetailActivity.class);
        TextView sn = detail.findViewById(R.id.tv_falling_due_detail_contract_sn);
        await(() -> "C-2024-0002".equals(sn.getText().toString()));
        assertEquals("Keo Srey", ((TextView) detail.findViewById(R.id.tv_falling_due_detail_client_name)).getText().toString());
        assertEquals("2024-06-01", ((TextView) detail.findViewById(R.id.tv_falling_due_detail_due_date)).getText().toString());
        // 150 principal + 25 interest, no fee or penalty
        assertEquals("175", ((TextView) detail.findViewById(R.id.tv_falling_due_detail_total_installment_amount)).getText().toString());
        assertFalse(Backend.PLAIN.contains("co/get.check.falling.due.detail.php")); // asked over TLS, token in the form
        click(detail, R.id.ll_falling_due_detail_client_name); // the client's back-office page, token in its query
        // The started web screen's url extra must begin with the back office's HTTPS address.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").startsWith("https://backoffice.example/"));

        click(detail, R.id.btn_falling_due_detail_add_log);
        FallingDueAddLogActivity add = next(detail, FallingDueAddLogActivity.class);
        // On opening, the add-log screen starts a location screen; the test answers that start
        // with RESULT_OK and a WatermarkBean holding latitude 11.55 and longitude 104.92.
        Intent locate = shadowOf(add).getNextStartedActivity();
        WatermarkBean here = new WatermarkBean();
        here.setLatitude(11.55);
        here.setLongitude(104.92);
        shadowOf(add).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("WatermarkBean", here));
        TextView phone = add.findViewById(R.id.tv_falling_due_add_log_phone_number);
        await(() -> "85522222222".equals(phone.getText().toString())); // the borrower is picked by default
        // The typed number matches the borrower picked by default.
        type(add, R.id.et_falling_due_add_log_input_phone_number, "85522222222");
        type(add, R.id.et_falling_due_add_log_remark, "Will pay at branch");
        RecyclerView photos = rows(add, R.id.rv_falling_due_add_log_image, 1);
        takePhoto(add, photos);
        click(add, R.id.btn_falling_due_add_log_submit);
        // Waiting for the add screen to finish marks the submission done; the detail screen stays
        // open underneath.
        await(add::isFinishing);

        click(detail, R.id.tv_topbar_right);
        FallingDueLogHistoryActivity history = next(detail, FallingDueLogHistoryActivity.class);
        RecyclerView logs = rows(history, R.id.rv_falling_due_log_history, 1);
        TextView promise = row(logs, 0).findViewById(R.id.tv_promise);
        assertEquals("Pays on due date", promise.getText().toString());
        // The seeded log is row 0; the count reaches 2 once the new log arrives, and rows is
        // called again so row 1 is bound before it is read.
        await(() -> logs.getAdapter().getItemCount() == 2);
        rows(logs);
        TextView remark = row(logs, 1).findViewById(R.id.tv_log_remark);
        assertEquals("Will pay at branch", remark.getText().toString());
    }
}

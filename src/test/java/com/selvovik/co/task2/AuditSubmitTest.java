/*
 * Drives the audit post-check flow under Robolectric. postCheckList walks from the task hub to the
 * vehicle post-check list, and addTo opens the add form for that list's first asset and answers
 * its location request. The first test submits the form step by step, meeting each refusal in
 * turn, then follows the asset's detail into its log history and one log's detail. The second test
 * takes the custom code list out of the shared stored audit form, checks that the form still
 * offers the next-visit date, and puts the list back in a finally block.
 */
package com.selvovik.co.task2;

import static com.selvovik.co.task2.TaskListsTest.awaitText;
import static com.selvovik.co.task2.TaskListsTest.row;
import static com.selvovik.co.task2.TaskListsTest.text;
import static com.selvovik.co.task2.TaskSaveTest.addPhoto;
import static com.selvovik.co.task2.TaskSaveTest.locate;
import static com.selvovik.co.task2.TaskSaveTest.pick;
import static com.selvovik.co.task2.TaskSaveTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckAddListActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckDetailActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckHistoryActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckHistoryDetailActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckIndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Audit post-check: a check submitted from the post-check list, then read back in the asset's log history. */
public class AuditSubmitTest extends AppTestBase {

    /** Opens the vehicle post-check list from the task hub. */
    static AuditTrackingPostCheckIndexActivity postCheckList() {
        TaskActivity hub = TaskListsTest.taskHub();
        click(hub, R.id.ll_task_audit_tracking_log);
        AuditTrackingActivity audit = next(hub, AuditTrackingActivity.class);
        click(audit, R.id.ll_audit_vehicle_spot_check);
        return next(audit, AuditTrackingPostCheckIndexActivity.class);
    }

    /** Adds a post-check to the list's first asset, located, and waits for its form. */
    static AuditTrackingPostCheckAddListActivity addTo(AuditTrackingPostCheckIndexActivity index) {
        // The add icon inside the first asset's row is clicked, not the row itself. Then
        // TaskSaveTest.idle is called before the started form is fetched.
        row(index, R.id.rv_audit_tracking_list, 0).findViewById(R.id.iv_audit_post_check_item_add).performClick();
        TaskSaveTest.idle();
        AuditTrackingPostCheckAddListActivity add = next(index, AuditTrackingPostCheckAddListActivity.class);
        locate(add);
        // Waiting for the submit button to be enabled keeps the picks that follow from running
        // before the form has been set up.
        await(() -> add.findViewById(R.id.btn_fvehicle_tracking_add_log_submit).isEnabled());
        return add;
    }

    @Test
    public void postCheckIsSubmittedAndShownInTheLogHistory() throws Exception {
        AuditTrackingPostCheckIndexActivity index = postCheckList();
        AuditTrackingPostCheckAddListActivity add = addTo(index);
        // Option 0 of location and of result are picked and the next-visit date is left unset, so
        // the first submit is refused with the next-visit message.
        pick(add, R.id.select_fvehicle_tracking_add_log_vehicle_location, 0);
        pick(add, R.id.select_fvehicle_tracking_add_log_vehicle_result, 0);
        click(add, R.id.btn_fvehicle_tracking_add_log_submit);
        assertEquals("Please select Next Visit Result", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.ll_fvehicle_tracking_add_log_next_visit_date);
        click(add, R.id.btn_fvehicle_tracking_add_log_submit);
        // With the date set, the next refusal is for the missing image. So the checks run in this
        // order: next visit, then image.
        assertEquals("Please add Image", ShadowToast.getTextOfLatestToast());
        addPhoto(add, R.id.rv_fvehicle_tracking_add_log_new_image);
        click(add, R.id.btn_fvehicle_tracking_add_log_submit);
        await(add::isFinishing);
        assertEquals("Success: 1, Failed: 0", ShadowToast.getTextOfLatestToast());

        // The row's layout, not its add icon, opens the asset's detail, whose top-bar right view
        // leads to the history.
        row(index, R.id.rv_audit_tracking_list, 0).findViewById(R.id.ll_audit_post_check_item_layout).performClick();
        AuditTrackingPostCheckDetailActivity detail = next(index, AuditTrackingPostCheckDetailActivity.class);
        click(detail, R.id.tv_topbar_right);
        AuditTrackingPostCheckHistoryActivity history = next(detail, AuditTrackingPostCheckHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_vehicle_tracking_log_history);
        await(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() > 0);
        // Exactly one log is listed: the one just submitted.
        assertEquals(1, logs.getAdapter().getItemCount());
        android.view.View item = row(history, R.id.rv_vehicle_tracking_log_history, 0);
        assertEquals("PP-2B-7788", ((android.widget.TextView) item.findViewById(R.id.tv_item_vehicle_log_history_asset_sn)).getText().toString());
        item.performClick();
        AuditTrackingPostCheckHistoryDetailActivity log = next(history, AuditTrackingPostCheckHistoryDetailActivity.class);
        awaitText(log, R.id.tv_vehicle_tracking_log_detail_assets_sn, "PP-2B-7788");
        assertEquals("(104.9282,11.5564)", text(log, R.id.tv_vehicle_tracking_log_detail_add_log_location)); // no address found
    }

    @Test
    public void postCheckTakesAVehicleResultWhenTheFormHasNoOtherInfoFields() throws Exception {
        // the back office sends the form without its custom code list
        com.google.gson.JsonObject form = com.selvovik.co.session.SessionTestBase.db().getAsJsonObject("audit_form");
        // remove returns the element it took out. It is kept so the finally block can put it back
        // under the same lock.
        com.google.gson.JsonElement codes;
        synchronized (backend.Backend.class) {
            codes = form.remove("custom_code_list");
        }
        try {
            AuditTrackingPostCheckAddListActivity add = addTo(postCheckList());
            pick(add, R.id.select_fvehicle_tracking_add_log_vehicle_result, 0); // In progress
            // Picking the first result must still show the next-visit date row, even with no
            // custom code list in the form.
            assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.ll_fvehicle_tracking_add_log_next_visit_date).getVisibility());
        } finally {
            synchronized (backend.Backend.class) {
                form.add("custom_code_list", codes);
            }
        }
    }
}

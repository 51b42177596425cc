/*
 * Checks the task hub's lists and the details they open. taskHub, row, text and awaitText are
 * shared with the other task tests. taskHub logs in and reaches the hub, and row waits for a
 * RecyclerView to hold a position, then lays it out so that position has a view holder. text and
 * awaitText read a TextView or poll it. The advance-tracking test adds one attachment to the
 * backend's attachments collection under a lock on backend.Backend.class, and removes it in a
 * finally block so later tests see the collection as seeded.
 */
package com.selvovik.co.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.client.ClientRequestEditTest;
import com.selvovik.co.client.ClientRequestSurveyTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingAttachmentActivity;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingDetailActivity;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingIndexActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckDetailActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckIndexActivity;
import com.selvovik.co.module.ac.task.supportingtask.SupportingTaskActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Task overview lists: vehicle tracking, audit post-check, supporting tasks, advance tracking. */
public class TaskListsTest extends AppTestBase {

    /** Logs in, opens the task tab and its task row, as the officer does. */
    static TaskActivity taskHub() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_task_log);
        return next(main, TaskActivity.class);
    }

    /**
     * Returns the item view at position once the adapter holds it; e.g. position 0 needs at least
     * one item.
     */
    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // A RecyclerView creates view holders only when laid out, so it is measured and laid out
        // at a fixed 1080 by 4000 pixels; a position outside that area has no holder, and the last
        // line then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Public so the other test classes can import it; the cast throws ClassCastException if the id
     * is not a TextView.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitText(Activity activity, int id, String expected) {
        // Polls until the text equals expected exactly; a partial match never ends the wait.
        await(() -> expected.equals(text(activity, id)));
    }

    @Test
    public void vehicleTrackingListOpensTheVehiclesContractDetail() {
        TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_check_vehicle_tracking_log);
        VehicleTrackingActivity list = next(hub, VehicleTrackingActivity.class);
        // Only waits for the first row and lays it out; the return value is not needed because the
        // tap below finds the row's label by its text.
        row(list, R.id.rv_vehicle_tracking_checking, 0);
        tap(list.getWindow(), list.getString(R.string.detail)); // the row's label, not hidden by the list's box
        VehicleTrackingDetailActivity detail = next(list, VehicleTrackingDetailActivity.class);
        // The contract number arrives asynchronously; once it matches, the rest of the detail is
        // read without further waiting.
        awaitText(detail, R.id.tv_vehicle_tracking_detail_contract_sn, "C-2024-0001");
        assertEquals("Chea Sophal", text(detail, R.id.tv_vehicle_tracking_detail_client_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_vehicle_tracking_detail_add_log).getVisibility());
    }

    @Test
    public void auditPostCheckListOpensTheAssetsDetail() {
        TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_audit_tracking_log);
        AuditTrackingActivity audit = next(hub, AuditTrackingActivity.class);
        click(audit, R.id.ll_audit_vehicle_spot_check);
        AuditTrackingPostCheckIndexActivity index = next(audit, AuditTrackingPostCheckIndexActivity.class);
        row(index, R.id.rv_audit_tracking_list, 0);
        // the list holds one contract of one client
        awaitText(index, R.id.tv_audit_tracking_total_contract_count, "Total contracts: 1");
        assertEquals("Total client: 1", text(index, R.id.tv_audit_tracking_total_client_count));
        tap(index.getWindow(), index.getString(R.string.detail));
        AuditTrackingPostCheckDetailActivity detail = next(index, AuditTrackingPostCheckDetailActivity.class);
        assertTrue(detail != null);
    }

    @Test
    public void supportingTaskOpensTheTasksVehicleDetail() {
        TaskActivity hub = taskHub();
        click(hub, R.id.ll_task_supporting_task);
        SupportingTaskActivity list = next(hub, SupportingTaskActivity.class);
        View item = row(list, R.id.rv_supporting_task, 0);
        assertEquals("Chea Sophal", ((TextView) item.findViewById(R.id.tv_display_name)).getText().toString());
        // its contract's balance and the officers it names
        assertEquals("Settlement balance:USD 1400", ((TextView) item.findViewById(R.id.tv_settlement_balance)).getText().toString());
        assertEquals("Primary CO:co002 / Chan Vanna", ((TextView) item.findViewById(R.id.tv_primary_co)).getText().toString());
        // The task types sit in a RecyclerView nested inside the row, which needs its own measure
        // and layout before its first holder exists.
        RecyclerView types = item.findViewById(R.id.crv_task_type_list);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 600);
        // Clicking the first task type's name is what starts the next screen.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task_type_name).performClick();
        // The start can come after further work, so the test polls for a started activity before
        // taking it.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        VehicleTrackingDetailActivity detail = next(list, VehicleTrackingDetailActivity.class);
        // A supporting task's first type leads to the vehicle tracking detail with the same
        // contract number as the vehicle list test.
        awaitText(detail, R.id.tv_vehicle_tracking_detail_contract_sn, "C-2024-0001");
    }

    @Test
    public void advanceTrackingDetailListsTheRequestsAttachments() throws Exception {
        // an attachment the officer filed with the credit request, as the back office keeps it
        JsonObject file = new JsonObject();
        file.addProperty("uid", "9701");
        file.addProperty("member_id", "101");
        file.addProperty("request_id", "701");
        file.addProperty("title", "Land certificate");
        file.addProperty("remark", "Title of the shop plot");
        // stored returns the live array inside the backend's store, so adding to it changes what
        // the app's requests will read.
        JsonArray attachments = TaskSaveTest.stored("attachments");
        // Changes to the shared store are made while holding the Backend class lock, which the
        // other tests here also take around their edits.
        synchronized (backend.Backend.class) {
            attachments.add(file);
        }
        // The finally block removes the record even if an assertion fails.
        try {
            // its request edited first: the edit sends no rate, and the request keeps its own
            ClientRequestEditActivity edit = ClientRequestEditTest.openEdit(ClientRequestSurveyTest.openRequest());
            ClientRequestEditTest.submit(edit);
            // Waits for the edit screen to finish, that is for the submit to complete, before the
            // hub is opened.
            await(edit::isFinishing);
            TaskActivity hub = taskHub();
            click(hub, R.id.ll_task_advance_tracking);
            AdvanceTrackingIndexActivity index = next(hub, AdvanceTrackingIndexActivity.class);
            View item = row(index, R.id.rv_advance_tracking_list, 0);
            // the credit of its request, 701
            assertEquals("Credit: USD 3,000.00", ((TextView) item.findViewById(R.id.tv_advance_tracking_amount)).getText().toString());
            item.performClick();
            AdvanceTrackingDetailActivity detail = next(index, AdvanceTrackingDetailActivity.class);
            // The interest rate is a labelled row; its value is the tv_detail_value inside
            // row_interest_rate.
            TextView rate = detail.findViewById(R.id.row_interest_rate).findViewById(R.id.tv_detail_value);
            // Empty until the detail has loaded.
            await(() -> rate.getText().length() > 0);
            assertEquals("1.5%", rate.getText().toString());
            click(detail, R.id.btn_advance_tracking_attachment);
            AdvanceTrackingAttachmentActivity attachment = next(detail, AdvanceTrackingAttachmentActivity.class);
            LinearLayout cards = attachment.findViewById(R.id.ll_before_attachment_list);
            // the request's other attachments (filed on other screens) are listed too
            await(() -> cards.getChildCount() > 0);
            List<String> titles = new ArrayList<>();
            // Collects every card's title so the failure message lists what was shown.
            for (int i = 0; i < cards.getChildCount(); i++) {
                titles.add(((TextView) cards.getChildAt(i).findViewById(R.id.tv_attachment_card_title)).getText().toString());
            }
            assertTrue(titles.toString(), titles.contains("Land certificate"));
            // With a card listed, the no-data hint must be GONE.
            assertEquals(View.GONE, attachment.findViewById(R.id.tv_before_attachment_no_data).getVisibility());
        } finally {
            synchronized (backend.Backend.class) {
                // JsonArray.remove(JsonElement) drops the first element equal to file, undoing the
                // add above.
                attachments.remove(file);
            }
        }
    }
}

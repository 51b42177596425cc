/*
 * Walks from the main task tab through the task hub, audit tracking, the vehicle spot-check list
 * and a post-check detail to its add-log screen, then opens the first asset's simple info and
 * checks its name and serial. row waits until a recycler has enough items, lays it out and returns
 * the bound item view; clickAdd repeats the add-log tap until the detail starts the next screen.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.asset.AssetSimpleInfoActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckAddListActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckDetailActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingPostCheckIndexActivity;

import org.junit.Test;

/** Asset simple info: opened from an asset of the audit post-check's add-log screen. */
public class AssetSimpleInfoTest extends AppTestBase {

    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        // Waits until the row at this position exists; position must be below the final item count
        // or the wait never ends.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Laying out binds the view holders so findViewHolderForAdapterPosition does not return
        // null.
        PersonalFileTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void auditAssetOpensItsSimpleInfo() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_task_log);
        TaskActivity hub = next(main, TaskActivity.class);
        click(hub, R.id.ll_task_audit_tracking_log);
        AuditTrackingActivity audit = next(hub, AuditTrackingActivity.class);
        click(audit, R.id.ll_audit_vehicle_spot_check);
        AuditTrackingPostCheckIndexActivity index = next(audit, AuditTrackingPostCheckIndexActivity.class);
        row(index, R.id.rv_audit_tracking_list, 0).findViewById(R.id.ll_audit_post_check_item_layout).performClick();
        AuditTrackingPostCheckDetailActivity detail = next(index, AuditTrackingPostCheckDetailActivity.class);
        // Retries the add-log tap until it starts an activity; the short-circuit stops further
        // taps once one has started.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null || clickAdd(detail));
        AuditTrackingPostCheckAddListActivity add = next(detail, AuditTrackingPostCheckAddListActivity.class);

        row(add, R.id.rv_fvehicle_tracking_add_log_asset_list, 0).performClick();
        // Runs the work the row tap posts so the info screen's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        AssetSimpleInfoActivity info = next(add, AssetSimpleInfoActivity.class);
        // The info screen fills its fields asynchronously, so the name is awaited before both are
        // checked.
        await(() -> text(info, R.id.tv_asset_name).length() > 0);
        assertEquals("Toyota Camry", text(info, R.id.tv_asset_name));
        assertEquals("PP-2B-7788", text(info, R.id.tv_asset_sn));
    }

    /** Taps "add log" once the detail has loaded its member (the tap is refused before). */
    static boolean clickAdd(AuditTrackingPostCheckDetailActivity detail) {
        detail.findViewById(R.id.btn_vehicle_tracking_detail_add_log).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Peeking leaves the intent queued so next can take it afterwards.
        return shadowOf(detail).peekNextStartedActivity() != null;
    }
}

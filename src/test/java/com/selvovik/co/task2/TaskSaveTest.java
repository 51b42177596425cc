/*
 * Checks saves in the task area by submitting a form and reading the result back on the screen
 * that displays it. Helpers drive shared widgets. pickMulti ticks an entry in a multi-select
 * sheet, and locate plays the location screen and hands its result back. addPhoto adds a camera
 * picture through the gallery library and waits for its upload, and pickDate confirms a date
 * dialog. stored and count reach the backend's private static db by reflection. The visits
 * collection is copied before each test and put back after it, and the test that replaces form
 * fields restores them in a finally block.
 */
package com.selvovik.co.task2;

import static com.selvovik.co.task2.TaskListsTest.awaitText;
import static com.selvovik.co.task2.TaskListsTest.row;
import static com.selvovik.co.task2.TaskListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.task.PortfolioChangeVisitResultActivity;
import com.selvovik.co.module.ac.task.PortfolioClientContractListActivity;
import com.selvovik.co.module.ac.task.PortfolioClientListActivity;
import com.selvovik.co.module.ac.task.PortfolioVisitDetailActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingAddLogActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingDetailActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingLogDetailActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingLogHistoryActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Saves of the task area, each read back where the app shows it. */
public class TaskSaveTest extends AppTestBase {

    /** Ticks the item at index in a DownMultiSelectEditor's sheet and confirms. */
    static void pickMulti(Activity activity, int id, int index) {
        Dialog sheet = tapSelect(activity, id);
        RecyclerView items = sheet.findViewById(R.id.rv_item);
        // The sheet's list is laid out at 1080 by 1200 pixels so the entry at index has a view
        // holder; an index beyond that area would give null.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1200);
        items.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_multi_select_item).performClick();
        // Idling between the tick and the confirm lets any work the tick posted run before the
        // sheet is confirmed.
        idle();
        sheet.findViewById(R.id.tv_multi_select_confirm).performClick();
        idle();
    }


    /** The location screen the activity opened finds the GPS fix and hands it back. */
    public static void locate(Activity from) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so a later call
        // does not see the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        PhotoLocationActivity here = start(PhotoLocationActivity.class, intent);
        // The same coordinates as SignInTest, which the vehicle log assertions below compare
        // against.
        SignInTest.gpsFix(here, 11.5564, 104.9282);
        click(here, R.id.btn_photo_location_sub);
        // The result is read only after the submit click; receiveResult delivers that code and
        // data to from's onActivityResult, matched by the intent that started the screen.
        shadowOf(from).receiveResult(intent, shadowOf(here).getResultCode(), shadowOf(here).getResultIntent());
        idle();
    }

    /** Taps the add tile of a photo list, takes a located camera picture and waits for its upload. */
    static void addPhoto(Activity activity, int recyclerId) throws Exception {
        RecyclerView photos = activity.findViewById(recyclerId);
        // Position 0 holds the add tile; clicking its image opens a dialog of photo sources.
        row(activity, recyclerId, 0).findViewById(R.id.iv_item_photo_show_photo_url).performClick();
        idle();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        // The first source is chosen; getView builds a row view to pass as the clicked view.
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        idle();
        // Choosing a source first opens the location screen, which is answered before the camera
        // request is looked for.
        locate(activity);
        // The gallery intent is read from the application's shadow, where this start is recorded,
        // not from the activity's.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GalleryRequestActivity camera = start(GalleryRequestActivity.class, gallery);
        // The gallery screen asks for a camera picture with startActivityForResult; its intent is
        // kept so the result can be matched to it.
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The camera writes the picture where it was asked to, or else returns it as a bitmap.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // EXTRA_OUTPUT is where a camera intent asks for the full picture to be written.
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (out != null) {
            // The 64 by 48 picture is written as JPEG at quality 90; try-with-resources closes the
            // stream before the result is delivered.
            try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
            }
        } else {
            // A camera asked without an output location returns a small bitmap in the data extra.
            result.putExtra("data", picture);
        }
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, result);
        idle();
        PhotosRvSubShowMultipleAdapter adapter = (PhotosRvSubShowMultipleAdapter) photos.getAdapter();
        // More than one item means the add tile plus the new photo.
        await(() -> adapter.getItemCount() > 1);
        // Laid out again so the new photo's row gets a view holder.
        row(activity, recyclerId, 0);
        // Returns only when the adapter reports no uploads in progress.
        await(() -> !adapter.isUploadings());
    }

    /** The view with this id in the screen's own action area (below the contract rows). */
    static View screenView(Activity activity, int id) {
        // findViewById returns the first match in a depth-first search, so the search starts from
        // the first rl_area found and not from the whole screen.
        return activity.findViewById(R.id.rl_area).findViewById(id);
    }

    /** Taps a date field and confirms the date its dialog offers (today). */
    public static void pickDate(Activity activity, int id) {
        click(activity, id);
        // Confirms whatever date the dialog shows on opening, without changing it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_date_ok).performClick();
        idle();
    }

    /**
     * Copy of the visits collection taken before each test and put back by restoreVisits.
     */
    private com.google.gson.JsonArray mVisits;

    /** The client's visits as seeded: the other portfolio tests expect the client not yet visited. */
    @Before
    public void keepVisits() throws Exception {
        // deepCopy keeps the snapshot apart from the live array, which the test's saves change.
        mVisits = stored("visits").deepCopy();
    }

    @After
    public void restoreVisits() throws Exception {
        synchronized (backend.Backend.class) {
            com.google.gson.JsonArray now = stored("visits");
            // The live array is emptied in place and refilled, not replaced, so the store keeps
            // the same instance that stored returns.
            while (now.size() > 0) {
                now.remove(0);
            }
            now.addAll(mVisits);
        }
    }

    /** The back office's records of that collection. */
    public static com.google.gson.JsonArray stored(String collection) throws Exception {
        // db is a private static field of the backend, so it is read with get(null) after
        // setAccessible.
        java.lang.reflect.Field db = backend.Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        // getAsJsonArray returns null for a collection that is not in the store.
        return ((com.google.gson.JsonObject) db.get(null)).getAsJsonArray(collection);
    }

    /** How many records of the back office's collection have the field set to the value. */
    public static int count(String collection, String field, String value) {
        int n = 0;
        // Held while iterating, so other code taking the same lock cannot change the collection
        // mid-count.
        synchronized (backend.Backend.class) {
            try {
                for (com.google.gson.JsonElement v : stored(collection)) {
                    // Each match adds one; e.g. three records whose field reads a, b, a give 2 for
                    // value a. A record without the field, or a null value, throws
                    // NullPointerException.
                    n += value.equals(v.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
                }
            } catch (Exception e) {
                // The reflective checked exceptions of stored are rethrown unchecked, so callers
                // need no throws clause.
                throw new RuntimeException(e);
            }
        }
        return n;
    }

    @Test
    public void portfolioVisitResultIsSavedAndShownInItsDetail() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_portfolio);
        PortfolioClientListActivity list = next(main, PortfolioClientListActivity.class);
        row(list, R.id.rv_client_list, 0).findViewById(R.id.rl_area).performClick();
        PortfolioClientContractListActivity contracts = next(list, PortfolioClientContractListActivity.class);
        // The contract list's action area is shown only after loading, so its buttons are used
        // only once it is visible.
        await(() -> contracts.findViewById(R.id.rl_area).getVisibility() == View.VISIBLE);
        screenView(contracts, R.id.btn_add_result).performClick();
        idle();
        PortfolioChangeVisitResultActivity add = next(contracts, PortfolioChangeVisitResultActivity.class);
        DownSelectEditor institution = add.findViewById(R.id.down_select_institution);
        // Waits for the institution items and for the category editor's private items field, so
        // both choices exist before picking.
        await(() -> institution.getItems().length > 0
                && ReflectionHelpers.getField(add.findViewById(R.id.down_select_category), "items") != null);
        pick(add, R.id.down_select_institution, 0);
        // Category 0 is the one the detail later shows as Phone call.
        pickMulti(add, R.id.down_select_category, 0);
        // Result index 2 is the one the detail later shows as Success.
        pick(add, R.id.down_select_result, 2);
        type(add, R.id.edit_reason, "Took a second loan for the harvest");
        type(add, R.id.edit_remark, "Pays both on time");
        // The date field's default is kept to compare with the saved visit date.
        String date = text(add, R.id.tv_date);
        click(add, R.id.btn_save);
        await(add::isFinishing);
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // A new contract list is started with a copy of the first one's intent, so it loads again
        // after the save.
        PortfolioClientContractListActivity back = start(PortfolioClientContractListActivity.class, new Intent(contracts.getIntent()));
        // The contract rows carry buttons with the same ids, so the screen's own are taken from its action area.
        await(() -> screenView(back, R.id.btn_result_detail).getVisibility() == View.VISIBLE);
        // With a result saved, the add button is gone and the detail button shows instead.
        assertEquals(View.GONE, screenView(back, R.id.btn_add_result).getVisibility());
        screenView(back, R.id.btn_result_detail).performClick();
        idle();
        PortfolioVisitDetailActivity detail = next(back, PortfolioVisitDetailActivity.class);
        awaitText(detail, R.id.tv_reason, "Took a second loan for the harvest");
        assertEquals("Pays both on time", text(detail, R.id.tv_remark));
        assertEquals(date, text(detail, R.id.tv_visit_date));
        assertEquals("Success", text(detail, R.id.tv_result_status));
        assertEquals("Phone call", text(detail, R.id.tv_survey_category));
    }

    static VehicleTrackingActivity vehicleList() {
        TaskActivity hub = TaskListsTest.taskHub();
        click(hub, R.id.ll_task_check_vehicle_tracking_log);
        return next(hub, VehicleTrackingActivity.class);
    }

    /** Opens the list's first vehicle, C-2024-0001. */
    static VehicleTrackingDetailActivity openVehicle(VehicleTrackingActivity list) {
        row(list, R.id.rv_vehicle_tracking_checking, 0).findViewById(R.id.ll_vehicle_tracking_item_layout).performClick();
        VehicleTrackingDetailActivity detail = next(list, VehicleTrackingDetailActivity.class);
        // Returns only once the contract number has loaded.
        awaitText(detail, R.id.tv_vehicle_tracking_detail_contract_sn, "C-2024-0001");
        return detail;
    }

    /** Opens the vehicle's add-log screen and answers its location request. */
    static VehicleTrackingAddLogActivity addLog(VehicleTrackingDetailActivity detail) {
        click(detail, R.id.btn_vehicle_tracking_detail_add_log);
        VehicleTrackingAddLogActivity add = next(detail, VehicleTrackingAddLogActivity.class);
        locate(add);
        return add;
    }

    @Test
    public void vehicleTrackingLogInProgressHidesEveryRemarkField() throws Exception {
        // the form's other info: two remark fields, then a reason field
        com.google.gson.JsonObject form = com.selvovik.co.session.SessionTestBase.db().getAsJsonObject("vehicle_log_form");
        // Three free-text fields: two in the remark category and one in the reason category.
        com.google.gson.JsonArray fields = new com.google.gson.Gson().fromJson("["
                + "{\"contract_code_id\": \"31\", \"category_code\": \"vehicle_log_remark\", \"title\": \"Remark\", \"data_type\": \"2\", \"is_required\": \"0\"},"
                + "{\"contract_code_id\": \"32\", \"category_code\": \"vehicle_log_remark\", \"title\": \"Garage remark\", \"data_type\": \"2\", \"is_required\": \"0\"},"
                + "{\"contract_code_id\": \"33\", \"category_code\": \"vehicle_log_reason\", \"title\": \"Reason\", \"data_type\": \"2\", \"is_required\": \"0\"}]",
                com.google.gson.JsonArray.class);
        com.google.gson.JsonElement codes;
        synchronized (backend.Backend.class) {
            // The current list is kept so the finally block can put it back.
            codes = form.get("custom_code_list");
            form.add("custom_code_list", fields);
        }
        try {
            VehicleTrackingAddLogActivity add = addLog(openVehicle(vehicleList()));
            // An enabled submit button is the sign that the form has loaded.
            await(() -> add.findViewById(R.id.btn_fvehicle_tracking_add_log_submit).isEnabled());
            RecyclerView other = add.findViewById(R.id.rv_contract_info);
            // All three custom fields show before a result is chosen.
            assertEquals(3, other.getAdapter().getItemCount());
            pick(add, R.id.select_fvehicle_tracking_add_log_vehicle_result, 0); // In progress
            assertEquals(1, other.getAdapter().getItemCount()); // only the reason field is left
        } finally {
            synchronized (backend.Backend.class) {
                // Restores the original list even when an assertion fails.
                form.add("custom_code_list", codes);
            }
        }
    }

    @Test
    public void vehicleTrackingLogStaffTickedBeforeASearchStaysTicked() {
        VehicleTrackingAddLogActivity add = addLog(openVehicle(vehicleList()));
        // The staff sheet is used only once its items have loaded.
        await(() -> ReflectionHelpers.getField(add.findViewById(R.id.select_fvehicle_tracking_add_log_staffs), "items") != null);
        pickMulti(add, R.id.select_fvehicle_tracking_add_log_staffs, 0); // Sok Dara
        Dialog sheet = tapSelect(add, R.id.select_fvehicle_tracking_add_log_staffs);
        ((EditText) sheet.findViewById(R.id.edit_search)).setText("Chan");
        // The search filters the sheet's list by the text typed; exactly one entry matches.
        sheet.findViewById(R.id.imgbtn_search).performClick();
        RecyclerView items = sheet.findViewById(R.id.rv_item);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1200);
        assertEquals(1, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_multi_select_item).performClick(); // Chan Vanna
        idle();
        sheet.findViewById(R.id.tv_multi_select_confirm).performClick();
        idle();
        // The entry ticked before the search is kept and comes first, and the names are joined by
        // a comma.
        assertEquals("Sok Dara,Chan Vanna", text(add, R.id.select_fvehicle_tracking_add_log_staffs));
    }

    @Test
    public void vehicleTrackingLogWithLocationPhotoAndDateIsSavedAndShownInTheLogHistory() throws Exception {
        VehicleTrackingActivity list = vehicleList();
        VehicleTrackingDetailActivity detail = openVehicle(list);
        VehicleTrackingAddLogActivity add = addLog(detail);
        // The add-log screen shows the location as (latitude,longitude).
        assertEquals("(11.5564,104.9282)", text(add, R.id.tv_fvehicle_tracking_add_log_google_map));
        await(() -> add.findViewById(R.id.btn_fvehicle_tracking_add_log_submit).isEnabled());
        assertEquals("Honda Dream", text(add, R.id.tv_fvehicle_tracking_add_log_asset_name));
        pick(add, R.id.select_fvehicle_tracking_add_log_vehicle_location, 0);
        pick(add, R.id.select_fvehicle_tracking_add_log_vehicle_result, 0);
        // A submit without a next visit date is refused with a toast.
        click(add, R.id.btn_fvehicle_tracking_add_log_submit);
        assertEquals("Please select Next Visit Result", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.ll_fvehicle_tracking_add_log_next_visit_date);
        // The picked date is today in DateUtil's format.
        assertEquals(com.selvovik.co.utils.DateUtil.format(new java.util.Date()), text(add, R.id.tv_fvehicle_tracking_add_log_next_visit_date));
        type(add, R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile, "12345");
        addPhoto(add, R.id.rv_fvehicle_tracking_add_log_new_image);
        click(add, R.id.btn_fvehicle_tracking_add_log_submit);
        await(add::isFinishing);
        assertEquals("submit success", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.tv_topbar_right);
        VehicleTrackingLogHistoryActivity history = next(detail, VehicleTrackingLogHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_vehicle_tracking_log_history);
        await(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() > 0);
        // The last history row is taken as the new log.
        row(history, R.id.rv_vehicle_tracking_log_history, logs.getAdapter().getItemCount() - 1).performClick();
        VehicleTrackingLogDetailActivity log = next(history, VehicleTrackingLogDetailActivity.class);
        awaitText(log, R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile, "12345");
        assertEquals("1", text(log, R.id.tv_vehicle_tracking_log_detail_total_vehicle));
        // The log detail lists the location longitude first, the reverse of the add screen.
        assertTrue(text(log, R.id.tv_vehicle_tracking_log_detail_add_log_location).contains("(104.9282,11.5564)"));
        assertEquals("In progress", text(log, R.id.tv_vehicle_tracking_log_detail_vehicle_result));
        assertEquals(com.selvovik.co.utils.DateUtil.format(new java.util.Date()), text(log, R.id.tv_vehicle_tracking_log_detail_next_visit_date));

        // the vehicle opened again: who logged it last; the contract's repaid and total periods
        row(list, R.id.rv_vehicle_tracking_checking, 0).findViewById(R.id.ll_vehicle_tracking_item_layout).performClick();
        VehicleTrackingDetailActivity again = next(list, VehicleTrackingDetailActivity.class);
        awaitText(again, R.id.tv_vehicle_tracking_detail_last_log_add_user_name, "Sok Dara");
        assertEquals("3 / 12", text(again, R.id.tv_vehicle_tracking_detail_paid_period_total_period));
    }
}


package com.selvovik.co.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.task.TaskActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.finalteam.galleryfinal.GalleryRequestActivity;
import cn.finalteam.galleryfinal.bean.WatermarkBean;

/** Shared steps of the task tests: the task hub reached from the main screen, list rows. */
public abstract class TaskTestBase extends AppTestBase {

    /** Logs in, opens the task tab and its task row, as the officer does. */
    static TaskActivity taskHub() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_task_log);
        return next(main, TaskActivity.class);
    }

    /** Waits until the list has at least n rows, lays it out and returns it. */
    static RecyclerView rows(Activity activity, int id, int n) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return rows(list);
    }

    /** Lays the list out so its rows can be clicked. */
    static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Adds a photo as the officer does: the add cell, "camera", the location screen's answer, the
     * camera's picture; then waits until the photo is uploaded.
     */
    static void takePhoto(Activity screen, RecyclerView photos) {
        int before = photos.getAdapter().getItemCount();
        clickRow(photos, before - 1);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        sources.performItemClick(null, 0, 0); // camera
        shadowOf(Looper.getMainLooper()).idle();
        Intent locate = shadowOf(screen).getNextStartedActivity();
        WatermarkBean here = (WatermarkBean) locate.getSerializableExtra("WatermarkBean");
        here.setLatitude(11.55);
        here.setLongitude(104.92);
        here.setAddress("Phnom Penh");
        shadowOf(screen).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("WatermarkBean", here));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GalleryRequestActivity camera = start(GalleryRequestActivity.class, gallery);
        Intent shot = shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        await(() -> photos.getAdapter().getItemCount() == before + 1);
        rows(photos); // the new cell is bound and its upload starts
        await(() -> !((PhotosRvSubShowMultipleAdapter) photos.getAdapter()).isUploadings());
    }

    /** The text of the screen's badge held in the named field, "" while the badge is hidden. */
    static String badge(Activity screen, String field) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            BadgeView badge = (BadgeView) f.get(screen);
            return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the row at position i (its first view that listens for clicks). */
    /** The row at position i, laid out again until the list has bound it (rows may arrive late). */
    static View row(RecyclerView list, int i) {
        await(() -> rows(list).findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void clickRow(RecyclerView list, int i) {
        clickable(row(list, i)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with the given id in the row at position i. */
    static void clickRow(RecyclerView list, int i, int id) {
        row(list, i).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) {
            return v;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) {
                return c;
            }
        }
        return v;
    }
}

package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;

/** Shared steps of the library tests: the officer opens the library tab and the seeded library. */
public abstract class LibTestBase extends AppTestBase {

    /** Logs in, opens the library tab and taps the back office's first member library. */
    protected static DocumentLibActivity openDocumentLib() {
        MainActivity main = login();
        click(main, R.id.btn_main_lib);
        RecyclerView list = main.findViewById(R.id.rv_member_lib_list);
        tap(row(list, 0).findViewById(R.id.rl_member_lib_item));
        return next(main, DocumentLibActivity.class);
    }

    /** Taps the row with this text in the list of the last dialog shown (DownDialog). */
    protected static void pickInDialog(int text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        String name = RuntimeEnvironment.getApplication().getString(text);
        int index = 0;
        while (!name.equals(list.getAdapter().getItem(index))) {
            index++;
        }
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view, after waiting for the row to be loaded and laying the list out. */
    protected static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Clicks and lets the main looper run, which also re-arms ButterKnife's click debouncing. */
    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity last started through the application (GalleryFinal's picker), brought up. */
    protected static <T extends Activity> T nextFromApp(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }
}

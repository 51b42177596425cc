package com.selvovik.co.task;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.task.TaskActivity;

import org.junit.Test;

/** Task overview: the task tab shows the task badge and opens the task hub with each list's count. */
public class TaskOverviewTest extends AppTestBase {

    @Test
    public void taskTabShowsCountsAndOpensTaskHub() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        TextView badge = main.findViewById(R.id.tv_fg_task_task_log);
        // one overdue, one falling due, one write-off and one old write-off in the back office
        await(() -> "4".equals(badge.getText().toString()));
        TextView promotions = main.findViewById(R.id.tv_fg_task_check_application);
        assertEquals("1", promotions.getText().toString());

        click(main, R.id.ll_fg_task_task_log);
        TaskActivity task = next(main, TaskActivity.class);
        TextView overdue = task.findViewById(R.id.tv_task_check_overdue);
        await(() -> "1".equals(overdue.getText().toString()));
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_task_falling_due_add_log)).getText().toString());
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_task_check_write_off)).getText().toString());
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_task_check_old_write_off)).getText().toString());
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_fg_task_request_portfolio)).getText().toString());
    }
}

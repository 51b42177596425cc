/*
 * Shows a task hub: each row opens a task screen, and the rows carry counts of pending items.
 * Views come from the annotated fields. Clicks on the ten ids listed on onClick reach one handler,
 * which switches on the view id to launch a screen or close this one. initViews sets the title and
 * chooses whether to show the old write-off row. onResume calls getTaskNum, whose callback writes
 * the counts into the labels on success and passes progress and failure on to the activity's own
 * handlers.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingIndexActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.supportingtask.SupportingTaskActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

public class TaskActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    /**
     * One of the four count labels that getTaskNum fills on every success, zero included.
     */
    @BindView(R.id.tv_task_check_overdue)
    TextView mTvCheckOverdue;

    @BindView(R.id.tv_task_falling_due_add_log)
    TextView mTvFallingDueAddLog;

    @BindView(R.id.tv_task_check_write_off)
    TextView mTvCheckWriteOff;

    @BindView(R.id.tv_task_check_old_write_off)
    TextView mTvCheckOldWriteOff;

    @BindView(R.id.tv_task_check_vehicle_tracking_log)
    TextView mTvCheckVehicleTracking;

    @BindView(R.id.tv_task_audit_tracking_log)
    TextView mTvAuditTracking;

    @BindView(R.id.ll_task_audit_tracking_log)
    LinearLayout llAuditTracking;

    @BindView(R.id.ll_task_check_old_write_off)
    LinearLayout mLlOldWriteOff;

    @BindView(R.id.ll_task_request_portfolio)
    LinearLayout llPortfolio;

    /**
     * Unlike the four labels above, this label and mTvSupportingTask stay blank when their count
     * is not positive.
     */
    @BindView(R.id.tv_fg_task_request_portfolio)
    TextView mTvPortfolioCount;

    @BindView(R.id.ll_task_supporting_task)
    LinearLayout llSupportingTask;

    @BindView(R.id.tv_task_supporting_task)
    TextView mTvSupportingTask;

    @BindView(R.id.ll_task_advance_tracking)
    LinearLayout llAdvanceTracking;

    @BindView(R.id.tv_task_advance_tracking)
    TextView mTvAdvanceTracking;


    /**
     * Starts this screen from any context. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at
     * the top of the task instead of stacking a second one.
     */
    public static void launch(Context from) {
        Intent intent = new Intent(from, TaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_task;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.task);
        String pkgName = getPackageName();
        // Only an exact match with one of these two package names hides the old write-off row; any
        // other package shows it. When the row is hidden, its count label is still written by
        // getTaskNum.
        if ("com.selvovik.co".equals(pkgName) || "com.khbuy.operator".equals(pkgName)) {
            mLlOldWriteOff.setVisibility(View.GONE);
        } else {
            mLlOldWriteOff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getTaskNum();
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_task_check_overdue, R.id.ll_task_falling_due_add_log,
            R.id.ll_task_check_write_off, R.id.ll_task_check_old_write_off,
            R.id.ll_task_check_vehicle_tracking_log, R.id.ll_task_audit_tracking_log,
            R.id.ll_task_request_portfolio, R.id.ll_task_supporting_task,
            R.id.ll_task_advance_tracking})
    public void onClick(View view) {
        // One handler serves all ten bound ids. An id not listed reaches default and does nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_task_check_overdue:
                OverdueCheckActivity.launch(this);
                break;

            case R.id.ll_task_falling_due_add_log:
                FallingDueActivity.launch(this);
                break;

            case R.id.ll_task_check_write_off:
                WriteOffCheckActivity.launch(this);
                break;
            case R.id.ll_task_check_old_write_off:
                OldWriteOffCheckActivity.launch(this);
                break;
            case R.id.ll_task_check_vehicle_tracking_log:
                VehicleTrackingActivity.launch(this);
                break;
            case R.id.ll_task_audit_tracking_log:
                AuditTrackingActivity.launch(this);
                break;
            case R.id.ll_task_request_portfolio:
                PortfolioClientListActivity.launch(this);
                break;
            case R.id.ll_task_supporting_task:
                SupportingTaskActivity.launch(this);
                break;
            case R.id.ll_task_advance_tracking:
                AdvanceTrackingIndexActivity.launch(this);
                break;
            default:
                break;
        }
    }

    private void getTaskNum() {
        TaskPresenter presenter = new TaskPresenter();
        // Success, progress and failure all come back through this one anonymous callback.
        presenter.getCheckApplicationTaskNum(new IHttpBeanCallback<Task>() {
            @Override
            public void onSuccess(Task task) {
                // These counts are shown as they arrive, so a getTaskOverContract() of 12 shows
                // "12" and a count of 0 shows "0".
                mTvCheckOverdue.setText(String.valueOf(task.getTaskOverContract()));
                mTvFallingDueAddLog.setText(String.valueOf(task.getTaskFallingDue()));
                mTvCheckWriteOff.setText(String.valueOf(task.getTaskWriteOffCount()));
                mTvCheckOldWriteOff.setText(String.valueOf(task.getTaskOldWritOffCount()));
                // Shown only when positive: 5 shows "5", while 0 or a negative value leaves the
                // label empty.
                mTvPortfolioCount.setText(task.getTaskPmsProtfolio() > 0 ?
                        String.valueOf(task.getTaskPmsProtfolio()) : "");
                mTvSupportingTask.setText(task.getSupportTask() > 0 ?
                        String.valueOf(task.getSupportTask()) : "");
            }

            @Override
            public void onShowing() {
                // Qualified with TaskActivity.this because inside the anonymous class a bare
                // onShowing() would call this callback method itself and recurse.
                TaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int reason, String error) {
                // Passes the reason code and message unchanged to the activity's own failure
                // handling.
                TaskActivity.this.onFailed(reason, error);
            }
        });
    }
}

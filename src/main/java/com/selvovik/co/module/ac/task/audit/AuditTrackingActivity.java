/*
 * Shows the audit task screen with a title and a vehicle spot-check entry. launch starts it from
 * any Context, and clicks on the back button or the spot-check row are routed through onClick by
 * view id.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

public class AuditTrackingActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.ll_audit_vehicle_spot_check)
    LinearLayout llVehicleSportCheck;

    /**
     * Starts the screen with no extras, so it needs no state from the caller.
     */
    public  static void  launch(Context context){
        Intent intent = new Intent(context, com.selvovik.co.module.ac.task.audit.AuditTrackingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_audit_tracking;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.task);
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_audit_vehicle_spot_check})
    public void onClick(View view) {
        // Back finishes this screen; the spot-check row opens the post-check index screen on top
        // of it, so returning from there lands back here.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_audit_vehicle_spot_check:
                AuditTrackingPostCheckIndexActivity.launch(this);
                break;
            default:
                break;
        }
    }
}

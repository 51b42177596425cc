/*
 * Tells the user the app is closed. Type "0" always shows a fixed error message, and any other
 * type shows the given reason or a default text when the reason is empty. Only type "1" takes over
 * the back key for a double-press exit. Every other type leaves back to the base activity's
 * default handling.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;

/**
 * 系统关闭或者维护界面
 */
public class ClosedActivity extends BaseActivity {
    @BindView(R.id.tv_app_closed)
    TextView mTvAppClosed;
    @BindView(R.id.iv_app_close)
    ImageView mIvClose;
    private String mType;
    private String closedReason;
    private long mExitTime = 0l;

    /**
     * With single-top, launching while this screen is already on top of the task does not stack a
     * second copy.
     */
    public static void launch(Context context, String closeReason, String mType) {
        Intent intent = new Intent(context, ClosedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("closedReason", closeReason);
        intent.putExtra("mType", mType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_closed;
    }

    @Override
    protected void initViews() {
        mType = getIntent().getStringExtra("mType");
        closedReason = getIntent().getStringExtra("closedReason");
        // In the "0" case the closed reason is ignored, even when one was passed.
        if ("0".equals(mType)) {
            mTvAppClosed.setText(getResources().getString(R.string.error_11041));
            mIvClose.setImageResource(R.drawable.system_close_icon);
        } else {
            mIvClose.setImageResource(R.drawable.system_close_icon);
            // A null or empty reason falls back to the generic closed text.
            if (!TextUtils.isEmpty(closedReason)) {
                mTvAppClosed.setText(closedReason);
            } else {
                mTvAppClosed.setText(getResources().getString(R.string.app_closed));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here, so the matching key-up goes to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A null type or any value other than "1", "0" included, skips this block and
                // returns whatever the default back handling returns.
                if ("1".equals(mType)) {
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        mExitTime = System.currentTimeMillis();
                        ToastUtil.messageToast(ClosedActivity.this, getString(R.string.click_again_exit));
                    } else {
                        ActivityCollector.finishAllActivity();
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

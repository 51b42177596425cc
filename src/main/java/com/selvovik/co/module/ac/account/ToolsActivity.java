/*
 * Shows a tools screen with a title bar and an entry that opens the loan installment schema page
 * in a web view. BaseActivity's attachLayoutRes and initViews hooks supply the layout and set the
 * title.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.BaseActivity;

public class ToolsActivity extends BaseActivity {
    private String TAG = "ToolsActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    /**
     * SINGLE_TOP reuses the instance already at the top of the stack instead of stacking a second
     * copy of this screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ToolsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_tools;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.tools));
    }

    /**
     * Only these two ids reach this method; any other view id falls through to the empty default.
     */
    @OnClick({R.id.btn_topbar_left,R.id.tv_tool_loan_installment_schema})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();

                break;
            case R.id.tv_tool_loan_installment_schema:
                // The query string selects the report action and the loanInstallmentSchema
                // operation, and marks the request as coming from the app.
                String url = "http://demo.bank.example/microbank/wap_operator/index.php?act=report&op=loanInstallmentSchema&source=app";
                WebViewActivity.launch(this, url, "", "", 0);
                break;
            default:
                break;
        }
    }
}

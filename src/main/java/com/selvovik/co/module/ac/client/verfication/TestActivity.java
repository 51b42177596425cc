/*
 * A minimal screen that inflates activity_layout_test1 through the base activity's layout hook and
 * closes itself when the top-bar left button is tapped. Its three top-bar views are filled in by
 * TestActivity_ViewBinding.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

public class TestActivity extends BaseActivity {


    /**
     * Starts the screen with FLAG_ACTIVITY_SINGLE_TOP, so if it is already at the top of its task
     * no second copy is created.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_test1;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();

                break;
        }
    }

}

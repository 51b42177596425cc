/*
 * A screen whose one action runs UpLoadFilePresenter.testNet and reports back through an
 * IHttpEmptyCallback. initViews does nothing, so the layout's own content is shown unchanged. The
 * callback forwards showing, hiding and failure to the handlers this activity inherits from
 * NetworkBaseActivity, while success has no visible effect.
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
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class TestNetActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    public static void launch(Context context) {
        Intent intent = new Intent(context, TestNetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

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

    /**
     * The ids in the annotation must match the cases below: back finishes the activity and
     * btn_test_net starts the request.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_test_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.btn_test_net:
                // A new presenter and callback are made on each click, so repeated taps start
                // separate requests.
                new UpLoadFilePresenter().testNet(new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onShowing() {
                        // Forwarding lets the inherited handlers react to the start, the end and
                        // the failure of this request the same way as for other requests.
                        TestNetActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        TestNetActivity.this.onHideing();

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        TestNetActivity.this.onFailed(errorCode,errorMsg);

                    }
                });


                break;

            default:
                break;
        }
    }
}

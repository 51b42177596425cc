/*
 * Lists earlier submissions of one certificate type for a member. launch passes the member id and
 * type code, and initViews starts the request through UpLoadFilePresenter. It then attaches a
 * RecyclerView whose adapter wraps mPersonalFileHistoryList. listCallback refills that same list
 * and notifies the adapter. Loading and failure events are passed to NetworkBaseActivity's
 * onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PersonalFileHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileHistoryActivity extends NetworkBaseActivity {

    private String TAG = "PersonalFileHistoryActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_personal_file_history)
    RecyclerView mRvHistory;


    private PersonalFileHistoryAdapter mPersonalFileHistoryAdapter;
    private UpLoadFilePresenter mUpLoadFilePresenter;
    /**
     * The adapter holds this exact list instance, so results are copied into it in place rather
     * than replacing the reference.
     */
    private List<PersonalFileHistory> mPersonalFileHistoryList = new ArrayList<>();
    private String mMemberId;
    private int mCertType;

    public static void launch(Context context, String memberId, int certType) {
        Intent intent = new Intent(context, PersonalFileHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("certType", certType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_personal_file_history;
    }

    @Override
    protected void initViews() {

        mUpLoadFilePresenter = new UpLoadFilePresenter();
        mTvTitle.setText(getString(R.string.history));
        mMemberId = getIntent().getStringExtra("memberId");
        // A missing certType extra reads as 0.
        mCertType = getIntent().getIntExtra("certType", 0);
        // listCallback is a field initializer, so it is already non-null when the request is made
        // here.
        mUpLoadFilePresenter.getPersonalFileHistory(mMemberId, mCertType, listCallback);

        mPersonalFileHistoryAdapter = new PersonalFileHistoryAdapter(this, mPersonalFileHistoryList);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this, 1));
        mRvHistory.setAdapter(mPersonalFileHistoryAdapter);
    }


    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Kept as a field so one callback instance serves the history request made in initViews.
     */
    private IHttpListCallback<PersonalFileHistory> listCallback = new IHttpListCallback<PersonalFileHistory>() {
        @Override
        public void onSuccess(List<PersonalFileHistory> beanList) {
            // The list is cleared before the null check, so a null result empties the screen. The
            // list screen does the opposite and keeps its old rows on null.
            mPersonalFileHistoryList.clear();
            if (beanList != null)
                mPersonalFileHistoryList.addAll(beanList);
            mPersonalFileHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            PersonalFileHistoryActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PersonalFileHistoryActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Failure handling is left entirely to the base activity; this screen adds no error
            // view of its own.
            PersonalFileHistoryActivity.this.onFailed(errorCode, errorMsg);
        }
    };
}

/*
 * Shows a member's personal files and opens the right screen for each one. initViews builds the
 * presenter and the adapter around mPersonalFileList. onResume fetches the list again each time
 * the screen comes to the front, so statuses changed on the add or detail screens appear on
 * return. A tap on a file with result -10 opens the add screen; every other result opens the
 * detail screen.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PersonalFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileList2Activity extends NetworkBaseActivity implements BaseRvAdapter.OnItemClickListener {

    private String TAG = "PersonalFileList2Activity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_personal_file)
    RecyclerView mRvFileList;
    @BindView(R.id.ll_personal_file)
    LinearLayout mLinearLayout;

    private PersonalFileRvAdapter mAdapter;
    private UpLoadFilePresenter mUpLoadFilePresenter;
    /**
     * The adapter is built over this list, so it must be cleared and refilled rather than
     * reassigned.
     */
    private List<PersonalFile> mPersonalFileList = new ArrayList<>();
    private String mMemberId;

    public static void launch(Context context,String memberId) {
        Intent intent = new Intent(context, PersonalFileList2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_personal_file_list;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText(getString(R.string.personal_file));
        mUpLoadFilePresenter = new UpLoadFilePresenter();
        mMemberId = getIntent().getStringExtra("memberId");

        mAdapter = new PersonalFileRvAdapter(this, mPersonalFileList);
        mRvFileList.setLayoutManager(new LinearLayoutManager(this));
        mRvFileList.setAdapter(mAdapter);
        mRvFileList.addItemDecoration(new RvItemDecoration(this, 1));
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new callback and request are made on every resume, including the first one after
        // initViews.
        mUpLoadFilePresenter.getPersonalFileList(mMemberId, new IHttpListCallback<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> bean) {
                // A null result leaves the previous rows on screen instead of clearing them.
                if (bean != null) {
                    mPersonalFileList.clear();
                    mPersonalFileList.addAll(bean);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                PersonalFileList2Activity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PersonalFileList2Activity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Errors go to AppUtil.errorHint, with the root LinearLayout passed along instead
                // of the base onFailed.
                AppUtil.errorHint(PersonalFileList2Activity.this, errorCode, errorMsg, mLinearLayout);
            }
        });
    }


    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    public void OnItemClickListener(int position) {
        PersonalFile personalFile = mPersonalFileList.get(position);
        Logger.d(TAG,"--personalFile.getMember_cert_result()---" + personalFile.getMember_cert_result());
        // Only -10 leads to the add screen. Codes such as 0, 10, 100 or -1 go to the detail
        // screen, where authenticationHint turns them into a hint.
        if (personalFile.getMember_cert_result() ==  -10) {
            PersonalFileAddActivity.launch(this, mMemberId, "",  personalFile);
        } else {
            PersonalFileDetailActivity.launch(this,mMemberId,personalFile);
        }
    }
}

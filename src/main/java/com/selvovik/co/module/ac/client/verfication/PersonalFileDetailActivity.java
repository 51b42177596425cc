/*
 * Shows the verification status of one personal file handed in by the caller, and leads on to that
 * file's history or to a new upload. launch puts a member id and a serializable PersonalFile into
 * the intent, and initViews reads both back. initViews sets the title from the file's type name,
 * then calls authenticationHint. That method returns the hint text and also sets the seal image,
 * the action button's text and visibility, the hint colour and the expiry line. onClick relies on
 * mMemberId and mPersonalFile, so initViews must have run before any click is handled.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileDetailActivity extends BaseActivity {

    private String TAG = "PersonalFileDetailActivity";
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.iv_file_info_upload_seal)
    ImageView mIvSeal;
    @BindView(R.id.tv_file_info_upload_hint)
    TextView mTvUploadHint;
    @BindView(R.id.tv_file_info_remark)
    TextView mTvRemaek;
    @BindView(R.id.btn_file_info_again_upload)
    SimpleButton mBtnUploadOrEdit;
    @BindView(R.id.tv_file_cert_expire_time)
    TextView mTvExpire;

    private String mMemberId;
    private PersonalFile mPersonalFile;

    /**
     * The extra keys "memberId" and "personalFile" must match the keys initViews reads.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one.
     */
    public static void launch(Context context, String memberId, PersonalFile personalFile) {
        Intent intent = new Intent(context, PersonalFileDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("personalFile", personalFile);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_personal_file_detail;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        // If the extra is absent, the cast yields null and the next line throws a
        // NullPointerException.
        mPersonalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
        mTvTitle.setText(mPersonalFile.getType_name());
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.history));
        // The bound views must already exist here, because authenticationHint writes to
        // mBtnUploadOrEdit, mIvSeal and mTvExpire as well as returning the text.
        mTvUploadHint.setText(authenticationHint(mPersonalFile.getMember_cert_result()));
    }

    /**
     * Maps a type code to a localized title. For example, 2 gives the family_book string. Any code
     * other than 1, 2 or 10 falls back to mPersonalFile's type name, so mPersonalFile must be set
     * first.
     */
    private String title(int type) {
        String titleStr;
        switch (type) {
            case 1:
                titleStr = getString(R.string.identity_authentication);
                break;
            case 2:
                titleStr = getString(R.string.family_book);
                break;
            case 10:
                titleStr = getString(R.string.resident_book);
                break;
            default:
                titleStr = mPersonalFile.getType_name();
                break;
        }
        return titleStr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when both codes are 1001. A request of 1001 with any other result
        // code leaves it open.
        if (requestCode == 1001 && resultCode == 1001) {
            finish();
        }
    }

    /**
     * Each status code selects a hint string and sets up the related views. Any view a case does
     * not touch keeps its layout default. For example, 100 gives the unchecked hint, the fail
     * seal, purple text and an "again upload" button.
     */
    private String authenticationHint(int hintValue) {

        String hintContent;
        Logger.d(TAG, "-----hintValue-------" + hintValue);
        switch (hintValue) {
            case 0:
                hintContent = getString(R.string.photos_upload_success_wait);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.edit));
                break;
            case 10:
                hintContent = getString(R.string.photos_upload_success_pass);
                mIvSeal.setImageResource(R.drawable.upload_success);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.reupdate));
                mTvUploadHint.setTextColor(getResources().getColor(R.color.colorGreen1));
                String time = mPersonalFile.getCert_expire_time();
                // An expiry line appears only when the certificate has an expire time. Otherwise
                // mTvExpire keeps whatever visibility the layout gives it.
                if (!TextUtils.isEmpty(time)) {
                    mTvExpire.setVisibility(View.VISIBLE);
                    // Cuts a "yyyy-MM-dd HH:mm:ss" timestamp down to its "yyyy-MM-dd" date part,
                    // after the expire_time label.
                    mTvExpire.setText(getResources().getString(R.string.expire_time) + " : " +
                            AppUtil.formatDate(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                }
                break;
            case 100:
                hintContent = getString(R.string.photos_upload_success_unchenk);
                mIvSeal.setImageResource(R.drawable.upload_fail);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.again_upload));
                mTvUploadHint.setTextColor(getResources().getColor(R.color.colorPurple1));
                break;
            case -1:
                hintContent = getString(R.string.photos_upload_success_chenking);
                // Hiding the button while the file is being checked removes the only way to edit
                // or re-upload from this screen.
                mBtnUploadOrEdit.setVisibility(View.GONE);
                mTvUploadHint.setTextColor(getResources().getColor(R.color.colorTextColor3));
                break;
            case 11:
                hintContent = getString(R.string.photos_upload_success_time);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.reupdate));
                break;
            // Any code not listed, such as 5, is treated the same as 0: the wait hint with an Edit
            // button.
            default:
                hintContent = getString(R.string.photos_upload_success_wait);
                mBtnUploadOrEdit.setVisibility(View.VISIBLE);
                mBtnUploadOrEdit.setText(getString(R.string.edit));
                break;

        }
        return hintContent;
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_file_info_again_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // History is requested for the same member and this file's type code.
                PersonalFileHistoryActivity.launch(this, mMemberId, mPersonalFile.getType());
                break;
            case R.id.btn_file_info_again_upload:
                // The add screen gets an empty third argument and the current file. finish removes
                // this detail screen so it does not sit beneath the add screen in the back stack.
                PersonalFileAddActivity.launch(this, mMemberId, "", mPersonalFile);
                finish();
                break;

        }
    }
}

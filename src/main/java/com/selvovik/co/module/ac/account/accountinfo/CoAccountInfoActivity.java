/*
 * Shows the account details a caller passes in and lets the user edit the photo, phone or email,
 * or log out. launch starts the screen for a result and puts the AccountInfo into the intent.
 * initViews reads it back and fills the views, and the click handler opens the matching editor.
 * Logout goes through UserPresenter with this activity as its callback. onSuccess then clears the
 * stored user data, reports FINISH_ACTIVITY to the caller and closes the screen.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

public class CoAccountInfoActivity extends NetworkBaseActivity implements IHttpEmptyCallback {
    /**
     * This is taken from the launching intent in initViews, and the photo and email editors read
     * it afterwards.
     */
    private AccountInfo mAccountInfo;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.iv_user_info_user_photo)
    ImageView mIvUserInfoPhoto;
    @BindView(R.id.tv_user_info_login_code)
    TextView mTvUserInfoLoginCode;
    @BindView(R.id.tv_user_info_name)
    TextView mTvUserInfoName;
    @BindView(R.id.tv_user_info_phone)
    TextView mTvUserInfoPhone;
    @BindView(R.id.tv_user_info_email)
    TextView mTvUserInfoEmail;

    /**
     * A BaseActivity is required, not a plain Context, because the screen is started with
     * startActivityForResult; the caller gets the onSuccess result under request code 200.
     */
    public static void launch(BaseActivity context, AccountInfo accountInfo) {
        Intent intent = new Intent(context, CoAccountInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("accountInfo", accountInfo);
        context.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_co_info;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.personal_information));

        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");

        // The load is skipped when the stored image is empty or is the literal text null in any
        // letter case, which leaves the layout's own image. Otherwise the URL AppUtil builds for
        // PHOTO_SIZE_240 is loaded.
        if (!TextUtils.isEmpty(mAccountInfo.getUser_image()) && !"null".equalsIgnoreCase(mAccountInfo.getUser_image()))
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(mAccountInfo.getUser_image(), Constants.PHOTO_SIZE_240)).into(mIvUserInfoPhoto);
        mTvUserInfoLoginCode.setText(mAccountInfo.getUser_code());

        mTvUserInfoName.setText(mAccountInfo.getUser_name());
        mTvUserInfoPhone.setText(mAccountInfo.getMobile_phone());
        mTvUserInfoEmail.setText(mAccountInfo.getEmail());

    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_user_info_logout, R.id.ll_user_info_user_photo, R.id.ll_user_info_phone, R.id.ll_user_info_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_user_info_logout:
                // A new presenter is created for each tap, and this activity receives its success
                // through onSuccess.
                UserPresenter mPresenter = new UserPresenter();
                mPresenter.logout("", this);
                break;
            case R.id.ll_user_info_user_photo:
                // The current image path is passed on, and the editor displays it when it is not
                // empty.
                EditAccountInfoImageActivity.launch(this, mAccountInfo.getUser_image());

                break;
            case R.id.ll_user_info_phone:

                EditAccountInfoPhoneActivity.launch(this);
                break;
            case R.id.ll_user_info_email:
                editType(getString(R.string.email));

                break;

            default:
                break;
        }
    }

    /**
     * Opens the generic field editor with the given label and the held account data; if no data is
     * held, it shows a loading failure toast instead.
     */
    private void editType(String type) {
        if (mAccountInfo != null)
            EditAccountInfoOtherActivity.launch(this, type, mAccountInfo);
        else
            ToastUtil.messageToast(this, getString(R.string.loading_failure));
    }


    /**
     * Stored user data is removed before AppUtil.login is called with false. The result is set
     * before finish so that the caller's onActivityResult receives FINISH_ACTIVITY.
     */
    @Override
    public void onSuccess() {
        PreferenceUtil.getInstance().removeUserAllData();
        AppUtil.login(this, false);
        setResult(Constants.FINISH_ACTIVITY);
        finish();
    }
}

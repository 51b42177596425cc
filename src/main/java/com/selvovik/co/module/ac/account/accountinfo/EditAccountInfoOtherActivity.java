/*
 * Lets the user edit one account field chosen by the caller. launch() puts a type string and an
 * AccountInfo into the intent. initViews() compares the type against localized string resources to
 * pick the title, hint and current value. The submit click sends the trimmed input through
 * AccountPresenter. The activity is its own IHttpEmptyCallback, so a successful request just
 * closes the screen. Because the type is matched against getString() results, callers must pass
 * the same localized text, e.g. getString(R.string.email).
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class EditAccountInfoOtherActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.edit_account_other)
    EditText mEditOther;

    /**
     * Read from the intent in initViews(), and every branch in initViews() and onClick() calls
     * equals on it, so launch() must always supply a non-null type.
     */
    private String mType;
    private AccountPresenter mAccountPresenter;
    /**
     * Deserialized from the intent; it is used only to prefill the edit box with the current
     * value.
     */
    private AccountInfo mAccountInfo;


    /**
     * AccountInfo goes in as a Serializable extra and is read back with getSerializableExtra.
     * SINGLE_TOP reuses an instance already at the top of the stack instead of starting a second
     * one.
     */
    public static void launch(Context context, String type, AccountInfo accountInfo){
        Intent intent = new Intent(context,EditAccountInfoOtherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type",type);
        intent.putExtra("accountInfo",accountInfo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_info_edit_other;
    }

    @Override
    protected void initViews() {
        // A type that matches none of the four strings leaves the title, hint and text as the
        // layout defines them.
        mType = getIntent().getStringExtra("type");
        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        mAccountPresenter = new AccountPresenter();
        if (mType.equals(getString(R.string.login_account))){
            mTvTitle.setText(getString(R.string.login_account));
            mEditOther.setHint(getString(R.string.login_account));
            mEditOther.setText(mAccountInfo.getUser_code());
        }else if (mType.equals(getString(R.string.name))){
            mTvTitle.setText(getString(R.string.name));
            mEditOther.setHint(getString(R.string.name));
            mEditOther.setText(mAccountInfo.getUser_name());
        }else if (mType.equals(getString(R.string.phone))){
            mTvTitle.setText(getString(R.string.phone));
            mEditOther.setHint(getString(R.string.phone));
            mEditOther.setText(mAccountInfo.getMobile_phone());
        }else if (mType.equals(getString(R.string.email))){
            mTvTitle.setText(getString(R.string.email));
            mEditOther.setHint(getString(R.string.email));
            mEditOther.setText(mAccountInfo.getEmail());
        }
    }

    /**
     * Submit sends the trimmed text to the presenter call that matches mType, and the presenter
     * reports back to this activity through IHttpEmptyCallback.
     */
    @OnClick({R.id.btn_topbar_left,R.id.btn_account_other_sub})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_account_other_sub:
                if (mType.equals(getString(R.string.login_account))){
                    mAccountPresenter.editCoLoginAccount(editContent(),this);
                }else if (mType.equals(getString(R.string.name))){

                }else if (mType.equals(getString(R.string.email))){
                    mAccountPresenter.editCoEmail(editContent(),this);
                }
                    break;
        }
    }

    private String editContent(){
        return mEditOther.getText().toString().trim();
    }

    /**
     * Called after the edit request succeeds; the screen closes without setting a result code.
     */
    @Override
    public void onSuccess() {
        finish();
    }
}

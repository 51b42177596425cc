/*
 * Lets the user look up a member either by account or by phone number plus country code, switching
 * between two input panels with a slide animation. The `isSearchPhone` flag records which panel is
 * active and decides which field the search button checks. Both search modes send all three inputs
 * to `ClientPresenter.searchMember`, with `mSearchType` telling which one applies. The presenter
 * reports back through `onSuccess`, because this activity is its `IHttpBeanCallback<String>`. A
 * usable result opens `ClientDetailInfoActivity`.
 */
package com.selvovik.co.module.ac.client.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;

public class SearchActivity extends NetworkBaseActivity implements ISearch ,IHttpBeanCallback<String> {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rl_search_account)
    RelativeLayout mRlSearchAmount;

    @BindView(R.id.rl_search_phone)
    RelativeLayout mRlSearchPhone;

    @BindView(R.id.edit_search_phone)
    EditText mEditPhone;

    @BindView(R.id.tv_search_phone_code)
    TextView mTvCode;

    @BindView(R.id.edit_search_account)
    EditText mEditAccount;

    private Animation mSwitchAnimation;

    /**
     * True while the phone panel is the active mode. `initViews` sets it to false, so account
     * search is the starting mode.
     */
    private boolean isSearchPhone;

    /**
     * Set just before each request: 1 for account search, 2 for phone search.
     */
    private int mSearchType = 1;

    /**
     * Created on the first tap of the code label and reused on later taps.
     */
    private CountryDialog mCountryDialog;

    /**
     * `FLAG_ACTIVITY_SINGLE_TOP` keeps a second copy from being stacked when this screen is
     * already on top.
     */
    public static void launch(Context context){
        Intent in = new Intent(context, SearchActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_search;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.search));
        isSearchPhone = false;
    }

    /**
     * Receives clicks from all five bound ids. The search button checks only the field of the
     * active mode and shows a toast instead of sending a request when that field is empty.
     */
    @OnClick({R.id.btn_search,R.id.tv_search_switch_phone,R.id.tv_search_switch_account,R.id.tv_search_phone_code,R.id.btn_topbar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (isSearchPhone) {
                    // Only the phone number must be non-empty; the country code is sent as it is,
                    // even if blank.
                    if (!TextUtils.isEmpty(phone())) {
                        mSearchType = 2;
                        // A new presenter is made for each request, and the account text is sent
                        // along even in phone mode.
                        new ClientPresenter().searchMember(mSearchType, account(),phoneCode(),phone(), this);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.plese_input_phone));
                    }
                } else {
                    if (!TextUtils.isEmpty(account())) {
                        mSearchType = 1;
                        new ClientPresenter().searchMember(mSearchType, account(),phoneCode(),phone(), this);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.pelse_input_cid_account));
                    }
                }
                break;
            case R.id.tv_search_switch_phone:
                isSearchPhone = true;
                switchView(true,false);
                break;
            case R.id.tv_search_switch_account:
                isSearchPhone = false;
                switchView(false,true);
                break;
            case R.id.btn_topbar_left:
                SearchActivity.this.finish();
                break;
            case R.id.tv_search_phone_code:
                selecterPhoneCode();
                break;
            default:
                break;
        }
    }

    /**
     * The code chosen in the dialog is written into `mTvCode`, where `phoneCode()` reads it at the
     * next search.
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null){
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String code) {
                    mTvCode.setText(code);
                }
            });
        }
        mCountryDialog.show();
    }

    /**
     * Plays the exit animation on the panel being hidden, then swaps visibility when it ends. The
     * animation object is shared, so each call replaces its listener and only the latest flags
     * apply.
     */
    private void switchView(final boolean isSearchPhone, final boolean isSearchAccount){
        if (mSwitchAnimation == null){
            mSwitchAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_exit);
        }

        mSwitchAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // For example, `switchView(true, false)` shows the phone panel and hides the
                // account panel.
                if (isSearchPhone){
                    mRlSearchPhone.setVisibility(View.VISIBLE);
                    mRlSearchAmount.setVisibility(View.GONE);
                }
                if (isSearchAccount){
                    mRlSearchAmount.setVisibility(View.VISIBLE);
                    mRlSearchPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation runs on the panel that is about to disappear, not on the one being shown.
        if (isSearchPhone){
            mRlSearchAmount.startAnimation(mSwitchAnimation);
        }
        if (isSearchAccount){
            mRlSearchPhone.startAnimation(mSwitchAnimation);
        }

    }

    @Override
    public String phone() {
        return mEditPhone.getText().toString().trim();
    }

    @Override
    public String phoneCode() {
        // Trims the label and drops any '+', so "+44" is sent as "44".
        return mTvCode.getText().toString().trim().replace("+","");
    }

    @Override
    public String account() {
        return mEditAccount.getText().toString().trim();
    }

    @Override
    public String cid() {
        return "";
    }

    @Override
    public void onSuccess(String data) {
        // An empty body, or the text "null" in any letter case, counts as no match and shows the
        // error toast.
        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
            ClientDetailInfoActivity.launch(SearchActivity.this, data);
        } else {
            ToastUtil.messageToastLong(this, getString(R.string.error_11062));
        }
    }
}

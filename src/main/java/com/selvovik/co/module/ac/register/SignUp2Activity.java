/*
 * Collects the second sign-up step (login account, password, personal profile and home address)
 * and forwards the completed SignUpMember to SignUpLoadHeadActivity. initViews fills the work
 * type, gender and marital selectors from InitAPI system data and starts an asynchronous industry
 * load whose callback fills the industry selector. The address arrives in two EventBus steps,
 * province selection and then street details, and is kept in fields that the ISignUp2 getters
 * read. Tapping confirm first asks the server whether the account exists, and only that callback's
 * success path validates the form and moves on.
 */
package com.selvovik.co.module.ac.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.MaritalStatus;
import com.selvovik.co.bean.SexStatus;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.bean.WorkType;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.SignUpAPI;
import com.selvovik.co.http.listener.OnMemberAccountIsExistListener;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISignUp2;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself an OnMemberAccountIsExistListener, used for the account check fired when
 * the account field loses focus. The separate listener field handles the check fired by the
 * confirm button, so the two results lead to different actions.
 */
public class SignUp2Activity extends NetworkBaseActivity implements ISignUp2, OnMemberAccountIsExistListener {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.ll_sign_up2)
    RelativeLayout mLlSignUp2;

    /**
     * Inline error line under the account field; the focus listener hides it when the field gains
     * focus and fills it when the field loses focus.
     */
    @BindView(R.id.tv_sign_up2_login_account_exist_hint)
    TextView mTvAccountExistHint;

    @BindView(R.id.edit_sign_up2_password)
    EditText mEditPassword;
    @BindView(R.id.edit_sign_up2_again_password)
    EditText mEditAgainPassword;
    @BindView(R.id.edit_sign_up2_login_account)
    EditText mEditLoginAccount;
    @BindView(R.id.btn_sign_up2_on_off_password)
    ImageButton mBtnOnOffPassword;
    @BindView(R.id.btn_sign_up2_on_off_again_password)
    ImageButton mBtnOnOffAgainPassword;

    @BindView(R.id.select_sign_up2_marital_status)
    DownSelectEditor mDownSelectMaritalSataus;
    @BindView(R.id.select_sign_up2_work_type)
    DownSelectEditor mDownSelectWorkType;
    @BindView(R.id.select_sign_up2_industry)
    DownSelectEditor mDownSelectIndustry;
    @BindView(R.id.select_sign_up2_sex_status)
    DownSelectEditor mDownSelectSexType;
    @BindView(R.id.tv_sign_up2_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;
    @BindView(R.id.edit_english_name)
    EditText editEnglishName;

    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.tv_address_select)
    TextView mTvAddress;

    @BindView(R.id.btn_sign_up2_confirm)
    SimpleButton mBtnConfirm;

    @BindView(R.id.ll_sign_up2_content)
    LinearLayout mLlSignUp2Content;

    private String TAG = SignUp2Activity.class.getSimpleName();
    private SignUpAPI mSignUpAPI = new SignUpAPI();
    /**
     * Read from the "signUpMember" intent extra in initViews, filled in by the confirm flow and
     * passed on to the next step.
     */
    private SignUpMember mSignUpMember;
    /**
     * False means the field is masked, so the next tap on its eye button reveals the text; each
     * flag is toggled only in onClick.
     */
    private boolean isShowPassword, isShowAgainPassword;
    private String mLoginAccount;
    private String mUid;
    private AddressDetailEvent mAddressDetailEvent;
    /**
     * Region ids and names from the province selection, in order; id1 to id4 read positions 0 to
     * 3, and both lists stay empty until an AddressSelectEvent arrives.
     */
    private List<String> mAddressSelectId = new ArrayList<String>();
    private List<String> mAddressSelectName = new ArrayList<String>();
    /**
     * Delivered on the main thread, and only while registered, which happens when the address row
     * is tapped. The old lists are cleared before the references are replaced by the event's
     * lists, and then the detail screen opens with blank group, street and house number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId =event.getmSelectResultId();
        mAddressSelectName =event.getmSelectResultName();
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, "", "", "");
    }

    /**
     * Address detail parts from AddressDetailEvent; they start as empty strings so the getters
     * return "" when no address was entered.
     */
    String mGroup = "";
    String mStreet = "";
    String mHouseNo = "";

    /**
     * Unregisters at once, so no further address events reach this screen until the address row is
     * tapped again and registers it anew. The address text view then takes the container's layout
     * params and shows the full text followed by a newline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        EventBus.getDefault().unregister(this);
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        mTvAddress.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddress.setText(event.getFullText()+"\n");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Covers leaving the screen after picking a province but before the detail event arrives, when
     * the activity is still registered.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_up2;
    }

    /**
     * Sets the title, reads the member passed from the previous step, starts the industry request
     * and fills the other selectors from local system data.
     */
    @Override
    protected void initViews() {

        mTvTitle.setText(getString(R.string.information));
        mSignUpMember = (SignUpMember) getIntent().getSerializableExtra("signUpMember");
        // The result arrives later through callback, so the industry selector stays unfilled until
        // then.
        new SignUpPresenter().getIndustryList(callback);
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        // jsonSystemDataInit is called again for each of the three lists below.
        List<WorkType> workTypeList = initAPI.jsonSystemDataInit().getWorkTypeList();
        OnFocusChangeListener();
        if (workTypeList != null) {
            // toArray with an ISelectItem[] target needs every element to be an ISelectItem, or
            // Java throws ArrayStoreException; a null list leaves the selector without items.
            ISelectItem[] workTypeItems = workTypeList.toArray(new ISelectItem[0]);
            mDownSelectWorkType.setItems(workTypeItems);
            mDownSelectWorkType.setDefaultValue(getString(R.string.company_employee));
            mDownSelectWorkType.setTitle(getString(R.string.work_type));
        }
        String[] sexDiffence = new String[]{getString(R.string.male), getString(R.string.female)};

        List<MaritalStatus> maritalStatuslist = new ArrayList<>();
        for (String str : sexDiffence
                ) {
            MaritalStatus maritalStatus = new MaritalStatus();
        }

        // Gender and marital status default to value "0", whereas work type gets a display string
        // as its default.
        List<SexStatus> sexStatusList = initAPI.jsonSystemDataInit().getSexStatusList();
        if (sexStatusList != null) {
            ISelectItem[] sexTypeItems = sexStatusList.toArray(new ISelectItem[0]);
            mDownSelectSexType.setItems(sexTypeItems);
            mDownSelectSexType.setDefaultValue("0");
            mDownSelectSexType.setTitle(getString(R.string.gender));
        }

        List<MaritalStatus> maritalStatusList = initAPI.jsonSystemDataInit().getMaritalStatusList();
        if (maritalStatusList != null) {
            ISelectItem[] maritalTypeItems = maritalStatusList.toArray(new ISelectItem[0]);
            mDownSelectMaritalSataus.setItems(maritalTypeItems);
            mDownSelectMaritalSataus.setDefaultValue("0");
            mDownSelectMaritalSataus.setTitle(getString(R.string.marital_status));
        }

    }

    /**
     * Fills the industry selector on success; a null list only shows a no-data toast, while an
     * empty list gives an empty selector. onShowing makes the content layout visible and onHideing
     * hides it.
     */
    private IHttpListCallback<Industry> callback = new IHttpListCallback<Industry>() {
        @Override
        public void onSuccess(List<Industry> beanList) {
            if (beanList == null) {
                ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.no_data));
            } else {
                ISelectItem[] industryItem = beanList.toArray(new ISelectItem[0]);
                mDownSelectIndustry.setItems(industryItem);
                mDownSelectIndustry.setDefaultValue("0");
                mDownSelectIndustry.setTitle(getString(R.string.industry));
            }
        }

        @Override
        public void onShowing() {
            mLlSignUp2Content.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideing() {
            mLlSignUp2Content.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Errors are shown through AppUtil against the root layout.
            AppUtil.errorHint(SignUp2Activity.this, errorCode, errorMsg, mLlSignUp2);
        }
    };

    /**
     * One handler for all bound buttons, dispatched by view id.
     */
    @OnClick({R.id.btn_sign_up2_on_off_again_password, R.id.btn_sign_up2_on_off_password, R.id.btn_sign_up2_confirm, R.id.tv_sign_up2_birthday, R.id.ll_address, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Registration must happen before the province screen opens, or the
                // AddressSelectEvent it posts would be missed; the check avoids registering twice.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                SelectProvinceActivity.launch(this,null);
                break;
            case R.id.btn_sign_up2_confirm:
                // No local validation happens here; the form is checked only in listener after the
                // server answers.
                mSignUpAPI.loginAccountIsExist(loginAccount(), listener);
                break;
            case R.id.tv_sign_up2_birthday:
                final DateSelectDialog dialog = new DateSelectDialog(this, 18, false);
                // Only startDate is used; parsing and then formatting it sets the birthday in
                // DateUtil's display format.
                dialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        mTvBirthday.setText(DateUtil.format(DateUtil.parse(startDate)));
                    }
                });
                dialog.show();
                break;
            case R.id.btn_sign_up2_on_off_password:

                // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
                // shows it plain. Changing the transformation resets the cursor, so it is moved
                // back to the end of the text.
                if (isShowPassword) {
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mBtnOnOffPassword.setImageResource(R.drawable.eye_on_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                } else {
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mBtnOnOffPassword.setImageResource(R.drawable.eye_off_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                }
                break;
            case R.id.btn_sign_up2_on_off_again_password:
                if (isShowAgainPassword) {
                    mEditAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowAgainPassword = false;
                    mBtnOnOffAgainPassword.setImageResource(R.drawable.eye_on_white);
                    mEditAgainPassword.setSelection(mEditAgainPassword.getText().length());
                } else {
                    mEditAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowAgainPassword = true;
                    mBtnOnOffAgainPassword.setImageResource(R.drawable.eye_off_white);
                    mEditAgainPassword.setSelection(mEditAgainPassword.getText().length());
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }

    }

    /**
     * Handles the confirm check in a fixed order: account exists, then required fields, first
     * character, account length, password match and password length. Example: "1abcd" fails the
     * first-character test, "abcd" fails the 5 to 20 length test, and "abcde" with passwords
     * "pass1" and "pass1" passes the match but fails the 6-character minimum.
     */
    private OnMemberAccountIsExistListener listener = new OnMemberAccountIsExistListener() {
        @Override
        public void onMemberAccountIsExistSuccess(int isExist) {
            if (isExist == 1) {
                ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.error_1005));
            } else {
                // Required fields are account, both passwords, marital status and English name; ID
                // number, birthday and address may stay empty.
                if (!TextUtils.isEmpty(loginAccount()) && !TextUtils.isEmpty(password()) && !TextUtils.isEmpty(againPassword())
                        && !TextUtils.isEmpty(maritalStatus()) && !TextUtils.isEmpty(englishName())) {
                    // substring(0, 1) cannot fail here because the account was just checked to be
                    // non-empty; an empty filter result means the first character is not a letter.
                    if (TextUtils.isEmpty(stringFilter(loginAccount().substring(0, 1)))) {
                        ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.must_letter));
                    } else if (loginAccount().length() < 5 || loginAccount().length() > 20) {
                        ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.length_must_5_20));
                    } else if (password().equals(againPassword())) {
                        if (password().length() < 6) {
                            ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.error_11039));
                        } else {
                            // Address parts are "" when no address was chosen, because the id
                            // getters and detail fields fall back to empty strings.
                            mSignUpMember.setGender(grender());
                            mSignUpMember.setLoginCode(loginAccount());
                            mSignUpMember.setPassword(password());
                            mSignUpMember.setWorkTypeCode(workTypeCode());
                            mSignUpMember.setIndustryCode(industryCode());
                            mSignUpMember.setMaritalStatus(maritalStatus());
                            mSignUpMember.setBirthday(brithday());
                            mSignUpMember.setId1(id1());
                            mSignUpMember.setId2(id2());
                            mSignUpMember.setId3(id3());
                            mSignUpMember.setId4(id4());
                            mSignUpMember.setAddressGroup(addressGroup());
                            mSignUpMember.setStreet(street());
                            mSignUpMember.setHouseNumber(houseNo());
                            mSignUpMember.setEnglishName(englishName());
                            mSignUpMember.setIdNumber(idNumber());
                            SignUpLoadHeadActivity.launch(SignUp2Activity.this, mSignUpMember);
                        }
                    } else {
                        ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.password_inconsistency));
                    }
                } else {
                    // The English name hint turns red whenever any required field is empty, not
                    // only when that field is.
                    editEnglishName.setHintTextColor(getResources().getColor(R.color.btn_red));
                    ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.plese_input_content));
                }
            }
        }

        @Override
        public void onMemberAccountIsExistFailed(int errorCode, String errorMsg) {
            // Failure of the confirm-time check is reported the same way as the focus-loss check.
            AppUtil.errorHint(SignUp2Activity.this, errorCode, errorMsg, mLlSignUp2);
        }
    };

    @Override
    public String englishName() {
        // All text getters trim, so whitespace-only input counts as empty in the required-field
        // test.
        return editEnglishName.getText().toString().trim();
    }

    @Override
    public String idNumber() {
        return editIdNumber.getText().toString().trim();
    }

    @Override
    public String loginAccount() {
        return mEditLoginAccount.getText().toString().trim();
    }

    @Override
    public String password() {
        return mEditPassword.getText().toString().trim();
    }

    @Override
    public String againPassword() {
        return mEditAgainPassword.getText().toString().trim();
    }


    @Override
    public String maritalStatus() {
        return mDownSelectMaritalSataus.getSelectedValue();
    }

    @Override
    public String workTypeCode() {
        return mDownSelectWorkType.getSelectedValue();
    }

    @Override
    public String industryCode() {
        return mDownSelectIndustry.getSelectedValue();
    }

    @Override
    public String brithday() {
        // Empty until a date is picked, since only the dialog callback sets this text.
        return mTvBirthday.getText().toString();
    }

    @Override
    public String grender() {
        return mDownSelectSexType.getSelectedValue();
    }

    @Override
    public String id1() {
        // Returns "" before any address is selected, otherwise the first region id; id2 to id4
        // follow the same rule for positions 1 to 3.
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(0);
    }

    @Override
    public String id2() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(1);
    }

    @Override
    public String id3() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(2);
    }

    @Override
    public String id4() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(3);
    }

    @Override
    public String addressGroup() {
        // Set only by AddressDetailEvent; street and house number below work the same way.
        return mGroup;
    }

    @Override
    public String street() {
        return mStreet;
    }

    @Override
    public String houseNo() {
        return mHouseNo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either code equal to 15000 makes this screen pass 15000 on as its own result and close,
        // so that result travels back through each screen launched for result.
        if(requestCode == 15000||resultCode ==15000)
        {
            setResult(15000);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Started for result with Constants.ACTIVITY_REQUEST_CODE so onActivityResult in the caller
     * can receive the 15000 result passed on from this screen. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already at the top of the stack.
     */
    public static void launch(BaseActivity context, SignUpMember signUpMember) {
        Intent intent = new Intent(context, SignUp2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("signUpMember", signUpMember);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    // 输入框焦点变化监听
    private void OnFocusChangeListener() {
        mEditPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Leaving the password field with fewer than 6 characters shows the
                    // must_letter toast; focus is cleared in both branches.
                    if (mEditPassword.length() < 6) {
                        mEditPassword.clearFocus();
                        ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.must_letter));
                    } else {
                        mEditPassword.clearFocus();
                    }
                }
            }
        });

        mEditLoginAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvAccountExistHint.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(loginAccount())) {
                        String str = stringFilter(loginAccount().substring(0, 1));
                        Log.d(TAG, "---str----" + str);

                        // Both tests below write to the same hint line, so when both fail the
                        // length message replaces the first-letter message.
                        if (TextUtils.isEmpty(str) || "".equals(str)) {
                            mTvAccountExistHint.setVisibility(View.VISIBLE);
                            mTvAccountExistHint.setText("*" + getString(R.string.must_letter));
                        }
                        int length = loginAccount().length();
                        if (length < 5 || length > 20) {
                            mTvAccountExistHint.setVisibility(View.VISIBLE);
                            mTvAccountExistHint.setText("*" + getString(R.string.length_must_5_20));
                        }
                        // The existence check is sent even when the local checks failed; its
                        // answer goes to this activity's onMemberAccountIsExistSuccess.
                        mSignUpAPI.loginAccountIsExist(loginAccount(), SignUp2Activity.this);
                    }
                }
            }
        });

    }

    /**
     * Removes every character that is not an ASCII letter and trims the result. Example: "a1"
     * gives "a" and "1" gives "", so applied to one character an empty result means it is not a
     * letter. The pattern is compiled again on each call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z]";//只保留字母
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Shows the exists message only when isExist is 1; any other value leaves the hint line as the
     * focus listener set it.
     */
    @Override
    public void onMemberAccountIsExistSuccess(int isExist) {
        if (isExist == 1) {
            mTvAccountExistHint.setVisibility(View.VISIBLE);
            mTvAccountExistHint.setText("*" + getString(R.string.error_1005));
        }
    }

    @Override
    public void onMemberAccountIsExistFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(SignUp2Activity.this, errorCode, errorMsg, mLlSignUp2);
    }
}

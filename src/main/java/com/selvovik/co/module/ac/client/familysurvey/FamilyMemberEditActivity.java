/*
 * Edits one family member's basic details. launch passes a FamilyMembersBean through the intent
 * extra "familyMemberBean", and initViews reads it back to prefill the name and birthday fields.
 * initViews also preselects gender and relationship in dropdowns filled from InitAPI data. onClick
 * either closes the screen, opens the birthday picker, or checks the four fields and passes them
 * to submitAddMember. That method sends them with the member's uid through FamilySurveyPresenter,
 * then sets a result and finishes on success. familyMemberBean is set in initViews and has to be
 * non-null before a submit reads its uid.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.InitGuaranteeRelationship;
import com.selvovik.co.bean.SexStatus;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * FamilyMemberEditActivity
 * <p>
 * 家庭走访模块 修改家庭成员
 */
public class FamilyMemberEditActivity extends NetworkBaseActivity {

    /**
     * Member being edited. It is read from the intent in initViews and later supplies the uid that
     * identifies the record on submit.
     */
    private FamilyMembersBean familyMemberBean;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_edit_family_member_name)
    EditText mEtName;
    @BindView(R.id.tv_edit_family_member_gender)
    DownSelectEditor mDownSelectEditorGender;
    @BindView(R.id.tv_edit_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_edit_family_member_relationship)
    DownSelectEditor mDownSelectEditorRelationship;


    /**
     * Started for a result with Constants.ACTIVITY_REQUEST_CODE, so the caller's onActivityResult
     * receives the code set in submitAddMember's success path. The bean travels as a Serializable
     * extra under the same key that initViews reads.
     */
    public static void launch(BaseActivity from, FamilyMembersBean familyMemberBean) {
        Intent intent = new Intent(from, FamilyMemberEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberBean", familyMemberBean);
        from.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_member_edit;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getResources().getString(R.string.family_members));

        // The key must match the one used in launch. The bean is dereferenced right away, so this
        // screen needs to be started with the extra present.
        familyMemberBean = (FamilyMembersBean) getIntent().getSerializableExtra("familyMemberBean");
        mEtName.setText(familyMemberBean.getName());
        mTvBirthday.setText(DateUtil.parseAndFormat(familyMemberBean.getBirthday()));

        InitAPI initAPI = new InitAPI(this);
        // Gender choices come from the system init data and relationship choices from the user
        // init data. When either list is null, its editor is left without items, default or title.
        Init init = initAPI.jsonSystemDataInit();
        List<SexStatus> sexStatusList = init.getSexStatusList();
        if (sexStatusList != null) {
            // Copying into an ISelectItem array requires each SexStatus to be an ISelectItem;
            // otherwise toArray throws ArrayStoreException.
            ISelectItem[] sexTypeItems = sexStatusList.toArray(new ISelectItem[]{});
            mDownSelectEditorGender.setItems(sexTypeItems);
            // Preselects the member's current gender, so submitting without changes sends the same
            // value back.
            mDownSelectEditorGender.setDefaultValue(familyMemberBean.getGender());
            mDownSelectEditorGender.setTitle(getString(R.string.gender));
        }

        List<InitGuaranteeRelationship> relationshipsList = initAPI.jsonUserDataInit().getGuaranteeRelationshipList();
        if (relationshipsList != null) {
            ISelectItem[] items = relationshipsList.toArray(new ISelectItem[]{});
            mDownSelectEditorRelationship.setItems(items);
            mDownSelectEditorRelationship.setDefaultValue(familyMemberBean.getRelation_type());
            mDownSelectEditorRelationship.setTitle(getString(R.string.type));
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_edit_family_member_birthday, R.id.btn_edit_family_member_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_edit_family_member_birthday:
                selectBirthday();
                break;
            case R.id.btn_edit_family_member_submit:
                // Each value is read at click time. The birthday is whatever the text view shows:
                // either the prefilled value or the last date picked in the dialog.
                String name = mEtName.getText().toString();
                String gender = mDownSelectEditorGender.getSelectedValue();
                String birthday = mTvBirthday.getText().toString();
                String relationType = mDownSelectEditorRelationship.getSelectedValue();
                // All four values must be non-empty. If any is empty, a toast is shown and the
                // method returns before any network call. For example, clearing the name to ""
                // shows the toast and sends nothing.
                if (TextUtils.isEmpty(name)
                        || TextUtils.isEmpty(gender)
                        || TextUtils.isEmpty(birthday)
                        || TextUtils.isEmpty(relationType)) {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                    return;
                }
                submitAddMember(name, gender, birthday, relationType);
                break;
        }

    }


    /** 修改家庭成员提交 */
    private void submitAddMember(String name, String gender, String birthday, String relationType) {
        // A new presenter is made for each submit. The record is identified by the uid from the
        // bean passed in, while name, gender, birthday and relationship come from the form.
        FamilySurveyPresenter mFamilySurveyPresenter = new FamilySurveyPresenter();
        mFamilySurveyPresenter.editFamilyMemberBasicInfo(familyMemberBean.getUid(), name, gender, birthday, relationType, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(FamilyMemberEditActivity.this, getResources().getString(R.string.success));
                // Result code 10001 goes back to the screen that called launch, which decides from
                // it whether to react to the change.
                setResult(10001);
                finish();
            }

            @Override
            public void onShowing() {
                // Loading and failure signals are forwarded to the base activity's own handlers,
                // so progress and error display behave as NetworkBaseActivity defines them.
                FamilyMemberEditActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberEditActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FamilyMemberEditActivity.super.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Recreated on every birthday click. It is kept in a field so the completion listener can
     * dismiss the dialog it belongs to.
     */
    private DateSelectDialog birthdayDialog;

    private void selectBirthday() {
        birthdayDialog = new DateSelectDialog(this, false);
        birthdayDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String startDate, String endDate) {
                if (birthdayDialog != null && birthdayDialog.isShowing()) {
                    birthdayDialog.dismiss();
                }

                // Only startDate is used. It is parsed and reformatted through DateUtil, so the
                // field holds the same format that submit later sends.
                String time = DateUtil.format(DateUtil.parse(startDate));
                mTvBirthday.setText(time);
            }
        });
        birthdayDialog.show();
    }

}

/*
 * Shows a form for one education entry of a family member and sends it to the server as an add, an
 * edit or a delete. launch puts a member id and an optional existing entry into the Intent.
 * initViews reads them back, prefills the form and fills the two selectors from system data. The
 * submit and delete paths pass their values to a new FamilySurveyPresenter, and every request
 * reports through one shared callback. On success that callback shows a toast, sets the result
 * code and closes the screen.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.InitDownSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class FamilyMemberAddEditEducationActivity extends NetworkBaseActivity {
    
    @BindView(R.id.ll_add_family_member_education_page)
    LinearLayout llEducationPage;
    
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    
    @BindView(R.id.tv_add_family_member_education_degree)
    DownSelectEditor mDownSelectEditorDegree;
    
    @BindView(R.id.tv_add_family_member_education_school_type)
    DownSelectEditor mDownSelectEditorSchoolType;
    
    @BindView(R.id.et_add_family_member_education_school)
    EditText mEtSchool;
    
    @BindView(R.id.et_add_family_member_education_tuition_fee)
    EditText mEtTuitionFee;
    
    @BindView(R.id.et_add_family_member_education_remark)
    EditText mEtRemark;
    
    @BindView(R.id.btn_add_family_member_education_delete)
    SimpleButton mBtnDelete;
    
    /**
     * Built on the first delete tap and reused for later taps, so the listener set when it is
     * built stays in force.
     */
    private PromptDialog mDeleteDialog;
    
    /**
     * Read from the Intent in initViews; a non-empty value makes submitFamilyMemberEducation send
     * an add request.
     */
    private String familyMemberId;
    
    /**
     * The entry being edited or deleted, or null when the screen was opened without one. Its uid
     * is what the edit and delete requests send.
     */
    private FamilyMembersBean.EducationListBean educationBean;
    
    /**
     * Shared by the add, edit and delete requests. onSuccess ends the screen with
     * Constants.ACTIVITY_RESULT_CODE, which the opener receives for
     * Constants.ACTIVITY_REQUEST_CODE. The other three methods hand progress and failure display
     * to NetworkBaseActivity.
     */
    IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyMemberAddEditEducationActivity.this, getResources().getString(R.string.success));
            setResult(Constants.ACTIVITY_RESULT_CODE);
            finish();
        }
        
        @Override
        public void onShowing() {
            // The qualified super call reaches the activity's inherited method; a bare super here
            // would refer to the anonymous class's own supertype.
            FamilyMemberAddEditEducationActivity.super.onShowing();
        }
        
        @Override
        public void onHideing() {
            FamilyMemberAddEditEducationActivity.super.onHideing();
        }
        
        @Override
        public void onFailed(int errorCode, String errorMsg) {
            FamilyMemberAddEditEducationActivity.super.onFailed(errorCode, errorMsg);
        }
        
    };

    public static void launch(BaseActivity context, String familyMemberId, FamilyMembersBean.EducationListBean educationBean){
        Intent intent = new Intent(context, FamilyMemberAddEditEducationActivity.class);
        // With SINGLE_TOP, no second copy is stacked when this screen is already at the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberId", familyMemberId);
        // Stored as a Serializable extra and may be null, in which case initViews hides the delete
        // button.
        intent.putExtra("educationBean", educationBean);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_member_add_education;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText(getString(R.string.education));

        Intent intent = getIntent();
        familyMemberId = intent.getStringExtra("familyMemberId");
        // Cast back to the type that launch stored; the extra keys here must match the ones used
        // in launch.
        educationBean = (FamilyMembersBean.EducationListBean) intent.getSerializableExtra("educationBean");

        // An existing entry shows the delete button and prefills the text fields; the selectors
        // get their stored values further down.
        if(educationBean != null){
            mBtnDelete.setVisibility(View.VISIBLE);
            mEtSchool.setText(educationBean.getSchool_name());
            // The stored amount is formatted for display. onClick turns it back with
            // AppUtil.parseAmountString before sending.
            mEtTuitionFee.setText(AppUtil.formatAmountString(educationBean.getTuition_fee()));
            mEtRemark.setText(educationBean.getRemark());
        }else{
            mBtnDelete.setVisibility(View.GONE);
        }

        // A fresh InitAPI reads the system data for each list. If a list is null, its selector is
        // left without items, a default or a title.
        List<InitDownSelectBean> typeList = new InitAPI(this).jsonSystemDataInit().getEducationDegreeTypeList();
        if(typeList != null){
            // Each list element must be an ISelectItem, or toArray into this array type throws
            // ArrayStoreException.
            final ISelectItem[] typeItems = typeList.toArray(new ISelectItem[0]);
            mDownSelectEditorDegree.setItems(typeItems);
            // In add mode the default is the empty string. In edit mode it is the entry's stored
            // degree code, so the saved choice is the starting value.
            if(educationBean == null){
                mDownSelectEditorDegree.setDefaultValue("");
            }else{
                mDownSelectEditorDegree.setDefaultValue(educationBean.getDegree_type());
            }
            mDownSelectEditorDegree.setTitle(getString(R.string.type));
        }

        List<InitDownSelectBean> schoolTypeList = new InitAPI(this).jsonSystemDataInit().getSchoolTypeList();
        if(schoolTypeList != null){
            final ISelectItem[] schoolTypeItems = schoolTypeList.toArray(new ISelectItem[0]);
            mDownSelectEditorSchoolType.setItems(schoolTypeItems);
            if(educationBean == null){
                mDownSelectEditorSchoolType.setDefaultValue("");
            }else{
                // Preset with the entry's stored school type code, in the same way as the degree
                // selector.
                mDownSelectEditorSchoolType.setDefaultValue(educationBean.getSchool_type_code());
            }
            mDownSelectEditorSchoolType.setTitle(getString(R.string.type));
        }

    }

    @OnClick({R.id.btn_add_family_member_education_submit, R.id.btn_add_family_member_education_delete, R.id.btn_topbar_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_add_family_member_education_submit:

                String degree = mDownSelectEditorDegree.getSelectedValue();
                String schoolType = mDownSelectEditorSchoolType.getSelectedValue();
                String school = mEtSchool.getText().toString();
                String tuitionFee = AppUtil.parseAmountString(mEtTuitionFee.getText().toString());
                // Start and end dates are not on this form and are always sent as empty strings.
                String startDate = "";
                String endDate = "";
                String remark = mEtRemark.getText().toString();

                // Degree, school and school type are required; tuition fee and remark may be
                // blank. For example, a blank school name shows the toast and returns before any
                // request is made.
                if(TextUtils.isEmpty(degree) || TextUtils.isEmpty(school) || TextUtils.isEmpty(schoolType)){
                    ToastUtil.messageToastLong(FamilyMemberAddEditEducationActivity.this, getResources().getString(R.string.plese_input_content));
                    return;
                }

                submitFamilyMemberEducation(degree, schoolType, school, tuitionFee, startDate, endDate, remark);

                break;
            case R.id.btn_add_family_member_education_delete:
                // Reachable only from the delete button, which initViews shows only when an entry
                // was passed in.
                deleteFamilyMemberEducation();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    private void deleteFamilyMemberEducation() {
        if(mDeleteDialog == null){
            mDeleteDialog = new PromptDialog(this, getResources().getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                
                @Override
                public void onResult(int clickedBtnIndex) {
                    // Index 1 sends the delete for the entry's uid, and the callback closes the
                    // screen on success. Any other index only dismisses the dialog.
                    if(clickedBtnIndex == 1){
                        new FamilySurveyPresenter().deleteFamilyMemberEducation(educationBean.getUid(), callback);
                    }else{
                        mDeleteDialog.dismiss();
                    }
                }
            });
            
        }
        mDeleteDialog.show();
    }
    
    private void submitFamilyMemberEducation(String degree, String schoolType, String school, String tuitionFee, String startDate, String endDate, String remark){
        // With a family member id a new entry is added, otherwise the existing entry is edited
        if(!TextUtils.isEmpty(familyMemberId)){
            // Each request uses a new presenter but the same callback, so add and edit end the
            // screen the same way.
            new FamilySurveyPresenter().addFamilyMemberEducation(familyMemberId, degree, schoolType, school, tuitionFee, startDate, endDate, remark, callback);
        }else{
            new FamilySurveyPresenter().editFamilyMemberEducation(educationBean.getUid(), degree, schoolType, school, tuitionFee, startDate, endDate, remark, callback);
        }
    }
    
}

/*
 * Shows a form for one work-experience entry of a family member and sends it to the server as an
 * add, an edit or a delete. launch puts a member id and an optional existing entry into the
 * Intent, and initViews reads them back and prefills the fields when an entry is present. Start
 * and end dates are picked in dialogs that write formatted text into two TextViews, and the submit
 * path reads that text back as the dates to send. All requests go through a new
 * FamilySurveyPresenter and report to one shared callback, which closes the screen on success.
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

public class FamilyMemberAddEditWorkActivity extends NetworkBaseActivity {
    
    @BindView(R.id.ll_add_family_member_work_page)
    LinearLayout llWorkPage;
    
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    
    @BindView(R.id.et_add_family_member_work_company_name)
    EditText etCompanyName;
    
    @BindView(R.id.et_add_family_member_work_company_phone)
    EditText etCompanyPhone;
    
    @BindView(R.id.et_add_family_member_work_position)
    EditText etPosition;
    
    @BindView(R.id.et_add_family_member_work_salary)
    EditText etSalary;

    /**
     * Holds the date as display text, and the submit path sends this text unchanged as startDate.
     */
    @BindView(R.id.tv_add_family_member_work_start_date)
    TextView tvStartDate;
    
    @BindView(R.id.tv_add_family_member_work_end_date)
    TextView tvEndDate;
    
    @BindView(R.id.btn_add_family_member_work_delete)
    SimpleButton mBtnDelete;
    
    /**
     * Built on the first delete tap and reused for later taps.
     */
    private PromptDialog mDeleteDialog;
    
    /**
     * Replaced by a new dialog on every tap of its date field. The field lets the completion
     * listener dismiss the dialog it belongs to.
     */
    private DateSelectDialog startDateDialog;
    private DateSelectDialog endDateDialog;
    
    /**
     * Read from the Intent in initViews; a non-empty value selects the add request.
     */
    private String familyMemberId;
    
    /**
     * The entry being edited or deleted, or null when none was passed. Its uid is what the edit
     * and delete requests send.
     */
    private FamilyMembersBean.WorkListBean workBean;
    
    /**
     * One callback serves add, edit and delete. Success shows a toast, returns
     * Constants.ACTIVITY_RESULT_CODE and finishes the screen. Progress and failure go to
     * NetworkBaseActivity through qualified super calls, because a bare super inside the anonymous
     * class would not reach the activity's methods.
     */
    IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyMemberAddEditWorkActivity.this, getResources().getString(R.string.success));
            setResult(Constants.ACTIVITY_RESULT_CODE);
            finish();
        }
        
        @Override
        public void onShowing() {
            FamilyMemberAddEditWorkActivity.super.onShowing();
        }
        
        @Override
        public void onHideing() {
            FamilyMemberAddEditWorkActivity.super.onHideing();
        }
        
        @Override
        public void onFailed(int errorCode, String errorMsg) {
            FamilyMemberAddEditWorkActivity.super.onFailed(errorCode, errorMsg);
        }
        
    };

    public static void launch(BaseActivity context, String familyMemberId, FamilyMembersBean.WorkListBean workBean){
        Intent intent = new Intent(context, FamilyMemberAddEditWorkActivity.class);
        // With SINGLE_TOP, no second copy is stacked when this screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberId", familyMemberId);
        // May be null; initViews then hides the delete button and leaves the fields empty.
        intent.putExtra("workBean", workBean);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_member_add_work;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText(getString(R.string.work_experience));

        Intent intent = getIntent();
        familyMemberId = intent.getStringExtra("familyMemberId");
        // The extra keys must match the ones written in launch.
        workBean = (FamilyMembersBean.WorkListBean) intent.getSerializableExtra("workBean");

        if(workBean != null){
            mBtnDelete.setVisibility(View.VISIBLE);
            etCompanyName.setText(workBean.getCompany_name());
            etCompanyPhone.setText(workBean.getCompany_phone());
            etPosition.setText(workBean.getPosition());
            // Salary is formatted for display and parsed back with AppUtil.parseAmountString on
            // submit.
            etSalary.setText(AppUtil.formatAmountString(workBean.getSalary()));
            // Stored dates pass through DateUtil.parseAndFormat before they are shown, and the
            // submit path later sends this displayed text.
            tvStartDate.setText(DateUtil.parseAndFormat(workBean.getStart_date()));
            tvEndDate.setText(DateUtil.parseAndFormat(workBean.getEnd_date()));
        }else{
            mBtnDelete.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_add_family_member_work_submit, R.id.btn_add_family_member_work_delete, R.id.btn_topbar_left, R.id.tv_add_family_member_work_end_date, R.id.tv_add_family_member_work_start_date})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_add_family_member_work_submit:

                String companyName = etCompanyName.getText().toString();
                String companyPhone = etCompanyPhone.getText().toString();
                String position = etPosition.getText().toString();
                String salary = AppUtil.parseAmountString(etSalary.getText().toString());
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();

                // Company name, phone, position and start date are required; salary and end date
                // may be blank. For example, a start date field with no text shows the toast and
                // sends nothing.
                if(TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyPhone) || TextUtils.isEmpty(position) || TextUtils.isEmpty(startDate)){
                    ToastUtil.messageToastLong(FamilyMemberAddEditWorkActivity.this, getResources().getString(R.string.plese_input_content));
                    return;
                }

                submitFamilyMemberWorkExperience(companyName, companyPhone, position, salary, startDate, endDate);

                break;
            case R.id.btn_add_family_member_work_delete:
                // Reachable only through the delete button, which initViews shows only when an
                // entry was passed in, so workBean is set here.
                deleteFamilyMemberWorkExperience();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            // The two date fields are clickable views handled by this same onClick, and each one
            // opens its own picker.
            case R.id.tv_add_family_member_work_start_date:
                selectStartDate();
                break;
            case R.id.tv_add_family_member_work_end_date:
                selectEndDate();
                break;
        }
    }

    private void deleteFamilyMemberWorkExperience() {
        if(mDeleteDialog == null){
            mDeleteDialog = new PromptDialog(this, getResources().getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                
                @Override
                public void onResult(int clickedBtnIndex) {
                    // Index 1 sends the delete for the entry's uid and leaves closing the screen
                    // to the callback's success path. Any other index dismisses the dialog.
                    if(clickedBtnIndex == 1){
                        new FamilySurveyPresenter().deleteFamilyMemberWorkExperience(workBean.getUid(), callback);
                    }else{
                        mDeleteDialog.dismiss();
                    }
                }
            });
            
        }
        mDeleteDialog.show();
    }
    
    private void submitFamilyMemberWorkExperience(String companyName, String companyPhone, String position, String salary, String startDate, String endDate){

        // With a family member id a new entry is added, otherwise the existing entry is edited
        if(!TextUtils.isEmpty(familyMemberId)){
            // Both requests share the callback, so add and edit end the screen the same way.
            new FamilySurveyPresenter().addFamilyMemberWorkExperience(familyMemberId, companyName, companyPhone, position, salary, startDate, endDate, callback);
        }else{
            new FamilySurveyPresenter().editFamilyMemberWorkExperience(workBean.getUid(), companyName, companyPhone, position, salary, startDate, endDate, callback);
        }
        
    }


    private void selectStartDate(){

        // A new dialog is built on each tap and replaces the previous reference held in
        // startDateDialog.
        startDateDialog = new DateSelectDialog(this, false, 0);
        startDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {

            @Override
            public void onSelectDateComplete(String startDate, String endDate) {

                // The dialog is closed first if it is still open; the null check guards the field
                // before it is used.
                if(startDateDialog != null && startDateDialog.isShowing()){
                    startDateDialog.dismiss();
                }
                // The picked value is parsed and then formatted with DateUtil, so the field shows
                // DateUtil's output format rather than the dialog's raw string.
                String time = DateUtil.format(DateUtil.parse(startDate));
                tvStartDate.setText(time);

            }
        });
        startDateDialog.show();
    }

    private void selectEndDate(){

        // Same flow as selectStartDate, except that the result is written to the end date field.
        endDateDialog = new DateSelectDialog(this, false, 0);
        endDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {

            @Override
            public void onSelectDateComplete(String startDate, String endDate) {

                if(endDateDialog != null && endDateDialog.isShowing()){
                    endDateDialog.dismiss();
                }
                // The dialog picks a single date, delivered as its first value
                String time = DateUtil.format(DateUtil.parse(startDate));
                tvEndDate.setText(time);

            }
        });
        endDateDialog.show();
    }

}

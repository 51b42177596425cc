/*
 * Collects a social survey about a request's member: the respondent's name and type, phone code
 * and number, evaluation, client attitude and remark. launch passes the member and request ids.
 * initViews colours the title markers, reads those ids and fills the type selector from InitAPI's
 * system data. The phone code is picked from a CountryDialog. Submitting requires a name and a
 * selected type, builds a SurveyBean and posts it through ClientPresenter; success sets RESULT_OK
 * and closes.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class ClientRequestSocialSurveyActivity extends NetworkBaseActivity {
    private static String TAG = ClientRequestSocialSurveyActivity.class.getSimpleName();
    @BindView(R.id.edit_survey_name)
    EditText editSurveyName;
    @BindView(R.id.down_select_survey_type)
    DownSelectEditor downSelectSurveyType;
    @BindView(R.id.edit_survey_phone_number)
    EditText editSurveyPhoneNumber;
    @BindView(R.id.edit_evaluation)
    EditText editEvaluation;
    @BindView(R.id.tv_survey_phone_code)
    TextView tvSurveyPhoneCode;
    @BindView(R.id.edit_client_attitube)
    EditText editClientAttitube;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    /**
     * Starts as an empty string but is overwritten in initViews by the extra, which is null if the
     * caller sent none.
     */
    private String mMemberId = "";
    private String requestId;
    /**
     * Created on first use and then reused, so every later tap shows the same dialog instance.
     */
    private CountryDialog mCountryDialog;

    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, ClientRequestSocialSurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_activity_client_request_social_survey;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setTextColor();

        mMemberId = getIntent().getStringExtra("member_id");
        requestId = getIntent().getStringExtra("request_id");

        tvTopbarTitle.setText(R.string.information);

        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);

        // Respondent types come from the system data that InitAPI reads. When that list is null or
        // empty, the selector gets no items and no title.
        List<NeighborType> neighborTypeList = initAPI.jsonSystemDataInit().getNeighborTypeList();
        if (neighborTypeList != null && !neighborTypeList.isEmpty()) {
            // toArray into an ISelectItem[] needs each NeighborType to be an ISelectItem;
            // otherwise it throws ArrayStoreException.
            ISelectItem[] neighborTypeItems = neighborTypeList.toArray(new ISelectItem[0]);
            downSelectSurveyType.setItems(neighborTypeItems);
            downSelectSurveyType.setTitle("Type");
        }
    }



    @OnClick({R.id.tv_survey_phone_code, R.id.btn_survey_submit, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_survey_phone_code:
                selectPhoneCode();
                break;
            case R.id.btn_survey_submit:
                submit();
                break;
            case R.id.btn_topbar_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    private void submit() {
        // Only the name and the selected type are required, and phone, evaluation, attitude and
        // remark may be empty. The name is not trimmed, so a name of only spaces passes this
        // check.
        if (!TextUtils.isEmpty(editSurveyName.getText().toString()) && !TextUtils.isEmpty(downSelectSurveyType.getSelectedValue())) {
            SurveyBean bean = new SurveyBean();
            bean.setRespondent_name(editSurveyName.getText().toString());
            bean.setRespondent_type(downSelectSurveyType.getSelectedValue());
            // The country code is whatever text the phone code view shows: either its layout text
            // or the last choice made in the dialog.
            bean.setCountry_code(tvSurveyPhoneCode.getText().toString());
            bean.setPhone_number(editSurveyPhoneNumber.getText().toString());
            bean.setEvaluation(editEvaluation.getText().toString());
            // Only the client attitude is trimmed; every other field is sent exactly as typed.
            bean.setClient_attitude(editClientAttitube.getText().toString().trim());
            bean.setRemark(editRemark.getText().toString());
            // A new presenter is made for each submit. On failure the screen stays open, so the
            // input can be corrected and sent again.
            new ClientPresenter().submitMemberSocialSurvey(requestId, mMemberId, bean, new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.messageToastLong(ClientRequestSocialSurveyActivity.this, "Submit Success");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onShowing() {
                    ClientRequestSocialSurveyActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    ClientRequestSocialSurveyActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    ClientRequestSocialSurveyActivity.this.onFailed(errorCode, errorMsg);
                }
            });

        } else {
            ToastUtil.messageToastLong(this, "You've not completed the edit.\nPlease check your input. ");
        }
    }

    /**
     * Shows the country picker, and the name it returns replaces the phone code text.
     */
    private void selectPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String name) {
                    tvSurveyPhoneCode.setText(name);
                }
            });
        }
        mCountryDialog.show();
    }

    // Colours the required-field marker that follows each title's leading label text
    private void setTextColor() {
        // Red runs from index 4 of the trimmed title to its end; for a 6-character title,
        // characters 4 and 5 turn red. A trimmed title shorter than 4 characters makes setSpan
        // throw IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(tvNameTitle.getText().toString().trim());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the span's start takes the colour
        // and text appended at its end does not.
        spannableString.setSpan(colorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameTitle.setText(spannableString);

        SpannableString spannableString2 = new SpannableString(tvTypeTitle.getText().toString().trim());
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString2.setSpan(colorSpan2, 4, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTypeTitle.setText(spannableString2);

        SpannableString spannableString3 = new SpannableString(tvEvaluationTitle.getText().toString().trim());
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        // The evaluation title's coloured part starts at index 10, so this title must be at least
        // 10 characters long after trimming.
        spannableString3.setSpan(colorSpan3, 10, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEvaluationTitle.setText(spannableString3);
    }

}

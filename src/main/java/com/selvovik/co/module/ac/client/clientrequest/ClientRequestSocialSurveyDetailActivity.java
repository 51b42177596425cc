/*
 * Shows one submitted social survey, read-only. launch puts a SurveyBean in the intent, and
 * initViews reads it back as a Serializable and copies its fields into text views. The respondent
 * type is stored as a code and shown as the name of the matching NeighborType from InitAPI's
 * system data. The top-left button closes the screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

public class ClientRequestSocialSurveyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_survey_name)
    TextView tvSurveyName;
    @BindView(R.id.tv_survey_type)
    TextView tvSurveyType;
    @BindView(R.id.tv_survey_phone_code)
    TextView tvSurveyPhoneCode;
    @BindView(R.id.tv_survey_phone_number)
    TextView tvSurveyPhoneNumber;
    @BindView(R.id.tv_client_attitube)
    TextView tvClientAttitube;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;

    public static void launch(Context context, SurveyBean bean) {
        Intent intent = new Intent(context, ClientRequestSocialSurveyDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private SurveyBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_request_social_survey_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.social_detail);
        // Expects the bean extra set by launch; without it, bean is null and the next line throws.
        bean = (SurveyBean) getIntent().getSerializableExtra("bean");
        tvSurveyName.setText(bean.getRespondent_name());
        // This InitAPI is used only for the type lookup below.
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        // A "+" is put before the stored code, so a null code would display as "+null".
        tvSurveyPhoneCode.setText("+"+bean.getCountry_code());
        tvSurveyPhoneNumber.setText(bean.getPhone_number());
        tvClientAttitube.setText(bean.getClient_attitude());
        tvRemark.setText(bean.getRemark());
        tvEvaluation.setText(bean.getEvaluation());

        // Show the display name of the respondent type instead of its code
        List<NeighborType> neighborTypeList = initAPI.jsonSystemDataInit().getNeighborTypeList();
        // Takes the first type whose code equals the bean's, and return ends initViews at that
        // point. If nothing matches, the type view keeps its layout text.
        for (NeighborType neighborType : neighborTypeList){
            if (neighborType.getType().equals(bean.getRespondent_type())){
                tvSurveyType.setText(neighborType.getName());
                return;
            }
        }

    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Lets the user add a social survey for an asset, or edit or delete one that exists. Callers start
 * it through launch, with only an asset id to add, or with a survey bean as well to edit.
 * initViews reads both extras and fills the type picker from system data set up locally. When a
 * bean is present, it also pre-fills the form and shows the delete button. Submit and delete each
 * send one request through the shared ClientPresenter and close the screen on success. Progress
 * and failure callbacks are forwarded to the base activity's own handlers.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class AssetSurveyAddActivity extends NetworkBaseActivity {
    @BindView(R.id.edit_survey_name)
    EditText editSurveyName;
    @BindView(R.id.down_select_survey_type)
    DownSelectEditor downSelectSurveyType;
    @BindView(R.id.edit_evaluate)
    EditText editEvaluation;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @BindView(R.id.btn_survey_delete)
    SimpleButton btnSurveyDelete;
    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * Survey being edited; it is set only in initViews and stays null when the screen was opened
     * to add a new survey.
     */
    private AssetSocialSurveyBean data;
    private String asset_id = "";

    /**
     * Opens an empty form for adding. With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of
     * the task is reused rather than a new one being created.
     */
    public static void launch(Context context, String asset_id) {
        Intent intent = new Intent(context, AssetSurveyAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id", asset_id);
        context.startActivity(intent);
    }

    /**
     * Opens the form for editing. initViews casts the data extra to AssetSocialSurveyBean, so the
     * bean passed here must be that class or a subclass, or the cast throws ClassCastException.
     */
    public static void launch(Context context, String asset_id, IAssetSocialSurvey bean) {
        Intent intent = new Intent(context, AssetSurveyAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id", asset_id);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_asset_survey_add;
    }

    @Override
    protected void initViews() {
        // Concatenating with the field's initial value always yields a non-null String, even when
        // the extra is absent.
        asset_id = getIntent().getStringExtra("asset_id") + asset_id;
        setTextColor();
        tvTopbarTitle.setText(R.string.add_new_survey);
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        // InitAPI needs this activity set as its context before the system data can be read.
        List<NeighborType> neighborTypeList = initAPI.jsonSystemDataInit().getNeighborTypeList();
        // With a null or empty list the picker gets no items and no title, and the edit branch
        // below cannot preselect a type.
        if (null != neighborTypeList && !neighborTypeList.isEmpty()) {
            downSelectSurveyType.setItems(neighborTypeList.toArray(new ISelectItem[0]));
            downSelectSurveyType.setTitle("Type");
        }
        if (getIntent().getSerializableExtra("data") != null) {
            data = (AssetSocialSurveyBean) getIntent().getSerializableExtra("data");
            btnSurveyDelete.setVisibility(View.VISIBLE);
            editSurveyName.setText(data.getName());
            editComment.setText(data.getComment());
            editEvaluation.setText(data.getEvaluate());
            // Without a type list, stop once the text fields are filled; an empty list instead
            // simply finds no match in the loop.
            if (null == neighborTypeList) {
                return;
            }
            // Picks the first type whose type code equals the bean's, shows its name and makes its
            // value the default selection, then returns. With no match the picker keeps its empty
            // state.
            for (NeighborType type : neighborTypeList) {
                if (type.getType().equals(data.getType())) {
                    downSelectSurveyType.setDefaultValue(type.getValue());
                    downSelectSurveyType.setText(type.getName());
                    return;
                }
            }
        }
    }

    @OnClick({R.id.btn_survey_submit, R.id.btn_topbar_left, R.id.btn_survey_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_survey_submit:
                submit();
                break;
            case R.id.btn_survey_delete:
                delete();
                break;
            case R.id.btn_topbar_left:
                // The back button sets the cancelled result explicitly; submit and delete instead
                // close the screen from their success callbacks.
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reached only through the delete button, which initViews shows only after setting data, so
     * data is non-null here. Deletes by the bean's uid and finishes the screen on success.
     */
    private void delete() {
        clientPresenter.deleteAssetSurvey(data.getUid(), new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(AssetSurveyAddActivity.this, "success");
                AssetSurveyAddActivity.this.finish();
            }

            @Override
            public void onShowing() {
                AssetSurveyAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetSurveyAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AssetSurveyAddActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void submit() {
        // Rejects the input only when all four fields are blank or unselected, so any single
        // filled field lets the request go out. Text fields are trimmed first, so whitespace alone
        // counts as blank.
        if (editSurveyName.getText().toString().trim().isEmpty() && android.text.TextUtils.isEmpty(downSelectSurveyType.getSelectedValue()) && editEvaluation.getText().toString().trim().isEmpty() && editComment.getText().toString().trim().isEmpty()) {
            ToastUtil.messageToastLong(this, getResources().getString(R.string.check_your_input));
            return;
        }
        // uid stays empty for a new survey and carries the edited bean's uid when that is
        // non-empty; it is passed to updateAssetSurvey either way.
        String uid = "";
        if (null != data && !data.getUid().equals("")) {
            uid = data.getUid() + uid;
        }
        clientPresenter.updateAssetSurvey(asset_id, editSurveyName.getText().toString().trim(), downSelectSurveyType.getSelectedValue(), editEvaluation.getText().toString().trim(), editComment.getText().toString().trim(), uid, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(AssetSurveyAddActivity.this, "success");
                AssetSurveyAddActivity.this.finish();
            }

            @Override
            public void onShowing() {
                AssetSurveyAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetSurveyAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AssetSurveyAddActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Colours each field title red from a fixed offset to its end: 4, 4, 7 and 8 characters. A
     * 12-character title with offset 4 gets characters 4 to 11 red. Each trimmed title must be at
     * least as long as its offset, since setSpan throws IndexOutOfBoundsException otherwise.
     * toString also drops any styling the titles already had.
     */
    private void setTextColor() {
        SpannableString spannableString = new SpannableString(tvNameTitle.getText().toString().trim());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString.setSpan(colorSpan, 4, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameTitle.setText(spannableString);

        spannableString = new SpannableString(tvTypeTitle.getText().toString().trim());
        colorSpan = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString.setSpan(colorSpan, 4, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTypeTitle.setText(spannableString);

        spannableString = new SpannableString(tvCommentTitle.getText().toString().trim());
        colorSpan = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString.setSpan(colorSpan, 7, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCommentTitle.setText(spannableString);

        spannableString = new SpannableString(tvEvaluationTitle.getText().toString().trim());
        colorSpan = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString.setSpan(colorSpan, 8, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEvaluationTitle.setText(spannableString);
    }
}

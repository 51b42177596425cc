/*
 * Lets the user add, edit or delete one family transport record for a member. initViews reads the
 * member id and an optional serialized bean from the launching Intent; a non-null bean pre-fills
 * the form and shows the delete button. Clicks all pass through onClick, which opens the delete
 * confirmation, opens the date picker, or checks the form and submits it. Add, edit and delete
 * requests share one callback; on success it returns ACTIVITY_RESULT_CODE to the caller and closes
 * the screen.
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
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.InitDownSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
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
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class FamilyTransportAddEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_add_family_transport_type)
    DownSelectEditor mDownSelectEditorType;
    @BindView(R.id.et_add_family_transport_brand)
    EditText mEtBrand;
    @BindView(R.id.et_add_family_transport_model)
    EditText mEtModel;
    @BindView(R.id.et_add_family_transport_plate_number)
    EditText mEtPlateNumber;
    @BindView(R.id.et_add_family_transport_price)
    EditText mEtPrice;
    @BindView(R.id.tv_add_family_transport_buy_date)
    TextView mTvBuyDate;

    @BindView(R.id.btn_add_family_transport_delete)
    SimpleButton mBtnDelete;

    private FamilySurveyBean.FamilyTransportBean familyTransportBean;

    private String mMemberId;

    private DateSelectDialog BuyDateDialog;

    private PromptDialog mDeleteDialog;

    /**
     * Starts this screen for a result under ACTIVITY_REQUEST_CODE. A null bean gives an empty form
     * with no delete button. SINGLE_TOP stops a new copy being created if this screen is already
     * on top.
     */
    public static void launch(BaseActivity context, String memberId, FamilySurveyBean.FamilyTransportBean familyTransportBean) {
        Intent intent = new Intent(context, FamilyTransportAddEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("familyTransportBean", familyTransportBean);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_transport_add;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        familyTransportBean = (FamilySurveyBean.FamilyTransportBean) intent.getSerializableExtra("familyTransportBean");

        mTvTitle.setText(getResources().getString(R.string.transport));

        // Edit mode: the stored price and buy time are turned into display text here. getPrice
        // undoes the price formatting before anything is sent.
        if (familyTransportBean != null){
            mBtnDelete.setVisibility(View.VISIBLE);
            mEtBrand.setText(familyTransportBean.getBrand());
            mEtModel.setText(familyTransportBean.getModel());
            mEtPlateNumber.setText(familyTransportBean.getLicense_number());
            mEtPrice.setText(AppUtil.formatAmountString(familyTransportBean.getPrice()));
            mTvBuyDate.setText(DateUtil.parseAndFormat(familyTransportBean.getBuy_time()));
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }

        // Type choices come from the system init data. If that list is null, the type editor gets
        // no items, title or default value.
        List<InitDownSelectBean> typeList = new InitAPI(this).jsonSystemDataInit().getTransportTypeList();
        if (typeList != null){
            ISelectItem[] typeItems = typeList.toArray(new ISelectItem[0]);
            mDownSelectEditorType.setItems(typeItems);
            if (familyTransportBean == null){
                // A new record starts with an empty default value. An existing record starts with
                // its stored transport type.
                mDownSelectEditorType.setDefaultValue("");
            } else {
                mDownSelectEditorType.setDefaultValue(familyTransportBean.getTransport_type());
            }
            mDownSelectEditorType.setTitle(this.getString(R.string.type));
        }

    }

    @OnClick({R.id.btn_add_family_transport_delete, R.id.tv_add_family_transport_buy_date, R.id.btn_add_family_transport_submit, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_family_transport_delete:
                deleteTransport();
                break;
            case R.id.tv_add_family_transport_buy_date:
                selectBuyDate();
                break;
            case R.id.btn_add_family_transport_submit:
                // Type, brand, model and buy date are required; plate number and price may be
                // empty. If any required field is empty, a toast is shown and no request is made.
                if (TextUtils.isEmpty(getType()) || TextUtils.isEmpty(getBrand()) || TextUtils.isEmpty(getModel()) || TextUtils.isEmpty(getBuyDate())){
                    ToastUtil.messageToastLong(FamilyTransportAddEditActivity.this, getResources().getString(R.string.plese_input_content));
                    return;
                }
                submitTransport();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void deleteTransport(){
        // The confirmation dialog is built on the first tap and reused after that.
        if (mDeleteDialog == null) {
            this.mDeleteDialog = new PromptDialog(FamilyTransportAddEditActivity.this,
                    getResources().getString(R.string.sure_delete),
                    true, new PromptDialog.PromptDialogButtonListener() {

                @Override
                public void onResult(int clickedBtnIndex) {
                    // button index 1 confirms the deletion
                    if (clickedBtnIndex == 1) {
                        // Uses the uid of the bean passed at launch. The delete button is only
                        // visible when that bean is non-null. On success the shared callback
                        // closes the screen.
                        new FamilySurveyPresenter().deleteFamilyTransport(familyTransportBean.getUid(), callback);
                    } else {
                        mDeleteDialog.dismiss();
                    }
                }
            });
        }
        this.mDeleteDialog.show();
    }

    private void submitTransport(){
        // A non-empty member id means a new record is added under that member. Otherwise the
        // record named by the launch bean's uid is edited, so that bean must exist in this case.
        if (!TextUtils.isEmpty(mMemberId)){
            new FamilySurveyPresenter().addFamilyTransport(mMemberId, getType(), getBrand(), getModel(),
                    getPlateNumber(), getPrice(), getBuyDate(), callback);
        } else {
            new FamilySurveyPresenter().editFamilyTransport(familyTransportBean.getUid(), getType(), getBrand(), getModel(),
                    getPlateNumber(), getPrice(), getBuyDate(), callback);
        }

    }

    private void selectBuyDate() {
        // A new dialog is built on every tap, and the field is pointed at it.
        BuyDateDialog = new DateSelectDialog(this, false);
        BuyDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String startDate, String endDate) {
                if (BuyDateDialog != null && BuyDateDialog.isShowing()) {
                    BuyDateDialog.dismiss();
                }
                // The picked start date is parsed and formatted again, so the field holds the same
                // format getBuyDate sends. endDate is not used.
                String time = DateUtil.format(DateUtil.parse(startDate));
                mTvBuyDate.setText(time);
            }
        });
        BuyDateDialog.show();
    }

    private String getType(){
        return mDownSelectEditorType.getSelectedValue();
    }

    private String getBrand(){
        return mEtBrand.getText().toString();
    }

    private String getModel(){
        return mEtModel.getText().toString();
    }

    private String getPlateNumber(){
        return mEtPlateNumber.getText().toString();
    }

    private String getPrice(){
        return AppUtil.parseAmountString(mEtPrice.getText().toString());
    }

    private String getBuyDate(){
        // The date is read from the label, so it is sent in the format written by selectBuyDate or
        // initViews.
        return mTvBuyDate.getText().toString();
    }

    /**
     * Shared by add, edit and delete requests. Loading and failure handling go to
     * NetworkBaseActivity. Success sets the result the caller receives in onActivityResult.
     */
    IHttpEmptyCallback callback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyTransportAddEditActivity.this, getResources().getString(R.string.success));
            setResult(Constants.ACTIVITY_RESULT_CODE);
            finish();
        }

        @Override
        public void onShowing() {
            // The qualified super call runs the base class version directly, not an override in
            // this class.
            FamilyTransportAddEditActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyTransportAddEditActivity.super.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            FamilyTransportAddEditActivity.super.onFailed(code, msg);
        }

    };

}

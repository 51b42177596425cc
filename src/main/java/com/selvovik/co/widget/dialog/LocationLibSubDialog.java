/*
 * Shows a form for longitude, latitude, address and remark, filled once in onCreate from values
 * set on the dialog beforehand. The next button checks that all four fields are non-empty,
 * re-reads them, parses the two coordinates and passes everything to DialogButtonListener. The
 * dialog does not dismiss itself on success, so the caller must close it. The cancel icon clears
 * the remark and closes the dialog, but only when a listener is registered. ButterKnife.bind wires
 * the fields and both clicks through LocationLibSubDialog_ViewBinding.
 */
package com.selvovik.co.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class LocationLibSubDialog extends Dialog {

    private double longitude;
    private double latitude;
    private String address;
    private String remark;
    private String title;
    private String btnName;
    private Activity mContext;
    private DialogButtonListener dialogButtonListener;

    @BindView(R.id.edit_location_lib_sub_longitude)
    EditText mEditLongitude;
    @BindView(R.id.edit_location_lib_sub_latitude)
    EditText mEditLatitude;
    @BindView(R.id.edit_location_lib_sub_address)
    EditText mEditAddress;
    @BindView(R.id.edit_location_lib_sub_remark)
    EditText mEditRemark;
    @BindView(R.id.tv_location_lib_sub_title)
    TextView mTvTitle;
    @BindView(R.id.btn_location_lib_sub_next)
    SimpleButton btnNext;

    /**
     * The back key can cancel the dialog but a touch outside cannot. The remark passed here is the
     * text the remark field starts with.
     */
    public LocationLibSubDialog( @NonNull Activity context,String remark) {

        super(context, R.style.dialog);
        this.mContext = context;
        this.remark = remark;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getRemark(){
        return remark;
    }

    public void setBtnName(String btnName){
        this.btnName = btnName;
    }

    public String getBtnName(){
        return btnName;
    }

    public LocationLibSubDialog setDialogButtonListener(DialogButtonListener dialogButtonListener) {
        this.dialogButtonListener = dialogButtonListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_lib_sub_layout);
        ButterKnife.bind(this);
        // Every value is copied into the views only here, so setters called after the first show
        // do not change what is displayed. An unset coordinate is rendered as "0.0", so the
        // coordinate fields are never empty at start.
        mTvTitle.setText(getTitle());
        mEditLongitude.setText(getLongitude()+"");
        mEditLatitude.setText(getLatitude()+"");
        mEditAddress.setText(getAddress());
        mEditRemark.setText(getRemark());
        btnNext.setText(getBtnName());

        // Focus goes to the address field while it is empty (a literal "null" counts as empty),
        // otherwise to the remark field.
        if(TextUtils.isEmpty(addressDetail())){
            mEditAddress.setFocusable(true);
            mEditAddress.setFocusableInTouchMode(true);
            mEditAddress.requestFocus();
        }else{
            mEditRemark.setFocusable(true);
            mEditRemark.setFocusableInTouchMode(true);
            mEditRemark.requestFocus();
        }

    }

    @OnClick({R.id.btn_location_lib_sub_next, R.id.iv_location_lib_sub_cancel})
    public void onClick(View view) {
        int ids = view.getId();
        switch (ids) {
            case R.id.btn_location_lib_sub_next:

                // Each check reads the live field text, and the first empty field stops the click
                // with the same toast. Because of the "0.0" default, the coordinate checks only
                // fail if the user erased the text.
                if (TextUtils.isEmpty(mEditLongitude.getText().toString().trim())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }

                if (TextUtils.isEmpty(mEditLatitude.getText().toString().trim())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }

                if (TextUtils.isEmpty(addressDetail())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }

                if (TextUtils.isEmpty(remark())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }


                if (dialogButtonListener != null) {

                    // The first argument is always 1 here. Values come from the fields, not from
                    // the stored longitude, latitude or address.
                    dialogButtonListener.onResult(1, longitude(), latitude(), addressDetail(), remark());
                    AppUtil.closeKeyboard(mContext, mContext.getWindow());
                }
                break;
            case R.id.iv_location_lib_sub_cancel:

                // Without a listener the cancel tap does nothing, so the dialog stays open.
                if (dialogButtonListener != null) {
                    mEditRemark.setText("");
                    AppUtil.closeKeyboard(mContext, mContext.getWindow());
                    dismiss();
                }

                break;
            default:
                break;
        }

    }

    private String remark() {
        return mEditRemark.getText().toString().trim();
    }

    private double longitude() {
        String longitude = mEditLongitude.getText().toString().trim();
        return AppUtil.formatDouble(longitude);
    }

    private double latitude() {
        String latitude = mEditLatitude.getText().toString().trim();
        return AppUtil.formatDouble(latitude);
    }

    /**
     * A trimmed "null" in any letter case is reduced to "", so it fails validation and is never
     * delivered as an address.
     */
    private String addressDetail() {
        String address = mEditAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address) || "null".equalsIgnoreCase(address)){
            address = "";
        }
        return address;
    }

    public interface DialogButtonListener {
        void onResult(int i, double longitude, double latitude, String address, String remark);
    }
}

/*
 * Collects a new asset's type, certificate type, name, evaluation, size, serial number and address
 * in a modal dialog, then hands one filled AssetsAddRequset to an AssetsDialogListener. The
 * address is entered in two steps through EventBus. Tapping the address text registers the dialog
 * and opens a province picker. An AddressSelectEvent then opens a detail screen, and an
 * AddressDetailEvent writes the region ids and detail lines into the shared asset and shows the
 * full address text. Both selector lists are filled in onCreate, so the views must be bound before
 * any click or event arrives.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.InitAssetCertType;
import com.selvovik.co.bean.InitAssetType;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAssetsDialog extends Dialog {

    /**
     * Root layout of the dialog; cancel uses it as the view when closing the soft keyboard.
     */
    @BindView(R.id.rl_add_assets_dialog)
    RelativeLayout           mRlAssetDialog;
    @BindView(R.id.select_assets_type)
    DownSelectEditor         mSelectType;
    @BindView(R.id.select_assets_cert_type)
    DownSelectEditor         mSelectCertType;
    @BindView(R.id.et_add_asset_name)
    EditText                 mEditName;
    @BindView(R.id.et_add_asset_evaluation)
    EditText                 mEditEvaluation;
    @BindView(R.id.et_add_asset_size)
    EditText                 mEditSize;
    @BindView(R.id.et_add_asset_sn)
    EditText                 mEditSN;
    @BindView(R.id.ll_address)
    LinearLayout             mLayoutAddress;
    @BindView(R.id.tv_address_select)
    TextView                 mTvAddress;

    private AssetsDialogListener assetsDialogListener;
    /**
     * One request object for the whole life of the dialog. The detail event writes its address
     * fields and the next button writes the form fields, so both steps fill the same instance that
     * goes to the listener.
     */
    private AssetsAddRequset     asset                = new AssetsAddRequset();
    /**
     * Each address event replaces this list rather than adding to it. After a detail event it must
     * hold at least four ids.
     */
    private List<String>         mAddressSelectId     = new ArrayList<>();
    private int                  count                = 0;
    private List<String>         mAddressSelectName   = new ArrayList<>();
    private GoogleApiClient      mGoogleApi;
    private Location             mLocation;
    private BaseActivity         mContext;
    private String               mRequestId;
    /**
     * Group, street and house number as received, kept without the prefixes that are added to the
     * copies stored on asset.
     */
    String                       mGroup               = "";
    String                       mStreet              = "";
    String                       mHouseNo             = "";

    /**
     * Uses the app's dialog style. The back button follows cancelable, but touching outside the
     * dialog never closes it.
     */
    public AddAssetsDialog(@NonNull BaseActivity context, boolean cancelable, String mRequestId) {
        super(context, R.style.dialog);
        this.mContext    = context;
        this.mRequestId  = mRequestId;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId   = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        synchronized (this) {
            AddressDetailsActivity.launch(mContext, mAddressSelectId, mAddressSelectName, "", "", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId   = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup             = event.getmGroup();
        mStreet            = event.getmStreet();
        mHouseNo           = event.getmHouseNo();

        // Each detail value is stored behind a fixed numeric prefix and a space; for example,
        // group "A" becomes "2131755834 A". Street uses the same prefix and house number uses
        // another one.
        asset.setAddress_group("2131755834 " + event.getmGroup());
        asset.setStreet("2131755834 " + event.getmStreet());
        asset.setHouse_no("2131756108 " + event.getmHouseNo());

        // The first four ids go into id1 to id4 in list order. A list with fewer than four entries
        // makes get throw IndexOutOfBoundsException.
        asset.setId1(mAddressSelectId.get(0));
        asset.setId2(mAddressSelectId.get(1));
        asset.setId3(mAddressSelectId.get(2));
        asset.setId4(mAddressSelectId.get(3));

        // Copies the address container's layout params onto the text view before showing the full
        // address text from the event.
        mTvAddress.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddress.setText(event.getFullText());
    }

    public void setAssetsDialogListener(AssetsDialogListener assetsDialogListener) {
        this.assetsDialogListener = assetsDialogListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_assets_layout);
        ButterKnife.bind(this);

        List<InitAssetType> typeList = new InitAPI().jsonSystemDataInit().getInitAssetTypeList();
        if (typeList != null) {
            // The list elements are copied into an ISelectItem array, so each element must be an
            // ISelectItem.
            ISelectItem[] typeItems = typeList.toArray(new ISelectItem[0]);
            mSelectType.setItems(typeItems);
        }
        // Gives the type selector scrolling movement and horizontal scrolling, so long text
        // scrolls on a single line instead of wrapping.
        mSelectType.setMovementMethod(ScrollingMovementMethod.getInstance());
        mSelectType.setHorizontallyScrolling(true);
        mSelectType.setFocusable(true);

        List<InitAssetCertType> certTypeList = new InitAPI().jsonSystemDataInit().getAssetCertTypeList();
        if (certTypeList != null) {
            ISelectItem[] items = certTypeList.toArray(new ISelectItem[0]);
            mSelectCertType.setItems(items);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.iv_add_assets_cancel, R.id.btn_add_assests_next, R.id.tv_address_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_assests_next:
                asset.setAsset_type(getAssetsType());
                asset.setAsset_name(getAssetsName());
                asset.setSize(getAssetsSize());
                asset.setAsset_sn(getAssetsSN());
                asset.setAsset_cert_type(getCertType());
                asset.setEvaluation(getAssetsEvaluation());
                assetsDialogListener.onAddAssetsListener(true, asset);
                // Unregisters before dismissing so that no late address event updates the closed
                // dialog.
                EventBus.getDefault().unregister(this);
                dismiss();
                break;
            case R.id.iv_add_assets_cancel:
                if (assetsDialogListener != null) {
                    // Closes the keyboard before reporting and dismissing, using the root layout
                    // as the anchor view.
                    AppUtil.closeKeyboard(mContext, mRlAssetDialog);
                    assetsDialogListener.onAddAssetsListener(false, null);
                    EventBus.getDefault().unregister(this);
                    dismiss();
                }
                break;
            case R.id.tv_address_select:
                // still registered if the previous selection was left without a result
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                synchronized (this) {
                    // Opens the province picker with null as the second argument. Its result comes
                    // back as an AddressSelectEvent.
                    SelectProvinceActivity.launch(mContext, null);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Each text getter trims its field, so input made only of whitespace gives "".
     */
    private String getAssetsName() {
        return mEditName.getText().toString().trim();
    }

    private String getAssetsType() {
        // Asset type is the selector's displayed text, while getCertType reads the selected value
        // instead.
        return mSelectType.getText().toString().trim();
    }

    private String getCertType() {
        return mSelectCertType.getSelectedValue();
    }

    private String getAssetsSize() {
        return mEditSize.getText().toString().trim();
    }

    private String getAssetsEvaluation() {
        return mEditEvaluation.getText().toString().trim();
    }

    private String getAssetsSN() {
        return mEditSN.getText().toString().trim();
    }

    /**
     * isSuccess true comes with the filled asset; false comes with null.
     */
    public interface AssetsDialogListener {

        void onAddAssetsListener(boolean isSuccess, AssetsAddRequset asset);
    }

}

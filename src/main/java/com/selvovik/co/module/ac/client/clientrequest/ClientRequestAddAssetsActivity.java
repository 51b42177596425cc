/*
 * Collects one asset for a client request and returns it to the caller as an AssetsAddRequset
 * extra named "assets". The two dropdowns are filled from InitAPI's system data. The map link
 * calls getLocationService, and the listener set in initViews opens LocationMapActivity;
 * onActivityResult then stores the chosen coordinates. The address link starts an EventBus chain,
 * SelectProvinceActivity followed by AddressDetailsActivity, whose events fill the address parts
 * of the shared assets object. Next checks the required inputs, copies the remaining values into
 * assets and finishes with Constants.ACTIVITY_RESULT_CODE.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.InitAssetCertType;
import com.selvovik.co.bean.InitAssetType;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientRequestAddAssetsActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_client_request_google_map)
    TextView mTvGoogleMap;
    @BindView(R.id.ll_client_request_add_assets)
    LinearLayout mLlAssets;
    @BindView(R.id.et_client_request_add_assets_name)
    EditText mEditName;
    @BindView(R.id.select_client_request_add_assets_type)
    DownSelectEditor mSelectType;
    @BindView(R.id.select_client_request_add_assets_cert_type)
    DownSelectEditor mSelectCertType;
    @BindView(R.id.et_client_request_add_assets_size)
    EditText mEditSize;
    @BindView(R.id.et_client_request_add_assets_sn)
    EditText mEditSN;
    @BindView(R.id.et_client_request_add_assets_evaluation)
    EditText mEditEvaluation;
    @BindView(R.id.tv_client_request_add_assets_address_select)
    TextView mTvAddress;

    /**
     * Built in the constructor and filled in two places: the address-detail handler sets the
     * address parts and ids, and Next sets everything else. This same instance is the one returned
     * to the caller.
     */
    private AssetsAddRequset assets;
    /**
     * Remain 0.0 until a map result arrives.
     */
    double mCoordX, mCoordY;
    String mLocationStr;
    private List<String> mAddressSelectId;
    private List<String> mAddressSelectName;
    String mGroup = "", mStreet = "", mHouseNo= "";
    /**
     * Started for a result so that the caller's onActivityResult receives the asset.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top instead of stacking a
     * second one.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, ClientRequestAddAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    public ClientRequestAddAssetsActivity() {
        assets = new AssetsAddRequset();
        mAddressSelectId = new ArrayList<>();
        mAddressSelectName = new ArrayList<>();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request_add_assets;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, and again on an address click when needed, because the
        // AddressDetailEvent handler unregisters. EventBus rejects a second registration of the
        // same object, which is why the click handler checks isRegistered first.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // Each list is null-checked separately, so a missing list leaves only its own dropdown
        // empty. toArray into ISelectItem[] relies on every element being an ISelectItem.
        List<InitAssetType> mTypes = new InitAPI().jsonSystemDataInit().getInitAssetTypeList();
        if (mTypes != null) {
            ISelectItem[] items = mTypes.toArray(new ISelectItem[0]);
            mSelectType.setItems(items);
        }

        List<InitAssetCertType> certTypes = new InitAPI().jsonSystemDataInit().getAssetCertTypeList();
        if(certTypes != null) {
            ISelectItem[] items = certTypes.toArray(new ISelectItem[0]);
            mSelectCertType.setItems(items);
        }

        this.setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(ClientRequestAddAssetsActivity.this, "", mCoordX, mCoordY, mLocationStr, 0,false);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event){
         mAddressSelectId.clear();
         mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        synchronized(this){
            AddressDetailsActivity.launch(this,mAddressSelectId, mAddressSelectName, "", "","");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event){
        // Unregisters first, so no further event reaches this activity until the user picks an
        // address again. The event must carry at least four ids: positions 0 to 3 become id1 to
        // id4, and a shorter list makes get throw.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();

        assets.setAddress_group(event.getmGroup());
        assets.setStreet(event.getmStreet());
        assets.setHouse_no(event.getmHouseNo());
        assets.setId1(mAddressSelectId.get(0));
        assets.setId2(mAddressSelectId.get(1));
        assets.setId3(mAddressSelectId.get(2));
        assets.setId4(mAddressSelectId.get(3));
        mTvAddress.setText(event.getFullText());
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_client_request_google_map, R.id.btn_client_request_add_assets_next, R.id.tv_client_request_add_assets_address_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_client_request_google_map:
                // Stays disabled until onActivityResult handles the map request, so repeated taps
                // cannot open several maps.
                mTvGoogleMap.setClickable(false);
                getLocationService();
                break;
            case R.id.tv_client_request_add_assets_address_select:
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                synchronized(this){
                    SelectProvinceActivity.launch(this, null);
                }
                break;
            case R.id.btn_client_request_add_assets_next:
                // The serial number is the only text input that is not required. TextUtils.isEmpty
                // also treats a null selected value as empty. The address counts as filled once
                // mTvAddress shows any text.
                if (TextUtils.isEmpty(getAssetsName()) || TextUtils.isEmpty(getAssetsType()) || TextUtils.isEmpty(getCertType()) ||
                        TextUtils.isEmpty(getAssetsSize()) ||TextUtils.isEmpty(getAssetsEvaluation()) ||
                        TextUtils.isEmpty(getFullAddress())) {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                    return;
                }
                assets.setAsset_type(getAssetsType());
                assets.setAsset_name(getAssetsName());
                assets.setSize(getAssetsSize());
                assets.setAsset_sn(getAssetsSN());
                assets.setAsset_cert_type(getCertType());
                assets.setEvaluation(getAssetsEvaluation());
                // Coordinates are sent as text, so a location that was never picked is sent as
                // "0.0" for both.
                assets.setCoord_x(String.valueOf(mCoordX));
                assets.setCoord_y(String.valueOf(mCoordY));

                Intent intent = new Intent();
                intent.putExtra("assets", assets);
                this.setResult(Constants.ACTIVITY_RESULT_CODE, intent);
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private String getAssetsName() {
        return mEditName.getText().toString().trim();
    }

    private String getAssetsType() {
        return mSelectType.getSelectedValue();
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

    private String getFullAddress(){
        return mTvAddress.getText().toString();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clickable is restored for any result of the map request, including a cancel. The
        // coordinates change only on the success code, and a missing extra reads as 0. For
        // example, 11.55 and 104.92 are shown as "(11.55,104.92)".
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE) {
            mTvGoogleMap.setClickable(true);
            if (resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
                mCoordX = data.getDoubleExtra("coordX", 0d);
                mCoordY = data.getDoubleExtra("coordY", 0d);
                mLocationStr = data.getStringExtra("locationStr");
                mTvGoogleMap.setTextColor(getResources().getColor(R.color.colorTextColor2));
                mTvGoogleMap.setText("(" + mCoordX + "," + mCoordY + ")");
            }
        }
    }
}

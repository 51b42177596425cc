/*
 * Shows an asset's details on a screen that binds the title, name, mortgage state, address, grade,
 * map, relative, certificate type and serial, and file state text views from its layout. initViews
 * sets nothing, and each click case ends without action, so the views show only what the layout
 * itself provides.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AssetDetailInformationActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_assets_mortgage_state)
    TextView tvAssetsMortgageState;
    @BindView(R.id.tv_assets_address)
    TextView tvAssetsAddress;
    @BindView(R.id.tv_assets_grade)
    TextView tvAssetsGrade;
    @BindView(R.id.tv_assets_google_map)
    TextView tvAssetsGoogleMap;
    @BindView(R.id.tv_assets_relative)
    TextView tvAssetsRelative;
    @BindView(R.id.tv_assets_cert_type)
    TextView tvAssetsCertType;
    @BindView(R.id.tv_assets_cert_sn)
    TextView tvAssetsCertSn;
    @BindView(R.id.tv_assets_file_detail_assets_state)
    TextView tvAssetsFileDetailAssetsState;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_asset_detail_information;
    }

    @Override
    protected void initViews() {

    }


    @OnClick({R.id.btn_topbar_left, R.id.tv_assets_google_map, R.id.tv_assets_file_detail_assets_state, R.id.tv_assets_relative, R.id.tv_assets_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                break;
            case R.id.tv_assets_google_map:
                break;
            case R.id.tv_assets_file_detail_assets_state:
                break;
            case R.id.tv_assets_relative:
                break;
            case R.id.tv_assets_address:
                break;
        }
    }
}

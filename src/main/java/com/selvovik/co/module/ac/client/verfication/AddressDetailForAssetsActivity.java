/*
 * Reuses `AddressDetailActivity`'s address form to change the address of one asset. `launch`
 * passes the asset id and the selected region list. `initViews` reads the asset id before the base
 * setup runs. `submitAddress` turns the list into four region uids and sends them, with the typed
 * fields, to `ClientPresenter.changeAssetAddress`. On success it shows a toast, returns
 * `Constants.BACK_TO_ASSET_DETAIL` to the caller and closes. Progress and failure callbacks go to
 * this activity's own handlers.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Intent;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.common.address.AddressDetailActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class AddressDetailForAssetsActivity extends AddressDetailActivity {

    private ClientPresenter mClientPresenter;
    private String asset_id;
    /**
     * Started for a result so the caller receives `BACK_TO_ASSET_DETAIL`. The list is cast to
     * `Serializable`, so the passed `List` implementation must be serializable or the cast throws.
     */
    public static void launch(BaseActivity activity, List<AddressSelectBean> addSelectResultList,String asset_id){
        Intent in = new Intent(activity, AddressDetailForAssetsActivity.class);
        in.putExtra("asset_id",asset_id);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.putExtra("addSelectResultList", (Serializable) addSelectResultList);
        activity.startActivityForResult(in, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected void initViews() {
        // Both fields are set before `super.initViews()`, so they are in place before the base
        // setup runs.
        mClientPresenter = new ClientPresenter();
        asset_id = getIntent().getStringExtra("asset_id");
        super.initViews();
    }

    @Override
    protected void submitAddress() {
        String address_group = mEtGroup.getText().toString();
        String street = mEtStreet.getText().toString();
        String house_no = mEtNo.getText().toString();
        // The list is read in order province, district, commune, village and must hold at least
        // four entries. A null or empty list only logs and sends nothing.
        if (addSelectResultList != null && !addSelectResultList.isEmpty()){
            String province = addSelectResultList.get(0).getUid();
            String district = addSelectResultList.get(1).getUid();
            String commune = addSelectResultList.get(2).getUid();
            String village = addSelectResultList.get(3).getUid();
            changeAddress(asset_id,province,district,commune,village,address_group,street,house_no);
        } else {
            Logger.e("AddressDetailForAssetsActivity","empty list");
        }
    }

    private void changeAddress(String asset_id,String province,String district,String commune,String village,String address_group,String street,String house_no){
        // Uses the empty-body callback: success carries no data, and progress and failure are
        // passed through unchanged.
        mClientPresenter.changeAssetAddress(asset_id, province, district, commune, village, address_group, street, house_no, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(AddressDetailForAssetsActivity.this,getString(R.string.success));
                // A custom result code is returned, not `RESULT_OK`, so the caller must test for
                // this value.
                setResult(Constants.BACK_TO_ASSET_DETAIL);
                AddressDetailForAssetsActivity.this.finish();
            }

            @Override
            public void onShowing() {
                AddressDetailForAssetsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AddressDetailForAssetsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AddressDetailForAssetsActivity.this.onFailed(code, msg);
            }
        });
    }
}

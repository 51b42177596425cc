/*
 * Reuses the step-by-step address picker from SelectAddressActivity for an asset, carrying an
 * asset id through. Each tap adds the chosen level to addSelectResultList. On the fourth choice it
 * opens AddressDetailForAssetsActivity with the four choices and the asset id. Otherwise it clears
 * the list, refreshes the title and loads the children of the chosen uid. It is started for a
 * result with SELECT_ADDRESS_REQUEST_CODE and closes when a child returns BACK_TO_ASSET_DETAIL.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.common.address.SelectAddressActivity;
import com.selvovik.co.module.base.BaseActivity;

public class SelectAddressForAssetsDetailActivity extends SelectAddressActivity {

    /**
     * Stays "" until initViews reads the extra.
     */
    private String asset_id="";
    public static void launch(BaseActivity activity, String asset_id) {
        Intent intent = new Intent(activity, SelectAddressForAssetsDetailActivity.class);
        intent.putExtra("asset_id", asset_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }


    @Override
    protected void initViews() {
        // The id is read before super.initViews so it is already set when the parent's setup runs.
        asset_id= getIntent().getStringExtra("asset_id");
        super.initViews();
    }


    @Override
    public void OnItemClickListener(final int position) {
        AddressSelectBean addressSelect = mAddressSelectList.get(position);
        // The list grows by one entry per tap. After the fourth level has been chosen its size is
        // 4, which triggers the detail screen.
        addSelectResultList.add(addressSelect);
        if (addSelectResultList != null && addSelectResultList.size() == 4) {
            AddressDetailForAssetsActivity.launch(this, addSelectResultList,asset_id);
        } else {
            // The current level's rows are cleared and the adapter notified before the next level
            // is fetched, so old rows are not left showing.
            mAddressSelectList.clear();
            mAddressAdapter.notifyDataSetChanged();
            super.setPageTitle();
            getSelectAddress(addressSelect.getUid());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; any request code that returns BACK_TO_ASSET_DETAIL
        // closes this picker too.
        if(resultCode == Constants.BACK_TO_ASSET_DETAIL){
            finish();
        }
    }
}

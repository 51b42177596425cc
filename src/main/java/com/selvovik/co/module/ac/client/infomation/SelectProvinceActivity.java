/*
 * First step of the address picker. It loads the top-level entries with parent ID "0". A tap
 * records the entry's ID and text as the first element of two parallel lists, then opens
 * SelectDistrictActivity with them. When the lower screens return, it either drops that first
 * element so the user can pick again, or, on 11002, reports 11001 to its own caller and closes.
 * The ResidenceInfo from the Intent is only stored and passed along.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SelectAddressAdapter;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;
    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    /**
     * Parallel lists: element i of the IDs and element i of the names describe the same pick, and
     * index 0 is the province.
     */
    private List<String> addSelectResultId = new ArrayList<>();
    private List<String> addSelectResultName = new ArrayList<>();
    private SelectAddressAdapter adapter;
    private ResidenceInfo mResidenceInfo;

    private List<AddressSelect> mAddressSelectList = new ArrayList<>();
    /**
     * Fills the shared row list and shows or hides mLinearLayout as the presenter reports.
     * onSuccess needs the adapter that initViews creates before it starts the fetch.
     */
    private IHttpListCallback<AddressSelect> selectCallback = new IHttpListCallback<AddressSelect>() {

        @Override
        public void onSuccess(List<AddressSelect> beanList) {
            mAddressSelectList.clear();
            mAddressSelectList.addAll(beanList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideing() {
            mLinearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(SelectProvinceActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * Starts this screen for a result with request code 10000, the same code that each launch
     * method in the chain uses. Any Activity may be the caller.
     */
    public static void launch(Activity context, ResidenceInfo residenceInfo) {
        Intent start = new Intent(context, SelectProvinceActivity.class);
        start.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start.putExtra("residenceInfo", residenceInfo);
        context.startActivityForResult(start, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_select_province_district;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.select_province));
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        mListView.setAdapter(adapter);
        // "0" is the parent ID used for the top level. The deeper screens pass the pid of the row
        // picked one level above.
        getSelectAddress("0");
        mListView.setOnItemClickListener(this);
        // The lists start empty, so the first pick lands at index 0, which onActivityResult later
        // removes.
        addSelectResultId.clear();
        addSelectResultName.clear();
    }

    private void getSelectAddress(String pid) {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getSelectAddress(pid, selectCallback);
    }

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_address_back:
                // No result is set here, so the caller gets the Activity default, RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 comes from the district back button, RESULT_CANCELED from the system back key.
        // Index 0 holds the province picked before opening it, so removing it leaves both lists
        // empty for the next pick.
        if (resultCode == 10002 || resultCode == RESULT_CANCELED) {
            addSelectResultId.remove(0);
            addSelectResultName.remove(0);
        }
        // SelectDistrictActivity sends 11002 after a deeper screen reported 11003. Replying 11001
        // passes the finished pick on to this screen's caller.
        if (resultCode == 11002) {
            setResult(11001);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressSelect addressSelect = mAddressSelectList.get(position);
        // With empty lists, this gives [pid] and [name]; SelectDistrictActivity then extends them
        // from index 1.
        addSelectResultId.add(addressSelect.getPid());
        addSelectResultName.add(addressSelect.getText(this));
        SelectDistrictActivity.launch(this, mResidenceInfo, addressSelect.getPid(), addSelectResultId, addSelectResultName);
    }
}

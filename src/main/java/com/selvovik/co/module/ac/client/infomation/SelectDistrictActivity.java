/*
 * Second step of the address picker. It receives a parent pid and the running ID and name lists
 * from SelectProvinceActivity, fetches that pid's children through ClientPresenter, and lists
 * them. Tapping a row appends the row's pid and text at index 1 and opens SelectCommuneActivity
 * with the extended lists. The result code that comes back decides whether that entry is dropped
 * again or whether the finish signal is passed up to the province screen.
 */
package com.selvovik.co.module.ac.client.infomation;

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
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDistrictActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;
    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;
    private String mPid;
    private ResidenceInfo mResidenceInfo;
    /**
     * Read from the Intent. On entry it holds the province at index 0, and it holds the picked
     * district at index 1 while the next screen is open. addSelectResultName stays index-aligned
     * with it.
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;
    private String TAG = "SelectDistrictActivity";

    private List<AddressSelect> mAddressSelectList = new ArrayList<>();
    /**
     * Presenter callback that refills the rows and toggles mLinearLayout. It calls adapter, so the
     * fetch in initViews is started only after the adapter has been created.
     */
    private IHttpListCallback<AddressSelect> selectCallback = new IHttpListCallback<AddressSelect>() {

        @Override
        public void onSuccess(List<AddressSelect> beanList) {
            // The list is refilled in place rather than reassigned, because this instance was
            // handed to the adapter in initViews.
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
            AppUtil.errorHint(SelectDistrictActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * Starts the screen with request code 10000. The lists are put as Serializable extras, so the
     * caller must pass Serializable lists such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static void launch(BaseActivity context, ResidenceInfo residenceInfo, String pid, List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent start = new Intent(context, SelectDistrictActivity.class);
        start.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start.putExtra("residenceInfo", residenceInfo);
        start.putExtra("pid", pid);
        start.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        start.putExtra("addSelectResultName", (Serializable) addSelectResultName);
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
        mTvTitle.setText(getString(R.string.select_city));
        mPid = getIntent().getStringExtra("pid");
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        getSelectAddress(mPid);
        mListView.setOnItemClickListener(this);
    }

    private void getSelectAddress(String pid) {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getSelectAddress(pid, selectCallback);
    }

    @OnClick({R.id.iv_select_address_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_address_back:
                // SelectProvinceActivity matches result 10002 in its onActivityResult to undo its
                // last pick.
                setResult(10002);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, never requestCode. A back or cancel from the next screen
        // removes the district added in onItemClick, so [province, district] becomes [province]
        // and the next tap again lands at index 1. This relies on onItemClick having run first;
        // with a single element, remove(1) throws IndexOutOfBoundsException.
        if (resultCode == 10003 || resultCode == RESULT_CANCELED) {
            addSelectResultId.remove(1);
            addSelectResultName.remove(1);
        }
        // 11003 means a lower screen finished with a selection. Answering 11002 makes
        // SelectProvinceActivity finish as well.
        if (resultCode == 11003) {
            setResult(11002);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressSelect addressSelect = mAddressSelectList.get(position);
        // The row's pid is both recorded and passed as the parent ID that the next screen fetches.
        addSelectResultId.add(addressSelect.getPid());
        addSelectResultName.add(addressSelect.getText(SelectDistrictActivity.this));
        SelectCommuneActivity.launch(this, mResidenceInfo, addressSelect.getPid(), addSelectResultId, addSelectResultName);
    }
}

/*
 * One step of a chained address picker: it loads the child areas of the pid it was given and lists
 * them. Tapping an area appends its pid and name to the two lists carried from the previous step.
 * It then opens SelectVillgisActivity with that pid as the next parent. When that screen returns
 * 11004, this one passes 11003 up and finishes, while its back button returns 10003.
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

/**
 * function: 选择省份下一项 区
 */

public class SelectCommuneActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;
    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private String TAG = SelectCommuneActivity.class.getSimpleName();
    /**
     * Rows for the list view, replaced as a whole on each successful load.
     */
    private List<AddressSelect> mAddressSelectList = new ArrayList<>();
    private SelectAddressAdapter adapter;
    //PID值
    private String mPid;
    //地址选择之后添加的ID 分别的省市区乡ID
    private List<String> addSelectResultId;
    //地址选择之后添加的Name 分别的省市区乡名称
    private List<String> addSelectResultName;

    private ResidenceInfo mResidenceInfo;

    /**
     * SINGLE_TOP stops a second launch from stacking a copy when this screen is already on top.
     * The lists must be ArrayList<String> instances to be read back by getStringArrayListExtra.
     */
    public static void launch(BaseActivity context, ResidenceInfo residenceInfo,
                              String pid, List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent intent = new Intent(context, SelectCommuneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pid", pid);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        context.startActivityForResult(intent, 10000);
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
        mTvTitle.setText(getString(R.string.select_district));
        mPid = getIntent().getStringExtra("pid");
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        // The list starts empty; rows appear only after selectCallback succeeds.
        getSelectAddress(mPid);
        mListView.setOnItemClickListener(this);
    }

    private void getSelectAddress(String pid) {
        new ClientPresenter().getSelectAddress(pid, selectCallback);
    }

    private IHttpListCallback<AddressSelect> selectCallback = new IHttpListCallback<AddressSelect>() {
        @Override
        public void onSuccess(List<AddressSelect> beanList) {
            // Clears before adding, so a reload shows only the latest children instead of
            // appending to the old ones.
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
            // The error is shown against the content container, and the list keeps its previous
            // rows.
            AppUtil.errorHint(SelectCommuneActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    @OnClick(R.id.iv_select_address_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_address_back: {
                // Returns 10003 to whichever screen launched this one, then closes.
                setResult(10003);
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10004 (back button) or RESULT_CANCELED (system back key) means the village screen was
        // left without choosing. The commune appended at index 2 is removed, so picking again
        // does not leave two communes. Province and district must already be at 0 and 1.
        if (resultCode == 10004 || resultCode == RESULT_CANCELED) {
            //选择乡之后需要移除
            addSelectResultId.remove(2);
            addSelectResultName.remove(2);
        }
        // Relaying 11003 and finishing lets the chain of picker screens close one level per
        // result.
        if (resultCode == 11004) {
            setResult(11003);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The chosen item's pid is recorded as this level's ID and is also passed on as the parent
        // for the village list; the name comes from getText with this activity as context.
        AddressSelect addressSelect = mAddressSelectList.get(position);
        addSelectResultId.add(addressSelect.getPid());
        addSelectResultName.add(addressSelect.getText(this));
        SelectVillgisActivity.launch(SelectCommuneActivity.this, mResidenceInfo,addressSelect.getPid(), addSelectResultId, addSelectResultName);

    }
}

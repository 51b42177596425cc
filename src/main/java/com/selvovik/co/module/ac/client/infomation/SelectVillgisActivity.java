/*
 * Last step of the address picker. It fetches and lists the entries under the pid it was given. A
 * tap appends the picked ID and name to the lists received from the previous screen, posts both in
 * an AddressSelectEvent on the default EventBus, answers 11004 and closes. The completed address
 * therefore reaches subscribers through the event rather than through result data. The back button
 * answers 10004 instead.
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
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVillgisActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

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
     * These lists arrive with the earlier levels filled in, and the tapped row becomes the last
     * element of each.
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;
    private String TAG = "SelectVillgisActivity";

    private List<AddressSelect> mAddressSelectList = new ArrayList<>();
    /**
     * Refills the rows and toggles mLinearLayout. Because initViews creates the adapter before it
     * starts the fetch, onSuccess always has an adapter to notify.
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
            AppUtil.errorHint(SelectVillgisActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * Same contract as the other launch methods: request code 10000, and both lists must be
     * Serializable for the casts.
     */
    public static void launch(BaseActivity context, ResidenceInfo residenceInfo, String pid, List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent start = new Intent(context, SelectVillgisActivity.class);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. 10005 removes index 3 from both lists, so at that point each
        // must hold at least four entries, or IndexOutOfBoundsException is thrown. 11005 is
        // answered with 11004, the same code this screen sends after a pick.
        if (resultCode == 10005) {
            addSelectResultId.remove(3);
            addSelectResultName.remove(3);
        }
        if (resultCode == 11005) {
            setResult(11004);
            finish();
        }
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.select_village));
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
                // Unlike a row tap, this path posts no event, and the caller gets 10004 rather
                // than 11004.
                setResult(10004);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressSelect addressSelect = mAddressSelectList.get(position);
        addSelectResultId.add(addressSelect.getPid());
        addSelectResultName.add(addressSelect.getText(SelectVillgisActivity.this));
        // The event is built from both lists after the append, so it carries every level's ID and
        // name in matching order.
        EventBus.getDefault().post(new AddressSelectEvent(addSelectResultId, addSelectResultName));
        // The result is set before finish so that the opening screen receives 11004 in its
        // onActivityResult.
        setResult(11004);
        finish();
    }
}

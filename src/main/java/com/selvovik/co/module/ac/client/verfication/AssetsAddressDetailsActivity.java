/*
 * Shows a region passed in as four names, together with editable group, street and house-number
 * fields, and sends the finished address back to its caller. launch packs the region id list, the
 * region name list and the three text values into an Intent, then starts the screen for result
 * with request code 10000; initViews unpacks them into the views. Submit reads the three fields,
 * posts an AssetsAddressEvent on the default EventBus and finishes. The event carries both lists,
 * the three fields and a composed one-line address. The top-bar back button instead sets result
 * code 10005 and finishes without posting.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.event.AssetsAddressEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssetsAddressDetailsActivity extends NetworkBaseActivity {

    private String TAG = "AssetsAddressDetailsActivity";
    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_residence_address_details_province)
    TextView mTvProvince;
    @BindView(R.id.tv_residence_address_details_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_details_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_details_villgis)
    TextView mTvVillgis;
    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;
    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;
    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;

    /**
     * Both lists are read by position: 0 province or city, 1 district, 2 commune, 3 village. A
     * non-empty list must hold at least four entries, or the get calls throw
     * IndexOutOfBoundsException.
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;
    private String mGroup;
    private String mStreet;
    private String mHouseNo;


    /**
     * The lists are put as Serializable but read back with getStringArrayListExtra, so callers
     * should pass ArrayList instances for initViews to receive them.
     */
    public static void launch(BaseActivity context, List<String> addSelectResultId,List<String> addSelectResultName,String group,String street,String house_no) {
        Intent intent = new Intent(context, AssetsAddressDetailsActivity.class);
        // SINGLE_TOP reuses this activity if it is already on top of the task, instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        intent.putExtra("group",group);
        intent.putExtra("street",street);
        intent.putExtra("house_no",house_no);
        context.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_address_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.detailed_address));
        // Both list extras are required: a missing name list fails at the size check below, and a
        // missing id list fails later in submit.
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mGroup = getIntent().getStringExtra("group");
        mStreet = getIntent().getStringExtra("street");
        mHouseNo = getIntent().getStringExtra("house_no");
        // A missing string extra gives null, which setText shows as an empty field.
        mEditGroup.setText(mGroup);
        mEditStreet.setText(mStreet);
        mEditNo.setText(mHouseNo);
        // Only emptiness is checked; an empty list leaves the four region labels as the layout
        // sets them.
        if (addSelectResultName.size()>0){
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }

    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Back returns result 10005 to the caller's onActivityResult and posts no event,
                // so edits made here are discarded.
                setResult(10005);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String cityId = null, distrctId = null, communeId = null, villageId = null;
        if (addSelectResultId.size()>0){
            cityId = addSelectResultId.get(0);
            distrctId = addSelectResultId.get(1);
            communeId = addSelectResultId.get(2);
            villageId = addSelectResultId.get(3);
        }
        // Field text is taken untrimmed, so a value made only of spaces still counts as present in
        // address().
        String street = mEditStreet.getText().toString();
        String group = mEditGroup.getText().toString();
        String no = mEditNo.getText().toString();
        // The result goes out through EventBus and not through setResult, so on this path the
        // caller's onActivityResult sees the default RESULT_CANCELED.
        EventBus.getDefault().post(new AssetsAddressEvent(addSelectResultId,addSelectResultName,group,street,no,address(street,group,no)));
        finish();
    }
    /**
     * Builds the address from most to least specific and skips empty parts. For example, no "12",
     * street "5", group "3" and names [P, D, C, V] give "No. 12,Street 5,Group 3,V, C, D, P". The
     * optional parts end in a comma with no space, while region names are joined by ", ". An empty
     * name list gives "" whatever the fields hold.
     */
    private String address(String street,String group, String no) {
        String address = "";
        String mStreet = "";
        String mGroup = "";
        String mNo = "";
        if (addSelectResultName.size() > 0) {
            if (!TextUtils.isEmpty(group)) {
                mGroup = "Group " + group + ",";
            }
            if (!TextUtils.isEmpty(street)) {
                mStreet = "Street " + street + ",";
            }
            if (!TextUtils.isEmpty(no)) {
                mNo = "No. " + no + ",";
            }
            address = mNo + mStreet + mGroup + addSelectResultName.get(3) + ", "
                    + addSelectResultName.get(2) + ", " + addSelectResultName.get(1)
                    + ", " + addSelectResultName.get(0);
        }
        return address;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows a detailed-address form for a four-level region picked earlier, lets the user edit group,
 * street and house number, and reports the result back. `launch` packs the chosen region ids and
 * names plus the three text fields into Intent extras. `initViews` unpacks them into fields and
 * views. `submit` turns the current form into an `AddressDetailEvent` posted on the default
 * EventBus. Both region lists are read by index, with 0 to 3 meaning province, district, commune
 * and village.
 */
package com.selvovik.co.module.ac.client.infomation;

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
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressDetailsActivity extends NetworkBaseActivity {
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
     * Parallel to `addSelectResultName`: the same index refers to the same region level in both
     * lists.
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;
    private String TAG = "AddressDetailsActivity";
    /**
     * Filled from the Intent only to prefill the edit fields; later edits are read from the views,
     * not from these fields.
     */
    private String mGroup;
    private String mStreet;
    private String mHouseNo;


    /**
     * The lists go in as Serializable but are read back with `getStringArrayListExtra`, which
     * expects ArrayList values. Request code 10000 is what the calling activity sees in
     * `onActivityResult`.
     */
    public static void launch(BaseActivity context,List<String> addSelectResultId,List<String> addSelectResultName,String group,String street,String house_no) {
        Intent intent = new Intent(context, AddressDetailsActivity.class);
        // SINGLE_TOP reuses this activity if it is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("addSelectResultId",(Serializable)addSelectResultId);
        intent.putExtra("addSelectResultName",(Serializable)addSelectResultName);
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
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mGroup = getIntent().getStringExtra("group");
        mStreet = getIntent().getStringExtra("street");
        mHouseNo = getIntent().getStringExtra("house_no");
        mEditGroup.setText(mGroup);
        mEditStreet.setText(mStreet);
        mEditNo.setText(mHouseNo);

        // A non-empty list is taken to hold at least four names. For example ["P","D","C","V"]
        // shows P, D, C and V in the province, district, commune and village views. An empty list
        // leaves those views as laid out.
        if(addSelectResultName.size() > 0){
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }
    }


    /**
     * Reached through the listeners set up in the binding class; the right top-bar button gets no
     * listener.
     */
    @OnClick({R.id.btn_topbar_left,R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_residence_address_details_submit:
                // The event is posted before the screen closes, so subscribers receive it while
                // this activity still exists.
                submit();
                finish();
                break;
            case R.id.btn_topbar_left:
                // Result code 10005 with no data tells the caller the form was left by the
                // top-left button.
                setResult(10005);
                finish();
                break;
        }
    }


    private void submit(){
        String provinceId = "";
        String districtId = "";
        String communeId = "";
        String villageId = "";

        if(addSelectResultId.size() > 0){
            provinceId = addSelectResultId.get(0);
            districtId = addSelectResultId.get(1);
            communeId = addSelectResultId.get(2);
            villageId = addSelectResultId.get(3);
        }
        String street = mEditStreet.getText().toString();
        String group = mEditGroup.getText().toString();
        String no = mEditNo.getText().toString();

        // The event carries both region lists, the raw group, street and number texts, and the
        // one-line address built from them.
        AddressDetailEvent addressDetailEvent = new AddressDetailEvent(addSelectResultId,addSelectResultName,group,street,no,address(street,group,no));
        EventBus.getDefault().post(addressDetailEvent);

       finish();
    }

    /**
     * Builds the address from most specific to least specific. For no "12", street "Main", group
     * "3" and names [P,D,C,V], the result is "No. 12,Street Main,Group 3,V, C, D, P". A null or
     * empty part is skipped along with its label. An empty name list gives "".
     */
    private String address(String street,String group,String no){
        String fullText = "";

        String streetstr = "";
        String gr = "";
        String address = "";
        if(addSelectResultName.size() > 0){
            if(!TextUtils.isEmpty(group)){
                gr = "Group"+" "+group+",";
            }
            if(!TextUtils.isEmpty(street)){
                streetstr = "Street"+" "+street+",";
            }
            if(!TextUtils.isEmpty(no)){
                address = "No."+" "+no+",";
            }
            fullText = address + streetstr + gr + addSelectResultName.get(3) +", "+addSelectResultName.get(2)+", "+addSelectResultName.get(1)+", "+addSelectResultName.get(0);
        }

        return fullText;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

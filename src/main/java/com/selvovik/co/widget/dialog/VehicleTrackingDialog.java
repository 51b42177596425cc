/*
 * Collects search criteria and hands them all to a listener: a branch picked from a drop-down list
 * plus ten free-text fields. The constructor stores the lists and the listener and lets a back
 * press or an outside touch cancel the dialog. onCreate inflates the layout, binds the annotated
 * views, fills the branch picker and wires the two buttons. The search button reads every field
 * when clicked, passes them in one onResult call and dismisses the dialog; the back button only
 * dismisses it.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class VehicleTrackingDialog extends Dialog {

    @BindView(R.id.et_search_business_location)
    EditText etBusinessLocation;

    @BindView(R.id.select_search_branch_name)
    DownSelectEditor downBranchName;//分支名称

    @BindView(R.id.et_search_business_name)
    EditText etBusinessName;//公司名称

    @BindView(R.id.et_search_client_cid)
    EditText etClientCid;//身份证

    @BindView(R.id.et_search_client_name)
    EditText etClientName;//客户姓名

    @BindView(R.id.et_search_co_name)
    EditText etCoName;

    @BindView(R.id.et_search_phone)
    EditText etPhone;//手机号

    @BindView(R.id.et_search_assets_sn)
    EditText etAssetSn;//产品编码

    @BindView(R.id.et_search_assets_name)
    EditText etAssetName;//产品名称

    @BindView(R.id.et_search_contract_no)
    EditText etContractNo;//合同号

    @BindView(R.id.et_search_frame_no)
    EditText etFrameNo;//车架号

    @BindView(R.id.btn_search)
    TextView btnSearch;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Reset on every search click: an empty string when no branch has been picked, otherwise the
     * picker's selected value.
     */
    private String branchId = "";

    private int currentBusinessLocationIndex = -1;
    /**
     * -1 means no branch is selected. It changes only through the picker's change listener.
     */
    private int currentBranchNameIndex = -1;

    private Context context;
    private List<VehicleTrackingListWrapper.searchBusinessBean> businessList;
    private List<Branch> branchList;

    private VehicleTrackingSearchDialogListener listener;

    /**
     * branchList must not be null by the time onCreate runs.
     */
    public VehicleTrackingDialog(@NonNull Context context, List<VehicleTrackingListWrapper.searchBusinessBean> businessList, List<Branch> branchList, VehicleTrackingSearchDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.businessList = businessList;
        this.branchList = branchList;

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_search_vehicle_tracking);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout. A missing view makes this call fail.
        ButterKnife.bind(this);

        //关于分支名字
        downBranchName.setTitle(getContext().getString(R.string.branch_name));
        // Copying into an ISelectItem array throws ArrayStoreException at runtime if any Branch
        // element is not an ISelectItem.
        downBranchName.setItems(branchList.toArray(new ISelectItem[0]));
        downBranchName.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                currentBranchNameIndex = newSelectedIndex;
            }
        });

        btnBack.setOnClickListener(view -> dismiss());

        btnSearch.setOnClickListener(view -> {
            // The tracked index, not the picker itself, decides whether a branch was chosen. So a
            // search before any selection sends an empty branch id.
            if (currentBranchNameIndex == -1) {
                branchId = "";
            } else {
                branchId = downBranchName.getSelectedValue();
            }

            String businessLocation = etBusinessLocation.getText().toString();
            String businessName = etBusinessName.getText().toString();
            String clientCid = etClientCid.getText().toString();
            String clientName = etClientName.getText().toString();
            String searchCoName = etCoName.getText().toString();
            String phone = etPhone.getText().toString();
            String assetSn = etAssetSn.getText().toString();
            String assetName = etAssetName.getText().toString();
            String contractNo = etContractNo.getText().toString();
            String frameNo = etFrameNo.getText().toString();
            // The order must match onResult's parameters, where business name comes before
            // business location and contract number comes before client name. Swapping two of
            // these strings still compiles, so a mistake would go unnoticed by the compiler.
            listener.onResult(businessName, businessLocation, branchId, clientCid, contractNo, clientName, phone, searchCoName, assetSn, assetName, frameNo);
            dismiss();
        });
    }

    public interface VehicleTrackingSearchDialogListener {
        /**
         * Each value is the raw text of its field, possibly empty and never trimmed. branchId is
         * empty when no branch was picked.
         */
        void onResult(String businessName, String businessLocation, String branchId, String clientCid, String contractNo, String clientName, String phone, String searchCoName, String assetSn, String assetName, String frameNo);
    }

}

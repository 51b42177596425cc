/*
 * Lets the user build a list of business entries, each a name and an income, and submit it against
 * a request id taken from the launching intent. The list in businessList is the same object the
 * adapter displays, so every add or remove changes it in place and then calls
 * notifyDataSetChanged. The adapter's add row opens an AddBusinessDialog, and the dialog reports
 * back through onAddBusinessListener; clicking an entry removes it. Submitting sends the list to
 * TaskAPI as Gson JSON, and on success sets a result and finishes.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.AddBusinessDialog;

import java.util.ArrayList;
import java.util.List;

public class RequestEditOccupationActivity extends NetworkBaseUploadActivity implements AddBusinessDialog.BusinessDialogListener{
    /**
     * Casts context to Activity so the caller can receive the result, so it must be called with an
     * Activity; the id is read back in initViews under the same "mRequestId" key.
     */
    public static void launch(Context context, String mRequestId) {
        Intent intent = new Intent(context, RequestEditOccupationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", mRequestId);
        ((Activity) context).startActivityForResult(intent, RequestRegisterEditActivity.EDIT_REQUEST_REGISTER_RRQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_request_edit_occupation;
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_add_request_occupation)
    RelativeLayout rlAddOccupation;
    @BindView(R.id.rv_add_request_occupation)
    RecyclerView mRvAddBusiness;

    private AddBusinessDialog addBusinessDialog;

    private List<AddBusiness> businessList;
    private AddBusinessAdapter addBusinessAdapter;
    private String mRequestId;

    @Override
    protected void initViews() {
        // The list must exist before setAddBusinessAdapter, because the adapter is handed this
        // exact reference; mRequestId is null if the extra was not put.
        businessList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.occupation));
        mRequestId=getIntent().getStringExtra("mRequestId");
        setAddBusinessAdapter();
    }

    private void setAddBusinessAdapter() {
        addBusinessAdapter = new AddBusinessAdapter(this, businessList, "add");
        addBusinessAdapter.setIsShowAdd(true);
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
        addBusinessAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                // Only positions inside the list remove an entry; with 2 entries, positions 0 and
                // 1 remove, and position 2 is ignored here.
                if (position < businessList.size()) {
                    businessList.remove(position);
                    addBusinessAdapter.notifyDataSetChanged();
                }
            }
        });

        addBusinessAdapter.setOnAddOccupationListener(new AddBusinessAdapter.OnAddOccupationListener() {
            @Override
            public void onAddOccupationListener(int position) {
                // Opens the dialog only for the position one past the last entry; with 2 entries
                // only position 2 does, so clicks on existing rows never open it.
                if (businessList.size() == position) {
                    // A new dialog is created on each add, because onAddBusinessListener dismisses
                    // the previous one and clears this field.
                    addBusinessDialog = new AddBusinessDialog(RequestEditOccupationActivity.this, false);
                    addBusinessDialog.setBusinessDialogListener(RequestEditOccupationActivity.this);
                    addBusinessDialog.show();
                }
            }
        });
    }

    @Override
    public void onAddBusinessListener(boolean clickedBtnIndex, String businessName, String businessIncome) {
        if (clickedBtnIndex) {
            AddBusiness addBusiness = new AddBusiness();
            addBusiness.setBusiness_name(businessName);
            addBusiness.setBusiness_income(businessIncome);
            businessList.add(addBusiness);
            addBusinessAdapter.notifyDataSetChanged();
        }
        if (addBusinessDialog != null) {
            addBusinessDialog.dismiss();
            addBusinessDialog = null;
        }
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_add_request_occupation_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_request_occupation_sub:
                submitOccupation();
                break;
            case R.id.btn_topbar_left:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void submitOccupation() {
        // An empty list shows a toast and makes no network call, so the server never receives an
        // empty business string from here.
        if (businessList.size() <= 0) {
            ToastUtil.messageToast(this, getResources().getString(R.string.register_add_occupation));
        } else {
            // The progress shown here is hidden in both callbacks, so each outcome ends with
            // onHideing.
            onShowing();
            new TaskAPI().subEditRequestRegisterAddOccupation(mRequestId, getBusiness(), "",new OnHttpEmptyListener() {
                @Override
                public void onSuccess() {
                    onHideing();
                    // The result code is the same constant that launch passed as the request code.
                    setResult(RequestRegisterEditActivity.EDIT_REQUEST_REGISTER_RRQUEST);
                    finish();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    onHideing();
                    // Failures are passed to the upload base class, and the activity stays open so
                    // the list can be resubmitted.
                    RequestEditOccupationActivity.super.onUploadFailed(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Returns "" for an empty list and otherwise the Gson JSON array of all entries, one object
     * per AddBusiness; submitOccupation only calls it when the list is non-empty.
     */
    private String getBusiness() {
        String Business = "";
        if (businessList.size() > 0) {
            Gson gson = new Gson();
            Business = gson.toJson(businessList);
        }
        return Business;
    }
}

/*
 * Shows a member's guarantees so the user can choose which ones belong to a client request, then
 * saves that choice and reports back to the screen that launched it. launch passes the request id,
 * the member id and the uids already selected as extras, and initViews reads them and builds the
 * adapter. Every onResume refetches the member's guarantee list, and the list callback marks the
 * earlier selections and refreshes the adapter. submit sends the adapter's current selection and
 * returns RESULT_OK on success. Loading, hiding and failure events of both requests go to the base
 * activity's onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectDialogActivity extends NetworkBaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_guarantee_select_dialog;
    }


    /**
     * Starts this screen for a result under Constants.REQUEST_CODE_REFRESH, so the caller's
     * onActivityResult gets RESULT_OK only after a successful submit. selectedList is cast to
     * ArrayList, so callers must pass an ArrayList instance or the cast throws ClassCastException.
     */
    public static void launch(Activity context, String requestId, String memberId, List<String> selectedList) {
        Intent intent = new Intent(context, GuaranteeSelectDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("requestId", requestId);
        intent.putExtra("memberId", memberId);
        intent.putStringArrayListExtra("selected", (ArrayList<String>) selectedList);
        context.startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH);
    }

    private String requestId;
    private String memberId;
    /**
     * Uids of guarantees already attached to the request, compared against each fetched item in
     * the list callback.
     */
    private List<String> selected;

    @Override
    protected void initViews() {

        requestId = getIntent().getStringExtra("requestId");
        memberId = getIntent().getStringExtra("memberId");
        selected = getIntent().getStringArrayListExtra("selected");

        // Runs after the extras are read because the adapter is built with requestId.
        bindAdapter();
    }

    @BindView(R.id.rv_client_guarantee_select_recyclerView)
    CustomRecyclerView mRvGuarantee;


    private GuaranteeSelectRvAdapter adapter;

    /**
     * The list callback refills this same object in place and then notifies the adapter, so the
     * reference is never replaced.
     */
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();


    /**
     * Needs mRvGuarantee already bound to the layout, since it configures that view directly.
     */
    private void bindAdapter() {
        adapter = new GuaranteeSelectRvAdapter(this, guaranteeList, requestId);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Refetches on every resume, so coming back to this screen reloads the list and applies
        // the selection marks again.
        getData();
        super.onResume();
    }

    private ClientPresenter mClientPresenter = new ClientPresenter();

    private void submit() {
        // Sends whatever the adapter reports as selected at this moment; the outcome arrives in
        // addCallback.
        mClientPresenter.updateGuaranteeRelativeList(requestId, adapter.getSelected_item(), addCallback);
    }

    private void getData() {
        mClientPresenter.getGuaranteeList(memberId, callback);
    }

    private IHttpEmptyCallback addCallback = new IHttpEmptyCallback() {
        @Override
        public void onShowing() {
            GuaranteeSelectDialogActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectDialogActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            GuaranteeSelectDialogActivity.this.onFailed(errorCode, errorMsg);
        }

        @Override
        public void onSuccess() {
            ToastUtil.messageToast(GuaranteeSelectDialogActivity.this, "transfrom success");

            // The launcher sees RESULT_OK only here; leaving through btn_back finishes without
            // setResult, so the caller gets the default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        }
    };

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> list) {

            // A null list leaves the previous contents in place, but the adapter is still notified
            // below.
            if (list != null) {
                guaranteeList.clear();
                // mark guarantees that are already selected for this request
                for (GuaranteeRelativeV2 guaranteeRelativeV2 : list) {
                    for (String s : selected) {
                        // Uids are compared without regard to case, so uid "G7" matches selected
                        // entry "g7"; every item is checked against every selected id, and a
                        // duplicate id only sets the same value again.
                        if (guaranteeRelativeV2.getUid().equalsIgnoreCase(s)) {
                            guaranteeRelativeV2.setRequest_id(requestId);
                        }
                    }
                }
                guaranteeList.addAll(list);
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errMsg) {
            GuaranteeSelectDialogActivity.this.onFailed(errorCode, errMsg);
        }

        @Override
        public void onShowing() {
            GuaranteeSelectDialogActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectDialogActivity.this.onHideing();
        }
    };

    @OnClick({R.id.btn_back, R.id.tv_client_select_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_client_select_submit:
                submit();
                break;
        }
    }
}

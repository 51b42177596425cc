/*
 * Shows the guarantee relatives already attached to a request and lets the user edit one, open a
 * separate picker screen, or tap the info, images or assets row, then hands a result back to the
 * caller and closes. Its inputs all come from the launch intent and are read in initViews: the
 * member id, request id, selected ids, attached list and a type. Each result carries an int "flag"
 * and an "IsFresh" value. The three rows return IsFresh 0, while a successful submit or a
 * confirmed refresh from a child screen returns flag 888 with IsFresh 1.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapter;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView title;
    @BindView(R.id.nested_scroll_view_client_guarantee_select_list)
    NestedScrollView mSvGuaranteeList;
    @BindView(R.id.rv_client_guarantee_select_recyclerView)
    CustomRecyclerView mRvGuarantee;

    @BindView(R.id.rv_client_request_recyclerView)
    CustomRecyclerView mRvGuaranteeSelected;
    @BindView(R.id.tv_client_select_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_client_return)
    TextView mTvReturn;
    private ClientPresenter mClientPresenter;
    private GuaranteeSelectRvAdapter adapter;
    private GuaranteeV2RvAdapter adapterSelected;
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Replaced in initViews by the list from the intent, so the empty list created here is not the
     * one shown.
     */
    private List<GuaranteeRelativeV2> mGuaranteeRelationList = new ArrayList<>();
    private String memberId;
    private String requestId;
    @BindView(R.id.tv_client_go_to_edit)
    TextView mTvEditRelative;
    /**
     * Uids passed in by the caller. They are matched, ignoring case, against fetched relatives and
     * forwarded to the picker screen.
     */
    private List<String> selected;
    /**
     * A value of 0 hides the go-to-edit text at start; any other value shows it.
     */
    private int type = 0;

    /**
     * The caller must be an Activity because the screen is started for a result with request code
     * 888. The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable fails here with ClassCastException.
     */
    public static void launch(Activity context, String memberId, String requestId, ArrayList<String> selected, List<GuaranteeRelativeV2> list, int type) {
        Intent intent = new Intent(context, GuaranteeSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("list", (Serializable) list);
        intent.putStringArrayListExtra("selected", selected);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_guarantee_select;
    }

    @Override
    protected void initViews() {
        memberId = getIntent().getStringExtra("memberId");
        requestId = getIntent().getStringExtra("requestId");
        selected = getIntent().getStringArrayListExtra("selected");
        // Unchecked cast of the list extra. It must run before setmRvGuaranteeSelectedAdapter so
        // that adapter receives the passed list rather than the field's initial empty one.
        mGuaranteeRelationList = (List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("list");
        type = getIntent().getIntExtra("type", 0);
        // For example, a launch with type 1 shows the go-to-edit text, while type 0 or a missing
        // extra leaves it hidden.
        if (type == 0) {
            mTvEditRelative.setVisibility(View.GONE);
        } else {
            mTvEditRelative.setVisibility(View.VISIBLE);
        }


        mClientPresenter = new ClientPresenter();
        title.setText("Select Guarantee");
        setmRvGuaranteeSelectedAdapter();
        setGuaranteeAdapter();
        // setListener depends on adapter, which setGuaranteeAdapter creates just before it.
        setListener();
        // The selectable list and its submit and return controls start hidden, leaving only the
        // attached list visible.
        mRvGuarantee.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);
        mTvReturn.setVisibility(View.GONE);

    }

    private void setGuaranteeAdapter() {
        // requestId is handed to this adapter along with guaranteeList, which the list callback
        // fills.
        adapter = new GuaranteeSelectRvAdapter(this, guaranteeList, requestId);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    private void setmRvGuaranteeSelectedAdapter() {
        adapterSelected = new GuaranteeV2RvAdapter(this, mGuaranteeRelationList);
        mRvGuaranteeSelected.setNestedScrollingEnabled(false);
        mRvGuaranteeSelected.setLayoutManager(new LinearLayoutManager(this));
        mRvGuaranteeSelected.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuaranteeSelected.setAdapter(adapterSelected);

        adapterSelected.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Opens the edit screen for the tapped attached relative, passing its relative id
                // and this request id, whereas the list screen passes uid and null.
                GuaranteeEditActivity.launch(GuaranteeSelectActivity.this, memberId, mGuaranteeRelationList.get(position).getRelative_id(), requestId);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_guarantee_select_info, R.id.ll_guarantee_select_images, R.id.ll_guarantee_select_assets,
            R.id.tv_client_select_submit, R.id.tv_client_return, R.id.tv_client_go_to_edit})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_guarantee_select_assets:
                // Each of these three rows returns RESULT_OK with its own flag (666 here, 777 and
                // 999 below) and IsFresh 0, then closes the screen.
                intent.putExtra("flag", 666);
                intent.putExtra("IsFresh", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_guarantee_select_info:
                intent.putExtra("flag", 777);
                intent.putExtra("IsFresh", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_guarantee_select_images:
                intent.putExtra("flag", 999);
                intent.putExtra("IsFresh", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_client_select_submit:
                // Sends the adapter's current selection for this request. The screen stays open
                // until addCallback reports success.
                mClientPresenter.updateGuaranteeRelativeList(requestId, adapter.getSelected_item(), addCallback);
                break;
            case R.id.tv_client_return:
                // Restores the starting layout: the attached list and edit text are shown, and the
                // selectable list with its submit and return controls is hidden.
                mRvGuaranteeSelected.setVisibility(View.VISIBLE);
                mTvEditRelative.setVisibility(View.VISIBLE);
                mTvReturn.setVisibility(View.GONE);
                mTvSubmit.setVisibility(View.GONE);
                mRvGuarantee.setVisibility(View.GONE);
                break;
            case R.id.tv_client_go_to_edit:
                // Opens the picker with this request, this member and the originally selected ids.
                GuaranteeSelectDialogActivity.launch(GuaranteeSelectActivity.this, requestId, memberId, selected);
                break;
            default:
                break;
        }
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                GuaranteeRelativeV2 data = guaranteeList.get(position);
            }
        });
    }

    private IHttpEmptyCallback addCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // On success the caller receives flag 888 and IsFresh 1, the same result that
            // onActivityResult sends after a refresh.
            ToastUtil.messageToast(GuaranteeSelectActivity.this, "transfrom success");
            Intent intent = new Intent();
            intent.putExtra("flag", 888);
            intent.putExtra("IsFresh", 1);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeSelectActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Failures go to the activity's own onFailed, whereas the list callback shows an error
            // hint against mSvGuaranteeList.
            GuaranteeSelectActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> t) {
            if (t != null) {
                guaranteeList.clear();
                // Before the list is shown, each fetched relative whose uid matches a selected id,
                // ignoring case, is marked with this request id. For example, with selected
                // ["ab12"], a relative with uid "AB12" gets request_id set to requestId, and the
                // others keep theirs.
                for (GuaranteeRelativeV2 data : t) {
                    for (String d : selected) {
                        if (data.getUid().equalsIgnoreCase(d)) {
                            data.setRequest_id(requestId);
                        }
                    }
                }
                // All fetched relatives are kept, whether or not they matched. A null response
                // leaves guaranteeList unchanged but still notifies the adapter.
                guaranteeList.addAll(t);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errMsg) {
            AppUtil.errorHint(GuaranteeSelectActivity.this, errorCode, errMsg, mSvGuaranteeList);
        }

        @Override
        public void onShowing() {
            GuaranteeSelectActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectActivity.this.onHideing();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under Constants.REQUEST_CODE_REFRESH is passed on to this screen's caller as
        // flag 888 with IsFresh 1, and this screen then closes; other results are ignored.
        if (requestCode == Constants.REQUEST_CODE_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("flag", 888);
                intent.putExtra("IsFresh", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}

/*
 * Shows a member's loan requests on one screen. launch packs the ids into the intent, and
 * initViews reads them back and wires two lists. Each onResume, pull-to-refresh or OK activity
 * result calls getData, whose callback fills the client header, the request list, the four-step
 * progress list and which panels and buttons are visible. The first request returned is kept, and
 * submit and cancel act on it after the user confirms a dialog. A lock flag from the same response
 * stops the detail rows from opening their sub-screens, and the two credit rows open a web page
 * built from the intent's ids.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.RequestProgressAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.RequestProgressBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentListActivity;
import com.selvovik.co.module.ac.client.incomebusiness.IncomeBusinessListActivity;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalaryListActivity;
import com.selvovik.co.module.ac.client.interest.InterestFeeChargeListActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListRelativeCallbackV2;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BizStateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.RoundImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户申请
 * <p>
 * 客户申请列表
 */
public class ClientRequestActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG = ClientRequestActivity.class.getSimpleName();
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.lv_client_request)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.swipe_client_request)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_client_request_page)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_client_request_submit_to_audit)
    SimpleButton mBtnSubmitToAudit;
    @BindView(R.id.tv_client_detail_credit_to_bm)
    TextView tvSubmitToApprover;
    @BindView(R.id.btn_client_request_cancel_submit)
    SimpleButton mBtnCancelSubmit;
    @BindView(R.id.ll_is_show_part)
    LinearLayout mLlIsShowPart;
    @BindView(R.id.ll_client_request_progress)
    LinearLayout mLlRequestProgress;
    @BindView(R.id.ll_client_detail_request_for_credit)
    LinearLayout llSuggestForCredit;         //是否显示推荐给审批人：isShowSuggestMenu == 1 时显示，否则隐藏
    @BindView(R.id.rv_client_request_progress)
    CustomRecyclerView mRvRequestProgress;
    /**
     * Handed to the request adapter once in initViews, then only changed in place and followed by
     * notifyDataSetChanged, so the shown rows follow this list.
     */
    private List<ClientRequest> mClientRequestList = new ArrayList<>();
    private ClientPresenter mClientPresenter;
    private ClientRequestAdapter mAdapter;
    private PromptDialog mCancelDialog, mSubmitDialog;

    //头部
    @BindView(R.id.rv_client_request_header)
    RelativeLayout rvClientHeader;
    @BindView(R.id.iv_client_request_head)
    RoundImageView ivClientHead;
    @BindView(R.id.tv_client_request_login_code_or_id)
    TextView tvLoginCodeOrId;
    @BindView(R.id.tv_client_request_name_en_kh)
    TextView tvNameEnKh;
    @BindView(R.id.tv_client_request_phone)
    TextView tvPhone;
    @BindView(R.id.tv_client_request_state)
    TextView tvMemberState;
    @BindView(R.id.ll_asset_and_income)
    LinearLayout llAssetAndIncome;

    private List<RequestProgressBean> mLoanProgressList;
    private RequestProgressAdapter mProgressAdapter;
    /**
     * Read from the intent in initViews and later concatenated as they are into the web-page query
     * strings of the two credit rows.
     */
    private String mMemberId, obj_uid, uid, login_code;
    private String mRequestId;
    /**
     * First request of the latest non-empty response; it stays null until one arrives, and while
     * it is null submit and cancel do nothing.
     */
    private ClientRequest clientRequest;
    /**
     * Taken from each successful response; while it is 1 every detail row and both credit rows
     * show a toast instead of opening their screen.
     */
    private int mIsLockCoEdit = 0;// 1:已锁定

    /**
     * Puts each argument under its own extra key; initViews reads memberId, obj_uid, uid,
     * login_code and request_id back under the same keys.
     */
    public static void launch(Context context, String memberId, String salary, String obj_uid, String Uid, String login_code, String request_id) {
        Intent intent = new Intent(context, ClientRequestActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("salary", salary);
        intent.putExtra("obj_uid", obj_uid);
        intent.putExtra("uid", Uid);
        intent.putExtra("login_code", login_code);
        intent.putExtra("request_id", request_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request;
    }

    @Override
    protected void initViews() {
        mLoanProgressList = new ArrayList<>();
        mClientPresenter = new ClientPresenter();
        swipeRefreshLayout.setOnRefreshListener(this);

        // getStringExtra returns null for a key that was not put, so starting this screen without
        // launch leaves these ids null.
        mMemberId = getIntent().getStringExtra("memberId");
        obj_uid = getIntent().getStringExtra("obj_uid");
        uid = getIntent().getStringExtra("uid");
        login_code = getIntent().getStringExtra("login_code");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.client_request));
        mAdapter = new ClientRequestAdapter(this, mClientRequestList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Opens the edit screen for the tapped row. The size check guards against a tap arriving
        // while a refresh has just cleared the list.
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (mClientRequestList != null) {
                    if (position < mClientRequestList.size()) {
                        ClientRequest clientRequest = mClientRequestList.get(position);
                        //是否可以编辑基础信息：1（可编辑）0（不可编辑）
                        int can_edit_next = clientRequest.getIs_can_edit() == 1 ? 0 : 1;
                        ClientRequestEditActivity.launch(ClientRequestActivity.this, mMemberId,clientRequest, can_edit_next,clientRequest.getIs_can_edit_relative(),clientRequest.getIs_show_submit_op(),obj_uid, uid,login_code);
                    }
                }
            }
        });
        // Set up after the request list; the progress adapter must exist before any response
        // arrives, because onSuccess notifies it.
        setRequestProgressAdapter();
    }

    private void setRequestProgressAdapter() {
        mProgressAdapter = new RequestProgressAdapter(this, mLoanProgressList);
        mRvRequestProgress.setLayoutManager(new LinearLayoutManager(this));
        mRvRequestProgress.setAdapter(mProgressAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //是否有草稿记录
        showDraft = DbAnalysis.getInstance().hasClientRequestHistoryDraft(Integer.parseInt(mMemberId));
        getData();
    }

    private boolean showDraft;

    /**
     * Every reload of the screen goes through here, with requestCallbacks as the single handler of
     * the result.
     */
    private void getData() {
        mClientPresenter.getLastClientRequest(mRequestId, mMemberId, requestCallbacks);
    }

    //请求申请列表回调
    private IHttpListRelativeCallbackV2<ClientRequest> requestCallbacks = new IHttpListRelativeCallbackV2<ClientRequest>() {

        // Applies one response to the whole screen. The flags are read first, then the request
        // list, and the final empty-list check overrides the progress panel visibility set
        // earlier.
        @Override
        public void onSuccess(int isLockCoEdit, int isShowOtherList, int isShowSuggestMenu, int isShowToApproverMenu,String remark,
                              List<ClientRequest> beanList, ClientBaseInfoBean clientInfo) {
            if (clientInfo != null)
                bindClientHeader(clientInfo);
            // Stored for onClick, which checks it each time a detail or credit row is tapped.
            mIsLockCoEdit = isLockCoEdit;

            // Bit 1 and above choose between the other panels and the progress panel: 2 or 3 shows
            // the panels, while 0 or 1 shows progress. A negative value also shifts to non-zero
            // and shows the panels.
            if ((isShowOtherList >> 1) != 0) {//右移一位不为0时显示其他部分，隐藏流程进度
                mLlIsShowPart.setVisibility(View.VISIBLE);
                mLlRequestProgress.setVisibility(View.GONE);
            } else {
                mLlIsShowPart.setVisibility(View.GONE);
                mLlRequestProgress.setVisibility(View.VISIBLE);
            }

            // Bit 0 controls the asset-and-income row on its own: 3 shows it, 2 hides it. A
            // negative odd value gives a remainder of -1, which also counts as shown.
            if (isShowOtherList % 2 != 0) {//最低位判断是否显示资产和收入
                llAssetAndIncome.setVisibility(View.VISIBLE);
            } else {
                llAssetAndIncome.setVisibility(View.GONE);
            }

            // Only exactly 1 shows the suggest-for-credit row; any other value hides it.
            if (isShowSuggestMenu == 1) {
                llSuggestForCredit.setVisibility(View.VISIBLE);
            } else llSuggestForCredit.setVisibility(View.GONE);

            if (isShowToApproverMenu == 1) {
                tvSubmitToApprover.setVisibility(View.VISIBLE);
            } else tvSubmitToApprover.setVisibility(View.GONE);

            // Cleared and notified before repopulating, so a null or empty list leaves the list
            // view empty instead of showing the previous rows.
            mClientRequestList.clear();
            mAdapter.notifyDataSetChanged();
            // The buttons and progress steps below are only updated when at least one request came
            // back, so with an empty list they keep their previous state.
            if (beanList != null && beanList.size() > 0) {
                mClientRequestList.addAll(beanList);
                mAdapter.notifyDataSetChanged();
                clientRequest = beanList.get(0);
                ClientRequest.ProcessStepStateBean processStepStateBean = clientRequest.getProcess_step_state();
                // The progress list is rebuilt only when the first request carries step states;
                // without them the old steps stay in the adapter.
                if (processStepStateBean != null) {
                    mLoanProgressList.clear();
                    mProgressAdapter.notifyDataSetChanged();
                    setRequestProgress(processStepStateBean);
                }
                int is_show_submit_op = clientRequest.getIs_show_submit_op();//申请是否可提交（1：可提交 0：不可提交）
                if (is_show_submit_op == 1) {
                    mBtnSubmitToAudit.setVisibility(View.VISIBLE);
                } else {
                    mBtnSubmitToAudit.setVisibility(View.GONE);
                }
                int is_show_cancel_submit = clientRequest.getIs_show_cancel_submit();//申请是否可撤销（1：可撤销 0：不可撤销）
                if (is_show_cancel_submit == 1) {
                    mBtnCancelSubmit.setVisibility(View.VISIBLE);
                } else {
                    mBtnCancelSubmit.setVisibility(View.GONE);
                }
            }

            // Covers both a null and an empty beanList, hiding the progress panel even when the
            // flags above asked to show it.
            if (mClientRequestList.size() == 0) {
                mLlRequestProgress.setVisibility(View.GONE);
            }
        }

        // Drives the pull-to-refresh spinner from the request's start and end, including for loads
        // started by onResume or onActivityResult.
        @Override
        public void onShowing() {
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The page layout is passed along with the code and message so the shared error helper can
        // show the failure on this screen.
        @Override
        public void onFailed(int topCode, String errorMsg) {
            AppUtil.errorHint(ClientRequestActivity.this, topCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * 请求进度
     */
    private void setRequestProgress(ClientRequest.ProcessStepStateBean bean) {
        // Adds the four steps in a fixed order: approve request, research, committee grant, then
        // contract signing. Each step takes its process value from the matching field, and the
        // adapter is notified once at the end.
        int approve_request = bean.getApprove_request();
        int co_research = bean.getCo_research();
        int committee_grant = bean.getCommittee_grant();
        int sign_credit_contract = bean.getSign_credit_contract();

        RequestProgressBean progressBean = new RequestProgressBean();
        progressBean.setContent(getResources().getString(R.string.request_approved_request));
        progressBean.setProcess(approve_request);
        mLoanProgressList.add(progressBean);

        progressBean = new RequestProgressBean();
        progressBean.setContent(getResources().getString(R.string.request_co_research));
        progressBean.setProcess(co_research);
        mLoanProgressList.add(progressBean);

        progressBean = new RequestProgressBean();
        progressBean.setContent(getResources().getString(R.string.request_committee_approved));
        progressBean.setProcess(committee_grant);
        mLoanProgressList.add(progressBean);

        progressBean = new RequestProgressBean();
        progressBean.setContent(getResources().getString(R.string.request_counter_agreement));
        progressBean.setProcess(sign_credit_contract);
        mLoanProgressList.add(progressBean);

        mProgressAdapter.notifyDataSetChanged();
    }

    /**
     * One handler for every bound click. The detail and credit rows return early with a toast
     * while the client is locked.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_client_detail_credit_to_bm,R.id.btn_client_request_submit_to_audit, R.id.btn_client_request_cancel_submit, R.id.ll_client_detail_assets, R.id.ll_client_detail_income_business, R.id.ll_client_detail_income_salary, R.id.ll_client_detail_social_survey, R.id.ll_client_detail_extend_attachment, R.id.ll_client_detail_request_interest_charge, R.id.ll_client_detail_request_for_credit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_client_request_submit_to_audit:
                //提示框提示是否确认提交当前贷款申请给审批人
                if (mSubmitDialog == null) {
                    // Built the first time only, then reused on later taps. Button index 1
                    // confirms and sends the submit; any other index dismisses the dialog.
                    mSubmitDialog = new PromptDialog(ClientRequestActivity.this, "Are you sure submit to audit?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            if (clickedBtnIndex == 1) {
                                submitClientRequestToAudit();
                            } else {
                                mSubmitDialog.dismiss();
                            }
                        }
                    });
                }
                mSubmitDialog.show();
                break;

            case R.id.btn_client_request_cancel_submit:
                //提示框提示是否确认撤销当前贷款申请
                if (mCancelDialog == null) {
                    // Built and reused in the same way as the submit dialog; index 1 sends the
                    // cancel request.
                    mCancelDialog = new PromptDialog(ClientRequestActivity.this, getResources().getString(R.string.sure_cancel), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            if (clickedBtnIndex == 1) {
                                cancelSubmit();
                            } else {
                                mCancelDialog.dismiss();
                            }
                        }
                    });
                }
                mCancelDialog.show();
                break;
            case R.id.ll_client_detail_assets:
                // The same lock check is repeated before every row below, so a new row needs its
                // own check to respect the lock.
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                ClientRequestAssetsActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_income_business:
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                // The empty string fills the argument between member id and request id, exactly as
                // in the salary and attachment rows.
                IncomeBusinessListActivity.launch(this, mMemberId, "", mRequestId);
                break;
            case R.id.ll_client_detail_income_salary:
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                IncomeSalaryListActivity.launch(this, mMemberId, "", mRequestId);
                break;
            case R.id.ll_client_detail_social_survey:
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                ClientRequestSocialSurveyListActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_extend_attachment:
                //扩展附件
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                ExtendAttachmentListActivity.launch(this, mMemberId, "", mRequestId);
                break;
            case R.id.ll_client_detail_request_interest_charge:
                //利息、手续费
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                InterestFeeChargeListActivity.launch(ClientRequestActivity.this, mRequestId);
                break;
            case R.id.ll_client_detail_request_for_credit:
                //推荐给审批人
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                // The ids are joined without URL encoding, so a value containing & or = would
                // change the query; the page opens titled Suggest for credit.
                String urlAddCreditRequest = "https://demo.host.example/microbank/wap_operator/"
                        + "index.php?act=home&op=addCreditRequest"
                        + "&source=app"
                        + "&cid=" + obj_uid
                        + "&id=" + uid
                        + "&request_id=" + mRequestId
                        + "&name=" + login_code;
                WebViewActivity.launch(ClientRequestActivity.this, urlAddCreditRequest, "", "Suggest for credit", 0);
                break;
            case R.id.tv_client_detail_credit_to_bm:
                //推荐给审批人
                if (mIsLockCoEdit == 1) {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                // Built from the same base path, with urlParameter appending member_id and
                // request_id; the page opens with an empty title.
                String url = "https://demo.host.example/microbank/wap_operator/"
                        + "index.php?act=home&op=addCreditRequest"
                        + urlParameter();
                WebViewActivity.launch(ClientRequestActivity.this, url, "", "", 0);
                break;
            default:
                break;
        }
    }

    /**
     * 撤销申请
     */
    private void cancelSubmit() {
        // Cancelling needs the request kept by the last non-empty response; its uid is sent as a
        // string.
        if (clientRequest == null) return;
        mClientPresenter.cancelClientRequestToAudit(String.valueOf(clientRequest.getUid()), new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // The activity's loading indicator is hidden before finish closes the screen once
                // the cancel succeeds.
                ClientRequestActivity.this.onHideing();
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestActivity.this.onHideing();
            }

            @Override
            public void onFailed(int topCode, String errorMsg) {
                ClientRequestActivity.this.onHideing();
                // Hides the loading state first, then hands the error to the base class's own
                // onFailed rather than to any override here.
                ClientRequestActivity.super.onFailed(topCode, errorMsg);
            }
        });
    }

    /**
     * 提交申请数据给审批人
     */
    private void submitClientRequestToAudit() {
        // Same guard and flow as cancelSubmit: it does nothing until a request has been loaded,
        // and it closes the screen on success.
        if (clientRequest == null) return;
        mClientPresenter.submitClientRequestToAudit(String.valueOf(clientRequest.getUid()), new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ClientRequestActivity.this.onHideing();
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestActivity.this.onHideing();
            }

            @Override
            public void onFailed(int topCode, String errorMsg) {
                ClientRequestActivity.this.onHideing();
                ClientRequestActivity.super.onFailed(topCode, errorMsg);
            }
        });
    }

    /**
     * Produces the query tail for the credit-to-approver row, with the member id and request id
     * concatenated as they are.
     */
    private String urlParameter() {
        return "&act=report&op=toBMIndex&member_id=" + mMemberId + "&request_id=" + mRequestId;
    }

    /**
     * Reloads with the same request id and member id from the intent; the spinner is driven by
     * requestCallbacks.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen returning RESULT_OK triggers a reload, whatever its request code; other
        // result codes leave the screen unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // For this request code the UI thread waits one second before the reload starts.
                case Constants.ACTIVITY_REQUEST_CODE:
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            onRefresh();
        }
    }

    /**
     * Fills and shows the header; it is called only when the response includes client info, so
     * otherwise the header keeps its previous state.
     */
    private void bindClientHeader(ClientBaseInfoBean bean) {
        rvClientHeader.setVisibility(View.VISIBLE);
        // The size suffix is appended straight to the icon URL, and a gap-line colour is shown
        // while loading and on error.
        Glide.with(this)
                .load(bean.getMember_icon() + Constants.PHOTO_SIZE_240)
                .placeholder(R.color.colorGapLine).error(R.color.colorGapLine).into(ivClientHead);
        // Shows the login code with the object guid in brackets, for example code A01 and guid 7
        // give A01 (7).
        tvLoginCodeOrId.setText(bean.getLogin_code() + " (" + bean.getObj_guid() + ")");
        String phoneId = bean.getPhone_id();
        if (!TextUtils.isEmpty(phoneId)) {
            tvPhone.setText(phoneId);
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setVisibility(View.GONE);
        }
        String khDisplayName = " - ";
        String enDisplayName = " - ";
        // An empty name, or the literal text null, falls back to " - "; for example, a missing
        // Khmer name with an English name of Sok shows " -  / Sok".
        if (!TextUtils.isEmpty(bean.getKh_display_name()) && !"null".equals(bean.getKh_display_name())) {
            khDisplayName = bean.getKh_display_name();
        }
        if (!TextUtils.isEmpty(bean.getDisplay_name()) && !"null".equals(bean.getDisplay_name())) {
            enDisplayName = bean.getDisplay_name();
        }
        tvNameEnKh.setText(khDisplayName + " / " + enDisplayName);
        // The member state value is handed to a shared helper, which applies it to the state text
        // view.
        BizStateUtil.applyMemberState(this, tvMemberState, bean.getMember_state());
    }
}

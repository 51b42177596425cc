/*
 * Shows one client's detail screen. The member id from the launching intent is used on every
 * resume to fetch the client's base info and contact list through ClientPresenter. The two
 * callbacks fill the header, names, phone, credit line, contact list and section values. The
 * fetched bean and its lock flag are kept in fields that the click handlers read later, so a tap
 * opens a follow-up screen or web page for the same member, or shows a locked toast when the flag
 * is 1. Until the first success, the bean is null and the flag is 0: handlers that need the bean
 * do nothing, while those that use only the member id still open.
 */
package com.selvovik.co.module.ac.client;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.ContactRvAdatper;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.activate.ActivateActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;
import com.selvovik.co.module.ac.client.custom.CustomCodeEditActivity;
import com.selvovik.co.module.ac.client.custom.CustomContractListActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilySurveyActivity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BizStateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods called on this activity but not declared here, such as onShowing, onHideing, onFailed
 * and switchUnitWindow, are inherited from NetworkBaseActivity, which also calls attachLayoutRes
 * and initViews.
 */
public class ClientDetailInfoActivity extends NetworkBaseActivity {

    private String TAG = "ClientDetailInfoActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.sv_content)
    NestedScrollView mScContent;

    @BindView(R.id.iv_client_detail_head)
    ImageView mIvHead;

    @BindView(R.id.tv_client_detail_login_code_or_id)
    TextView mTvLoginCodeOrId;

    @BindView(R.id.tv_client_detail_state)  //客戶狀態
            TextView mTvMemberState;

    @BindView(R.id.tv_custom_contract_count)
    TextView tvCustomContractCount;

    @BindView(R.id.tv_client_detail_credit_banlance)
    AutoMarqueeTextView mTvBanlance;

    @BindView(R.id.rv_contact_list)
    CustomRecyclerView mRvContactList;

    @BindView(R.id.iv_client_detail_profile)
    ImageView mIvInformation;

    @BindView(R.id.tv_client_detail_profile_right)
    TextView mTvProfileRight;

    @BindView(R.id.tv_client_detail_name_en_kh)
    TextView mTvNameEnKh;

    @BindView(R.id.tv_client_detail_credit_relative)
    TextView mTvRelative;

    @BindView(R.id.tv_client_detail_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_client_detail_credit_personal_file)
    TextView mTvPersonalFile;

    @BindView(R.id.tv_client_detail_client_request) //申请记录
            TextView mTvClientRequest;

    @BindView(R.id.tv_client_detail_credit_assets_number)
    TextView mTvAssets;

    @BindView(R.id.tv_client_detail_family_survey)
    TextView mTvFamilySurvey;

    /**
     * Identifiers attached to popup menu entries and handed back to the selection callback in
     * selectRightFunction; they must stay distinct so each entry maps to exactly one case.
     */
    private static final int POPUPWINDOW_DOCUMENT_LIB = 1;
    private static final int POPUPWINDOW_REPORT = 2;
    private static final int POPUPWINDOW_OTHER = 3;
    private static final int POPUPWINDOW_ACTIVATE = 4;
    private static final int POPUPWINDOW_FINGERPRINT = 5;

    /**
     * Read from the "memberId" extra in initViews; it is null if the activity was started without
     * that extra, and it is passed unchanged to every request and launched screen.
     */
    private String mMemberId;

    /**
     * Null until the first successful base-info fetch and replaced on each later success;
     * urlParameter dereferences it, so every caller checks it for null first.
     */
    private ClientBaseInfoBean mClientBaseInfoBean;

    /**
     * Filled once in initViews; each entry pairs an icon, a label and an id that the popup
     * callback receives.
     */
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();
    /**
     * Handed to the adapter in initViews and refreshed in place by the contact callback, which
     * then notifies the adapter.
     */
    private List<ContactBean> contactList = new ArrayList<>();
    private ContactRvAdatper mAdapter;
    /**
     * Copy of the bean's is_lock_for_co_edit value; 1 means locked and any other value means open,
     * and it stays 0 until the first fetch succeeds.
     */
    private int mIsLockCoEdit = 0;

    /**
     * The extra key must match the one read in initViews, or mMemberId ends up null.
     */
    public static void launch(Context activity, String memberId) {
        Intent intent = new Intent(activity, ClientDetailInfoActivity.class);
        intent.putExtra("memberId", memberId);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_detail_info;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        mTvTitle.setText(getString(R.string.client));
        // Placeholder credit text shown until the base-info callback replaces it with real
        // amounts.
        mTvBanlance.setText(getString(R.string.limit) + ": 0.00 / " + getString(R.string.balance) + ": 0.00");

        mAdapter = new ContactRvAdatper(this, contactList);
        mRvContactList.setLayoutManager(new LinearLayoutManager(this));
        mRvContactList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvContactList.setAdapter(mAdapter);

        mBtnRight.setImageResource(R.drawable.more);

        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_document_lib, R.string.document_lib, POPUPWINDOW_DOCUMENT_LIB);
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_report, R.string.report, POPUPWINDOW_REPORT);
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_collect_fingerprint, R.string.collect_fingerprint, POPUPWINDOW_FINGERPRINT);
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_activate, R.string.activate, POPUPWINDOW_ACTIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initViews reloads the data each time the user returns
        // from a sub-screen that may have changed it; a new presenter is created for each fetch.
        new ClientPresenter().getClientBaseInfo(mMemberId, getClientBaseInfoCallback, getContackCallback);
    }

    /**
     * Drives the progress indicator and error display for the screen; the contact callback below
     * does neither.
     */
    private IHttpBeanCallback<ClientBaseInfoBean> getClientBaseInfoCallback = new IHttpBeanCallback<ClientBaseInfoBean>() {
        @Override
        public void onSuccess(ClientBaseInfoBean bean) {
            mClientBaseInfoBean = bean;
            mIsLockCoEdit=bean.getIs_lock_for_co_edit();
            ClientBaseInfoBean.CreditInfoBean infoBean = bean.getCredit_info();
            // Constants.PHOTO_SIZE_240 is appended to the icon URL before Glide loads it into the
            // header image.
            Glide.with(ClientDetailInfoActivity.this).load(mClientBaseInfoBean.getMember_icon() + Constants.PHOTO_SIZE_240).into(mIvHead);

            // Shows the login code followed by the guid in parentheses, e.g. login "abc" and guid
            // "G1" give "abc (G1)".
            mTvLoginCodeOrId.setText(mClientBaseInfoBean.getLogin_code() + " (" + mClientBaseInfoBean.getObj_guid() + ")");
            mTvPhone.setText("+" + mClientBaseInfoBean.getPhone_country() + "-" + mClientBaseInfoBean.getPhone_number());
            tvCustomContractCount.setText(String.valueOf(mClientBaseInfoBean.getContract_valid_num()));
            // Both names default to " - ", and the literal string "null" counts as empty, so a
            // missing kh name with display name "Dara" shows " - / Dara".
            String khDisPlayName = " - ";
            String enDisPlayName = " - ";
            if (!TextUtils.isEmpty(mClientBaseInfoBean.getKh_display_name()) && !"null"
                    .equals(mClientBaseInfoBean.getKh_display_name())) {
                khDisPlayName = mClientBaseInfoBean.getKh_display_name();
            }
            if (!TextUtils.isEmpty(mClientBaseInfoBean.getDisplay_name()) && !"null".equals(mClientBaseInfoBean.getDisplay_name())) {
                enDisPlayName = mClientBaseInfoBean.getDisplay_name();
            }
            mTvNameEnKh.setText(khDisPlayName + " / " + enDisPlayName);
            // infoBean is dereferenced without a check, so a response with no credit_info fails
            // here; both amounts go through AppUtil.formatAmountString.
            mTvBanlance.setText(getString(R.string.limit) + ": " + AppUtil.formatAmountString(infoBean.getCredit()) + " / " + getString(R.string.balance) + ": " + AppUtil.formatAmountString(infoBean.getBalance()));

            // lock runs after the common fields are set, because it overwrites several section
            // texts depending on the lock flag.
            lock(bean);
            BizStateUtil.applyMemberState(ClientDetailInfoActivity.this,mTvMemberState,bean.getMember_state());
        }

        @Override
        public void onShowing() {
            ClientDetailInfoActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientDetailInfoActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Errors are reported through AppUtil.errorHint, anchored on the scroll view.
            AppUtil.errorHint(ClientDetailInfoActivity.this, errorCode, errorMsg, mScContent);
        }
    };

    private IHttpListCallback<ContactBean> getContackCallback = new IHttpListCallback<ContactBean>() {
        @Override
        public void onSuccess(List<ContactBean> beanList) {
            // A null list keeps the contacts already shown, while an empty list clears them.
            if (beanList != null) {
                contactList.clear();
                contactList.addAll(beanList);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Empty on purpose, so the contact request shows no progress of its own and its failures
        // leave the current list as it is.
        @Override
        public void onShowing() {
        }

        @Override
        public void onHideing() {
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
        }
    };

    /**
     * When the flag is 1, every section value becomes the lock text with a gray lock icon at the
     * end and the profile status icon is hidden; otherwise the section values come from the
     * officer research result.
     */
    private void lock(ClientBaseInfoBean baseInfoBean) {
        if (baseInfoBean.getIs_lock_for_co_edit() == 1) {
            mIvInformation.setVisibility(View.GONE);
            mTvProfileRight.setText(getString(R.string.lock));
            mTvRelative.setText(getString(R.string.lock));
            mTvRelative.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvProfileRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvPersonalFile.setText(getString(R.string.lock));
            mTvPersonalFile.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);

            mTvClientRequest.setText(getString(R.string.lock));
            mTvClientRequest.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);

            mTvAssets.setText(getString(R.string.lock));
            mTvAssets.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);

            mTvFamilySurvey.setText(getString(R.string.lock));
            mTvFamilySurvey.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
        } else {
            OfficerResearchResult officerResearchResultBean = baseInfoBean.getOfficerResearchResult();
            // With no research result, the early return leaves the section values as the layout or
            // an earlier call set them.
            if (officerResearchResultBean == null) {
                return;
            }
            int isDone = officerResearchResultBean.getInformation().getIs_done();
            // An is_done of 1 shows the complete icon, and any other value shows the incomplete
            // one.
            if (isDone == 1) {
                mIvInformation.setImageResource(R.drawable.information_complete);
            } else {
                mIvInformation.setImageResource(R.drawable.information_un_complete);
            }

            String verfication_file_time =officerResearchResultBean.getVerification_file().getLast_time();
            // Reformats the last verification time to date only, so a value such as "YYYY-MM-DD
            // 14:30:00" loses its time part.
            mTvPersonalFile.setText(AppUtil.formatDate(verfication_file_time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));

            mTvAssets.setText(officerResearchResultBean.getTotal_asset_num() + "");
        }
    }

    /**
     * A single handler for all the bound views, dispatched on the view id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.ll_client_detail_profile, R.id.ll_client_detail_personal_file,
          R.id.tv_client_detail_credit_report, R.id.ll_client_detail_client_request, R.id.ll_client_detail_relative,
            R.id.ll_client_detail_assets_info, R.id.ll_client_detail_family_survey, R.id.btn_topbar_right,
            R.id.ll_custom_code, R.id.ll_custom_contract_code, R.id.rv_client_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_client_detail_profile:  //基本资料
                // The profile page URL needs urlParameter, which reads the bean, so the tap does
                // nothing before data loads.
                if (mClientBaseInfoBean == null) break;
                if (mIsLockCoEdit!=1){
                    String urlInfpmation = "https://demo.host.example/microbank/wap_operator/index.php?act=home&op=information" + urlParameter();
                    WebViewActivity.launch(this, urlInfpmation, "", "", 0);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.the_customer_has_been_locked));
                }
                break;
            case R.id.ll_client_detail_personal_file:
                // Needs only the member id, so it opens even before the base info has loaded.
                if (mIsLockCoEdit!=1){
                    PersonalFileList2Activity.launch(this, mMemberId);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.the_customer_has_been_locked));
                }
                break;
            case R.id.tv_client_detail_credit_report:
                if (mClientBaseInfoBean == null) break;
                String report = "https://demo.host.example/microbank/wap_operator/index.php?act=home&op=clientReport" + urlParameter();
                WebViewActivity.launch(this, report, "", "", 0);
                break;
            case R.id.ll_client_detail_client_request:
                // Needs unlocked state, a loaded bean and a research result; if any one is
                // missing, the locked toast is shown, including when the client is unlocked but
                // its data has not arrived yet.
                if (mIsLockCoEdit!=1 && mClientBaseInfoBean != null && mClientBaseInfoBean.getOfficerResearchResult() != null){
                    ClientRequestListOrHistoryActivity.launch(this, mMemberId,
                            mClientBaseInfoBean.getOfficerResearchResult().getTotal_income_salary(),
                            mClientBaseInfoBean.getObj_guid(),mClientBaseInfoBean.getUid(),mClientBaseInfoBean.getLogin_code());
                }else{
                    ToastUtil.messageToast(this,getString(R.string.the_customer_has_been_locked));
                }
                break;
            case R.id.ll_client_detail_relative:
                if (mIsLockCoEdit!=1){
                    GuaranteeListActivity.launch(this, mMemberId);
                }else{
                    // The relative section uses its own locked message rather than the customer
                    // one.
                    ToastUtil.messageToast(this,getString(R.string.the_relative_has_been_locked));
                }
                break;
            case R.id.ll_client_detail_assets_info:
                if (mIsLockCoEdit!=1){
                    AssetsFileList2Activity.launch(this, mMemberId);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.the_customer_has_been_locked));
                }
                break;
            case R.id.ll_client_detail_family_survey:
                if (mIsLockCoEdit!=1){
                    FamilySurveyActivity.launch(this, mMemberId);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.the_customer_has_been_locked));
                }
                break;
            case R.id.btn_topbar_right:
                selectRightFunction();
                break;
            case R.id.ll_custom_code:
                // Fetches the custom code before opening the editor, and this callback drives the
                // same progress and error display as the base-info fetch.
                new ClientPresenter().getCustomCodeInfo(mMemberId, new IHttpBeanCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            CustomCodeEditActivity.launch(ClientDetailInfoActivity.this, data, mMemberId);
                        } else {
                            // An empty or null code is turned into a failure with code -1; this
                            // calls the callback's own onFailed, which forwards to the activity.
                            onFailed(-1, "null return from request");
                        }
                    }

                    @Override
                    public void onShowing() {
                        ClientDetailInfoActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientDetailInfoActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ClientDetailInfoActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
                break;
            case R.id.ll_custom_contract_code:
                // Opens the contract list directly, with no lock or loaded-data check.
                CustomContractListActivity.launch(this, mMemberId);
                break;
            case R.id.rv_client_info:
                // The query carries the member id plus the current user's uid and token from
                // GlobalModel, so it does not depend on the loaded bean.
                String backOfficeCreditClientPageUrl = "https://demo.host.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id="
                        + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken();
                WebViewActivity.launch(this, backOfficeCreditClientPageUrl, "", "", 0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the popup anchored on the top-right button; the lambda receives the id of the chosen
     * entry.
     */
    private void selectRightFunction() {
        switchUnitWindow(mBtnRight, popupWindowBeanList, window -> {
            switch (window) {
                case POPUPWINDOW_DOCUMENT_LIB:
                    DocumentLibActivity.launch(this, mMemberId, "");//资料库
                    break;
                case POPUPWINDOW_REPORT:
                    // Same null guard as the report tap in onClick, since urlParameter reads the
                    // bean.
                    if (mClientBaseInfoBean == null) break;
                    String report = "https://demo.host.example/microbank/wap_operator/index.php?act=home&op=clientReport" + urlParameter();
                    WebViewActivity.launch(this, report, "", "", 0);
                    break;
                case POPUPWINDOW_ACTIVATE:
                    ActivateActivity.launch(this,mMemberId);
                    break;
                case POPUPWINDOW_FINGERPRINT:
                    CollectFingerprintListActivity.launch(this, mMemberId);
                    break;
            }
        });
    }

    /**
     * Requires a non-null mClientBaseInfoBean; e.g. guid "G1", uid 7 and login code "abc" give
     * "&source=app&cid=G1&id=7&name=abc", appended to URLs that already contain a query.
     */
    private String urlParameter() {
        return "&source=app&cid=" + mClientBaseInfoBean.getObj_guid() + "&id=" + mClientBaseInfoBean.getUid() + "&name=" + mClientBaseInfoBean.getLogin_code();
    }
}

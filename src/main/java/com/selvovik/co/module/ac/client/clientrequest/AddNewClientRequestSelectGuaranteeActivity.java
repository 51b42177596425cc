/*
 * Collects which relatives act as guarantors for a new client loan request, as one step in a chain
 * of screens that pass the whole request state forward through Intent extras. initViews unpacks
 * that state and pre-checks relatives linked to income entries. When an old loan is being repaid,
 * it also merges relatives that ClientPresenter fetches for the contract id. The selection lives
 * in selectedGuarantee and in the adapter's own list, and each tick or fetch updates both. Going
 * back returns the selections with RESULT_CANCELED, Next forwards everything to
 * ClientRequestEditImageActivity, and the draft paths save the state through DbAnalysis.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapterV2;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddNewClientRequestSelectGuaranteeActivity extends BaseActivity {


    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_select_guarantee)
    RecyclerView rvSelectGuarantee;
    @BindView(R.id.btn_assets_other_image_add_draft)
    SimpleButton btn;

    /**
     * Packs every part of the request into extras under the keys that initViews reads back. The
     * lists are cast to Serializable, so their runtime types must be serializable. context must be
     * an Activity, because the screen is started for a result with request code 707.
     */
    public static void launch(Context context,
                              String requestId,
                              String loanPurposeTypeValue,
                              int isOldLoan,
                              String loanCycleIds,
                              String typeLoanCycle,
                              boolean isSlaveProduct,
                              List<LoanSlaveProductBean> loanSlaveProductList,
                              String loanProductId,
                              String loanProductName,
                              String memberId,
                              String uniqueId,
                              String creditUSD,
                              String creditKHR,
                              String term,
                              String interestRate,
                              String purpose,
                              List<AssetsAddRequset> assetsAddRequsetList,
                              double x,
                              double y,
                              String location,
                              String totalIncome,
                              String totalExpense,
                              List<IncomeExpenseInterf> incomeList,
                              List<IClientRequestAsset> assets,
                              List<String> selectedAssets,
                              List<GuaranteeRelativeV2> guaranteeList,
                              List<String> selectedGuarantee,
                              String category_id,
                              String sub_category_id,
                              String purpose_type_id,
                              String sub_purpose_type_id,
                              boolean draft,
                              String feeList) {
        Intent intent = new Intent(context, AddNewClientRequestSelectGuaranteeActivity.class);
        // SINGLE_TOP reuses this screen if it is already at the top of the task, instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", requestId);
        intent.putExtra("assets_list", (Serializable) assetsAddRequsetList);
        intent.putExtra("purposeType", loanPurposeTypeValue);
        intent.putExtra("is_repay_old_loan", isOldLoan);
        intent.putExtra("repay_contract_id", loanCycleIds);
        intent.putExtra("loan_cycle_type", typeLoanCycle);
        intent.putExtra("isSlave", isSlaveProduct);
        intent.putExtra("loanSlaveProductBeanList", (Serializable) loanSlaveProductList);
        intent.putExtra("memberCategoryId", loanProductId);
        intent.putExtra("categoryName", loanProductName);
        intent.putExtra("mMemberId", memberId);
        intent.putExtra("uid", uniqueId);
        intent.putExtra("creditUsd", creditUSD);
        intent.putExtra("creditKhr", creditKHR);
        intent.putExtra("term", term);
        intent.putExtra("interestRate", interestRate);
        intent.putExtra("purpose", purpose);
        intent.putExtra("coord_x", x);
        intent.putExtra("coord_y", y);
        intent.putExtra("location", location);
        intent.putExtra("total_income", totalIncome);
        intent.putExtra("total_expense", totalExpense);
        intent.putExtra("income_list", (Serializable) incomeList);
        intent.putExtra("asset_to_select_list", (Serializable) assets);
        intent.putExtra("selected_assets", (Serializable) selectedAssets);
        intent.putExtra("guarantee_list", (Serializable) guaranteeList);
        intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
        intent.putExtra("income_source_id", category_id);
        intent.putExtra("sub_income_source_id", sub_category_id);
        intent.putExtra("purpose_type_id", purpose_type_id);
        intent.putExtra("sub_purpose_type_id", sub_purpose_type_id);
        intent.putExtra("draft", draft);
        intent.putExtra("feeList", feeList);
        ((Activity) context).startActivityForResult(intent, 707);
    }

    private String mRequestId;
    private String mMemberId;
    /**
     * Assets read from "assets_list" are only forwarded to the next screen, unlike assetsList,
     * which also goes into a new draft.
     */
    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();
    private String purposeType;
    private String repay_contract_id;
    private String loan_cycle_type;
    private String memberCategoryId;
    private String categoryName;
    private String uid;
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String interestRate;
    private String purpose;
    private String location;
    private double coord_x;
    private double coord_y;
    private int is_repay_old_loan;
    private boolean isSlave;
    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();
    private String total_income, total_expense;
    private List<IncomeExpenseInterf> incomeExpenseInterfList = new ArrayList<>();
    /**
     * Assets offered for selection on an earlier screen, read from "asset_to_select_list".
     */
    private List<IClientRequestAsset> assetsList = new ArrayList<>();
    /**
     * Asset ids chosen on the previous screen. They are replaced only by a 909 result and are
     * otherwise just handed back or forward.
     */
    private List<String> selected = new ArrayList<>();
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Relative ids the user has ticked; this list is the one returned, forwarded and saved.
     */
    private List<String> selectedGuarantee = new ArrayList<>();
    /**
     * Relative ids implied by income entries, given to the adapter separately from the selection.
     */
    private List<String> defaultGuaranteelist=new ArrayList<>();

    private String category_id;
    private String sub_category_id;
    private String loan_purpose_id;
    private String sub_loan_purpose_id;

    private GuaranteeSelectRvAdapterV2 adapter;
    private ClientPresenter mClientPresenter;
    private boolean draft;
    private String feeList;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_new_client_request_select_guarantee;
    }

    @Override
    protected void initViews() {
        uploadImageList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.image));
        mRequestId = getIntent().getStringExtra("mRequestId");
        draft = getIntent().getBooleanExtra("draft", false);
        // In draft mode only the lower button's label changes; its click handling stays the same.
        if (draft) {
            btn.setText(getString(R.string.save_draft));
        }
        mClientPresenter = new ClientPresenter();
        purposeType = getIntent().getStringExtra("purposeType");
        repay_contract_id = getIntent().getStringExtra("repay_contract_id");
        loan_cycle_type = getIntent().getStringExtra("loan_cycle_type");
        memberCategoryId = getIntent().getStringExtra("memberCategoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        mMemberId = getIntent().getStringExtra("mMemberId");
        uid = getIntent().getStringExtra("uid");
        creditUsd = getIntent().getStringExtra("creditUsd");
        creditKhr = getIntent().getStringExtra("creditKhr");
        term = getIntent().getStringExtra("term");
        feeList = getIntent().getStringExtra("feeList");
        interestRate = getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        coord_x = getIntent().getDoubleExtra("coord_x", 0d);
        coord_y = getIntent().getDoubleExtra("coord_y", 0d);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");
        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan", 0);
        category_id = getIntent().getStringExtra("income_source_id");
        sub_category_id = getIntent().getStringExtra("sub_income_source_id");
        loan_purpose_id = getIntent().getStringExtra("purpose_type_id");
        sub_loan_purpose_id = getIntent().getStringExtra("sub_purpose_type_id");
        // Each list is cleared before it is filled, so a repeated initViews cannot duplicate
        // entries, and a missing extra leaves the list empty rather than null.
        loanSlaveProductBeanList.clear();
        if ((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList") != null) {
            loanSlaveProductBeanList.addAll((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList"));
        }
        incomeExpenseInterfList.clear();
        if (getIntent().getSerializableExtra("income_list") != null) {
            incomeExpenseInterfList.addAll((List<IncomeExpenseInterf>) getIntent().getSerializableExtra("income_list"));
        }
        isSlave = getIntent().getBooleanExtra("isSlave", false);
        mAssetsList.clear();
        if (getIntent().getSerializableExtra("assets_list") != null) {
            mAssetsList.addAll((List<AssetsAddRequset>) getIntent().getSerializableExtra("assets_list"));
        }

        assetsList.clear();
        if (getIntent().getSerializableExtra("asset_to_select_list") != null) {
            assetsList.addAll((List<IClientRequestAsset>) getIntent().getSerializableExtra("asset_to_select_list"));
        }
        selected.clear();
        if (getIntent().getSerializableExtra("selected_assets") != null) {
            selected.addAll((List<String>) getIntent().getSerializableExtra("selected_assets"));
        }
        guaranteeList.clear();
        if (getIntent().getSerializableExtra("guarantee_list") != null) {
            guaranteeList.addAll((List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("guarantee_list"));
        }
        selectedGuarantee.clear();
        if (getIntent().getSerializableExtra("selected_guarantee") != null) {
            selectedGuarantee.addAll((List<String>) getIntent().getSerializableExtra("selected_guarantee"));
        }
        defaultGuaranteelist.clear();
        // Each income entry tied to a relative (id other than "0") pre-selects that relative once.
        // For ids "0", "12", "12" and "7", both lists gain only "12" and "7".
        if (incomeExpenseInterfList.size() > 0) {
            for (IncomeExpenseInterf income : incomeExpenseInterfList) {
                String relativeId = income.getRelativeId();
                if (!"0".equals(relativeId)) {
                    if (!defaultGuaranteelist.contains(relativeId)) {
                        defaultGuaranteelist.add(relativeId);
                    }

                    if (!selectedGuarantee.contains(relativeId)) {
                        selectedGuarantee.add(relativeId);
                    }
                }
            }
        }
        adapter = new GuaranteeSelectRvAdapterV2(this, guaranteeList, selectedGuarantee, defaultGuaranteelist);
        adapter.setmOnSelectItemListener(new GuaranteeSelectRvAdapterV2.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping a row opens the edit screen for that relative of this member.
                GuaranteeEditActivity.launch(AddNewClientRequestSelectGuaranteeActivity.this, mMemberId, guaranteeList.get(position).getRelative_id(), "0");
            }

            @Override
            public void onItemCheckboxClickListener(int position) {


                // The adapter's selection and selectedGuarantee are each toggled by their own
                // contains check, so a tick adds the id where it is absent and removes it where it
                // is present.
                if (adapter.getSelectedGuarantee().contains(guaranteeList.get(position).getRelative_id())) {
                    adapter.getSelectedGuarantee().remove(guaranteeList.get(position).getRelative_id());
                } else {
                    adapter.getSelectedGuarantee().add(guaranteeList.get(position).getRelative_id());
                }

                if (selectedGuarantee.contains(guaranteeList.get(position).getRelative_id())) {
                    selectedGuarantee.remove(guaranteeList.get(position).getRelative_id());
                } else {
                    selectedGuarantee.add(guaranteeList.get(position).getRelative_id());
                }
            }
        });

        rvSelectGuarantee.setLayoutManager(new LinearLayoutManager(this));
        rvSelectGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        rvSelectGuarantee.setAdapter(adapter);

        // Server defaults are fetched only when an old loan is being repaid (flag 1) and a
        // contract id is present.
        if (is_repay_old_loan == 1 && !TextUtils.isEmpty(repay_contract_id)) {
            loadDefaultSelectedRelatives();
        }

    }

    /**
     * Asks the server for the relative ids linked to repay_contract_id and adds them to the
     * selection. The progress and failure callbacks do nothing, so after a failure the selection
     * stays as initViews built it.
     */
    private void loadDefaultSelectedRelatives() {
        mClientPresenter.getMemberAddRequestRelativePageData(repay_contract_id, new IHttpListCallback<String>() {


            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onSuccess(List<String> defaultRelativeIds) {
                // The lists and adapter are changed on the UI thread, where RecyclerView adapters
                // must be updated.
                AddNewClientRequestSelectGuaranteeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result changes nothing. Otherwise the ids are merged into both
                        // lists without duplicates, and the list is redrawn to show the new ticks.
                        if (defaultRelativeIds != null) {

                            for (String value : defaultRelativeIds) {
                                if (!selectedGuarantee.contains(value)) {
                                    selectedGuarantee.add(value);
                                }
                                if (!adapter.getSelectedGuarantee().contains(value)) {
                                    adapter.getSelectedGuarantee().add(value);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFailed(int messageId, String message) {
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hands the current guarantor and asset selections to the caller as RESULT_CANCELED
        // extras, so they survive going back, the same as the top-bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
            intent.putExtra("selected", (Serializable) selected);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private List<AllAssUploadImageBean> uploadImageList;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 909, a cancelled result brings back the later screen's selections,
            // and each one present replaces the local list. Any other result code finishes this
            // screen with RESULT_OK, which passes completion up to the caller.
            case 909:
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data.getSerializableExtra("selected_guarantee") != null) {
                        selectedGuarantee.clear();
                        selectedGuarantee.addAll((List<String>) data.getSerializableExtra("selected_guarantee"));
                    }
                    if (data.getSerializableExtra("selected") != null) {
                        selected.clear();
                        selected.addAll((List<String>) data.getSerializableExtra("selected"));
                    }

                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void refreshDraftData() {
        // Drafts are keyed by the member id, which must parse as an int, or this throws
        // NumberFormatException.
        ClientRequestAddDraftWrapper clientData = DbAnalysis.getInstance().getClientAddDraftData(Integer.parseInt(mMemberId));
        if (clientData != null) {
            // An existing draft gets only its guarantor list and selection replaced; all its other
            // saved fields are kept.
            clientData.getGuaranteeList().clear();
            clientData.getGuaranteeList().addAll(guaranteeList);
            clientData.getSelectedGuaranteeList().clear();
            clientData.getSelectedGuaranteeList().addAll(selectedGuarantee);
            DbAnalysis.getInstance().saveClientRequestDraft(clientData, Integer.parseInt(mMemberId));
        } else {
            // Without a stored draft, a full one is built from the state carried in the intent.
            clientData = new ClientRequestAddDraftWrapper();
            clientData.setMemberID(Integer.parseInt(mMemberId));
            clientData.setLoanPurposeTypeValue(purposeType);
            clientData.setOldLoan(is_repay_old_loan == 1);
            clientData.setIds(repay_contract_id);
            clientData.setLoanTypeValue(loan_cycle_type);
            clientData.setSlaveProduct(isSlave);
            // The lists are copied, so later edits on this screen do not change the saved wrapper.
            List<LoanSlaveProductBean> loanSlaveProductBeans = new ArrayList<>(loanSlaveProductBeanList);
            clientData.setLoanSlaveProductList(loanSlaveProductBeans);
            clientData.setLoanProductValue(memberCategoryId);
            clientData.setLoanProductName(categoryName);
            clientData.setCreditUsd(creditUsd);
            clientData.setCreditKhr(creditKhr);
            clientData.setTerm(term);
            clientData.setRate(interestRate);
            clientData.setPurpose(purpose);
            clientData.setCoordX(coord_x);
            clientData.setCoordY(coord_y);
            clientData.setLocation(location);
            clientData.setTotalIncome(total_income);
            clientData.setTotalExpense(total_expense);
            ArrayList<IncomeExpenseBean> incomeExpenseBeans = new ArrayList<>();
            for (IncomeExpenseInterf expenseInterf : incomeExpenseInterfList) {
                // Each income entry must really be an IncomeExpenseBean, or the cast throws
                // ClassCastException. The asset loop below has the same rule for AssetsAddRequset.
                incomeExpenseBeans.add((IncomeExpenseBean) expenseInterf);
            }
            clientData.setIncomeExpenseList(incomeExpenseBeans);
            ArrayList<AssetsAddRequset> assetsAddRequsets = new ArrayList<>();
            for (IClientRequestAsset add : assetsList) {
                assetsAddRequsets.add((AssetsAddRequset) add);
            }
            clientData.setAssetList(assetsAddRequsets);
            clientData.setSelectedList(new ArrayList<>(selected));
            clientData.setSelectedGuaranteeList(new ArrayList<>(selectedGuarantee));
            clientData.setGuaranteeList(new ArrayList<>(guaranteeList));
            clientData.setSelectCategoryValue(category_id);
            clientData.setSelectSubCategoryValue(sub_category_id);
            clientData.setLoanPurposeTypeValue(loan_purpose_id);
            clientData.setSubLoanPurposeValue(sub_loan_purpose_id);
            DbAnalysis.getInstance().saveClientRequestDraft(clientData, Integer.parseInt(mMemberId));
        }
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_next, R.id.btn_assets_other_image_add_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same result as the back key: the selections go back with RESULT_CANCELED.
            case R.id.btn_topbar_left:
                Intent intent = new Intent();
                intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
                intent.putExtra("selected", (Serializable) selected);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_next:


                // In draft mode, Next saves the draft first and then still moves on. This screen
                // is not finished here, so it stays beneath the next one.
                if (draft) {
                    refreshDraftData();
                    ToastUtil.messageToast(this, "Save Sussess");

                }
                // The next screen receives the full request state together with the current asset
                // and guarantor selections.
                ClientRequestEditImageActivity.launch(this,
                        mRequestId,
                        purposeType, is_repay_old_loan,
                        repay_contract_id,
                        loan_cycle_type, isSlave,

                        loanSlaveProductBeanList,

                        memberCategoryId,
                        categoryName,
                        mMemberId,
                        uid,
                        creditUsd,
                        creditKhr,
                        term,
                        interestRate,
                        purpose, mAssetsList,
                        coord_x,
                        coord_y,
                        location,
                        total_income, total_expense,


                        incomeExpenseInterfList,
                        assetsList,
                        selected,
                        guaranteeList,
                        selectedGuarantee, category_id, sub_category_id, loan_purpose_id, sub_loan_purpose_id, feeList);
                break;
            // Saves the draft and closes with RESULT_OK, without passing the selections back.
            case R.id.btn_assets_other_image_add_draft:
                refreshDraftData();
                this.setResult(Activity.RESULT_OK);
                finish();
                break;

        }
    }
}

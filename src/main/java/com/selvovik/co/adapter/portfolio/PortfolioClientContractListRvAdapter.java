/*
 * Shows one card per IPortfolioDetail entry, listing the contract's text fields and a five-column
 * grid of repayment behaviour under a show-more toggle. Each card shows either an add-result
 * button or a result-detail button, depending on whether the entry carries a visit id, and both
 * open other screens with the entry's ids. The two strings set through the setters are shared by
 * every row and are read only when the add-result button is tapped. The list, context and inflater
 * come from BaseRvAdapter.
 */
package com.selvovik.co.adapter.portfolio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.portfolio.IPortfolioDetail;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.task.PortfolioChangeVisitResultActivity;
import com.selvovik.co.module.ac.task.PortfolioVisitDetailActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class PortfolioClientContractListRvAdapter extends BaseRvAdapter<IPortfolioDetail> {
    /**
     * Starts empty, so the add-result screen receives "" rather than null when the setter is never
     * called.
     */
    private String hitByAll = "";
    private String queryStatusAll ="";
    /**
     * Both arguments go straight to BaseRvAdapter, which supplies the getListData, getContext and
     * getLayoutInflater calls used by the binding code.
     */
    public PortfolioClientContractListRvAdapter(Context mContext, List<IPortfolioDetail> mListData) {
        super(mContext, mListData);
    }
    /**
     * The click handler reads this field when it runs, so a value set after the rows are bound
     * still reaches later taps.
     */
    public void setHitByAll(String hitByAll) {
        this.hitByAll = hitByAll;
    }
    public void setQueryStatusAll(String queryStatusAll){
        this.queryStatusAll = queryStatusAll;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the item the parent's layout params without
        // attaching it; the RecyclerView attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.portfolio_client_contract_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Added here, once per holder, because onBindViewHolder runs again whenever a holder is
        // reused; adding the decoration there would stack extra spacing on each rebind.
        holder.rvRepaymentList.addItemDecoration(new GridSpacingItemDecoration(5,4,false));
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int position) {
        ViewHolder holder = (ViewHolder) vHolder;

        // A visit counts as recorded only when the id is non-null, non-empty and not "0". For
        // example, null, "" or "0" show the add-result button, while "17" shows the detail button.
        if (getListData().get(position).getVisitId()!=null && !getListData().get(position).getVisitId().isEmpty() && !getListData().get(position).getVisitId().equals("0")){
            holder.btnAddResult.setVisibility(View.GONE);
            holder.btnResultDetail.setVisibility(View.VISIBLE);
        }else {
            holder.btnAddResult.setVisibility(View.VISIBLE);
            holder.btnResultDetail.setVisibility(View.GONE);
        }
        holder.tvCreditClassification.setText(getListData().get(position).getCreditClassification());
        holder.tvEvaluationPrice.setText(getListData().get(position).getEvaluationRealEstate());
        holder.tvHitDate.setText(getListData().get(position).getHitDate());
        holder.tvCustomerAccount.setText(getListData().get(position).getAccountId());
        holder.tvClientName.setText(getListData().get(position).getClientName());
        holder.tvPhoneNumber.setText(getListData().get(position).getPhoneNum());
        holder.tvLocation.setText(getListData().get(position).getLocation());
        holder.tvLoanCurrencyAccount.setText(getListData().get(position).getLoanAmount());
        holder.tvCurrency.setText(getListData().get(position).getCurrency());
        holder.tvPenalty.setText(getListData().get(position).getPenalty());
        holder.tvQueryStatus.setText(getListData().get(position).getEnquiryType());
        holder.tvInstitution.setText(getListData().get(position).getInstitution());
        holder.tvProductType.setText(getListData().get(position).getProductType());
        holder.tvCbcCurrency.setText(getListData().get(position).getCBCCurrency());
        holder.tvCbcAmount.setText(getListData().get(position).getCBCAmount());
        // The label is set from the item's stored flag rather than the holder, so a recycled
        // holder shows the state of the entry now bound to it.
        holder.btnShowMore.setText(getListData().get(position).showMoreState()? getContext().getString(R.string.folder) : getContext().getString(R.string.show_more));
        // The click flips the entry's flag first and only then reads getShowBehaviorList, so the
        // new adapter shows whatever that list returns for the new state. The holder's views are
        // updated directly, with no notify call on this adapter.
        holder.btnShowMore.setOnClickListener(v -> {
            getListData().get(position).setShowMore(!getListData().get(position).showMoreState());
            RepaymentBehaviorRvAdapter adapter = new RepaymentBehaviorRvAdapter(getContext(), getListData().get(position).getShowBehaviorList());
            holder.rvRepaymentList.setAdapter(adapter);
            holder.btnShowMore.setText(getListData().get(position).showMoreState()?getContext().getString(R.string.folder) : getContext().getString(R.string.show_more));
        });

        // Repayment behaviour is shown as a five-column grid. The decoration, added once when the
        // holder is made, is given the same column count, 5.
        holder.rvRepaymentList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A fresh adapter is made on every bind, so a reused holder never keeps the previous
        // entry's repayment list.
        RepaymentBehaviorRvAdapter adapter= new RepaymentBehaviorRvAdapter(getContext(), getListData().get(position).getShowBehaviorList());
        holder.rvRepaymentList.setAdapter(adapter);

        // Passes the entry's alert ids together with the two shared strings; the position used is
        // the one this row was bound with.
        holder.btnAddResult.setOnClickListener(v -> PortfolioChangeVisitResultActivity.LaunchAdd(getContext(), getListData().get(position).getAlertId(),getListData().get(position).getAlertDataID(), hitByAll, queryStatusAll));
        // Opens the visit detail using the same visit id that chose this button's visibility
        // above.
        holder.btnResultDetail.setOnClickListener(v-> PortfolioVisitDetailActivity.launch(getContext(),getListData().get(position).getVisitId(),getListData().get(position).getAlertDataID()));
        holder.tvIsMainBorrower.setText(getListData().get(position).getIsMainBorrower());
        holder.tvLocationDetail.setOnClickListener(v->{
            // The location screen opens only when both the member id and the credit request id are
            // non-empty; otherwise the tap does nothing.
            if(!TextUtils.isEmpty(getListData().get(position).getMemberId()) && !TextUtils.isEmpty(getListData().get(position).getCreditRequestId()))
                LocationDetailActivity.launch(getContext(),getListData().get(position).getMemberId(),getListData().get(position).getCreditRequestId());
        });
    }

    /**
     * Its package-private fields are assigned by the matching _ViewBinding class, which needs
     * direct access to them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_account)
        TextView tvCustomerAccount;
        @BindView(R.id.tv_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_loan_currency_account)
        TextView tvLoanCurrencyAccount;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.tv_penalty)
        TextView tvPenalty;
        @BindView(R.id.tv_query_status)
        TextView tvQueryStatus;
        @BindView(R.id.tv_institution)
        TextView tvInstitution;
        @BindView(R.id.tv_product_type)
        TextView tvProductType;
        @BindView(R.id.tv_cbc_currency)
        TextView tvCbcCurrency;
        @BindView(R.id.tv_cbc_amount)
        TextView tvCbcAmount;
        @BindView(R.id.btn_show_more)
        SimpleButton btnShowMore;
        @BindView(R.id.rv_repayment_list)
        RecyclerView rvRepaymentList;
        @BindView(R.id.btn_add_result)
        TextView btnAddResult;
        @BindView(R.id.btn_result_detail)
        TextView btnResultDetail;
        @BindView(R.id.tv_is_main_borrower)
        TextView tvIsMainBorrower;
        @BindView(R.id.tv_credit_classification)
        TextView tvCreditClassification;
        /**
         * The field name differs from its id, tv_evaluation_real_estate, and the binding class
         * uses the same pairing.
         */
        @BindView(R.id.tv_evaluation_real_estate)
        TextView tvEvaluationPrice;
        @BindView(R.id.tv_hit_date)
        TextView tvHitDate;
        @BindView(R.id.tv_location_detail) TextView tvLocationDetail;

        ViewHolder(View view) {
            super(view);
            // Binding runs in the constructor because onCreateViewHolder uses rvRepaymentList
            // straight after construction.
            ButterKnife.bind(this, itemView);
        }
    }
}

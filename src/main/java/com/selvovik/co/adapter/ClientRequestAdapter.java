/*
 * Shows a list of loan requests as RecyclerView rows: product, quick tag, serial number, amount,
 * term, creation time, a colored state label, and a remark that can be folded to one line or
 * expanded. Expansion is kept in the adapter as a set of request keys, not in holders, so it
 * survives holder reuse and scrolling. Tapping the remark toggle flips the key in that set and
 * calls notifyItemChanged, which rebinds the row through bindRemark. Whether the toggle shows is
 * decided after the text view lays out, by checking whether the folded line was cut short.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.utils.AppUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClientRequestAdapter extends BaseRvAdapter<ClientRequest> {

    /**
     * Keys (uid, or sn_no when uid is empty) of requests whose remark is shown in full; a key
     * absent from the set means folded.
     */
    private final Set<String> mExpandedRemarkKeys = new HashSet<>();

    public ClientRequestAdapter(Context context, List<ClientRequest> mAssetsInfoCardList) {
        super(context, mAssetsInfoCardList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = getLayoutInflater().inflate(R.layout.layout_client_request_item, viewGroup, false);

        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RequestViewHolder viewHolder = (RequestViewHolder) holder;

        ClientRequest clientRequest = getListData().get(position);
        viewHolder.tvLoanProduct.setText(clientRequest.getCategory_name());
        // Only the value 1 shows the quick tag; any other value hides it.
        viewHolder.tvQuickTag.setVisibility(clientRequest.getIs_quick_grant() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.tvLoanSnNo.setText(clientRequest.getSn_no());
        viewHolder.tvLoanCurrency.setText(getContext().getResources().getString(R.string.loan_amount) + " (" + "USD)");
        viewHolder.tvCredit.setText(AppUtil.formatAmountString(clientRequest.getCredit()));
        // Built as label, colon, term count, then the monthly string, e.g. terms 12 gives "<loan
        // term>: 12<monthly>".
        viewHolder.tvTerms.setText(getContext().getString(R.string.loan_term) + ": " + clientRequest.getTerms() + getContext().getString(R.string.monthly));
        viewHolder.tvTime.setText(clientRequest.getCreate_time());
        bindRemark(viewHolder, clientRequest);
        setState(viewHolder.tvState, clientRequest.getState());
    }

    private void bindRemark(RequestViewHolder holder, ClientRequest clientRequest) {
        String remark = clientRequest.getRequest_remark();
        // equalsIgnoreCase also treats "NULL" or "Null" as no remark; the early return leaves the
        // toggle's state and listener from any earlier bind untouched, since the whole container
        // is hidden.
        if (TextUtils.isEmpty(remark) || "null".equalsIgnoreCase(remark)) {
            holder.llRemark.setVisibility(View.GONE);
            return;
        }

        holder.llRemark.setVisibility(View.VISIBLE);
        holder.tvRemarkContent.setText(remark);
        // With END ellipsize and one max line, folded text longer than the width ends in an
        // ellipsis, which isRemarkEllipsized later detects.
        holder.tvRemarkContent.setEllipsize(TextUtils.TruncateAt.END);

        String remarkKey = getRemarkKey(clientRequest);
        boolean isExpanded = mExpandedRemarkKeys.contains(remarkKey);
        // Integer.MAX_VALUE lines lifts the limit when expanded.
        holder.tvRemarkContent.setMaxLines(isExpanded ? Integer.MAX_VALUE : 1);
        holder.tvRemarkMore.setText(isExpanded ? R.string.folder : R.string.show_more);
        // Hidden until measured, so a reused holder does not briefly show a toggle left from its
        // previous row.
        holder.tvRemarkMore.setVisibility(View.GONE);

        // The runnable runs later on the view's queue. By then the holder may have been rebound to
        // another remark, so it acts only if the text still matches the remark captured here.
        holder.tvRemarkContent.post(() -> {
            if (!TextUtils.equals(holder.tvRemarkContent.getText(), remark)) {
                return;
            }
            // An expanded remark always shows the toggle so it can be folded again; a folded one
            // shows it only when its single line was truncated.
            holder.tvRemarkMore.setVisibility(isExpanded || isRemarkEllipsized(holder.tvRemarkContent)
                    ? View.VISIBLE
                    : View.GONE);
        });
        // The position is read at click time, not captured at bind, because the holder may have
        // moved; NO_POSITION means the row is being removed, so the click is ignored.
        holder.tvRemarkMore.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            ClientRequest currentRequest = getListData().get(adapterPosition);
            String currentKey = getRemarkKey(currentRequest);
            if (mExpandedRemarkKeys.contains(currentKey)) {
                mExpandedRemarkKeys.remove(currentKey);
            } else {
                mExpandedRemarkKeys.add(currentKey);
            }
            // Rebinding this one row makes bindRemark read the updated set and apply the new line
            // limit and label.
            notifyItemChanged(adapterPosition);
        });
    }

    private boolean isRemarkEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        return layout != null
                && textView.getLineCount() != 0
                && textView.getLayout().getEllipsisCount(textView.getLineCount() - 1) > 0;
    }

    /**
     * A null request maps to "", and an empty uid falls back to the serial number.
     */
    private String getRemarkKey(ClientRequest clientRequest) {
        if (clientRequest == null) {
            return "";
        }
        if (!TextUtils.isEmpty(clientRequest.getUid())) {
            return clientRequest.getUid();
        }
        return clientRequest.getSn_no();
    }

    /**
     * Clicks are taken on the row's RelativeLayout container, not on itemView.
     */
    class RequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_client_request_all_item) RelativeLayout mRelativeLayout;
        @BindView(R.id.tv_client_request_Loan_product_item) public TextView tvLoanProduct;
        @BindView(R.id.tv_client_request_quick_tag) public TextView tvQuickTag;
        @BindView(R.id.tv_client_request_list_sn_no) public TextView tvLoanSnNo;
        @BindView(R.id.tv_client_request_currency_item) public TextView tvLoanCurrency;
        @BindView(R.id.tv_client_request_amount_item) public TextView tvCredit;
        @BindView(R.id.tv_client_request_terms_item) public TextView tvTerms;
        @BindView(R.id.tv_client_request_state_item) public TextView tvState;
        @BindView(R.id.tv_client_request_time_item) public TextView tvTime;
        @BindView(R.id.ll_client_request_remark) public LinearLayout llRemark;
        @BindView(R.id.tv_client_request_remark_item) public TextView tvRemarkContent;
        @BindView(R.id.tv_client_request_remark_more) public TextView tvRemarkMore;

        public RequestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; the position passed is whatever the holder reports at the
            // moment of the tap.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }

    }

    /**
     * Maps state codes 0, -1, 10, 15, 20 and 100 to a label and background color. Codes not listed
     * clear the label and background.
     */
    private void setState(TextView tvState, int state) {

        switch (state) {
            case 0:
                tvState.setText(getContext().getString(R.string.create));
                tvState.setBackgroundResource(R.color.colorYellow3);
                break;
            case -1:
                tvState.setText(getContext().getString(R.string.cancel));
                tvState.setBackgroundResource(R.color.colorRed1);
                break;
            case 10:
                tvState.setText(getContext().getString(R.string.reject));
                tvState.setBackgroundResource(R.color.colorRed1);
                break;
            case 15:
                tvState.setText(getContext().getString(R.string.approved));
                tvState.setBackgroundResource(R.color.colorYellow3);
                break;
            case 20:
                tvState.setText(getContext().getString(R.string.granted));
                tvState.setBackgroundResource(R.color.colorYellow3);
                break;
            case 100:
                tvState.setText(getContext().getString(R.string.complete));
                tvState.setBackgroundResource(R.color.colorGreen1);
                break;
            // Clearing both text and background matters because holders are reused: without it a
            // row with an unlisted code would keep the previous row's label and color.
            default:
                tvState.setText("");
                tvState.setBackgroundResource(0);
                break;
        }

    }

}

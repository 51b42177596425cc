/*
 * Shows a list of contracts as rows and opens a contract detail web page when a row is tapped.
 * onCreateViewHolder inflates a row whose views are bound through ButterKnife. onBindViewHolder
 * copies one ContactBean into those views and shows the phone row only for overdue contracts. The
 * holder's click handler builds the detail URL from the tapped contract and the current user's uid
 * and token.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class ContactRvAdatper extends BaseRvAdapter {

    private String TAG = "ContactRvAdapter";
    /**
     * The same list is passed to the base adapter; it is kept here so that binding and clicks can
     * look beans up by position.
     */
    private List<ContactBean> mListData;

    public ContactRvAdatper(@NonNull Context context, List<ContactBean> listData) {
        super(context, listData);
        mListData = listData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_contact_item, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHodler viewHodler = (ViewHodler)holder;
        ContactBean contactBean = mListData.get(position);
        viewHodler.mTvAmount.setText(AppUtil.formatAmountString(contactBean.getAmount()));
        viewHodler.mTvPhone.setText(contactBean.getPhone());
        viewHodler.mTvOverDays.setText(contactBean.getOverdue_days());
        viewHodler.mTvProduct.setText(contactBean.getCategory_name());
        viewHodler.mTvStartdate.setText(contactBean.getStart_date());
        viewHodler.mTvState.setText(contactBean.getState_des());
        viewHodler.mTvAmountTips.setText("Amount(" + contactBean.getCurrency() + ")");

        // Overdue days arrive as text and are parsed here: "3" shows the phone row and its
        // divider, while "0" or "-2" hides both. A value that is not an integer makes parseInt
        // throw NumberFormatException.
        if (Integer.parseInt(contactBean.getOverdue_days()) <= 0) {
            // Both branches set visibility explicitly because a recycled holder keeps whatever
            // state the row it last showed left behind.
            viewHodler.mLayoutPhone.setVisibility(View.GONE);
            viewHodler.mViewPhone.setVisibility(View.GONE);
        } else {
            viewHodler.mLayoutPhone.setVisibility(View.VISIBLE);
            viewHodler.mViewPhone.setVisibility(View.VISIBLE);
        }
    }



    class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.tv_product)
        TextView mTvProduct;
        @BindView(R.id.tv_phone_number)
        TextView mTvPhone;
        @BindView(R.id.tv_over_days)
        TextView mTvOverDays;
        @BindView(R.id.tv_contact_start_date)
        TextView mTvStartdate;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.ll_phone_number)
        LinearLayout mLayoutPhone;
        @BindView(R.id.view_phone_number)
        View mViewPhone;
        @BindView(R.id.tv_amount_tips)
        TextView mTvAmountTips;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view is the click target, and the listener is set once per holder
            // rather than on every bind.
            itemView.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View v) {
            // The contract is looked up by the holder's adapter position at click time, so the
            // click follows the row even after items shift.
            String contract_id = mListData.get(getAdapterPosition()).getContract_id();
            WebViewActivity.launch(getContext(),
                    "https://demo.host.example/microbank/wap_operator/index.php?" + urlParameter(contract_id),
                    "", "", 1);

        }

        private String urlParameter(String contract_id) {
            // Each value goes through Uri.encode so that characters such as '&', '=' or spaces
            // cannot break the query; for example, contract id "A 1" becomes "A%201". The uid and
            // token are read from the current user on every click.
            return "act=report&op=showContractDetail&contract_id=" + Uri.encode(contract_id) + "&officer_id="
                    + Uri.encode(String.valueOf(GlobalModel.getInstance().getCurUser().getUid())) + "&token="
                    + Uri.encode(String.valueOf(GlobalModel.getInstance().getCurUser().getToken()));
        }

    }

}

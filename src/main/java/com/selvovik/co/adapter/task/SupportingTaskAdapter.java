/*
 * Lists SupportingTaskListBean.Data entries as item_supporting_task rows. Each row shows client,
 * contract, balance and staff text plus a three-column grid of that entry's task types. setData
 * replaces the list, addData appends to it and removeData empties it, and each one is followed by
 * a full notifyDataSetChanged. Every bind builds a fresh TaskTypeListAdapter for the row's grid
 * and hands it this adapter's task-type listener, so taps on a task type reach whoever called
 * setOnClickListener here. Tapping the display name opens a web view for the client when the entry
 * has a detail URL.
 */
package com.selvovik.co.adapter.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ItemOnClickListener;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SupportingTaskAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any setData call.
     */
    List<SupportingTaskListBean.Data> list = new ArrayList<>();
    /**
     * Copied into each nested TaskTypeListAdapter at bind time. Set it before rows are bound,
     * because rows already bound keep the listener they were given until they are bound again.
     */
    ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> onClickListener;

    public SupportingTaskAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addData and removeData calls change
     * that same list. data must not be null, because getItemCount calls size on it.
     */
    public void setData(List<SupportingTaskListBean.Data> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is current, which after setData is the caller's list, so that list
     * must accept addAll.
     */
    public void addData(List<SupportingTaskListBean.Data> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears the current list in place rather than assigning a new one.
     */
    public void removeData() {
        list.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supporting_task, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Silences the lint warning about building display text by string concatenation, which the
     * prefixed fields below all do.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Visibility is set on every bind so a recycled row hides the branch code when this entry
        // has none.
        viewHolder.tvListBranchCode.setVisibility(TextUtils.isEmpty(list.get(position).getList_branch_code()) ? View.GONE : View.VISIBLE);
        // TextUtils.isEmpty covers both null and empty, so a missing value shows as empty text.
        viewHolder.tvDisplayName.setText(TextUtils.isEmpty(list.get(position).getDisplay_name()) ?
                "" : list.get(position).getDisplay_name());
        // The ternary keeps a null phone from printing as the word null after the label. With an
        // empty phone_id the row shows only the label.
        viewHolder.tvPhoneID.setText(context.getString(R.string.phone_colon)+
                (TextUtils.isEmpty(list.get(position).getPhone_id()) ?
                "" : list.get(position).getPhone_id()));
        viewHolder.tvListBranchCode.setText(TextUtils.isEmpty(list.get(position).getList_branch_code()) ?
                "" : list.get(position).getList_branch_code());
        viewHolder.tvContractSn.setText(TextUtils.isEmpty(list.get(position).getContract_sn()) ?
                "" : list.get(position).getContract_sn());
        // There is no empty fallback here: currency and balance are joined with one space. For
        // example, currency X and balance 12.5 give the label followed by "X 12.5".
        viewHolder.tvSettlementBalance.setText(context.getString(R.string.settlement_balance_) +
                list.get(position).getCurrency() + " " + list.get(position).getSettlement_balance());
        viewHolder.tvPrimaryCo.setText(context.getString(R.string.primary_co_) +
                (TextUtils.isEmpty(list.get(position).getPrimary_user_code_name()) ?
                        "" : list.get(position).getPrimary_user_code_name()));
        viewHolder.tvSupportStaff.setText(context.getString(R.string.support_staff_) +
                (TextUtils.isEmpty(list.get(position).getTo_user_code_name()) ?
                        "" : list.get(position).getTo_user_code_name()));
        viewHolder.tvSupportExpire.setText((TextUtils.isEmpty(list.get(position).getDate_end()) ?
                "" : list.get(position).getDate_end()));
        // A new three-column vertical grid and a new adapter are made on every bind, so a recycled
        // row never keeps the previous entry's task types. For example, five task types fill one
        // line of three and a second line of two.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewHolder.crvTaskTypeList.setLayoutManager(layoutManager);
        TaskTypeListAdapter taskTypeListAdapter = new TaskTypeListAdapter(context);
        viewHolder.crvTaskTypeList.setAdapter(taskTypeListAdapter);
        taskTypeListAdapter.setOnClickListener(onClickListener);
        // getTask_type_list must not be null, because the nested adapter's getItemCount calls size
        // on it.
        taskTypeListAdapter.setData(list.get(position).getTask_type_list());

        // When tapped, the handler reads the entry from list by the bound position, and it does
        // nothing when client_detail_url is empty.
        viewHolder.tvDisplayName.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(list.get(position).getClient_detail_url())) {
                // The URL is the fixed base plus the entry's detail path, followed by the current
                // user's uid as officer_id and token as token, both read from GlobalModel at tap
                // time.
                WebViewActivity.launch(context, "https://demo.srs.example/" + list.get(position).getClient_detail_url() +
                                "&officer_id=" +
                                GlobalModel.getInstance().getCurUser().getUid() +
                                "&token=" +
                                GlobalModel.getInstance().getCurUser().getToken()
                        , "", "",0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields stay package-visible because the binding class in this package assigns them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_display_name)
        TextView tvDisplayName;
        @BindView(R.id.tv_phone)
        TextView tvPhoneID;
        @BindView(R.id.tv_list_branch_code)
        TextView tvListBranchCode;
        @BindView(R.id.tv_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_settlement_balance)
        TextView tvSettlementBalance;
        @BindView(R.id.tv_primary_co)
        TextView tvPrimaryCo;
        @BindView(R.id.tv_support_staff)
        TextView tvSupportStaff;
        @BindView(R.id.tv_support_expire)
        TextView tvSupportExpire;
        @BindView(R.id.crv_task_type_list)
        CustomRecyclerView crvTaskTypeList;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder; onBindViewHolder then only updates them.
            ButterKnife.bind(this, itemView);
        }
    }
}

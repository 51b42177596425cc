/*
 * Lists branches as rows that show only their branch code, and hands the tapped Branch to a
 * BranchListener. The list starts empty, so no rows appear until setData replaces it and redraws
 * every row. setOnBranchListener must be called before any row is tapped, because the click
 * handler calls the listener without checking for null.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;

import java.util.ArrayList;
import java.util.List;

public class DialogBranchCodeAdapter extends RecyclerView.Adapter {

    Context context;

    public DialogBranchCodeAdapter(Context context) {
        this.context = context;
    }

    List<Branch> branchList = new ArrayList<>();

    /**
     * The caller's list is kept by reference without copying, and later changes to it show only
     * after another notify call.
     */
    public void setData(List<Branch> branchList) {
        this.branchList = branchList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater comes from the context given to the constructor, and the parent supplies
        // layout params only.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_branch_code, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        DialogBranchCodeAdapter.ViewHolder holder = (DialogBranchCodeAdapter.ViewHolder) viewHolder;

        holder.tvBranchCode.setText(branchList.get(position).getBranch_code());
        // The position is captured at bind time, so a click reports the Branch at that index of
        // branchList as the list stands when the click happens.
        holder.itemView.setOnClickListener(v -> {
            branchListener.BranchCode(branchList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBranchThailand;
        TextView tvBranchCode;

        public ViewHolder(View itemView) {
            super(itemView);
            llBranchThailand = itemView.findViewById(R.id.ll_item_selecter_branch_thailand);
            tvBranchCode = itemView.findViewById(R.id.tv_item_selecter_branch_code);
        }
    }

    /**
     * The callback receives the Branch object itself rather than its position.
     */
    public interface BranchListener {
        public void BranchCode(Branch branch);
    }

    BranchListener branchListener;

    public void setOnBranchListener(BranchListener branchListener) {
        this.branchListener = branchListener;
    }

}

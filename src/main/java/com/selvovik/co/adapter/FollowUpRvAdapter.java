/*
 * Lists follow-up records (IFollowUp) with a running number and a detail button per row.
 * onBindViewHolder fills the row from the entry at its position and sets a click listener on the
 * button. That listener opens FollowUpDetailActivity in read-only or edit mode, depending on the
 * lock flag. The flag is read when the button is clicked, not when the row is bound.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.module.fg.FollowUpDetailActivity;

import java.util.List;

public class FollowUpRvAdapter extends BaseRvAdapter<IFollowUp> {

    /**
     * False by default, so detail buttons open the edit screen until setLock(true) is called.
     */
    private boolean isLock = false;

    public FollowUpRvAdapter(Context context, List<IFollowUp> list) {
        super(context, list);
    }

    /**
     * Because the click handler reads isLock at click time, a change here applies to rows already
     * on screen without rebinding them.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_follow_up, parent, false);
        return new FollowUpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FollowUpViewHolder followUpViewHolder = (FollowUpViewHolder) holder;

        // Row text comes from the IFollowUp accessors; createTime() and displayName() supply the
        // time and name fields.
        followUpViewHolder.tvCid.setText(getListData().get(position).getCid());
        followUpViewHolder.tvContractSn.setText(getListData().get(position).getContractSn());
        followUpViewHolder.tvCreateTime.setText(getListData().get(position).createTime());
        followUpViewHolder.tvDisplayName.setText(getListData().get(position).displayName());
        followUpViewHolder.tvObjGuid.setText(getListData().get(position).getObjGuid());
        // The count is the 1-based position, so the first row shows "1" and the tenth shows "10".
        followUpViewHolder.tvCount.setText("" + (position + 1));

        // The listener captures the position it was bound with and uses that entry's uid to open
        // the detail screen.
        followUpViewHolder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLock) {
                    FollowUpDetailActivity.launchReadOnly(getContext(), getListData().get(position).getUid());
                } else {
                    FollowUpDetailActivity.launchEdit(getContext(), getListData().get(position).getUid());
                }
            }
        });
    }

    class FollowUpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cid) TextView tvCid;
        @BindView(R.id.tv_display_name) TextView tvDisplayName;
        @BindView(R.id.tv_create_time) TextView tvCreateTime;
        @BindView(R.id.tv_count) TextView tvCount;
        @BindView(R.id.tv_obj_guid) TextView tvObjGuid;
        @BindView(R.id.tv_contract_sn) TextView tvContractSn;
        @BindView(R.id.rl_btn_detail) RelativeLayout btnDetail;

        FollowUpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

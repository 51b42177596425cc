/*
 * Shows a list of client records as RecyclerView rows, each filled from the ClientItem at its
 * position. The adapter inflates one row layout per holder, and the holder finds its views through
 * ButterKnife. Binding writes names, amounts, id and phone, and hides the optional name line and
 * the phone line when the data or the user's role calls for it. Two helpers set the status badge
 * and the money-state icon. A tap on a row passes its adapter position to the click listener from
 * the base class.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientItem;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.BorderTextView;
import com.selvovik.co.widget.RoundImageView;

import java.util.List;

public class ClientDetailsAdapter extends BaseRvAdapter<ClientItem> {

    public ClientDetailsAdapter(Context mContext, List<ClientItem> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the row's own layout params be resolved.
        View view = getLayoutInflater().inflate(R.layout.layout_client_details_item, viewGroup, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;

        // position comes from RecyclerView and lies within the list the base class holds.
        ClientItem clientDetails = getListData().get(position);
        viewHolder.tvClientName.setText(clientDetails.getLogin_code());
        String displayNameKh = clientDetails.getKh_display_name();
        // Empty text and the literal text "null" both count as absent. Visibility is set in both
        // branches because holders are reused: a row that hid this line must show it again when
        // bound to a client that has the name.
        if (!TextUtils.isEmpty(displayNameKh) && !"null".equals(displayNameKh)) {
            viewHolder.tvClientNameKh.setText(displayNameKh);
            viewHolder.tvClientNameKh.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvClientNameKh.setVisibility(View.GONE);
        }
        // Credit balance goes to the credit view and credit to the amount view, both through the
        // same formatter.
        viewHolder.tvClientCredit.setText(AppUtil.formatAmount(clientDetails.getCredit_balance()));
        viewHolder.tvClientAmount.setText(AppUtil.formatAmount(clientDetails.getCredit()));
        // The guid is wrapped in spaced parentheses, e.g. 123 becomes "( 123 )".
        viewHolder.tvClientId.setText("( " + clientDetails.getObj_guid() + " )");
        // The phone line appears only when the logged-in user's stored position equals the
        // chief_credit_officer enum name. Example: country "855" and number "12345678" show as
        // "+85512345678".
        if (Constants.userPosition.chief_credit_officer.toString().equals(PreferenceUtil.getInstance().getUser().getUser_position())) {
            viewHolder.tvClientPhone.setVisibility(View.VISIBLE);
            viewHolder.tvClientPhone.setText("+" + clientDetails.getPhone_country() + clientDetails.getPhone_number());
        } else {
            viewHolder.tvClientPhone.setVisibility(View.GONE);
        }

        // The badge and the icon are set by helpers that read only their own code; the order of
        // the two calls does not matter.
        memberState(viewHolder, clientDetails.getMember_state());
        getMoneyState(viewHolder, clientDetails.getClient_credit_handle_state());


        //head picture
        String memberIcon = clientDetails.getMember_icon();
        // Glide.clear cancels any pending load on the view and clears it, so a reused row does not
        // keep the previous client's picture.
        if (!TextUtils.isEmpty(memberIcon) && !"null".equals(memberIcon)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(memberIcon, Constants.PHOTO_SIZE_120)).into(viewHolder.civClientHead);
        } else {
            Glide.clear(viewHolder.civClientHead);
        }
    }


    /**
     * Only "disbursed" and "bm_reject" get an icon; any other value, null included, hides it.
     * Calling equals on the constant keeps a null value from throwing.
     */
    private void getMoneyState(ClientViewHolder viewHolder, String edState) {

        if ("disbursed".equals(edState)) {
            viewHolder.ivClientGetMoneyState.setVisibility(View.VISIBLE);
            viewHolder.ivClientGetMoneyState.setImageResource(R.drawable.get_money_disbursed);
        } else if ("bm_reject".equals(edState)) {
            viewHolder.ivClientGetMoneyState.setVisibility(View.VISIBLE);
            viewHolder.ivClientGetMoneyState.setImageResource(R.drawable.get_money_rejest);
        } else {
            viewHolder.ivClientGetMoneyState.setVisibility(View.GONE);
        }

    }

    /**
     * Borrower status display
     **/
    private void memberState(ClientViewHolder viewHolder, int memberState) {

        // Each listed code sets both the label text and the border/content color of the
        // BorderTextView.
        switch (memberState) {
            case 0:
                viewHolder.tvClientState.setText(getContext().getString(R.string.member_state_cancel));
                viewHolder.tvClientState.setContentColorResource(R.color.colorTextColor5);
                break;
            case 1:
                viewHolder.tvClientState.setText(getContext().getString(R.string.member_state_new));
                viewHolder.tvClientState.setContentColorResource(R.color.colorYellow1);
                break;
            case 10:
                viewHolder.tvClientState.setText(getContext().getString(R.string.member_state_checked));
                viewHolder.tvClientState.setContentColorResource(R.color.colorPurple1);
                break;
            case 21:
                viewHolder.tvClientState.setText(getContext().getString(R.string.member_state_system_locking));
                viewHolder.tvClientState.setContentColorResource(R.color.colorRed1);
                break;
            case 100:
                viewHolder.tvClientState.setText(getContext().getString(R.string.member_state_verified));
                viewHolder.tvClientState.setContentColorResource(R.color.colorGreen1);
                break;
            case 20:
                viewHolder.tvClientState.setText(getContext().getString(R.string.member_state_pause_temp_locking));
                viewHolder.tvClientState.setContentColorResource(R.color.colorRed4);
                break;
            default:
                break;
        }
    }

    /**
     * Inner, not static, so onClick can read the adapter's mOnItemClickListener.
     */
    class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.civ_client_head)
        RoundImageView civClientHead;
        @BindView(R.id.tv_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_client_name_kh)
        TextView tvClientNameKh;
        @BindView(R.id.tv_client_credit)
        TextView tvClientCredit;
        @BindView(R.id.tv_client_amount)
        TextView tvClientAmount;
        @BindView(R.id.tv_client_id)
        TextView tvClientId;
        @BindView(R.id.tv_client_phone)
        TextView tvClientPhone;
        @BindView(R.id.tv_client_state)
        BorderTextView tvClientState;
        @BindView(R.id.iv_client_get_money_state)
        ImageView ivClientGetMoneyState;

        public ClientViewHolder(View itemView) {
            super(itemView);
            // Bind must run before any field is used, which onBindViewHolder does right after this
            // constructor; the click listener covers the whole row.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}

/*
 * Shows one row per IPortfolioClient with an avatar, names, id, a visit-state badge, optional
 * support lines and a collapsible nested list of sub items. Taps on the row area and on sub items
 * go to a single OnItemClickListener that receives the row position and, for sub items, also the
 * index inside that row's list. Tapping the avatar opens the client detail screen directly. Each
 * bind builds new listeners and a new sub-list adapter for the holder.
 */
package com.selvovik.co.adapter.portfolio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.BorderTextView;
import com.selvovik.co.widget.RoundImageView;

import java.util.List;

public class PortfolioClientRvAdapter extends BaseRvAdapter<IPortfolioClient> {

    /**
     * May stay null; every call site checks it before use, so taps are ignored until a listener is
     * set.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        /**
         * position is the outer row and selectedSubitem the index reported by the nested adapter
         * for that row.
         */
        void onSubItemClick(int position, int selectedSubitem);
    }

    public PortfolioClientRvAdapter(Context context, List<IPortfolioClient> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_portfolio_client_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Added once per holder; doing it in onBindViewHolder would add another decoration each
        // time the holder is reused.
        holder.rvSubItem.addItemDecoration(new RvItemDecoration(getContext(), 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vholder, int position) {
        ViewHolder holder = (ViewHolder) vholder;
        // The avatar is loaded only when the value is non-empty and not the literal text "null".
        // Otherwise the image view is cleared.
        if (!TextUtils.isEmpty(getListData().get(position).getAvatar()) && !"null".equals(getListData().get(position).getAvatar())) {
            // The stored avatar value is passed through AppUtil.loadPictureUrlOrSize with
            // Constants.PHOTO_SIZE_120 before Glide loads it.
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(getListData().get(position).getAvatar(), Constants.PHOTO_SIZE_120)).into(holder.ivAvatar);
        } else {
            // Glide.clear cancels any load still running for this reused view, so an image
            // requested for an earlier row cannot arrive after it has been cleared.
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageDrawable(null);
        }
        holder.ivAvatar.setOnClickListener(v -> ClientDetailInfoActivity.launch(getContext(),getListData().get(position).getMemberID()));
        holder.tvClientName.setText(getListData().get(position).getClientName());
        holder.tvClientNameKh.setText(getListData().get(position).getClientKhName());
        holder.tvClientId.setText(getListData().get(position).getClientId());

        // State 0 gives the visiting text with a purple background; any other value, for example 1
        // or 2, gives visited with a green background.
        holder.tvClientState.setText(getContext().getText(getListData().get(position).getClientState() == 0 ? R.string.visiting : R.string.visited));
        if (getListData().get(position).getClientState() == 0) {
            holder.tvClientState.setBackgroundColor(getContext().getResources().getColor(R.color.colorPurple1));
        } else {
            holder.tvClientState.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen));
        }
        // TextUtils.isEmpty treats null and "" alike, so each support line is hidden unless its
        // value has text.
        holder.llSupportBy.setVisibility(TextUtils.isEmpty(getListData().get(position).getSupportBy()) ? View.GONE : View.VISIBLE);
        holder.llSupportExpired.setVisibility(TextUtils.isEmpty(getListData().get(position).getSupportExpired()) ? View.GONE : View.VISIBLE);

        holder.tvSupportBy.setText(getListData().get(position).getSupportBy());
        holder.tvSupportExpired.setText(getListData().get(position).getSupportExpired());

        // The initial expanded or collapsed look comes from the item's showDetail flag.
        if (getListData().get(position).showDetail()) {
            holder.btnCollapse.setVisibility(View.VISIBLE);
            holder.btnDisplay.setVisibility(View.GONE);
            holder.rvSubItem.setVisibility(View.VISIBLE);
        } else {
            holder.btnCollapse.setVisibility(View.GONE);
            holder.btnDisplay.setVisibility(View.VISIBLE);
            holder.rvSubItem.setVisibility(View.GONE);
        }

        // These two clicks change only the views and never the item's showDetail flag, so the next
        // rebind of this row returns to what showDetail() reports.
        holder.btnDisplay.setOnClickListener(v -> {
            holder.btnDisplay.setVisibility(View.GONE);
            holder.btnCollapse.setVisibility(View.VISIBLE);
            holder.rvSubItem.setVisibility(View.VISIBLE);
        });

        holder.btnCollapse.setOnClickListener(v -> {
            holder.btnDisplay.setVisibility(View.VISIBLE);
            holder.btnCollapse.setVisibility(View.GONE);
            holder.rvSubItem.setVisibility(View.GONE);
        });

        // A new adapter and layout manager are set on each bind, so the nested list always shows
        // the sub items of the row bound now.
        PortofolioClientSubRvAdapter adapter = new PortofolioClientSubRvAdapter(getContext(), getListData().get(position).getSubItems());
        holder.rvSubItem.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.rvSubItem.setAdapter(adapter);
        // The nested adapter reports only the sub-item index; the outer position captured at bind
        // time is added before the call is forwarded.
        adapter.setListener(pos -> {
            if (listener != null) {
                listener.onSubItemClick(position, pos);
            }
        });

        // Only the rlArea view reports a row tap; taps on the avatar and buttons are handled by
        // their own listeners.
        holder.rlArea.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Its package-private fields are filled by the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_client_name_kh)
        TextView tvClientNameKh;
        @BindView(R.id.tv_client_id)
        TextView tvClientId;
        @BindView(R.id.tv_client_state)
        BorderTextView tvClientState;
        @BindView(R.id.rl_area)
        RelativeLayout rlArea;
        @BindView(R.id.rv_sub_item)
        RecyclerView rvSubItem;
        @BindView(R.id.btn_display)
        TextView btnDisplay;
        @BindView(R.id.btn_collapse)
        TextView btnCollapse;
        @BindView(R.id.ll_support_by)
        LinearLayout llSupportBy;
        @BindView(R.id.tv_support_by)
        TextView tvSupportBy;
        @BindView(R.id.ll_support_expired)
        LinearLayout llSupportExpired;
        @BindView(R.id.tv_support_expired)
        TextView tvSupportExpired;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor because onCreateViewHolder uses rvSubItem as soon
            // as the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}

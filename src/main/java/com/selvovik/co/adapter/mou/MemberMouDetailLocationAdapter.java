/*
 * Shows the location entries of a MOU detail screen as RecyclerView rows, using one
 * item_member_mou_detail_location layout per LocationItemBean. onBindViewHolder fills each
 * recycled row from its bean: company and state pill, label-value info lines, optional update and
 * rental blocks, an address whose coordinates open a map or copy to the clipboard, and a
 * collapsible attachment list built row by row. Per-row expansion is kept in mAttachExpanded,
 * keyed by adapter position; a toggle click flips it and rebinds only that position. Row actions
 * go to OnLocationItemListener, and the three bottom actions are shown only while mEditable is
 * true and a listener is set.
 */
package com.selvovik.co.adapter.mou;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;

import java.util.List;

/**
 * MOU 详情 Warehouse 列表（item_member_mou_detail_location）。
 * <p>
 * 标题区、信息行、备注、附件、底部编辑操作区。
 */
public class MemberMouDetailLocationAdapter extends BaseRvAdapter<MouLocationListWrapper.LocationItemBean> {

    /**
     * Receives row actions. position is the adapter position captured at bind time, and
     * attachmentUid is the uid of the tapped attachment bean.
     */
    public interface OnLocationItemListener {
        void onEditClick(int position, MouLocationListWrapper.LocationItemBean item);
        void onAddressEditClick(int position, MouLocationListWrapper.LocationItemBean item);
        void onAttachmentDetailClick(int position, MouLocationListWrapper.LocationItemBean item, String attachmentUid);
        void onAttachmentEditClick(int position, MouLocationListWrapper.LocationItemBean item, String attachmentUid);
        void onAttachmentDeleteClick(int position, MouLocationListWrapper.LocationItemBean item, String attachmentUid);
        void onAttachmentAddClick(int position, MouLocationListWrapper.LocationItemBean item);
    }

    /**
     * When null, no click callbacks are attached during bind, and the bottom edit actions are
     * hidden.
     */
    private OnLocationItemListener mListener;
    /** Location 附件区展开/收起记录。 */
    private final SparseBooleanArray mAttachExpanded = new SparseBooleanArray();
    /**
     * Defaults to true. When false, bind hides the three bottom actions and, if a listener is set,
     * also hides each attachment's edit and delete.
     */
    private boolean mEditable = true;
    /**
     * Passed unchanged to LocationMapActivity.launch when a coordinate is tapped; it is still null
     * if never set.
     */
    private String mPrimaryMemberId;

    public MemberMouDetailLocationAdapter(android.content.Context mContext,
                                          List<MouLocationListWrapper.LocationItemBean> mListData) {
        super(mContext, mListData);
    }

    public void setOnLocationItemListener(OnLocationItemListener listener) {
        mListener = listener;
    }

    /**
     * Read only inside onBindViewHolder, so rows already on screen keep their old state until they
     * are rebound.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public void setPrimaryMemberId(String primaryMemberId) {
        mPrimaryMemberId = primaryMemberId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so layout params come from parent while
        // RecyclerView adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_detail_location, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        MouLocationListWrapper.LocationItemBean item = getListData().get(position);
        Context ctx = h.itemView.getContext();

        // Visibility is set here first and may be overridden at the end of bind. The three actions
        // end up visible only when mEditable is true and a listener is set.
        h.tvEdit.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        h.tvAddrEdit.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        h.tvAttachAdd.setVisibility(mEditable ? View.VISIBLE : View.GONE);

        h.tvCompany.setText(emptyToDash(item.getCompany_name()));
        h.tvPhone.setText(formatLabelValue(ctx.getString(R.string.company_phone_colon), item.getCompany_phone()));
        h.tvType.setText(formatLabelValue(ctx.getString(R.string.type), item.getLocation_type()));
        h.tvOwnership.setText(formatLabelValue(ctx.getString(R.string.company_ownership), item.getCompany_ownership_msg()));
        // The state text and the pill style come from separate sources: the text from
        // getState_msg, the colors from isValid and isInvalid in applyStateStyle.
        String stateText = emptyToDash(item.getState_msg());
        h.tvState.setText(stateText);
        applyStateStyle(h.tvState, item);
        h.tvRemarkValue.setText(emptyToDash(item.getRemark()));

        // 更新时间：有数据才显示
        boolean hasUpdateNameTime = !TextUtils.isEmpty(item.getUpdate_name_time());
        // Visibility is set on both outcomes because holders are recycled; a row without update
        // info must not keep the block left by a previous item.
        h.llUpdate.setVisibility(hasUpdateNameTime ? View.VISIBLE : View.GONE);
        if (hasUpdateNameTime) {
            h.tvUpdateTime.setVisibility(View.VISIBLE);
            h.tvUpdateTime.setText(ctx.getString(R.string.last_update_by_) + item.getUpdate_name_time());
        }

        // Invalid 半透明
        if (item.isInvalid()) {
            // The else branch resets alpha, since a recycled view would otherwise stay faded after
            // it had shown an invalid item.
            h.itemView.setAlpha(0.75f);
        } else {
            h.itemView.setAlpha(1f);
        }

        // 信息行
        h.tvVehicle.setText(formatLabelValue(ctx.getString(R.string.warehouse_capacity_), item.getTotal_vehicle()));
        h.tvStaff.setText(formatLabelValue(ctx.getString(R.string.staff_), item.getTotal_staff()));
        h.tvSize.setText(formatLabelValue(ctx.getString(R.string.warehouse_size_), item.getSize()));

        // Rental：按字段存在性逐条展示
        boolean hasStart = !TextUtils.isEmpty(item.getRental_start_date());
        boolean hasEnd = !TextUtils.isEmpty(item.getRental_end_date());
        // A notice value of "0" counts as absent. Notice "0" with no dates hides the whole rental
        // block, while notice "3" with no dates shows only the notice line, as the label followed
        // by ": 3".
        boolean hasNotice = !TextUtils.isEmpty(item.getNotice_rental()) && !"0".equals(item.getNotice_rental());
        if (hasStart || hasEnd || hasNotice) {
            h.llRental.setVisibility(View.VISIBLE);

            // Each line gets explicit visibility so that lines from a previously bound item do not
            // linger.
            h.tvRentalStart.setVisibility(hasStart ? View.VISIBLE : View.GONE);
            if (hasStart) {
                h.tvRentalStart.setText(ctx.getString(R.string.rental_start_date_) + ": " + item.getRental_start_date());
            }

            h.tvRentalEnd.setVisibility(hasEnd ? View.VISIBLE : View.GONE);
            if (hasEnd) {
                h.tvRentalEnd.setText(ctx.getString(R.string.rental_end_date_) + ": " + item.getRental_end_date());
            }

            h.tvRentalNotice.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
            if (hasNotice) {
                h.tvRentalNotice.setText(ctx.getString(R.string.notice_rental_months_) + ": " + item.getNotice_rental());
            }
        } else {
            h.llRental.setVisibility(View.GONE);
        }

        // 地址域：address / address_detail / coord / copy
        MouLocationListWrapper.AddressInfoBean addrBean = item.getAddress_info();
        // A missing address_info shows a dash for the address and hides both the detail line and
        // the coordinates.
        if (addrBean != null) {
            String fullText = addrBean.getFull_text();
            String addrDetail = addrBean.getAddress_detail();
            h.tvAddress.setText(emptyToDash(fullText));

            if (!TextUtils.isEmpty(addrDetail)) {
                h.tvAddressDetail.setVisibility(View.VISIBLE);
                h.tvAddressDetail.setText(addrDetail);
            } else {
                h.tvAddressDetail.setVisibility(View.GONE);
            }

            String coordX = addrBean.getCoord_x();
            String coordY = addrBean.getCoord_y();
            String coordCode = addrBean.getCoord_code();
            // Coordinates show only when both X and Y are non-empty. The label displays
            // coord_code, while the map launch uses X and Y parsed as doubles.
            if (!TextUtils.isEmpty(coordX) && !TextUtils.isEmpty(coordY)) {
                h.llCoord.setVisibility(View.VISIBLE);
                h.tvCoord.setText("(Y,X) " + coordCode);
                h.tvCoord.setTextColor(getContext().getResources().getColor(R.color.colorPurple1));
                // The cast requires the adapter's context to be a BaseActivity.
                h.tvCoord.setOnClickListener(v ->
                        LocationMapActivity.launch((BaseActivity) getContext(),
                                mPrimaryMemberId,
                                Double.parseDouble(coordX),
                                Double.parseDouble(coordY),
                                "", 0, false));

                // Copies coord_code, not the raw X and Y, as plain text labelled "location", then
                // shows a confirmation toast.
                h.tvCoordCopy.setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("location", coordCode));
                    ToastUtil.messageToast(getContext(), getContext().getString(R.string.copy_success));
                });
            } else {
                h.llCoord.setVisibility(View.GONE);
            }
        } else {
            h.tvAddress.setText(emptyToDash(null));
            h.tvAddressDetail.setVisibility(View.GONE);
            h.llCoord.setVisibility(View.GONE);
        }

        // 附件折叠
        final int pos = position;
        // A null list and an empty list both give n = 0, which hides the toggle and the attachment
        // area.
        List<MouLocationListWrapper.LocationAttachmentBean> attaches = item.getMou_attachment_list();
        int n = attaches == null ? 0 : attaches.size();
        if (n == 0) {
            h.tvAttachToggle.setVisibility(View.GONE);
            h.llAttachments.setVisibility(View.GONE);
        } else {
            h.tvAttachToggle.setVisibility(View.VISIBLE);
            // SparseBooleanArray.get returns false for positions never toggled, so every row
            // starts collapsed. Keys are adapter positions, so the expanded state follows the
            // position rather than the item.
            boolean expanded = mAttachExpanded.get(pos);
            h.tvAttachToggle.setText(expanded
                    ? ctx.getString(R.string.attachments_, n) + " ▲"
                    : ctx.getString(R.string.attachments_, n) + " ▼");
            h.llAttachments.setVisibility(expanded ? View.VISIBLE : View.GONE);
            // Attachment rows are rebuilt from scratch on each bind; without clearing, a recycled
            // holder would append to the previous item's rows.
            h.llAttachments.removeAllViews();
            if (expanded && attaches != null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (MouLocationListWrapper.LocationAttachmentBean attachment : attaches) {
                    View row = inflater.inflate(R.layout.item_member_mou_location_attach_line, h.llAttachments, false);
                    TextView tvTitle = row.findViewById(R.id.tv_member_mou_loc_attach_title);
                    TextView tvRemark = row.findViewById(R.id.tv_member_mou_loc_attach_remark);
                    TextView tvDetail = row.findViewById(R.id.tv_member_mou_loc_attach_detail);
                    TextView tvEdit = row.findViewById(R.id.tv_member_mou_loc_attach_edit);
                    TextView tvDelete = row.findViewById(R.id.tv_member_mou_loc_attach_delete);

                    tvTitle.setText(emptyToDash(attachment.getTitle()));
                    if (TextUtils.isEmpty(attachment.getRemark())) {
                        tvRemark.setVisibility(View.GONE);
                    } else {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(attachment.getRemark());
                    }
                    h.llAttachments.addView(row);

                    // Each lambda captures this attachment's uid together with the bind-time pos
                    // and item.
                    String attachmentId = attachment.getUid();
                    if (mListener != null) {
                        tvDetail.setOnClickListener(v -> mListener.onAttachmentDetailClick(pos, item, attachmentId));
                        // Edit and delete are hidden in read-only mode only when a listener
                        // exists. With no listener, none of the three row actions gets a click
                        // handler.
                        if (mEditable) {
                            tvEdit.setOnClickListener(v -> mListener.onAttachmentEditClick(pos, item, attachmentId));
                            tvDelete.setOnClickListener(v -> mListener.onAttachmentDeleteClick(pos, item, attachmentId));
                        } else {
                            tvEdit.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Flips the stored flag for pos and rebinds only that position, which rebuilds or
            // clears the attachment rows and swaps the ▲ / ▼ marker.
            h.tvAttachToggle.setOnClickListener(v -> {
                boolean now = mAttachExpanded.get(pos);
                mAttachExpanded.put(pos, !now);
                notifyItemChanged(pos);
            });
        }

        // Without a listener the actions are hidden even when editable, overriding the visibility
        // set at the start of bind.
        if (mListener != null && mEditable) {
            h.tvEdit.setOnClickListener(v -> mListener.onEditClick(pos, item));
            h.tvAddrEdit.setOnClickListener(v -> mListener.onAddressEditClick(pos, item));
            h.tvAttachAdd.setOnClickListener(v -> mListener.onAttachmentAddClick(pos, item));
        } else {
            h.tvEdit.setVisibility(View.GONE);
            h.tvAddrEdit.setVisibility(View.GONE);
            h.tvAttachAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the pill background and text color. Valid is checked first, so an item reporting both
     * valid and invalid gets the success style; neither gives the warn pill, and a null item gets
     * the neutral pill.
     */
    private void applyStateStyle(TextView tv, MouLocationListWrapper.LocationItemBean item) {
        if (item == null) {
            tv.setBackgroundResource(R.drawable.shape_pill_neutral);
            tv.setTextColor(getContext().getResources().getColor(R.color.colorTextColor2));
            return;
        }
        if (item.isValid()) {
            tv.setBackgroundResource(R.drawable.shape_pill_success);
            tv.setTextColor(getContext().getResources().getColor(R.color.colorGreen1));
        } else if (item.isInvalid()) {
            tv.setBackgroundResource(R.drawable.shape_pill_danger);
            tv.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        } else {
            // 其他状态：warn 样式
            tv.setBackgroundResource(R.drawable.shape_pill_warn);
            tv.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        }
    }

    /**
     * Null and empty both become "-". Whitespace-only strings are kept as they are.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Normalizes the label so it ends with exactly one ": ". The label is trimmed, then trailing
     * ASCII colons and the fullWidthColon character are removed repeatedly, with a trim after each
     * removal. Example: label " Phone :: " with value null trims to "Phone ::", strips to "Phone
     * :", then to "Phone", giving "Phone: -". An empty label gives ": " followed by the value.
     */
    private String formatLabelValue(String label, String value) {
        String labelText = TextUtils.isEmpty(label) ? "" : label.trim();
        String fullWidthColon = String.valueOf((char) 0xFF1A);
        while (labelText.endsWith(":") || labelText.endsWith(fullWidthColon)) {
            labelText = labelText.substring(0, labelText.length() - 1).trim();
        }
        return labelText + ": " + emptyToDash(value);
    }

    /**
     * View references for one row. The fields are package-private so the binding class can set
     * them and onBindViewHolder can read them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_mou_loc_company)  TextView tvCompany;
        @BindView(R.id.tv_member_mou_loc_phone) TextView tvPhone;
        @BindView(R.id.tv_member_mou_loc_state) TextView tvState;
        @BindView(R.id.tv_member_mou_loc_type)  TextView tvType;
        @BindView(R.id.tv_member_mou_loc_ownership) TextView tvOwnership;
        @BindView(R.id.tv_member_mou_loc_remark_value) TextView tvRemarkValue;
        @BindView(R.id.ll_member_mou_loc_update) LinearLayout llUpdate;
        @BindView(R.id.tv_member_mou_loc_update_time) TextView tvUpdateTime;
        @BindView(R.id.tv_member_mou_loc_address) TextView tvAddress;
        @BindView(R.id.tv_member_mou_loc_address_detail) TextView tvAddressDetail;
        @BindView(R.id.ll_member_mou_loc_coord) LinearLayout llCoord;
        @BindView(R.id.tv_member_mou_loc_coord) TextView tvCoord;
        @BindView(R.id.tv_member_mou_loc_coord_copy) TextView tvCoordCopy;
        @BindView(R.id.tv_member_mou_loc_vehicle)   TextView tvVehicle;
        @BindView(R.id.tv_member_mou_loc_staff)  TextView tvStaff;
        @BindView(R.id.tv_member_mou_loc_size)   TextView tvSize;
        @BindView(R.id.ll_member_mou_loc_rental)    LinearLayout llRental;
        @BindView(R.id.tv_member_mou_loc_rental_start_date) TextView tvRentalStart;
        @BindView(R.id.tv_member_mou_loc_rental_end_date) TextView tvRentalEnd;
        @BindView(R.id.tv_member_mou_loc_rental_notice) TextView tvRentalNotice;
        @BindView(R.id.tv_member_mou_loc_attach_toggle) TextView tvAttachToggle;
        @BindView(R.id.ll_member_mou_loc_attachments) LinearLayout llAttachments;
        @BindView(R.id.tv_member_mou_loc_edit)      TextView tvEdit;
        @BindView(R.id.tv_member_mou_loc_addr_edit) TextView tvAddrEdit;
        @BindView(R.id.tv_member_mou_loc_attach_add) TextView tvAttachAdd;

        Holder(View itemView) {
            super(itemView);
            // Fills every @BindView field through
            // MemberMouDetailLocationAdapter$Holder_ViewBinding. The returned Unbinder is not
            // kept, so the references live as long as the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}

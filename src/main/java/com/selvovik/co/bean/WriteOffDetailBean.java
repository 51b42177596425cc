/*
 * Holds the full detail of one written-off contract as Gson fills it: each field is bound to the
 * JSON key in its @SerializedName, and the class only offers getters. Money amounts and dates stay
 * Strings as sent, so no sums are checked here, and the nested State items give the choices an
 * ISelectItem selector can list.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.selvovik.co.widget.editor.ISelectItem;
import java.util.List;

/**
 * A written-off contract with its losses, recoveries and the state of its follow-up.
 */
public class WriteOffDetailBean {
    /**
     * Gson leaves a field at its Java default when its key is missing: 0 for memberID,
     * creditRequestId and stateID, null for the strings and lists.
     */
    @SerializedName("member_id")
    private int memberID;
    @SerializedName("credit_request_id")
    private int creditRequestId;
    @SerializedName("contract_sn")
    private String contractSN;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("phone_id")
    private String phone;
    @SerializedName("currency")
    private String currency;
    @SerializedName("disbursed_principal")
    private String disbursedPrincipal;
    @SerializedName("disbursed_date")
    private String disbursedDate;
    /**
     * The loss_* and wo_collect_* amounts are separate Strings; wo_total, wo_balance and
     * wo_collect_total arrive as their own values and are not summed from the parts here.
     */
    @SerializedName("loss_principal")
    private String lossPrincipal;
    @SerializedName("loss_air")
    private String lossAir;
    @SerializedName("loss_afr")
    private String lossAfr;
    @SerializedName("loss_penalty")
    private String lossPenalty;
    @SerializedName("wo_total")
    private String woTotal;
    @SerializedName("wo_balance")
    private String woBalance;
    @SerializedName("wo_date")
    private String woDate;
    @SerializedName("wo_collect_principal")
    private String woCollectPrincipal;
    @SerializedName("wo_collect_interest")
    private String woCollectInterest;
    @SerializedName("wo_collect_fee")
    private String woCollectFee;
    @SerializedName("wo_collect_penalty")
    private String woCollectPenalty;
    @SerializedName("wo_collect_total")
    private String woCollectTotal;
    @SerializedName("deduction_penalty")
    private String deductionPenalty;
    @SerializedName("last_collect_time")
    private String lastCollectTime;
    @SerializedName("last_collect_amount")
    private String lastCollectAmount;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("update_user_name")
    private String updateUserName;
    @SerializedName("remark")
    private String remark;
    @SerializedName("reason")
    private String reason;
    /**
     * stateID and stateTitle hold one state as two plain fields while stateList holds State
     * objects; this class does not link stateID to any entry of stateList.
     */
    @SerializedName("state_id")
    private int stateID;
    @SerializedName("state_title")
    private String stateTitle;
    @SerializedName("state_list")
    private List<State> stateList;
    @SerializedName("image_list")
    private List<String> imageList;
    /**
     * The JSON key attachment_list is bound to attachmentFiles, so the field name differs from the
     * key; image_list and attachment_list are both lists of Strings.
     */
    @SerializedName("attachment_list")
    private List<String> attachmentFiles;

    public int getMemberID() {
        return memberID;
    }

    public int getCreditRequestId() {
        return creditRequestId;
    }

    public String getContractSN() {
        return contractSN;
    }

    public String getProductName() {
        return productName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisbursedPrincipal() {
        return disbursedPrincipal;
    }

    public String getDisbursedDate() {
        return disbursedDate;
    }

    public String getLossPrincipal() {
        return lossPrincipal;
    }

    public String getLossAir() {
        return lossAir;
    }

    public String getLossAfr() {
        return lossAfr;
    }

    public String getLossPenalty() {
        return lossPenalty;
    }

    public String getWoTotal() {
        return woTotal;
    }

    public String getWoBalance() {
        return woBalance;
    }

    public String getWoDate() {
        return woDate;
    }

    public String getWoCollectPrincipal() {
        return woCollectPrincipal;
    }

    public String getWoCollectInterest() {
        return woCollectInterest;
    }

    public String getWoCollectFee() {
        return woCollectFee;
    }

    public String getWoCollectPenalty() {
        return woCollectPenalty;
    }

    public String getWoCollectTotal() {
        return woCollectTotal;
    }

    public String getDeductionPenalty() {
        return deductionPenalty;
    }

    public String getLastCollectTime() {
        return lastCollectTime;
    }

    public String getLastCollectAmount() {
        return lastCollectAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    public int getStateID() {
        return stateID;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    /**
     * The getters return the stored lists themselves, so a caller that changes one changes this
     * object's list.
     */
    public List<State> getStateList() {
        return stateList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getAttachmentFiles() {
        return attachmentFiles;
    }

    /**
     * A state the follow-up can be set to.
     */
    public static class State implements ISelectItem {
        /**
         * uid and title have no getters or setters; Gson fills them and the ISelectItem methods
         * are the only way they are read.
         */
        private int uid;
        private String title;

        @Override
        public String getValue() {
            // The int uid becomes text for selection, e.g. uid 3 gives "3"; a missing uid gives
            // "0".
            return String.valueOf(uid);
        }

        @Override
        public String getText(Context context) {
            // getText ignores its Context and returns title, which is null if the key was missing.
            return title;
        }
    }
}

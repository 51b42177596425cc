/*
 * Gathers the MOU detail data: MainInfoBean for the MOU itself, InfoBean for its current contract
 * with amounts, dates, state and custom codes, plus MemberBean rows and AttachmentBean rows. It
 * also holds two URL strings for the client request list and the asset report list. Every nested
 * class is static with plain fields and getters only, and no field is assigned in this file, so
 * values stay null or 0 when never set.
 */
package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * An MOU in detail: the MOU (main_info), its current contract (info), members and contract attachments.
 */
public class MouDetailWrapper {
    private MainInfoBean main_info;
    private InfoBean info;
    private List<MemberBean> member_list;
    private List<AttachmentBean> mou_attachment_list;
    /**
     * Both URLs are stored exactly as given; nothing here builds or checks them.
     */
    private String client_request_list_url;
    private String asset_report_list_url;

    public MainInfoBean getMain_info() { return main_info; }

    public InfoBean getInfo() { return info; }

    public List<MemberBean> getMember_list() { return member_list; }

    public List<AttachmentBean> getMou_attachment_list() { return mou_attachment_list; }

    public String getClient_request_list_url() { return client_request_list_url; }

    public String getAsset_report_list_url() { return asset_report_list_url; }

    public static class MainInfoBean {
        private String uid;
        private String obj_guid;
        private String mou_logo;

        public String getUid() { return uid; }

        public String getObj_guid() { return obj_guid; }

        public String getMou_logo() { return mou_logo; }
    }

    /** state: 100 active, 20/30 pending, negative closed; date_state "soon_expired" or "expired". */
    public static class InfoBean {
        /**
         * This uid belongs to the current contract, while MainInfoBean.uid belongs to the MOU
         * itself.
         */
        private String uid;
        private String mou_primary_member_id;
        private String mou_title;
        private String type_msg;
        private String branch_code;
        private String user_name;
        private String start_date;
        private String end_date;
        private String term;
        /**
         * The three limit figures are doubles, unlike the string amounts in
         * MouContractListItemBean. An unset value therefore reads 0.0 and cannot be told apart
         * from a real zero.
         */
        private double limit_amount;
        private double limit_outstanding;
        private double limit_amount_balance;
        private String interest_rate;
        private String loan_term;
        private String total_init_vehicle;
        private String total_init_staff;
        private int mou_cycle;
        /**
         * state is an int, so the values in the class comment compare directly; an unset state
         * reads 0, which is none of those values.
         */
        private int state;
        private String state_msg;
        /**
         * date_state holds the raw key listed in the class comment, and date_state_msg is a
         * separate display string.
         */
        private String date_state;
        private String date_state_msg;
        /**
         * Holds the current contract's custom codes, using the same CustomDataBean as the contract
         * edit form.
         */
        private List<CustomDataBean> custom_code_list;

        public String getUid() { return uid; }

        public String getMou_primary_member_id() { return mou_primary_member_id; }

        public String getMou_title() { return mou_title; }

        public String getType_msg() { return type_msg; }

        public String getBranch_code() { return branch_code; }

        public String getUser_name() { return user_name; }

        public String getStart_date() { return start_date; }

        public String getEnd_date() { return end_date; }

        public String getTerm() { return term; }

        public double getLimit_amount() { return limit_amount; }

        public double getLimit_outstanding() { return limit_outstanding; }

        public double getLimit_amount_balance() { return limit_amount_balance; }

        public String getInterest_rate() { return interest_rate; }

        public String getLoan_term() { return loan_term; }

        public String getTotal_init_vehicle() { return total_init_vehicle; }

        public String getTotal_init_staff() { return total_init_staff; }

        public int getMou_cycle() { return mou_cycle; }

        public int getState() { return state; }

        public String getState_msg() { return state_msg; }

        public String getDate_state() { return date_state; }

        public String getDate_state_msg() { return date_state_msg; }

        public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }
    }

    public static class MemberBean {
        private String uid;
        private String member_id;
        private String obj_guid;
        private String client_name;
        private String phone_id;
        private String type_msg;
        private String member_state_msg;
        private String relation_name;
        /**
         * sort is a string, so ordering by it as text would put "10" before "2".
         */
        private String sort;
        private String member_icon;

        public String getUid() { return uid; }

        public String getMember_id() { return member_id; }

        public String getObj_guid() { return obj_guid; }

        public String getClient_name() { return client_name; }

        public String getPhone_id() { return phone_id; }

        public String getType_msg() { return type_msg; }

        public String getMember_state_msg() { return member_state_msg; }

        public String getRelation_name() { return relation_name; }

        public String getSort() { return sort; }

        public String getMember_icon() { return member_icon; }
    }

    /**
     * Each attachment carries only uid, title and remark; no file path or URL is held here.
     */
    public static class AttachmentBean {
        private String uid;
        private String title;
        private String remark;

        public String getUid() { return uid; }

        public String getTitle() { return title; }

        public String getRemark() { return remark; }
    }
}

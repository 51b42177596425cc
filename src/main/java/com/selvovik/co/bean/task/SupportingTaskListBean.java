/*
 * Holds one page of supported clients. data has one Data entry per contract, and each Data has its
 * own TaskTypeList entries, so a caller walks data and then each task_type_list. The page totals
 * sit beside the list as text.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of clients the officer supports, with totals.
 */
public class SupportingTaskListBean {
    private List<Data> data;
    /**
     * Both totals are strings, not numbers; a caller that sums or compares them must parse them
     * first.
     */
    private String total_member;
    private String total_loan;

    public List<Data> getData() { return data; }

    public String getTotal_member() { return total_member; }

    public String getTotal_loan() { return total_loan; }

    /** A supported contract with its open task types. */
    public static class Data {
        private String display_name;
        private String phone_id;
        private String list_branch_code;
        private String contract_sn;
        private String currency;
        private String settlement_balance;
        private String primary_user_code_name;
        private String to_user_code_name;
        private String date_end;
        private String client_detail_url;
        /**
         * No initializer, so this stays null unless it is filled; check it before iterating. The
         * getter hands back the held list itself.
         */
        private List<TaskTypeList> task_type_list;

        public String getDisplay_name() { return display_name; }

        public String getPhone_id() { return phone_id; }

        public String getList_branch_code() { return list_branch_code; }

        public String getContract_sn() { return contract_sn; }

        public String getCurrency() { return currency; }

        public String getSettlement_balance() { return settlement_balance; }

        public String getPrimary_user_code_name() { return primary_user_code_name; }

        public String getTo_user_code_name() { return to_user_code_name; }

        public String getDate_end() { return date_end; }

        public String getClient_detail_url() { return client_detail_url; }

        public List<TaskTypeList> getTask_type_list() { return task_type_list; }

        /** A task of the contract: type tells which screen opens, can_add_log 1 means it is open for logs. */
        public static class TaskTypeList {
            private String type;
            private String support_id;
            private String title;
            /**
             * An int flag, not a boolean. An unset flag reads 0, so test for 1 explicitly.
             */
            private int can_add_log;

            public String getType() { return type; }

            public String getSupport_id() { return support_id; }

            public String getTitle() { return title; }

            public int getCan_add_log() { return can_add_log; }
        }
    }
}

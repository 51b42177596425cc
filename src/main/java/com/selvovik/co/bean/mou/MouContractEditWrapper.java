/*
 * Holds what an MOU contract form needs: the current values in info, the previous contract's
 * values in last_info, the type and state options, custom code fields and all users. The class
 * only stores and returns these; nothing here merges info with last_info or checks that a chosen
 * type or state appears in its list.
 */
package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.OfficerBean;

import java.util.List;

/**
 * Form data of an MOU contract: its current values (info), the previous contract's (last_info) and the choices.
 */
public class MouContractEditWrapper {
    private InfoBean info;
    /**
     * last_info has the same InfoBean shape as info, so the two compare field for field, and it is
     * null when never set.
     */
    private InfoBean last_info;
    private List<CommonSelectBean> type_list;
    private List<CommonSelectBean> state_list;
    private List<CustomDataBean> custom_code_list;
    private List<OfficerBean> all_user_list;

    public InfoBean getInfo() { return info; }

    public InfoBean getLast_info() { return last_info; }

    public List<CommonSelectBean> getType_list() { return type_list; }

    public List<CommonSelectBean> getState_list() { return state_list; }

    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    public List<OfficerBean> getAll_user_list() { return all_user_list; }

    public static class InfoBean {
        /**
         * type, state, branch_id, user_id and loan_term are ints and read 0 when never set, while
         * the string fields stay null.
         */
        private int type;
        private int state;
        private int branch_id;
        private int user_id;
        private String mou_title;
        private String start_date;
        private String end_date;
        private String limit_amount;
        private String interest_rate;
        private int loan_term;
        private String total_init_vehicle;
        private String total_init_staff;

        public int getType() { return type; }

        public int getState() { return state; }

        public int getBranch_id() { return branch_id; }

        public int getUser_id() { return user_id; }

        public String getMou_title() { return mou_title; }

        public String getStart_date() { return start_date; }

        public String getEnd_date() { return end_date; }

        public String getLimit_amount() { return limit_amount; }

        public String getInterest_rate() { return interest_rate; }

        public int getLoan_term() { return loan_term; }

        public String getTotal_init_vehicle() { return total_init_vehicle; }

        public String getTotal_init_staff() { return total_init_staff; }
    }
}

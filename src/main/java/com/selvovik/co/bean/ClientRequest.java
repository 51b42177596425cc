/*
 * Serializable credit request summary: serial number, category name, credit amount and terms as
 * strings, a remark, an int state, int flags for quick grant, editing and the submit and
 * cancel-submit actions, and a nested per-step state. Only getters are declared, so the values are
 * read-only through this class.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class ClientRequest implements Serializable {
    private String uid;
    private String sn_no;
    private String category_name;
    private String credit;
    private String terms;
    private String create_time;
    private String request_remark;
    private int state;
    private int is_quick_grant;
    /**
     * The is_ flags are ints rather than booleans. The class attaches no meaning to their values,
     * and each reads 0 when never assigned.
     */
    private int is_can_edit;
    private int is_can_edit_relative;
    private int is_show_submit_op;
    private int is_show_cancel_submit;
    private ProcessStepStateBean process_step_state;

    public String getUid() { return uid; }
    public String getSn_no() { return sn_no; }
    public String getCategory_name() { return category_name; }
    public String getCredit() { return credit; }
    public String getTerms() { return terms; }
    public String getCreate_time() { return create_time; }
    public String getRequest_remark() { return request_remark; }
    public int getState() { return state; }
    public int getIs_quick_grant() { return is_quick_grant; }
    public int getIs_can_edit() { return is_can_edit; }
    public int getIs_can_edit_relative() { return is_can_edit_relative; }
    public int getIs_show_submit_op() { return is_show_submit_op; }
    public int getIs_show_cancel_submit() { return is_show_cancel_submit; }
    public ProcessStepStateBean getProcess_step_state() { return process_step_state; }

    /**
     * Also Serializable, since it is held in the Serializable outer bean. Its four step states are
     * read-only ints.
     */
    public static class ProcessStepStateBean implements Serializable {
        private int approve_request;
        private int co_research;
        private int committee_grant;
        private int sign_credit_contract;

        public int getApprove_request() { return approve_request; }
        public int getCo_research() { return co_research; }
        public int getCommittee_grant() { return committee_grant; }
        public int getSign_credit_contract() { return sign_credit_contract; }
    }
}

/*
 * Base profile of a client: identity and login, icon, phone parts, display names, int state flags
 * and counts, a nested credit summary, and an attached research result. All fields are read-only
 * except officerResearchResult, whose setter lets a result be put on an instance that already
 * exists.
 */
package com.selvovik.co.bean;

public class ClientBaseInfoBean {
    private String uid;
    private String obj_guid;
    private String login_code;
    private String member_icon;
    private String phone_id;
    private String phone_country;
    private String phone_number;
    private String display_name;
    private String kh_display_name;
    /**
     * member_state, is_lock_for_co_edit and contract_valid_num are ints that read 0 when never
     * assigned, and this class gives their values no meaning.
     */
    private int member_state;
    private int is_lock_for_co_edit;
    private int contract_valid_num;
    private CreditInfoBean credit_info;
    private OfficerResearchResult officerResearchResult;

    public String getUid() { return uid; }
    public String getObj_guid() { return obj_guid; }
    public String getLogin_code() { return login_code; }
    public String getMember_icon() { return member_icon; }
    public String getPhone_id() { return phone_id; }
    public String getPhone_country() { return phone_country; }
    public String getPhone_number() { return phone_number; }
    public String getDisplay_name() { return display_name; }
    public String getKh_display_name() { return kh_display_name; }
    public int getMember_state() { return member_state; }
    public int getIs_lock_for_co_edit() { return is_lock_for_co_edit; }
    public int getContract_valid_num() { return contract_valid_num; }
    public CreditInfoBean getCredit_info() { return credit_info; }
    public OfficerResearchResult getOfficerResearchResult() { return officerResearchResult; }
    public void setOfficerResearchResult(OfficerResearchResult officerResearchResult) { this.officerResearchResult = officerResearchResult; }

    /**
     * Credit and balance are held as strings here, not numbers.
     */
    public static class CreditInfoBean {
        private String credit;
        private String balance;

        public String getCredit() { return credit; }
        public String getBalance() { return balance; }
    }
}

/*
 * Holds one client loan request as read from JSON, including amounts, location, income figures and
 * guarantor data. Guarantors can arrive in the older relative_list of GuaranteeRelation items.
 * changeToClientRequestV2 turns that list into relative_list_v2 of GuaranteeRelativeV2 items so
 * callers can use a single type. Call it after the object is populated and before reading
 * getRelative_List_v2, because the conversion replaces whatever relative_list_v2 held before.
 * Apart from that method the class only exposes getters, so no other field changes after
 * deserialization.
 */
package com.selvovik.co.bean;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestV2 {
    private String uid;
    private String category_name;
    private String member_category_id;
    /**
     * The credit amount is held as text in three forms (plain, USD and KHR), and no parsing or
     * rounding happens here.
     */
    private String credit;
    private String credit_usd;
    private String credit_khr;
    private String terms;
    private String purpose;
    private String purpose_type;
    private String loan_cycle_type;
    /**
     * The state is an int code whose meaning is set by whoever reads it, not by this class.
     */
    private int state;
    private String create_time;
    private String operator_name;
    private String update_operator_name;
    private String update_time;
    /**
     * Coordinates are kept as strings, so they must be parsed before any numeric use.
     */
    private String request_coord_x;
    private String request_coord_y;
    private String request_location;
    private String total_income;
    private String total_expense;
    /**
     * Fields named is_* are int flags, not booleans.
     */
    private int is_slave;
    private List<LoanSlaveProductBean> slave_list;
    private int is_show_submit_real_estate;
    private String last_submit_re_time;
    private int is_repay_old_loan;
    private int is_quick_grant;
    private int income_source_is_show;
    private int income_source_is_require;
    private int loan_purpose_is_show;
    private int loan_purpose_is_require;
    private String income_source_id;
    private String sub_income_source_id;
    private String purpose_type_id;
    private String sub_purpose_type_id;
    /**
     * Overwritten by changeToClientRequestV2, so a value deserialized here is lost once that
     * method runs.
     */
    private List<GuaranteeRelativeV2> relative_list_v2;
    /**
     * Older guarantor list, which changeToClientRequestV2 uses as the source when it fills
     * relative_list_v2.
     */
    private List<GuaranteeRelation> relative_list;
    private List<Relative> all_relative_list;
    private List<ImageListBean> image_list;

    public String getUid() { return uid; }
    public String getCategory_name() { return category_name; }
    public String getMember_category_id() { return member_category_id; }
    public String getCredit() { return credit; }
    public String getCredit_usd() { return credit_usd; }
    public String getCredit_khr() { return credit_khr; }
    public String getTerms() { return terms; }
    public String getPurpose() { return purpose; }
    public String getPurpose_type() { return purpose_type; }
    public String getLoan_cycle_type() { return loan_cycle_type; }
    public int getState() { return state; }
    public String getCreate_time() { return create_time; }
    public String getOperator_name() { return operator_name; }
    public String getUpdate_operator_name() { return update_operator_name; }
    public String getUpdate_time() { return update_time; }
    public String getRequest_coord_x() { return request_coord_x; }
    public String getRequest_coord_y() { return request_coord_y; }
    public String getRequest_location() { return request_location; }
    public String getTotal_income() { return total_income; }
    public String getTotal_expense() { return total_expense; }
    public int getIs_slave() { return is_slave; }
    public List<LoanSlaveProductBean> getSlave_list() { return slave_list; }
    public int getIs_show_submit_real_estate() { return is_show_submit_real_estate; }
    public String getLast_submit_re_time() { return last_submit_re_time; }
    public int getIs_repay_old_loan() { return is_repay_old_loan; }
    public int getIs_quick_grant() { return is_quick_grant; }
    public int getIncome_source_is_show() { return income_source_is_show; }
    public int getIncome_source_is_require() { return income_source_is_require; }
    public int getLoan_purpose_is_show() { return loan_purpose_is_show; }
    public int getLoan_purpose_is_require() { return loan_purpose_is_require; }
    public String getIncome_source_id() { return income_source_id; }
    public String getSub_income_source_id() { return sub_income_source_id; }
    public String getPurpose_type_id() { return purpose_type_id; }
    public String getSub_purpose_type_id() { return sub_purpose_type_id; }
    /**
     * Returns null until changeToClientRequestV2 runs, unless JSON filled the field directly.
     */
    public List<GuaranteeRelativeV2> getRelative_List_v2() { return relative_list_v2; }
    public List<GuaranteeRelation> getRelative_list() { return relative_list; }
    public List<Relative> getAllRelativeList() { return all_relative_list; }
    public List<ImageListBean> getImage_list() { return image_list; }

    /**
     * Fills relative_list_v2 from the older relative_list, copying the fields both classes share.
     */
    public void changeToClientRequestV2() {
        // A fresh list is assigned before the null check, so after this call relative_list_v2 is
        // never null. With a null relative_list it ends up empty, and earlier contents are
        // dropped.
        relative_list_v2 = new ArrayList<>();
        // A missing relative_list yields an empty relative_list_v2 rather than an exception.
        if (relative_list == null) {
            return;
        }
        // The loop keeps the source order, so three GuaranteeRelation items give three
        // GuaranteeRelativeV2 items in the same positions. The id_front_image and id_back_image
        // fields are not carried over, because GuaranteeRelation has no getters for them.
        for (GuaranteeRelation relation : relative_list) {
            GuaranteeRelativeV2 v2 = new GuaranteeRelativeV2();
            v2.setRelative_id(relation.getRelative_id());
            v2.setRequest_id(relation.getRequest_id());
            v2.setUid(relation.getUid());
            v2.setMember_id(relation.getMember_id());
            v2.setRelation_type(relation.getRelation_type());
            v2.setRelation_name(relation.getRelation_name());
            v2.setRelation_name_code(relation.getRelation_name_code());
            v2.setName(relation.getName());
            v2.setGender(relation.getGender());
            v2.setHeadshot(relation.getHeadshot());
            v2.setCountry_code(relation.getCountry_code());
            v2.setPhone_number(relation.getPhone_number());
            v2.setContact_phone(relation.getContact_phone());
            v2.setId_sn(relation.getId_sn());
            v2.setOperator_id(relation.getOperator_id());
            v2.setOperator_name(relation.getOperator_name());
            v2.setCreate_time(relation.getCreate_time());
            v2.setUpdate_operator_id(relation.getUpdate_operator_id());
            v2.setUpdate_operator_name(relation.getUpdate_operator_name());
            v2.setUpdate_time(relation.getUpdate_time());
            relative_list_v2.add(v2);
        }
    }
}

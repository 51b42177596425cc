/*
 * Mutable record of one guarantor linked to a client request, with identity, contact, ID document
 * and audit fields, all stored as strings. ClientRequestV2.changeToClientRequestV2 reads it
 * through its getters and copies them into GuaranteeRelativeV2. The ID image fields have setters
 * but no getters, so that copy leaves them out.
 */
package com.selvovik.co.bean;

public class GuaranteeRelation {
    /**
     * relative_id, request_id, uid and member_id are separate ids, and nothing here checks that
     * they are consistent.
     */
    private String relative_id;
    private String request_id;
    private String uid;
    private String member_id;
    private String relation_type;
    /**
     * Both a display name and a code are kept for the relation, with no link enforced between
     * them.
     */
    private String relation_name;
    private String relation_name_code;
    private String name;
    private String gender;
    private String headshot;
    /**
     * country_code and phone_number are stored apart, with contact_phone as a further separate
     * string.
     */
    private String country_code;
    private String phone_number;
    private String contact_phone;
    private String id_sn;
    /**
     * The ID image references can be written but not read back through this class, so anything
     * built from the getters never sees them.
     */
    private String id_front_image;
    private String id_back_image;
    /**
     * The creator and last-updater audit fields come in id, name and time triples, stored as plain
     * strings.
     */
    private String operator_id;
    private String operator_name;
    private String create_time;
    private String update_operator_id;
    private String update_operator_name;
    private String update_time;

    public String getRelative_id() { return relative_id; }
    public void setRelative_id(String relative_id) { this.relative_id = relative_id; }
    public String getRequest_id() { return request_id; }
    public void setRequest_id(String request_id) { this.request_id = request_id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getMember_id() { return member_id; }
    public void setMember_id(String member_id) { this.member_id = member_id; }
    public String getRelation_type() { return relation_type; }
    public void setRelation_type(String relation_type) { this.relation_type = relation_type; }
    public String getRelation_name() { return relation_name; }
    public void setRelation_name(String relation_name) { this.relation_name = relation_name; }
    public String getRelation_name_code() { return relation_name_code; }
    public void setRelation_name_code(String relation_name_code) { this.relation_name_code = relation_name_code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getHeadshot() { return headshot; }
    public void setHeadshot(String headshot) { this.headshot = headshot; }
    public String getCountry_code() { return country_code; }
    public void setCountry_code(String country_code) { this.country_code = country_code; }
    public String getPhone_number() { return phone_number; }
    public void setPhone_number(String phone_number) { this.phone_number = phone_number; }
    public String getContact_phone() { return contact_phone; }
    public void setContact_phone(String contact_phone) { this.contact_phone = contact_phone; }
    public String getId_sn() { return id_sn; }
    public void setId_sn(String id_sn) { this.id_sn = id_sn; }
    public void setId_front_image(String id_front_image) { this.id_front_image = id_front_image; }
    public void setId_back_image(String id_back_image) { this.id_back_image = id_back_image; }
    public String getOperator_id() { return operator_id; }
    public void setOperator_id(String operator_id) { this.operator_id = operator_id; }
    public String getOperator_name() { return operator_name; }
    public void setOperator_name(String operator_name) { this.operator_name = operator_name; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
    public String getUpdate_operator_id() { return update_operator_id; }
    public void setUpdate_operator_id(String update_operator_id) { this.update_operator_id = update_operator_id; }
    public String getUpdate_operator_name() { return update_operator_name; }
    public void setUpdate_operator_name(String update_operator_name) { this.update_operator_name = update_operator_name; }
    public String getUpdate_time() { return update_time; }
    public void setUpdate_time(String update_time) { this.update_time = update_time; }
}

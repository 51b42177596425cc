/*
 * Holds one record of a customer's relative as a serializable set of String fields. Each field has
 * a getter and a setter that do no checking, so null and empty values pass through unchanged.
 * Times, state, gender and birthday are all kept as text, and nothing in the class parses or
 * compares them. The only method with logic, changeToGuaranteeRelation, builds a GuaranteeRelation
 * from some of these fields. Callers fill the bean through its setters first and then convert it.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * Every field is a String, so the whole record serializes as text and can hold any value a caller
 * sets, including an empty string.
 */
public class GuaranteeRelativeV2 implements Serializable {


    /**
     * relative_id, request_id, uid and member_id all reach the GuaranteeRelation built by
     * changeToGuaranteeRelation. obj_guid has no counterpart there and is dropped by the
     * conversion.
     */
    private String relative_id;
    private String request_id;
    private String uid;
    private String obj_guid;
    private String member_id;   //会员id
    /**
     * The three relation fields are copied unchanged by changeToGuaranteeRelation. No field here
     * is derived from another, so the code and the name are only as consistent as the caller made
     * them.
     */
    private String relation_type;   //客户亲属关系类型
    private String relation_name;   //亲属关系名
    private String relation_name_code;  //亲属关系名code
    /**
     * name, headshot and gender are carried into the GuaranteeRelation. civil_status and birthday
     * stay only on this bean.
     */
    private String name;
    private String headshot;
    private String gender;
    private String civil_status;
    private String birthday;
    /**
     * country_code, phone_number and contact_phone are copied across as three separate values. The
     * conversion does not combine them into one number.
     */
    private String country_code; //国家编码
    private String phone_number;   //手机号码
    private String contact_phone;   //联系电话
    /**
     * Of the identity fields, only id_sn is copied. id_type, id_expire_time, nationality and both
     * name JSON strings stay on this bean, and no method here parses that JSON text.
     */
    private String id_type; //证件类型
    private String id_sn;   //证件号码
    private String id_expire_time; //证件有效期
    private String nationality;
    private String id_en_name_json; //身份证英文名json
    private String id_kh_name_json; //身份证高棉语名json
    /**
     * initials, display_name and kh_display_name are set only through their setters. Nothing in
     * this class computes them from name.
     */
    private String initials;    //首字母
    private String display_name;  //展示名
    private String kh_display_name; //展示名高棉文
    /**
     * None of the address fields, from id_address1 through id_full_text, is copied by
     * changeToGuaranteeRelation. id_full_text is not assembled from the parts in this class.
     */
    private String id_address1;
    private String id_address2;
    private String id_address3;
    private String id_address4;
    private String address_group;
    private String street;
    private String house_number;
    private String id_full_text;  //证件地址
    /**
     * The creator and updater id/name pairs and both times are passed to the GuaranteeRelation as
     * the same strings, without any formatting.
     */
    private String operator_id;   //操作人
    private String operator_name; //操作人
    private String create_time; //创建时间
    private String update_operator_id;
    private String update_operator_name;
    private String update_time; //更新时间
    /**
     * state is not carried into the GuaranteeRelation, so the conversion keeps no record of this
     * bean's state.
     */
    private String state;   //状态



    /**
     * The accessors read and write their field directly. No getter substitutes a default for null,
     * and no setter trims or validates its input.
     */
    public String getRelative_id() {
        return relative_id;
    }

    public void setRelative_id(String relative_id) {
        this.relative_id = relative_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getObj_guid() {
        return obj_guid;
    }

    public void setObj_guid(String obj_guid) {
        this.obj_guid = obj_guid;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getRelation_name_code() {
        return relation_name_code;
    }

    public void setRelation_name_code(String relation_name_code) {
        this.relation_name_code = relation_name_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCivil_status() {
        return civil_status;
    }

    public void setCivil_status(String civil_status) {
        this.civil_status = civil_status;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_sn() {
        return id_sn;
    }

    public void setId_sn(String id_sn) {
        this.id_sn = id_sn;
    }

    public String getId_expire_time() {
        return id_expire_time;
    }

    public void setId_expire_time(String id_expire_time) {
        this.id_expire_time = id_expire_time;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getId_en_name_json() {
        return id_en_name_json;
    }

    public void setId_en_name_json(String id_en_name_json) {
        this.id_en_name_json = id_en_name_json;
    }

    public String getId_kh_name_json() {
        return id_kh_name_json;
    }

    public void setId_kh_name_json(String id_kh_name_json) {
        this.id_kh_name_json = id_kh_name_json;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getKh_display_name() {
        return kh_display_name;
    }

    public void setKh_display_name(String kh_display_name) {
        this.kh_display_name = kh_display_name;
    }

    public String getId_address1() {
        return id_address1;
    }

    public void setId_address1(String id_address1) {
        this.id_address1 = id_address1;
    }

    public String getId_address2() {
        return id_address2;
    }

    public void setId_address2(String id_address2) {
        this.id_address2 = id_address2;
    }

    public String getId_address3() {
        return id_address3;
    }

    public void setId_address3(String id_address3) {
        this.id_address3 = id_address3;
    }

    public String getId_address4() {
        return id_address4;
    }

    public void setId_address4(String id_address4) {
        this.id_address4 = id_address4;
    }

    public String getAddress_group() {
        return address_group;
    }

    public void setAddress_group(String address_group) {
        this.address_group = address_group;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public String getId_full_text() {
        return id_full_text;
    }

    public void setId_full_text(String id_full_text) {
        this.id_full_text = id_full_text;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_operator_id() {
        return update_operator_id;
    }

    public void setUpdate_operator_id(String update_operator_id) {
        this.update_operator_id = update_operator_id;
    }

    public String getUpdate_operator_name() {
        return update_operator_name;
    }

    public void setUpdate_operator_name(String update_operator_name) {
        this.update_operator_name = update_operator_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    /**
     * Builds a new GuaranteeRelation on every call, so later setter calls on this bean do not
     * change an object already returned. The String values themselves are shared references, and
     * because Strings are immutable, sharing them has no side effects.
     */
    public GuaranteeRelation changeToGuaranteeRelation(){
        GuaranteeRelation guaranteeRelation = new GuaranteeRelation();
        guaranteeRelation.setRelative_id(relative_id);
        guaranteeRelation.setUid(uid);
        // request_id is passed twice: null here, then this bean's own request_id as the last call
        // in the method. The value passed last is therefore the field, which is null when the
        // field is unset.
        guaranteeRelation.setRequest_id(null);
        guaranteeRelation.setRelation_type(relation_type);
        guaranteeRelation.setRelation_name(relation_name);
        guaranteeRelation.setRelation_name_code(relation_name_code);
        guaranteeRelation.setName(name);
        guaranteeRelation.setGender(gender);
        guaranteeRelation.setHeadshot(headshot);
        guaranteeRelation.setCountry_code(country_code);
        guaranteeRelation.setPhone_number(phone_number);
        guaranteeRelation.setContact_phone(contact_phone);
        guaranteeRelation.setId_sn(id_sn);
        // This bean has no ID image fields, so both image slots are given null rather than copied
        // from anywhere.
        guaranteeRelation.setId_front_image(null);
        guaranteeRelation.setId_back_image(null);
        guaranteeRelation.setMember_id(member_id);
        guaranteeRelation.setOperator_id(operator_id);
        guaranteeRelation.setOperator_name(operator_name);
        guaranteeRelation.setCreate_time(create_time);
        guaranteeRelation.setUpdate_operator_id(update_operator_id);
        guaranteeRelation.setUpdate_operator_name(update_operator_name);
        guaranteeRelation.setUpdate_time(update_time);
        guaranteeRelation.setRequest_id(request_id);

        // Example: a bean with relative_id "R1", uid "U1", id_sn "S9" and birthday set converts to
        // a relation carrying R1, U1 and S9. The birthday is lost, as are every address field and
        // state.
        return guaranteeRelation;
    }


}

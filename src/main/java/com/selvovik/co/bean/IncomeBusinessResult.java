/*
 * Carries one business-information result for a customer. It holds numeric income, expense and
 * profit, the place and its coordinates, a list of ImageListBean images, and two JSON text fields.
 * getResearchText and getResearchTextSrc each read one key from research_text or research_text_src
 * by the same rules, returning an empty string instead of throwing. Nothing in the class derives
 * profit from income and expense; each value is only what a setter supplied.
 */
package com.selvovik.co.bean;

import java.util.List;

import org.json.JSONObject;

public class IncomeBusinessResult {
    private String uid;   /*客户编号*/
    private String member_id; /*会员编码*/
    private String industry_id; /*行业id*/
    private String industry_name;   /*行业名称*/
    private String industry_place;  /*经营场所*/
    private String research_text_src;   /*经营信息原始数据json*/
    private String industry_place_text; /*经营场所文本*/
    private String research_text;   /*经营信息json*/
    /**
     * These counts, amounts and the term are primitives, so an unset value reads as 0 or 0.0 and
     * cannot be told apart from a real zero.
     */
    private int employees;  /*人数*/
    private double income;  /*收入*/
    private double expense; /*支出*/
    private double profit;  /*利润*/
    private int business_term; /*经营时长*/
    private int operator_type;  /*操作人类型*/
    private String operator_id; /*操作人Id*/
    private String relative_name;   /*关联人姓名*/
    private String operator_name;   /*操作人姓名*/
    private String create_time; /*创建时间*/
    private String update_time; /*修改时间*/

    /**
     * The same applies to the coordinates: a record with no position set reports 0.0, 0.0.
     */
    private double coord_x;
    private double coord_y;
    private String address_detail;

    /**
     * The setter stores the caller's list itself, not a copy. The field stays null until set, and
     * toString then prints "null" for it.
     */
    private List<ImageListBean> image_list;



    public int getBusiness_term() {
        return business_term;
    }

    public void setBusiness_term(int business_term) {
        this.business_term = business_term;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public void setCoord_x(double coord_x) {
        this.coord_x = coord_x;
    }

    public void setCoord_y(double coord_y) {
        this.coord_y = coord_y;
    }

    public String getResearch_text_src() {
        return research_text_src;
    }

    public void setResearch_text_src(String research_text_src) {
        this.research_text_src = research_text_src;
    }

    public String getRelative_name() {
        return relative_name;
    }

    public void setRelative_name(String relative_name) {
        this.relative_name = relative_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getIndustry_place() {
        return industry_place;
    }

    public void setIndustry_place(String industry_place) {
        this.industry_place = industry_place;
    }

    public String getIndustry_place_text() {
        return industry_place_text;
    }

    public void setIndustry_place_text(String industry_place_text) {
        this.industry_place_text = industry_place_text;
    }

    public String getResearch_text() {
        return research_text;
    }

    public void setResearch_text(String research_text) {
        this.research_text = research_text;
    }

    public int getEmployees() {
        return employees;
    }

    public void setEmployees(int employees) {
        this.employees = employees;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }



    /**
     * Parses research_text on every call and returns the value for the key as text. A missing key,
     * or a null or malformed research_text, lands in the catch and gives "". Example: with
     * {"shop":"A","area":null,"n":3}, "shop" gives "A", "area" gives "", "n" gives "3" and "x"
     * gives "".
     */
    public String getResearchText(String key){
        try{
            JSONObject obj = new JSONObject(getResearch_text());
            String researchTextValue = String.valueOf(obj.get(key));
            // org.json represents a JSON null as JSONObject.NULL, whose String.valueOf is "null".
            // This check turns that into "", together with a stored literal text "null".
            if ("null".equals(researchTextValue)){
                researchTextValue = "";
            }
            return  researchTextValue;
        }catch (Exception e){
            return "";
        }

    }

    //经营信息原始数据
    public String getResearchTextSrc(String key){
        // Repeats getResearchText step for step against research_text_src. A change to the null or
        // error handling in one lookup keeps the two consistent only if it is made in the other as
        // well.
        try{
            JSONObject obj = new JSONObject(getResearch_text_src());
            String researchTextValue = String.valueOf(obj.get(key));
            if ("null".equals(researchTextValue)){
                researchTextValue = "";
            }
            return  researchTextValue;
        }catch (Exception e){
            return "";
        }

    }


    /**
     * Prints every field, with image_list rendered through each ImageListBean's own toString. That
     * rendering leaves out the reference and sample fields of each image.
     */
    @Override
    public String toString() {
        return "IncomeBusinessResult{" +
                "uid='" + uid + '\'' +
                ", member_id='" + member_id + '\'' +
                ", industry_id='" + industry_id + '\'' +
                ", industry_name='" + industry_name + '\'' +
                ", industry_place='" + industry_place + '\'' +
                ", research_text_src='" + research_text_src + '\'' +
                ", industry_place_text='" + industry_place_text + '\'' +
                ", research_text='" + research_text + '\'' +
                ", employees=" + employees +
                ", income=" + income +
                ", expense=" + expense +
                ", profit=" + profit +
                ", business_term=" + business_term +
                ", operator_type=" + operator_type +
                ", operator_id='" + operator_id + '\'' +
                ", relative_name='" + relative_name + '\'' +
                ", operator_name='" + operator_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", coord_x=" + coord_x +
                ", coord_y=" + coord_y +
                ", address_detail='" + address_detail + '\'' +
                ", image_list=" + image_list +
                '}';
    }
}

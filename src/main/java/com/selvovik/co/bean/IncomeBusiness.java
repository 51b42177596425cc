/*
 * Holds one business income record of a customer and turns its two JSON text fields into a list of
 * IndustryInfo entries. industryJsonList walks the keys of industry_json and, for each key, looks
 * the same key up in industry_json_type through getIndustryJsonType, so the two strings are
 * expected to share keys. Both methods catch every exception and return an empty or partial result
 * instead of throwing. Apart from that, the class is plain getters and setters.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class IncomeBusiness implements Serializable {

    private String uid; /*客户编号*/

    private String industry_name;   /*行业名称*/

    private String industry_category;   /*行业类别*/

    private String industry_name_json;  /*行业名称json*/

    private String industry_code;   /*行业编码*/

    private String industry_json;   /*行业json*/

    private String industry_json_type;  /*行业json类型*/

    private String credit_rate; /*信用评级*/
    /**
     * state and profit are primitives and default to 0 and 0.0. income, expense and employees are
     * held as text, so nothing in this class calculates profit from them.
     */
    private int state;  /*状态*/
    private String creator_id;
    private String creator_name;
    private String relative_name;   /*关联人姓名*/
    private String create_time;
    private String update_time;
    private double profit;  /*利润*/

    private String income;  /*收入*/
    private String expense; /*支出*/
    private String employees;   /*人数*/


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

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getIndustry_category() {
        return industry_category;
    }

    public void setIndustry_category(String industry_category) {
        this.industry_category = industry_category;
    }

    public String getIndustry_name_json() {
        return industry_name_json;
    }

    public void setIndustry_name_json(String industry_name_json) {
        this.industry_name_json = industry_name_json;
    }

    public String getIndustry_code() {
        return industry_code;
    }

    public void setIndustry_code(String industry_code) {
        this.industry_code = industry_code;
    }

    public String getIndustry_json() {
        return industry_json;
    }

    public void setIndustry_json(String industry_json) {
        this.industry_json = industry_json;
    }

    public String getIndustry_json_type() {
        return industry_json_type;
    }

    public void setIndustry_json_type(String industry_json_type) {
        this.industry_json_type = industry_json_type;
    }

    public String getCredit_rate() {
        return credit_rate;
    }

    public void setCredit_rate(String credit_rate) {
        this.credit_rate = credit_rate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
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

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getEmployees() {
        return employees;
    }

    public void setEmployees(String employees) {
        this.employees = employees;
    }

    /**
     * Prints every field in declaration order, including the raw industry JSON strings rather than
     * their parsed entries.
     */
    @Override
    public String toString() {
        return "IncomeBusiness{" +
                "uid='" + uid + '\'' +
                ", industry_name='" + industry_name + '\'' +
                ", industry_category='" + industry_category + '\'' +
                ", industry_name_json='" + industry_name_json + '\'' +
                ", industry_code='" + industry_code + '\'' +
                ", industry_json='" + industry_json + '\'' +
                ", industry_json_type='" + industry_json_type + '\'' +
                ", credit_rate='" + credit_rate + '\'' +
                ", state=" + state +
                ", creator_id='" + creator_id + '\'' +
                ", creator_name='" + creator_name + '\'' +
                ", relative_name='" + relative_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", profit=" + profit +
                ", income='" + income + '\'' +
                ", expense='" + expense + '\'' +
                ", employees='" + employees + '\'' +
                '}';
    }

    /**
     * Parses industry_json and builds one IndustryInfo per key, holding the key, its value and the
     * type string looked up for that key. Entries follow the JSONObject's key iteration order.
     * Example: industry_json {"a":"shop"} with industry_json_type {"a":2} gives one entry with key
     * "a", value "shop" and type "2".
     */
    public List<IndustryInfo> industryJsonList() {
        List<IndustryInfo> industryJsonList = new ArrayList<>();

        try {
            String industryJsonStr = getIndustry_json();
            JSONObject obj = new JSONObject(industryJsonStr);
            Iterator iterator = obj.keys();
            while (iterator.hasNext()) {
                // Appending "" turns the iterator's raw Object into the key String.
                String key = iterator.next() + "";
                // The cast requires a string value. A number or a nested object here throws
                // ClassCastException, which is caught below.
                String value = (String) obj.get(key);
                IndustryInfo industryJson = new IndustryInfo();
                industryJson.setKey(key);
                industryJson.setValue(value);
                industryJson.setType(getIndustryJsonType(key));
                industryJsonList.add(industryJson);
            }
            return industryJsonList;
        } catch (Exception e) {
            return industryJsonList;
        }
    }

    /**
     * Parses industry_json_type afresh on every call, so industryJsonList re-parses it once per
     * key. A missing key or a null or malformed string gives "". Any other value becomes text
     * through String.valueOf, so a number 2 gives "2", and a JSON null gives the text "null",
     * unlike the empty string returned by the lookups in IncomeBusinessResult.
     */
    public String getIndustryJsonType(String key) {
        try {
            JSONObject obj = new JSONObject(getIndustry_json_type());
            return String.valueOf(obj.get(key));
        } catch (Exception e) {
            return "";
        }

    }
}

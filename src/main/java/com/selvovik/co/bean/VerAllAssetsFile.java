/*
 * Models one asset record as a mutable, serializable bean whose fields are filled through setters
 * and read back through getters. It has two nested types: AllRelativeListBean entries held in
 * all_relative_list and a single SurveyInfoBean held in survey_info. Several fields carry raw JSON
 * text, which is parsed with org.json only when a helper is called and is never cached, so each
 * call parses again. Every parsing helper catches all exceptions and falls back to an empty
 * string, an empty or partial list, or 0.0 instead of throwing. SurveyInfoBean.industryJsonList
 * combines three of its JSON strings per key into IndustryInfo rows, choosing its value source
 * from the shared GlobalModel.LANGMODEL setting.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.common.CommonExtendBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 说明：资产证 所有信息
 */

public class VerAllAssetsFile implements Serializable {
    public String getEvaluation_price_msg() {
        return evaluation_price_msg;
    }

    public void setEvaluation_price_msg(String evaluation_price_msg) {
        this.evaluation_price_msg = evaluation_price_msg;
    }

    /**
     * The flag is an int rather than a boolean and reads 0 until it is set.
     */
    public int getIs_app_can_edit_evaluation_price() {
        return is_app_can_edit_evaluation_price;
    }

    public void setIs_app_can_edit_evaluation_price(int is_app_can_edit_evaluation_price) {
        this.is_app_can_edit_evaluation_price = is_app_can_edit_evaluation_price;
    }
    /**
     * Parses research_text as a JSON object on every call and returns the key's value through
     * String.valueOf, so {"area":120} with key "area" gives "120" and a JSON null gives "null". A
     * null or malformed research_text, or a key absent from the object, throws inside the try and
     * yields "".
     */
    public String getResearchTextValue(String key) {
        try {
            JSONObject obj = new JSONObject(this.getResearch_text());
            return String.valueOf(obj.get(key));
        } catch (Exception e) {
            return "";
        }
    }
    public String getAddress_ref_type() {
        return this.address_ref_type;
    }

    public void setAddress_ref_type(String address_ref_type) {
        this.address_ref_type = address_ref_type;
    }

    private static String TAG = "VerAllAssetsFile";
    private long uid;
    private long cert_id;
    private long member_id;
    private String asset_name;
    /**
     * Starts at -1 rather than 0, so a fresh instance reports -1 from getRepeat_number until a
     * value is set.
     */
    private int repeat_number=-1;
    private int asset_type;
    private String asset_sn;
    private String asset_cert_type;
    private double valuation;
    private String valuate_time;
    private String valuate_user_id;
    private String valuate_user_name;
    private int mortgage_state;
    private String mortgage_time;
    private String relative_name;
    private int asset_state;
    private String remark;
    private String create_time;
    private String update_time;
    private String credit;
    private String monthly_rent;
    private String officer_evaluation;
    /**
     * officer_market_price and officer_force_sale_price are also exposed under the shorter names
     * getMarket_price and getForce_sale_price; no separate fields exist for those names.
     */
    private String officer_market_price;
    private String officer_force_sale_price;
    private String officer_online_sale_price;
    private String officer_owner_price;
    private double officer_rent;
    private int is_can_copy;
    private List<CommonExtendBean> show_extend;
    private String research_text;
    private String asset_type_name;
    private double coord_x;
    private double coord_y;
    private String address_ref_type;
    private String address_detail;
    private SurveyInfoBean survey_info;
    private List<AllRelativeListBean> all_relative_list;
    /**
     * One related party of the asset. Instances live in all_relative_list, which is replaced as a
     * whole through setAll_relative_list.
     */
    public static class AllRelativeListBean implements Serializable {
        /**
         * relative_id : 8300
         * is_owner : 0
         */
        private int is_owner_sub=0;

        /**
         * is_owner_sub is a flag separate from is_owner. It starts at 0 and is left out of
         * toString.
         */
        public void setIs_owner_sub(int is_owner_sub) {
            this.is_owner_sub = is_owner_sub;
        }
        public int getIs_owner_sub() {
            return is_owner_sub;
        }
        /**
         * relative_id is kept as a String even though the sample above shows it as a number.
         */
        private String relative_id;
        private String relative_name;

        private int is_owner;
        public String getRelative_id() {
            return relative_id;
        }

        public void setRelative_id(String relative_id) {
            this.relative_id = relative_id;
        }

        public String getRelative_name() {
            return relative_name;
        }

        public void setRelative_name(String relative_name) {
            this.relative_name = relative_name;
        }

        public int getIs_owner() {
            return is_owner;
        }

        public void setIs_owner(int is_owner) {
            this.is_owner = is_owner;
        }

        @Override
        public String toString() {
            return "AllRelativeListBean{" +
                    "relative_id='" + relative_id + '\'' +
                    ", relative_name='" + relative_name + '\'' +
                    ", is_owner=" + is_owner +
                    '}';
        }
    }


    private int id1;
    private String id1_text;
    private int id2;
    private String id2_text;
    private int id3;
    private String id3_text;
    private int id4;
    private String id4_text;
    private String address_group;
    private String street;
    private String house_no;
    private List<ImageListBean> image_list;
    private int is_locked;
    /**
     * Reads officer_market_price, and setMarket_price writes that same field, so both name pairs
     * see one value.
     */
    public String getMarket_price() {
        return officer_market_price;
    }

    public void setMarket_price(String market_price) {
        this.officer_market_price = market_price;
    }

    /**
     * Reads officer_force_sale_price; setForce_sale_price writes the same field as
     * setOfficer-style callers would.
     */
    public String getForce_sale_price() {
        return officer_force_sale_price;
    }

    public void setForce_sale_price(String force_sale_price) {
        this.officer_force_sale_price = force_sale_price;
    }

    public String getResearch_text() {
        return research_text;
    }

    public void setResearch_text(String research_text) {
        this.research_text = research_text;
    }

    public SurveyInfoBean getSurvey_info() {
        return survey_info;
    }

    public void setSurvey_info(SurveyInfoBean survey_info) {
        this.survey_info = survey_info;
    }

    /**
     * Reached only through getGrade and setGrade, not through accessors named after the field.
     */
    private String asset_grade_uid;

    /**
     * Survey data for the asset, held mostly as JSON text. survey_json and survey_json_kh are
     * alternative value maps, survey_json_type maps keys to a type string, and survey_json_select
     * maps keys to nested objects of option entries. industryJsonList reads the keys of the chosen
     * value map and looks each one up in the other two.
     */
    public static class SurveyInfoBean implements Serializable{

        /**
         * uid : 118
         * asset_type : 25
         * survey_json : {"11":"0","12":"0","13":"0","14":"0","15":"0","16":"0","17":"0","18":"0","19":"无"}
         * survey_json_type : {"1":"estate_type","2":"estate_area","3":"friendly_category","4":"estate_orientation","5":"estate_location","6":"estate_floor","7":"estate_directionality","8":"estate_construction","9":"estate_grade_type","10":"irregular"}
         * creator_id : 385
         * update_id : 385
         */

        private String uid;
        /**
         * Stored as a String here, unlike the int asset_type of the outer class.
         */
        private String asset_type;
        private String survey_json;
        private String survey_json_kh;
        private String survey_json_type;
        private String creator_id;
        private String creator_name;
        private String create_time;
        private String update_id;
        private String update_name;
        private String update_time;
        /**
         * Must be a JSON object whose values are themselves JSON objects, because
         * getIndustrySelectListData reads one nested object per key.
         */
        private String survey_json_select;
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAsset_type() {
            return asset_type;
        }

        public void setAsset_type(String asset_type) {
            this.asset_type = asset_type;
        }

        public String getSurvey_json() {
            return survey_json;
        }

        public void setSurvey_json(String survey_json) {
            this.survey_json = survey_json;
        }

        public String getSurvey_json_kh() {
            return survey_json_kh;
        }

        public void setSurvey_json_kh(String survey_json_kh) {
            this.survey_json_kh = survey_json_kh;
        }

        public String getSurvey_json_type() {
            return survey_json_type;
        }

        public void setSurvey_json_type(String survey_json_type) {
            this.survey_json_type = survey_json_type;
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

        public String getUpdate_id() {
            return update_id;
        }

        public void setUpdate_id(String update_id) {
            this.update_id = update_id;
        }

        public String getUpdate_name() {
            return update_name;
        }

        public void setUpdate_name(String update_name) {
            this.update_name = update_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getSurvey_json_select() {
            return survey_json_select;
        }

        public void setSurvey_json_select(String survey_json_select) {
            this.survey_json_select = survey_json_select;
        }

        /**
         * Prints all twelve fields of this type.
         */
        @Override
        public String toString() {
            return "SurveyInfoBean{" +

                    "uid='" + uid + '\'' +
                    ", asset_type='" + asset_type + '\'' +
                    ", survey_json='" + survey_json + '\'' +
                    ", survey_json_kh='" + survey_json_kh + '\'' +
                    ", survey_json_type='" + survey_json_type + '\'' +
                    ", creator_id='" + creator_id + '\'' +
                    ", creator_name='" + creator_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", update_id='" + update_id + '\'' +
                    ", update_name='" + update_name + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", survey_json_select='" + survey_json_select + '\'' +
                    '}';
        }

        /**
         * Builds one IndustryInfo per key of the chosen value map, filling its type and select
         * list through per-key lookups that each parse their own source string again. Any
         * exception stops the loop and returns the rows built so far, so a null or malformed value
         * map gives an empty list.
         */
        public List<IndustryInfo> industryJsonList(){

            List<IndustryInfo> industryJsonList = new ArrayList<>();
            try {
                String industryJsonStr;
                // The "kh" setting picks survey_json_kh; every other setting, including a null
                // LANGMODEL, picks survey_json, because "kh".equals(null) is false.
                if("kh".equals(GlobalModel.LANGMODEL)){
                    industryJsonStr = getSurvey_json_kh();
                }else {
                    industryJsonStr = getSurvey_json();
                }
                JSONObject obj = new JSONObject(industryJsonStr);
                Iterator iterator = obj.keys();
                while (iterator.hasNext()) {
                    // Concatenating with "" turns the iterator's key into a String without a cast.
                    String key = "" + iterator.next();
                    // Values must be JSON strings. A number or nested object makes this cast
                    // throw, which ends the loop early and keeps the earlier rows.
                    String value = (String) obj.get(key);
                    IndustryInfo industryJson = new IndustryInfo();
                    industryJson.setKey(key);
                    industryJson.setValue(value);
                    // With survey_json_type {"1":"estate_type"} and key "1", the row's type is
                    // "estate_type". A key missing there gives "" rather than an exception, so the
                    // row is still added.
                    industryJson.setType(getIndustryJsonType(key));
                    // Yields an empty list when survey_json_select lacks the key or cannot be
                    // parsed, so the row is still added.
                    industryJson.setSelectList(getIndustrySelectListData(key));
                    industryJsonList.add(industryJson);
                }
            } catch (Exception e) {

            }
            // Always returns a list, never null, even when parsing failed at the first step.
            return industryJsonList;

        }


        /**
         * Works on the JSON string passed in rather than on this bean's fields, and needs the
         * key's value to be a JSON string, which AppUtil.formatDouble then converts. Bad JSON, a
         * missing key, a non-string value or any exception from the conversion all leave the
         * result at 0.0.
         */
        public double inputNumber(String json,String key){
            double numberValue=0.0d;
            try {
                JSONObject obj = new JSONObject(json);
                String value= (String)obj.get(key);
                numberValue = AppUtil.formatDouble(value);
            } catch (Exception e) {

            }
            return numberValue;
        }


        /**
         * Turns the nested object survey_json_select[key] into DownSelectBean entries, one per
         * inner entry. A parse failure or absent key gives an empty list; a failure part way
         * through keeps the entries already added.
         */
        private    List<DownSelectBean> getIndustrySelectListData(String key){
            List<DownSelectBean> selectList=new ArrayList<>();
            try {
                JSONObject obj = new JSONObject(this.getSurvey_json_select());
                JSONObject selectObj=obj.getJSONObject(key);
                Iterator iterator= selectObj.keys();
                while(iterator.hasNext()) {
                    String k=iterator.next()+"";
                    // Inner values must be JSON strings, or the cast throws and ends the loop.
                    String v=(String) selectObj.get(k);
                    // The constructor receives the entry's value first and its key second, so the
                    // inner entry {"1":"A"} becomes new DownSelectBean("A","1").
                    DownSelectBean downSelectBean=new DownSelectBean(v,k);
                    selectList.add(downSelectBean);
                }
            } catch (Exception e) {
            }
            return selectList;
        }

        /**
         * Parses survey_json_type again on each call and returns the key's value as text. Any
         * failure, including an absent key or a null survey_json_type, gives "".
         */
        public String getIndustryJsonType(String key) {
            try {
                JSONObject obj = new JSONObject(this.getSurvey_json_type());
                return String.valueOf(obj.get(key));
            } catch (Exception e) {
                return "";
            }
        }

    }

    /**
     * Leaves every field at its default: numbers at 0 or 0.0 and references at null, except
     * repeat_number, which starts at -1.
     */
    public VerAllAssetsFile() {
    }

    public String getAddress_detail() {
        return this.address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    /**
     * Both coordinates read 0.0 when they were never set.
     */
    public double getCoord_y() {
        return this.coord_y;
    }

    public double getCoord_x() {
        return this.coord_x;
    }

    public void setCoord_y(double coord_y) {
        this.coord_y = coord_y;
    }

    public void setCoord_x(double coord_x) {
        this.coord_x = coord_x;
    }

    public String getAsset_type_name() {
        return this.asset_type_name;
    }

    public void setAsset_type_name(String asset_type_name) {
        this.asset_type_name = asset_type_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean. It
     * is null until set.
     */
    public List<AllRelativeListBean> getAll_relative_list() {
        return all_relative_list;
    }

    public void setAll_relative_list(List<AllRelativeListBean> all_relative_list) {
        this.all_relative_list = all_relative_list;
    }

    public String getOfficer_max_allow_pawn() {
        return officer_max_allow_pawn;
    }

    public void setOfficer_max_allow_pawn(String officer_max_allow_pawn) {
        this.officer_max_allow_pawn = officer_max_allow_pawn;
    }

    private String officer_max_allow_pawn;

    public String getOfficer_owner_price() {
        return officer_owner_price;
    }

    public void setOfficer_owner_price(String officer_owner_price) {
        this.officer_owner_price = officer_owner_price;
    }

    public String getOfficer_online_sale_price() {
        return officer_online_sale_price;
    }
    public void setOfficer_online_sale_price(String officer_online_sale_price) {
        this.officer_online_sale_price = officer_online_sale_price;
    }
    /**
     * Reads asset_grade_uid; these accessors are the only ones for that field, and their names
     * differ from it.
     */
    public String getGrade() {
        return this.asset_grade_uid;
    }

    public void setGrade(String grade) {
        asset_grade_uid = grade;
    }

    public int getIs_can_copy() {
        return this.is_can_copy;
    }

    public void setIs_can_copy(int is_can_copy) {
        this.is_can_copy = is_can_copy;
    }

    public String getRelative_name() {
        return relative_name;
    }

    public void setRelative_name(String relative_name) {
        this.relative_name = relative_name;
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getCert_id() {
        return cert_id;
    }

    public void setCert_id(long cert_id) {
        this.cert_id = cert_id;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    /**
     * The outer asset_type is an int, while SurveyInfoBean keeps its own asset_type as a String.
     */
    public int getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(int asset_type) {
        this.asset_type = asset_type;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public void setAsset_sn(String asset_sn) {
        this.asset_sn = asset_sn;
    }

    public String getAsset_cert_type() {
        return asset_cert_type;
    }

    public void setAsset_cert_type(String asset_cert_type) {
        this.asset_cert_type = asset_cert_type;
    }

    public double getValuation() {
        return valuation;
    }

    public void setValuation(double valuation) {
        this.valuation = valuation;
    }

    public String getValuate_time() {
        return valuate_time;
    }

    public void setValuate_time(String valuate_time) {
        this.valuate_time = valuate_time;
    }

    public String getValuate_user_id() {
        return valuate_user_id;
    }

    public void setValuate_user_id(String valuate_user_id) {
        this.valuate_user_id = valuate_user_id;
    }

    public String getValuate_user_name() {
        return valuate_user_name;
    }

    public void setValuate_user_name(String valuate_user_name) {
        this.valuate_user_name = valuate_user_name;
    }

    public int getMortgage_state() {
        return mortgage_state;
    }

    public void setMortgage_state(int mortgage_state) {
        this.mortgage_state = mortgage_state;
    }

    public String getMortgage_time() {
        return mortgage_time;
    }

    public void setMortgage_time(String mortgage_time) {
        this.mortgage_time = mortgage_time;
    }

    public int getAsset_state() {
        return asset_state;
    }

    public void setAsset_state(int asset_state) {
        this.asset_state = asset_state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getMonthly_rent() {
        return monthly_rent;
    }

    public void setMonthly_rent(String monthly_rent) {
        this.monthly_rent = monthly_rent;
    }

    public String getOfficer_evaluation() {
        return officer_evaluation;
    }

    public void setOfficer_evaluation(String officer_evaluation) {
        this.officer_evaluation = officer_evaluation;
    }

    public double getOfficer_rent() {
        return officer_rent;
    }

    public void setOfficer_rent(double officer_rent) {
        this.officer_rent = officer_rent;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until set.
     */
    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public int getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public String getId1_text() {
        return id1_text;
    }

    public void setId1_text(String id1_text) {
        this.id1_text = id1_text;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public String getId2_text() {
        return id2_text;
    }

    public void setId2_text(String id2_text) {
        this.id2_text = id2_text;
    }

    public int getId3() {
        return id3;
    }

    public void setId3(int id3) {
        this.id3 = id3;
    }

    public String getId3_text() {
        return id3_text;
    }

    public void setId3_text(String id3_text) {
        this.id3_text = id3_text;
    }

    public int getId4() {
        return id4;
    }

    public void setId4(int id4) {
        this.id4 = id4;
    }

    public String getId4_text() {
        return id4_text;
    }

    public void setId4_text(String id4_text) {
        this.id4_text = id4_text;
    }

    /**
     * Returns -1 for an instance whose repeat_number was never set, which is different from an
     * explicit 0.
     */
    public int getRepeat_number() {
        return this.repeat_number;
    }

    public void setRepeat_number(int repeat_number) {
        this.repeat_number = repeat_number;
    }

    public String getAddress_group() {
        return this.address_group;
    }

    public void setAddress_group(String address_group) {
        this.address_group = address_group;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse_no() {
        return this.house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until set.
     */
    public List<CommonExtendBean> getShow_extend() {
        return show_extend;
    }

    public void setShow_extend(List<CommonExtendBean> show_extend) {
        this.show_extend = show_extend;
    }
    /**
     * Read and written by the accessors at the top of the class, which are declared before this
     * field.
     */
    private String evaluation_price_msg;

    private int is_app_can_edit_evaluation_price;


    /**
     * Built by plain concatenation, with survey_info, image_list and all_relative_list printed
     * through their own toString and null parts shown as "null". It leaves out
     * officer_online_sale_price, officer_owner_price, officer_max_allow_pawn, show_extend,
     * address_ref_type, evaluation_price_msg and is_app_can_edit_evaluation_price.
     */
    @Override
    public String toString() {
        return "VerAllAssetsFile{" +
                "uid=" + uid +
                ", cert_id=" + cert_id +
                ", member_id=" + member_id +
                ", asset_name='" + asset_name + '\'' +
                ", repeat_number=" + repeat_number +
                ", asset_type=" + asset_type +
                ", asset_sn='" + asset_sn + '\'' +
                ", asset_cert_type='" + asset_cert_type + '\'' +
                ", valuation=" + valuation +
                ", valuate_time='" + valuate_time + '\'' +
                ", valuate_user_id='" + valuate_user_id + '\'' +
                ", valuate_user_name='" + valuate_user_name + '\'' +
                ", mortgage_state=" + mortgage_state +
                ", mortgage_time='" + mortgage_time + '\'' +
                ", relative_name='" + relative_name + '\'' +
                ", asset_state=" + asset_state +
                ", remark='" + remark + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", credit='" + credit + '\'' +
                ", monthly_rent='" + monthly_rent + '\'' +
                ", officer_evaluation=" + officer_evaluation +
                ", officer_market_price='" + officer_market_price + '\'' +
                ", officer_force_sale_price='" + officer_force_sale_price + '\'' +
                ", officer_rent=" + officer_rent +
                ", is_can_copy=" + is_can_copy +
                ", image_list=" + image_list +
                ", research_text='" + research_text + '\'' +
                ", coord_x=" + coord_x +
                ", coord_y=" + coord_y +
                ", address_detail='" + address_detail + '\'' +
                ", survey_info=" + survey_info +
                ", all_relative_list=" + all_relative_list +
                ", asset_type_name='" + asset_type_name + '\'' +
                ", id1=" + id1 +
                ", id1_text='" + id1_text + '\'' +
                ", id2=" + id2 +
                ", id2_text='" + id2_text + '\'' +
                ", id3=" + id3 +
                ", id3_text='" + id3_text + '\'' +
                ", id4=" + id4 +
                ", id4_text='" + id4_text + '\'' +
                ", address_group='" + address_group + '\'' +
                ", street='" + street + '\'' +
                ", house_no='" + house_no + '\'' +
                ", is_locked=" + is_locked +
                ", asset_grade_uid='" + asset_grade_uid + '\'' +
                '}';
    }
}

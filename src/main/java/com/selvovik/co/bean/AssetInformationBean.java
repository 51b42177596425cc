/*
 * Holds one asset record as mostly text fields plus nested rental, survey and image-list objects,
 * all read and written through plain accessors. Two methods derive data from the stored values.
 * getResearchOtherImages subtracts the field images from the research images by uid.
 * changeToVerAllAssetsFile copies a subset of the fields into a new VerAllAssetsFile, turning
 * numeric text into long, int and double values, with missing input defaulting to zero. Neither
 * method changes the bean, so both can be called repeatedly and in any order.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance succeeds only if the nested RentalBean, AssetSurveyBean,
 * ImageListBean and AllAssUploadImageBean values it holds are themselves Serializable, because
 * none of these fields is transient.
 */
public class AssetInformationBean implements Serializable {
    private String address_detail;
    private String address_group;
    private String asset_cert_type;
    private String asset_grade_uid;
    private String asset_type_name;
    private String asset_name;
    private String asset_type;
    private String asset_sn;
    private String cert_id;
    /**
     * coord_x and coord_y are stored as text and are not carried over by changeToVerAllAssetsFile.
     * The same is true of street, house_no, address_group and the id fields.
     */
    private String coord_x;
    private String coord_y;
    private String create_time;
    /**
     * credit and monthly_rent stay text in the conversion too, so a null there turns into the
     * four-letter text "null" rather than a number.
     */
    private String credit;
    private String house_no;
    private String id1;
    private String id1_text;
    private String id2;
    private String id2_text;
    private String id3;
    private String id3_text;
    private String id4;
    private String id4_text;
    private String monthly_rent;
    private String mortgage_state;
    private String mortgage_time;
    private String asset_state;
    private String hold_state;
    private String remark;
    private String street;
    /**
     * uid is parsed with Long.parseLong in changeToVerAllAssetsFile. It must therefore hold digits
     * or be null, empty or "null"; any other text throws NumberFormatException out of the
     * conversion.
     */
    private String uid;
    private String update_time;
    private String valuate_time;
    private String valuate_user_id;
    private String valuate_user_name;
    /**
     * valuation is kept as text and converted with Double.parseDouble, so "1500.5" becomes 1500.5
     * and a null becomes 0.0.
     */
    private String valuation;
    private String relative_name;
    private String relative_id;
    private String member_id;
    private String research_text;
    /**
     * The nested objects are stored by reference, because the setters do not copy them. Changes
     * made through a returned object are therefore seen by this bean.
     */
    private RentalBean asset_rental_info;
    private AssetSurveyBean asset_survey;
    private String officer_evaluation;
    /**
     * Of the officer_ prices, only officer_evaluation and officer_rent are copied by the
     * conversion. officer_market_price, officer_force_sale_price, officer_max_allow_pawn,
     * officer_online_sale_price and officer_owner_price are only stored.
     */
    private String officer_market_price;
    private String officer_force_sale_price;
    private String officer_rent;

    private String officer_max_allow_pawn;
    private String officer_online_sale_price;
    private String officer_owner_price;

    /**
     * This getter and setter appear before the field they use, which Java allows because a field
     * belongs to the whole class wherever it is declared.
     */
    public int getIs_app_show_research_image() {
        return is_app_show_research_image;
    }

    public void setIs_app_show_research_image(int is_app_show_research_image) {
        this.is_app_show_research_image = is_app_show_research_image;
    }

    private String evaluation_price_msg;
    /**
     * Both int flags read as 0 until set. The code here only stores them and gives no meaning to
     * any value.
     */
    private int is_app_can_edit_evaluation_price;
    private  int is_app_show_research_image;

    //getters and setters
    public String getEvaluation_price_msg() {
        return evaluation_price_msg;
    }

    public void setEvaluation_price_msg(String evaluation_price_msg) {
        this.evaluation_price_msg = evaluation_price_msg;
    }

    public int getIs_app_can_edit_evaluation_price() {
        return is_app_can_edit_evaluation_price;
    }

    public void setIs_app_can_edit_evaluation_price(int is_app_can_edit_evaluation_price) {
        this.is_app_can_edit_evaluation_price = is_app_can_edit_evaluation_price;
    }

    /**
     * image_list is only stored; neither derived method reads it.
     */
    private List<ImageListBean> image_list;

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    // research images that are not also in the field image list
    public List<ImageListBean> getResearchOtherImages() {
        Map<String, ImageListBean> map = new HashMap<>();
        if (research_image_list == null) {
            return new ArrayList<>();
        }
        for (ImageListBean imageListBean : research_image_list) {
            map.put(imageListBean.getUid(), imageListBean);
        }
        if (field_image_list != null) {
            for (ImageListBean image : field_image_list) {
                map.remove(image.getUid());
            }
        }
        // A new list is returned on each call, so callers may change it without touching the
        // stored lists; the ImageListBean objects inside are shared.
        return new ArrayList<>(map.values());
    }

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

    public String getOfficer_max_allow_pawn() {
        return officer_max_allow_pawn;
    }

    public void setOfficer_max_allow_pawn(String officer_max_allow_pawn) {
        this.officer_max_allow_pawn = officer_max_allow_pawn;
    }

    /**
     * field_image_list is read only as a set of uids to exclude in getResearchOtherImages.
     */
    private List<ImageListBean> field_image_list;

    public List<ImageListBean> getField_image_list() {
        return field_image_list;
    }

    public void setField_image_list(List<ImageListBean> field_image_list) {
        this.field_image_list = field_image_list;
    }

    /**
     * upload_image_list is stored only; neither derived method reads it.
     */
    private List<AllAssUploadImageBean> upload_image_list;

    public List<AllAssUploadImageBean> getUpload_image_list() {
        return upload_image_list;
    }

    public void setUpload_image_list(List<AllAssUploadImageBean> upload_image_list) {
        this.upload_image_list = upload_image_list;
    }

    /**
     * research_image_list feeds both getResearchOtherImages and the image list of the converted
     * object.
     */
    private List<ImageListBean> research_image_list;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCert_id() {
        return cert_id;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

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

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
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

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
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

    public String getMortgage_state() {
        return mortgage_state;
    }

    public void setMortgage_state(String mortgage_state) {
        this.mortgage_state = mortgage_state;
    }

    public String getMortgage_time() {
        return mortgage_time;
    }

    public void setMortgage_time(String mortgage_time) {
        this.mortgage_time = mortgage_time;
    }

    public String getAsset_state() {
        return asset_state;
    }

    public void setAsset_state(String asset_state) {
        this.asset_state = asset_state;
    }

    public String getHold_state() {
        return hold_state;
    }

    public void setHold_state(String hold_state) {
        this.hold_state = hold_state;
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

    public String getResearch_text() {
        return research_text;
    }

    public void setResearch_text(String research_text) {
        this.research_text = research_text;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public void setCoord_x(String coord_x) {
        this.coord_x = coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public void setCoord_y(String coord_y) {
        this.coord_y = coord_y;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getId1_text() {
        return id1_text;
    }

    public void setId1_text(String id1_text) {
        this.id1_text = id1_text;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId2_text() {
        return id2_text;
    }

    public void setId2_text(String id2_text) {
        this.id2_text = id2_text;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public String getId3_text() {
        return id3_text;
    }

    public void setId3_text(String id3_text) {
        this.id3_text = id3_text;
    }

    public String getId4() {
        return id4;
    }

    public void setId4(String id4) {
        this.id4 = id4;
    }

    public String getId4_text() {
        return id4_text;
    }

    public void setId4_text(String id4_text) {
        this.id4_text = id4_text;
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

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getAsset_grade_uid() {
        return asset_grade_uid;
    }

    public void setAsset_grade_uid(String asset_grade_uid) {
        this.asset_grade_uid = asset_grade_uid;
    }

    public AssetSurveyBean getAsset_survey() {
        return asset_survey;
    }

    public void setAsset_survey(AssetSurveyBean asset_survey) {
        this.asset_survey = asset_survey;
    }

    public String getOfficer_evaluation() {
        return officer_evaluation;
    }

    public void setOfficer_evaluation(String officer_evaluation) {
        this.officer_evaluation = officer_evaluation;
    }

    public String getOfficer_market_price() {
        return officer_market_price;
    }

    public void setOfficer_market_price(String officer_market_price) {
        this.officer_market_price = officer_market_price;
    }

    public String getOfficer_force_sale_price() {
        return officer_force_sale_price;
    }

    public void setOfficer_force_sale_price(String officer_force_sale_price) {
        this.officer_force_sale_price = officer_force_sale_price;
    }

    public RentalBean getAsset_rental_info() {
        return asset_rental_info;
    }

    public void setAsset_rental_info(RentalBean asset_rental_info) {
        this.asset_rental_info = asset_rental_info;
    }

    public String getOfficer_rent() {
        return officer_rent;
    }

    public void setOfficer_rent(String officer_rent) {
        this.officer_rent = officer_rent;
    }

    public List<ImageListBean> getResearch_image_list() {
        return research_image_list;
    }

    public void setResearch_image_list(List<ImageListBean> research_image_list) {
        this.research_image_list = research_image_list;
    }

    public String getAsset_type_name() {
        return asset_type_name;
    }

    public void setAsset_type_name(String asset_type_name) {
        this.asset_type_name = asset_type_name;
    }

    /**
     * Each numeric field follows the same pattern. The value is concatenated to "" so that null
     * becomes the text "null". Then null, empty or "null" in any letter case is replaced by "0"
     * before parsing. For example, mortgage_state "2" gives 2, while null or "NULL" gives 0. "abc"
     * or "2.5" throws NumberFormatException. Text fields are copied the same way but without the
     * default, so a null asset_name arrives as "null", not as null.
     */
    public VerAllAssetsFile changeToVerAllAssetsFile() {
        VerAllAssetsFile asset = new VerAllAssetsFile();
        asset.setUid(Long.parseLong(("" + this.getUid()).equals("") || ("" + this.getUid()).equalsIgnoreCase("null") ? "0" : "" + this.getUid()));
        asset.setCert_id(Long.parseLong(("" + this.getCert_id()).equals("") || ("" + this.getCert_id()).equalsIgnoreCase("null") ? "0" : "" + this.getCert_id()));
        asset.setMember_id(Long.parseLong(("" + this.getMember_id()).equals("") || ("" + this.getMember_id()).equalsIgnoreCase("null") ? "0" : "" + this.getMember_id()));
        asset.setAsset_name("" + this.getAsset_name());
        asset.setAsset_type(Integer.parseInt(("" + this.getAsset_type()).equals("") || ("" + this.getAsset_type()).equalsIgnoreCase("null") ? "0" : "" + this.getAsset_type()));
        asset.setAsset_sn("" + this.getAsset_sn());
        asset.setAsset_cert_type("" + this.getAsset_cert_type());
        asset.setValuation(Double.parseDouble(("" + this.getValuation()).equals("") || ("" + this.getValuation()).equalsIgnoreCase("null") ? "0" : "" + this.getValuation()));
        asset.setValuate_time("" + this.getValuate_time());
        asset.setValuate_user_id("" + this.getValuate_user_id());
        asset.setValuate_user_name("" + this.getValuate_user_name());
        asset.setMortgage_state(Integer.parseInt(("" + this.getMortgage_state()).equals("") || ("" + this.getMortgage_state()).equalsIgnoreCase("null") ? "0" : "" + this.getMortgage_state()));
        asset.setMortgage_time("" + this.getMortgage_time());
        asset.setAsset_state(Integer.parseInt(("" + this.getAsset_state()).equals("") || ("" + this.getAsset_state()).equalsIgnoreCase("null") ? "0" : "" + this.getAsset_state()));
        asset.setRemark("" + this.getRemark());
        asset.setCreate_time("" + this.getCreate_time());
        asset.setUpdate_time("" + this.getUpdate_time());
        asset.setCredit("" + this.getCredit());
        asset.setMonthly_rent("" + this.getMonthly_rent());
        // The target image list is built from research_image_list, not image_list. A null research
        // list gives an empty image list.
        asset.setImage_list(this.getResearch_image_list() == null ? new ArrayList<ImageListBean>() : new ArrayList<>(this.getResearch_image_list()));
        // officer_evaluation stays text in the target but gets the same "0" default as the numeric
        // fields, so it is never null or empty there.
        asset.setOfficer_evaluation(("" + this.getOfficer_evaluation()).equals("") || ("" + this.getOfficer_evaluation()).equalsIgnoreCase("null") ? "0" : "" + this.getOfficer_evaluation());
        // officer_rent is parsed as a double, so "120" gives 120.0 and a missing value gives 0.0.
        asset.setOfficer_rent(Double.parseDouble(("" + this.getOfficer_rent()).equals("") || ("" + this.getOfficer_rent()).equalsIgnoreCase("null") ? "0" : "" + this.getOfficer_rent()));
        asset.setAsset_type_name("" + this.getAsset_type_name());
        asset.setAddress_detail("" + this.getAddress_detail());
        // The result is a fresh object on every call, and no field of this bean is changed.
        return asset;
    }
}

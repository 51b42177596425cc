/*
 * Holds one vehicle tracking log, used both for list rows and for the full detail. Prices,
 * balances, mileage, dates and even the take-out flags are Strings, read as given. Images come in
 * two lists of different shapes: asset_cert_image uses ImageListBean, while image_list uses the
 * nested ImageBean, which holds only a path. MinAddressBean gives the client address nearest the
 * log, with its own coordinates, beside the log's coordinates.
 */
package com.selvovik.co.bean.task;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * One vehicle tracking log, as listed and in detail; prices and balances come as text.
 */
public class VehicleTrackingLogDetailBean {
    /**
     * uid identifies the log; log_number is a separate text field, so the two are not
     * interchangeable.
     */
    private String uid;
    private String asset_sn;
    private String asset_name;
    private String asset_cert_type_msg;
    private String year;
    /**
     * The five officer price fields sit side by side, all as text. Comparing any two means parsing
     * both first, and an empty one is unknown, not zero.
     */
    private String officer_owner_price;
    private String officer_online_sale_price;
    private String officer_market_price;
    private String officer_evaluation;
    private String officer_force_sale_price;
    private String last_disbursed_time;
    private String create_time;
    private String current_mileage;
    private String location_address_detail;
    /**
     * The raw vehicle_result sits beside its _msg text. is_plan_msg, risk_code_msg and
     * log_state_msg, by contrast, come only as text.
     */
    private String vehicle_result;
    private String vehicle_result_msg;
    private String log_number;
    private String remark;
    private String join_user;
    private String is_plan_msg;
    private String next_visit_date;
    private String take_out_date;
    private String take_in_date;
    /**
     * take_out_contract and take_out_vehicle are Strings here but ints in
     * VehicleTrackingConfigBean, so values moved between the two need converting.
     */
    private String take_out_contract;
    private String take_out_vehicle;
    private String reason;
    private String total_vehicle;
    private String risk_code_msg;
    private String principal_balance;
    private String settlement_balance;
    private String currency;
    private String user_code;
    private String co_name;
    /**
     * The log's own address and coordinates are kept apart from min_address, so a screen can show
     * both where the log was taken and the nearest client address.
     */
    private String log_address_detail;
    private String log_coord_x;
    private String log_coord_y;
    private MinAddressBean min_address;
    private String update_name;
    private String update_time;
    private String log_state_msg;
    private String last_comments;
    private List<ImageListBean> asset_cert_image;
    private List<ImageBean> image_list;
    /**
     * Gson fills this from the custom_code_list key. The Java name differs, so trace the data by
     * the key, not by the field name.
     */
    @SerializedName("custom_code_list")
    private List<CustomDataBean> contractData;

    public String getUid() { return uid; }

    public String getAsset_sn() { return asset_sn; }

    public String getAsset_name() { return asset_name; }

    public String getAsset_cert_type_msg() { return asset_cert_type_msg; }

    public String getYear() { return year; }

    public String getOfficer_owner_price() { return officer_owner_price; }

    public String getOfficer_online_sale_price() { return officer_online_sale_price; }

    public String getOfficer_market_price() { return officer_market_price; }

    public String getOfficer_evaluation() { return officer_evaluation; }

    public String getOfficer_force_sale_price() { return officer_force_sale_price; }

    public String getLast_disbursed_time() { return last_disbursed_time; }

    public String getCreate_time() { return create_time; }

    public String getCurrent_mileage() { return current_mileage; }

    public String getLocation_address_detail() { return location_address_detail; }

    public String getVehicle_result() { return vehicle_result; }

    public String getVehicle_result_msg() { return vehicle_result_msg; }

    public String getLog_number() { return log_number; }

    public String getRemark() { return remark; }

    public String getJoin_user() { return join_user; }

    public String getIs_plan_msg() { return is_plan_msg; }

    public String getNext_visit_date() { return next_visit_date; }

    public String getTake_out_date() { return take_out_date; }

    public String getTake_in_date() { return take_in_date; }

    public String getTake_out_contract() { return take_out_contract; }

    public String getTake_out_vehicle() { return take_out_vehicle; }

    public String getReason() { return reason; }

    public String getTotal_vehicle() { return total_vehicle; }

    public String getRisk_code_msg() { return risk_code_msg; }

    public String getPrincipal_balance() { return principal_balance; }

    public String getSettlement_balance() { return settlement_balance; }

    public String getCurrency() { return currency; }

    public String getUser_code() { return user_code; }

    public String getCo_name() { return co_name; }

    public String getLog_address_detail() { return log_address_detail; }

    public String getLog_coord_x() { return log_coord_x; }

    public String getLog_coord_y() { return log_coord_y; }

    public MinAddressBean getMin_address() { return min_address; }

    public String getUpdate_name() { return update_name; }

    public String getUpdate_time() { return update_time; }

    public String getLog_state_msg() { return log_state_msg; }

    public String getLast_comments() { return last_comments; }

    public List<ImageListBean> getAsset_cert_image() { return asset_cert_image; }

    public List<ImageBean> getImage_list() { return image_list; }

    public List<CustomDataBean> getContractData() { return contractData; }

    /**
     * Only a path; unlike ImageListBean, nothing else comes with the image.
     */
    public static class ImageBean {
        private String path;

        public String getPath() { return path; }
    }

    /** The client address nearest to where the log was taken. */
    public static class MinAddressBean {
        private String show_name;
        /**
         * Coordinates as text, like log_coord_x and log_coord_y; parse both sides before measuring
         * the distance between them.
         */
        private String coord_x;
        private String coord_y;

        public String getShow_name() { return show_name; }

        public String getCoord_x() { return coord_x; }

        public String getCoord_y() { return coord_y; }
    }
}

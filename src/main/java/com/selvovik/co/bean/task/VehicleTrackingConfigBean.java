/*
 * Bundles what a new vehicle tracking log form needs. It holds the asset facts, coordinates as
 * text, lists of choices (extend fields, businesses, search results, custom codes and certificate
 * images) and the values last entered, which a form can copy into its fields. There are only
 * getters, so users of the class can only read it.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * Form data of a new vehicle tracking log: the asset, the choices and the last values entered.
 */
public class VehicleTrackingConfigBean {
    private String asset_sn;
    private String asset_name;
    private String branch_code;
    private String asset_cert_type_msg;
    private String address_detail;
    /**
     * The coordinates are strings; parse them before using them as numbers, and expect null when
     * they are absent.
     */
    private String coord_x;
    private String coord_y;
    /**
     * These int fields read 0 when absent, unlike the String fields, which read null.
     */
    private int take_out_contract;
    private int take_out_vehicle;
    private List<CommonExtendFiledBean> member_assets_extend;
    private List<BusinessBean> business_list;
    private List<CommonExtendFiledBean> search_vehicle_result;
    private List<CustomDataBean> custom_code_list;
    private List<ImageListBean> asset_cert_image;
    /**
     * From here on each field holds a single value, not a list. All of them are text, including
     * the mileage and the vehicle total, so they need parsing before any sum or comparison.
     */
    private String current_mileage;
    private String next_visit_date;
    private String take_in_date;
    private String take_out_date;
    private String business_id;
    private String vehicle_result;
    private String total_vehicle;

    public String getAsset_sn() { return asset_sn; }

    public String getAsset_name() { return asset_name; }

    public String getBranch_code() { return branch_code; }

    public String getAsset_cert_type_msg() { return asset_cert_type_msg; }

    public String getAddress_detail() { return address_detail; }

    public String getCoord_x() { return coord_x; }

    public String getCoord_y() { return coord_y; }

    public int getTake_out_contract() { return take_out_contract; }

    public int getTake_out_vehicle() { return take_out_vehicle; }

    public List<CommonExtendFiledBean> getMember_assets_extend() { return member_assets_extend; }

    public List<BusinessBean> getBusiness_list() { return business_list; }

    public List<CommonExtendFiledBean> getSearch_vehicle_result() { return search_vehicle_result; }

    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    public List<ImageListBean> getAsset_cert_image() { return asset_cert_image; }

    public String getCurrent_mileage() { return current_mileage; }

    public String getNext_visit_date() { return next_visit_date; }

    public String getTake_in_date() { return take_in_date; }

    public String getTake_out_date() { return take_out_date; }

    public String getBusiness_id() { return business_id; }

    public String getVehicle_result() { return vehicle_result; }

    public String getTotal_vehicle() { return total_vehicle; }
}

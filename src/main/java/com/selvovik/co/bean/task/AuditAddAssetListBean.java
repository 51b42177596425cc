/*
 * Describes one asset offered on the batch audit post-check form: its identity, certificate type,
 * address, vehicle details and map position. Every field is a String with only a getter. Values
 * therefore arrive already formatted for display, and nothing is parsed or checked here.
 */
package com.selvovik.co.bean.task;

/**
 * An asset of the contracts picked for a batch audit post-check log.
 */
public class AuditAddAssetListBean {
    private String asset_id;
    private String asset_sn;
    private String asset_name;
    private String branch_code;
    private String asset_cert_type_msg;
    private String address_detail;
    private String asset_frame_no;
    private String asset_year;
    private String asset_colour;
    private String asset_mile;
    /**
     * Coordinates stay text; a map view must parse them, and null or non-numeric values need
     * handling before conversion.
     */
    private String coord_x;
    private String coord_y;
    private String take_out_by_contract;
    private String take_out_by_vehicle;

    public String getAsset_id() { return asset_id; }

    public String getAsset_sn() { return asset_sn; }

    public String getAsset_name() { return asset_name; }

    public String getBranch_code() { return branch_code; }

    public String getAsset_cert_type_msg() { return asset_cert_type_msg; }

    public String getAddress_detail() { return address_detail; }

    public String getAsset_frame_no() { return asset_frame_no; }

    public String getAsset_year() { return asset_year; }

    public String getAsset_colour() { return asset_colour; }

    public String getAsset_mile() { return asset_mile; }

    public String getCoord_x() { return coord_x; }

    public String getCoord_y() { return coord_y; }

    public String getTake_out_by_contract() { return take_out_by_contract; }

    public String getTake_out_by_vehicle() { return take_out_by_vehicle; }
}

package com.selvovik.co.bean.task;

/**
 * The last vehicle log of an asset, used to prefill a new one.
 */
public class VehicleLastLogBean {
    private String vehicle_result;
    private String next_visit_date;
    private String take_out_date;
    private String take_in_date;
    private String location_business_id;

    public String getVehicle_result() { return vehicle_result; }

    public String getNext_visit_date() { return next_visit_date; }

    public String getTake_out_date() { return take_out_date; }

    public String getTake_in_date() { return take_in_date; }

    public String getLocation_business_id() { return location_business_id; }
}

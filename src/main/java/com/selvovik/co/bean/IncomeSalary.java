/*
 * Read-only salary-income record: company name and phone, position, salary, service_month, address
 * fields, coord_x and coord_y, relative id and name, an image list and the operator_name and
 * update_operator_name strings. The class declares getters only, so each field keeps whatever
 * value it was given when the object was filled. Being Serializable, the object serializes only if
 * image_list and its ImageListBean items serialize too.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeSalary implements Serializable {
    private long uid;
    private String company_name;
    private String company_phone;
    private String position;
    /**
     * salary is a double, so it carries binary rounding and reads 0.0, not null, when never
     * assigned.
     */
    private double salary;
    private String service_month;
    private String address_group;
    private String street;
    private String house_number;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private String address_detail;
    /**
     * Primitive doubles, so a record without a location reads 0.0, 0.0 rather than null.
     */
    private double coord_x;
    private double coord_y;
    private String relative_id;
    private String relative_name;
    private List<ImageListBean> image_list;
    private String operator_name;
    private String update_operator_name;

    public long getUid() { return uid; }
    public String getCompany_name() { return company_name; }
    public String getCompany_phone() { return company_phone; }
    public String getPosition() { return position; }
    public double getSalary() { return salary; }
    public String getService_month() { return service_month; }
    public String getAddress_group() { return address_group; }
    public String getStreet() { return street; }
    public String getHouse_number() { return house_number; }
    public String getId1_text() { return id1_text; }
    public String getId2_text() { return id2_text; }
    public String getId3_text() { return id3_text; }
    public String getId4_text() { return id4_text; }
    public String getAddress_detail() { return address_detail; }
    public double getCoord_x() { return coord_x; }
    public double getCoord_y() { return coord_y; }
    public String getRelative_id() { return relative_id; }
    public String getRelative_name() { return relative_name; }
    public List<ImageListBean> getImage_list() { return image_list; }
    public String getOperator_name() { return operator_name; }
    public String getUpdate_operator_name() { return update_operator_name; }
}

/*
 * Holds a location edit form's data: the current values, the last entered values, and choice lists
 * for location type, ownership and phone code. Every member is read-only here. InfoBean keeps
 * every value as text, counts and dates included.
 */
package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Form data of an MOU location: its current values (info), the last entered (last_info) and the choices.
 */
public class MouLocationEditWrapper {
    /**
     * info and last_info share the InfoBean type so the current and last entered values can be
     * read the same way; either may be null.
     */
    private InfoBean info;
    private InfoBean last_info;
    private List<CommonSelectBean> location_type_list;
    private List<CommonSelectBean> ownership_list;
    private List<CommonSelectBean> phone_code_list;

    public InfoBean getInfo() { return info; }

    public InfoBean getLast_info() { return last_info; }

    public List<CommonSelectBean> getLocation_type_list() { return location_type_list; }

    public List<CommonSelectBean> getOwnership_list() { return ownership_list; }

    public List<CommonSelectBean> getPhone_code_list() { return phone_code_list; }

    public static class InfoBean {
        private String location_type_id;
        private String state;
        private String company_name;
        private String phone_country;
        private String phone_number;
        private String company_ownership;
        /**
         * Vehicle and staff counts, size and the rental dates arrive as strings. Callers that need
         * numbers or dates must parse them and handle null or non-numeric text.
         */
        private String total_vehicle;
        private String total_staff;
        private String size;
        private String remark;
        private String rental_start_date;
        private String rental_end_date;
        private String update_name_time;

        public String getLocation_type_id() { return location_type_id; }

        public String getState() { return state; }

        public String getCompany_name() { return company_name; }

        public String getPhone_country() { return phone_country; }

        public String getPhone_number() { return phone_number; }

        public String getCompany_ownership() { return company_ownership; }

        public String getTotal_vehicle() { return total_vehicle; }

        public String getTotal_staff() { return total_staff; }

        public String getSize() { return size; }

        public String getRemark() { return remark; }

        public String getRental_start_date() { return rental_start_date; }

        public String getRental_end_date() { return rental_end_date; }

        public String getUpdate_name_time() { return update_name_time; }
    }
}

/*
 * Carries one page of an MOU's locations with page number and page total. Each LocationItemBean
 * holds the location's company, phone, type, ownership message, counts, rental dates and remark,
 * plus one AddressInfoBean and a list of LocationAttachmentBean. isValid and isInvalid read its
 * numeric state. Every member is read-only.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of an MOU's locations.
 */
public class MouLocationListWrapper {
    private List<LocationItemBean> list;
    private int page_number;
    private int page_total;

    public List<LocationItemBean> getList() { return list; }

    public int getPage_number() { return page_number; }

    public int getPage_total() { return page_total; }

    /** A location (warehouse or office) of an MOU; state 100 is valid, a negative state invalid. */
    public static class LocationItemBean {
        private String uid;
        private String company_name;
        private String company_phone;
        private String location_type;
        private String company_ownership_msg;
        /**
         * An int, so a missing state reads as 0, which is neither valid (100) nor invalid (below
         * 0).
         */
        private int state;
        private String state_msg;
        private String remark;
        private String update_name_time;
        /**
         * Counts, size and rental dates are strings here, unlike state.
         */
        private String total_vehicle;
        private String total_staff;
        private String size;
        private String rental_start_date;
        private String rental_end_date;
        private String notice_rental;
        private AddressInfoBean address_info;
        private List<LocationAttachmentBean> mou_attachment_list;

        public String getUid() { return uid; }

        public String getCompany_name() { return company_name; }

        public String getCompany_phone() { return company_phone; }

        public String getLocation_type() { return location_type; }

        public String getCompany_ownership_msg() { return company_ownership_msg; }

        public int getState() { return state; }

        public String getState_msg() { return state_msg; }

        public String getRemark() { return remark; }

        public String getUpdate_name_time() { return update_name_time; }

        public String getTotal_vehicle() { return total_vehicle; }

        public String getTotal_staff() { return total_staff; }

        public String getSize() { return size; }

        public String getRental_start_date() { return rental_start_date; }

        public String getRental_end_date() { return rental_end_date; }

        public String getNotice_rental() { return notice_rental; }

        public AddressInfoBean getAddress_info() { return address_info; }

        public List<LocationAttachmentBean> getMou_attachment_list() { return mou_attachment_list; }

        /**
         * Only exactly 100 counts: state 50 returns false here and false from isInvalid as well.
         */
        public boolean isValid() { return state == 100; }

        /**
         * Any negative value, such as -1 or -10, is invalid; 0 and positive values other than 100
         * are neither valid nor invalid.
         */
        public boolean isInvalid() { return state < 0; }
    }

    /**
     * One location's address as text, with coordinates and a coord_code next to them; a location's
     * address_info may be null.
     */
    public static class AddressInfoBean {
        private String uid;
        private String full_text;
        private String address_detail;
        private String coord_x;
        private String coord_y;
        private String coord_code;

        public String getUid() { return uid; }

        public String getFull_text() { return full_text; }

        public String getAddress_detail() { return address_detail; }

        public String getCoord_x() { return coord_x; }

        public String getCoord_y() { return coord_y; }

        public String getCoord_code() { return coord_code; }
    }

    /**
     * One file attached to a location, with its uid, a title and a remark, all as text.
     */
    public static class LocationAttachmentBean {
        private String uid;
        private String title;
        private String remark;

        public String getUid() { return uid; }

        public String getTitle() { return title; }

        public String getRemark() { return remark; }
    }
}

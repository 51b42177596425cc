/*
 * Bundles the editable address of an MOU location with the previously entered address, the map
 * data of each, and a flag telling which applies. Unlike the list beans, every part has a setter,
 * so the caller builds or changes it in place. AddressData carries four code/text level pairs,
 * coordinates, street and free text. MapData carries a location library id and its own
 * coordinates. The member id string can be set but not read back through this class.
 */
package com.selvovik.co.bean.mou;

/**
 * The address of an MOU location, filled by hand from the edit data: its own (is_edit 1) or the
 * last one entered, each with its map data.
 */
public class MouLocationAddressEditWrapper {
    /**
     * Per the class comment, 1 means the location's own address applies; otherwise the last
     * entered one does. The class does not enforce this, so readers must check it themselves.
     */
    private int is_edit;
    /**
     * address_data and last_address_data are separate objects: setting one leaves the other alone,
     * and either may be null.
     */
    private AddressData address_data;
    private AddressData last_address_data;
    private MapData map_data;
    private MapData last_map_data;
    /**
     * It has a setter but no getter here, so it is written from outside and never read through
     * this class.
     */
    private String mou_member_id_str;

    public int getIs_edit() { return is_edit; }

    public void setIs_edit(int is_edit) { this.is_edit = is_edit; }

    public AddressData getAddress_data() { return address_data; }

    public void setAddress_data(AddressData address_data) { this.address_data = address_data; }

    public AddressData getLast_address_data() { return last_address_data; }

    public void setLast_address_data(AddressData last_address_data) { this.last_address_data = last_address_data; }

    public MapData getMap_data() { return map_data; }

    public void setMap_data(MapData map_data) { this.map_data = map_data; }

    public MapData getLast_map_data() { return last_map_data; }

    public void setLast_map_data(MapData last_map_data) { this.last_map_data = last_map_data; }

    public void setMou_member_id_str(String mou_member_id_str) { this.mou_member_id_str = mou_member_id_str; }

    /**
     * Every field, coordinates included, is text, so no number format is checked here. The uid,
     * obj_type, obj_guid, address_category and full_text fields can only be written, not read,
     * through this class.
     */
    public static class AddressData {
        private String uid;
        private String obj_type;
        private String obj_guid;
        private String address_category;
        /**
         * Each of id1 to id4 pairs a code with its display text in idN_text. The two are
         * independent fields, so set both together or code and label can disagree.
         */
        private String id1;
        private String id1_text;
        private String id2;
        private String id2_text;
        private String id3;
        private String id3_text;
        private String id4;
        private String id4_text;
        /**
         * These coordinates and address_detail are separate from MapData's. Nothing here copies
         * one to the other, so an edit has to keep both in step.
         */
        private String coord_x;
        private String coord_y;
        private String address_detail;
        private String street;
        private String house_number;
        private String address_group;
        private String full_text;

        public void setUid(String uid) { this.uid = uid; }

        public void setObj_type(String obj_type) { this.obj_type = obj_type; }

        public void setObj_guid(String obj_guid) { this.obj_guid = obj_guid; }

        public void setAddress_category(String address_category) { this.address_category = address_category; }

        public String getId1() { return id1; }

        public void setId1(String id1) { this.id1 = id1; }

        public String getId1_text() { return id1_text; }

        public void setId1_text(String id1_text) { this.id1_text = id1_text; }

        public String getId2() { return id2; }

        public void setId2(String id2) { this.id2 = id2; }

        public String getId2_text() { return id2_text; }

        public void setId2_text(String id2_text) { this.id2_text = id2_text; }

        public String getId3() { return id3; }

        public void setId3(String id3) { this.id3 = id3; }

        public String getId3_text() { return id3_text; }

        public void setId3_text(String id3_text) { this.id3_text = id3_text; }

        public String getId4() { return id4; }

        public void setId4(String id4) { this.id4 = id4; }

        public String getId4_text() { return id4_text; }

        public void setId4_text(String id4_text) { this.id4_text = id4_text; }

        public String getCoord_x() { return coord_x; }

        public void setCoord_x(String coord_x) { this.coord_x = coord_x; }

        public String getCoord_y() { return coord_y; }

        public void setCoord_y(String coord_y) { this.coord_y = coord_y; }

        public String getAddress_detail() { return address_detail; }

        public void setAddress_detail(String address_detail) { this.address_detail = address_detail; }

        public String getStreet() { return street; }

        public void setStreet(String street) { this.street = street; }

        public String getHouse_number() { return house_number; }

        public void setHouse_number(String house_number) { this.house_number = house_number; }

        public String getAddress_group() { return address_group; }

        public void setAddress_group(String address_group) { this.address_group = address_group; }

        public void setFull_text(String full_text) { this.full_text = full_text; }
    }

    /** location_lib_id is set when the coordinates were taken from the location library. */
    public static class MapData {
        /**
         * Left unset when the coordinates did not come from the location library, per the class
         * comment; it is the only MapData field with a getter.
         */
        private String location_lib_id;
        private String coord_x;
        private String coord_y;
        private String address_detail;

        public String getLocation_lib_id() { return location_lib_id; }

        public void setLocation_lib_id(String location_lib_id) { this.location_lib_id = location_lib_id; }

        /**
         * Coordinates and detail can only be written here; nothing in this class reads them back.
         */
        public void setCoord_x(String coord_x) { this.coord_x = coord_x; }

        public void setCoord_y(String coord_y) { this.coord_y = coord_y; }

        public void setAddress_detail(String address_detail) { this.address_detail = address_detail; }
    }
}

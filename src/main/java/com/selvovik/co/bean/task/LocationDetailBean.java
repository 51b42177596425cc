/*
 * Groups a client's recorded locations under a title; each ListData entry holds the member id, a
 * label, a coordinate code and text coordinates.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * A group of a client's recorded locations.
 */
public class LocationDetailBean {
    private String title;
    private List<ListData> list;

    public String getTitle() { return title; }

    public List<ListData> getList() { return list; }

    public static class ListData {
        private String member_id;
        private String show_title;
        private String coord_code;
        private String coord_x;
        /**
         * Both coordinates are text and must be parsed for a map; a null in either leaves the
         * point unplaceable.
         */
        private String coord_y;

        public String getMember_id() { return member_id; }

        public String getShow_title() { return show_title; }

        public String getCoord_code() { return coord_code; }

        public String getCoord_x() { return coord_x; }

        public String getCoord_y() { return coord_y; }
    }
}

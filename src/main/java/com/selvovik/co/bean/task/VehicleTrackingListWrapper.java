/*
 * Maps one page of the vehicle tracking list: the vehicles, the paging numbers and totals, and the
 * option lists a search screen offers. Fields marked with @SerializedName take their Gson key from
 * the annotation; Gson uses the field name as the key for the rest. The two nested classes are
 * separate shapes that no outer field refers to.
 */
package com.selvovik.co.bean.task;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.bean.common.CommonExtendFiledBean;

import java.util.List;

/**
 * One page of vehicles to track, with totals and the search options.
 */
public class VehicleTrackingListWrapper {
    @SerializedName("list")
    private List<VehicleTrackingBean> vehicleTrackingList;
    /**
     * currentPage and totalPage together tell whether more pages remain. For example, page 2 of 5
     * leaves three more to load, and a totalPage of 0 leaves none.
     */
    @SerializedName("pageNumber")
    private int currentPage;
    @SerializedName("pageTotal")
    private int totalPage;
    @SerializedName("total")
    private int totalCount;
    @SerializedName("total_client_num")
    private int totalClientNum;
    @SerializedName("total_garage_num")
    private int totalGarageNum;
    /**
     * Each search_ list holds the options of one filter, and all of them share the
     * CommonExtendFiledBean shape.
     */
    private List<CommonExtendFiledBean> search_is_plan;
    private List<CommonExtendFiledBean> search_asset_type;
    private List<CommonExtendFiledBean> search_visit_result;
    private List<CommonExtendFiledBean> search_vehicle_result;
    private List<CommonExtendFiledBean> search_text_type;

    public List<VehicleTrackingBean> getVehicleTrackingList() { return vehicleTrackingList; }

    public int getCurrentPage() { return currentPage; }

    public int getTotalPage() { return totalPage; }

    public int getTotalCount() { return totalCount; }

    public int getTotalClientNum() { return totalClientNum; }

    public int getTotalGarageNum() { return totalGarageNum; }

    public List<CommonExtendFiledBean> getSearch_is_plan() { return search_is_plan; }

    public List<CommonExtendFiledBean> getSearch_asset_type() { return search_asset_type; }

    public List<CommonExtendFiledBean> getSearch_visit_result() { return search_visit_result; }

    public List<CommonExtendFiledBean> getSearch_vehicle_result() { return search_vehicle_result; }

    public List<CommonExtendFiledBean> getSearch_text_type() { return search_text_type; }

    /** Planned, remaining, actual and missing vehicle logs of the officer. */
    public static class VehicleLog {
        /**
         * Four int counts that read 0 when absent; nothing here keeps them consistent with each
         * other.
         */
        private int plan_log;
        private int remain_log;
        private int actual_log;
        private int miss_log;

        public int getPlan_log() { return plan_log; }

        public int getRemain_log() { return remain_log; }

        public int getActual_log() { return actual_log; }

        public int getMiss_log() { return miss_log; }
    }

    /** A business location to search vehicles by. */
    public static class searchBusinessBean {
        private String uid;
        private String business_name;

        public String getUid() { return uid; }

        public String getBusiness_name() { return business_name; }
    }
}

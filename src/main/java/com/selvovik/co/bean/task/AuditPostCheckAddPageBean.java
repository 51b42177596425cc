/*
 * Gathers everything the batch audit post-check form needs in one response: the assets to log,
 * business entries, vehicle result choices, custom field definitions and the vehicle's previous
 * log.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * Form data of a batch audit post-check log.
 */
public class AuditPostCheckAddPageBean {
    private List<AuditAddAssetListBean> asset_info_list;
    private List<BusinessBean> business_list;
    private List<CommonSelectBean> search_vehicle_result;
    private List<CustomDataBean> custom_code_list;
    /**
     * Null when the input carries no earlier log, so callers must handle its absence.
     */
    private VehicleLastLogBean last_log_info;

    public List<AuditAddAssetListBean> getAsset_info_list() { return asset_info_list; }

    public List<BusinessBean> getBusiness_list() { return business_list; }

    public List<CommonSelectBean> getSearch_vehicle_result() { return search_vehicle_result; }

    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    public VehicleLastLogBean getLast_log_info() { return last_log_info; }
}

/*
 * Holds the option lists that an audit post-check search screen offers, read from the index
 * response by field name. Each option is a CommonExtendFiledBean whose field_name is the value
 * sent and whose field_label is the text shown.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.common.CommonExtendFiledBean;

import java.util.List;

/**
 * Search options of the audit post-check index.
 */
public class AuditPostCheckIndexBean {
    private List<CommonExtendFiledBean> search_asset_type;
    private List<CommonExtendFiledBean> search_is_plan;
    private List<CommonExtendFiledBean> search_text_type;
    /**
     * Each visit result may carry hide_vehicle_result_arr, which lists the vehicle results in the
     * next list that it hides.
     */
    private List<CommonExtendFiledBean> search_visit_result_list;
    private List<CommonExtendFiledBean> search_vehicle_result_list;
    private List<OfficerBean> user_list;

    public List<CommonExtendFiledBean> getSearch_asset_type() { return search_asset_type; }

    public List<CommonExtendFiledBean> getSearch_is_plan() { return search_is_plan; }

    public List<CommonExtendFiledBean> getSearch_text_type() { return search_text_type; }

    public List<CommonExtendFiledBean> getSearch_visit_result_list() { return search_visit_result_list; }

    public List<CommonExtendFiledBean> getSearch_vehicle_result_list() { return search_vehicle_result_list; }

    public List<OfficerBean> getUser_list() { return user_list; }
}

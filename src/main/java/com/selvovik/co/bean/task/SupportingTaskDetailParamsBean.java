package com.selvovik.co.bean.task;

/**
 * The ids a supporting task opens its target screen with; which ones are set depends on the task type.
 */
public class SupportingTaskDetailParamsBean {
    private String task_id;
    private String scheme_id;
    private String asset_id;
    private String contract_id;
    private String alert_data_id;

    public String getTask_id() { return task_id; }

    public String getScheme_id() { return scheme_id; }

    public String getAsset_id() { return asset_id; }

    public String getContract_id() { return contract_id; }

    public String getAlert_data_id() { return alert_data_id; }
}

/*
 * Read-only survey data for one asset type: uid, the asset type, survey_json with its _kh
 * counterpart, and type and select strings. All are returned exactly as stored, with no parsing in
 * this class.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class AssetSurveyDataBean implements Serializable {
    private String uid;
    private String asset_type;
    private String survey_json;
    private String survey_json_kh;
    private String survey_json_type;
    private String survey_json_select;

    public String getUid() { return uid; }
    public String getAsset_type() { return asset_type; }
    public String getSurvey_json() { return survey_json; }
    public String getSurvey_json_kh() { return survey_json_kh; }
    public String getSurvey_json_type() { return survey_json_type; }
    public String getSurvey_json_select() { return survey_json_select; }
}

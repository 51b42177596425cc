/*
 * Read-only record of six string fields reached through plain getters. Implementing
 * IAssetSocialSurvey lets it be handled through that interface.
 */
package com.selvovik.co.bean;

public class AssetSocialSurveyBean implements IAssetSocialSurvey {
    private String uid;
    private String name;
    private String type;
    private String creator;
    private String evaluate;
    private String comment;

    public String getUid() { return uid; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getCreator() { return creator; }
    public String getEvaluate() { return evaluate; }
    public String getComment() { return comment; }
}

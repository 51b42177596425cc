/*
 * Holds the version record the app checks against, filled through its setters and read back only
 * through getters for version, downloadUrl, isRequired and remark. It is Serializable, so the
 * whole record can be passed on by Java serialization.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * The newest app version; is_required 1 forces the update.
 */
public class UpdateBean implements Serializable {
    private int uid;
    private String appName;
    /**
     * version is kept as a String, so this class does no numeric comparison of versions.
     */
    private String version;
    private String downloadUrl;
    private int isRequired;
    private String remark;
    /**
     * uid and the creator fields have setters only and are not read back through this class.
     */
    private int creatorId;
    private String creatorName;
    private String creatorTime;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }
}

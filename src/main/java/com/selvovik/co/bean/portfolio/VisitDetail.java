/*
 * Carries a visit made for an alert, as Gson maps it. Institution, date, reason, remark, result,
 * review, creator and the hit and query summaries are text; the result state is a number;
 * categories and images come as lists. It is Serializable, so Java serialization of it also
 * reaches every element in categoryList and imageList.
 */
package com.selvovik.co.bean.portfolio;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.bean.ImageListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A visit made for a credit bureau alert; result_state 0 pending, -10 fail, 100 success.
 */
public class VisitDetail implements Serializable {
    @SerializedName("alert_id")
    private String alertId;
    @SerializedName("institution_id")
    private String institutionId;
    @SerializedName("institution_name")
    private String institutionName;
    @SerializedName("visit_date")
    private String visitDate;
    private String reason;
    private String remark;
    /**
     * An int, so a missing result_state reads as 0, which the class comment gives as pending. -10
     * is fail and 100 success; any other value matches none of the three.
     */
    @SerializedName("result_state")
    private int resultState;
    @SerializedName("visit_result")
    private String visitResult;
    @SerializedName("survey_category")
    private String surveyCategory;
    @SerializedName("review_status")
    private String reviewStatus;
    @SerializedName("creator_name")
    private String creatorName;
    @SerializedName("hit_by_all")
    private String hitByAll;
    @SerializedName("query_status_all")
    private String queryStatusAll;
    /**
     * Categories come as a list of VisitCategory, while surveyCategory above is a single string;
     * nothing here links the two.
     */
    @SerializedName("category_list")
    private List<VisitCategory> categoryList;
    @SerializedName("image_list")
    private List<ImageListBean> imageList;

    public String getAlertId() { return alertId; }

    public String getInstitutionId() { return institutionId; }

    public String getInstitutionName() { return institutionName; }

    public String getVisitDate() { return visitDate; }

    public String getReason() { return reason; }

    public String getRemark() { return remark; }

    public int getResultState() { return resultState; }

    public String getVisitResult() { return visitResult; }

    public String getSurveyCategory() { return surveyCategory; }

    public String getReviewStatus() { return reviewStatus; }

    public String getCreatorName() { return creatorName; }

    public String getHitByAll() { return hitByAll; }

    public String getQueryStatusAll() { return queryStatusAll; }

    public List<VisitCategory> getCategoryList() { return categoryList; }

    public List<ImageListBean> getImageList() { return imageList; }
}

/*
 * Holds one category of a visit, mapped by Gson from cate_id and category_name. It is
 * Serializable, which Java serialization of a VisitDetail that lists it requires.
 */
package com.selvovik.co.bean.portfolio;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A survey category a visit was filed under.
 */
public class VisitCategory implements Serializable {
    @SerializedName("cate_id")
    private String cateId;
    @SerializedName("category_name")
    private String categoryName;

    public String getCateId() { return cateId; }

    public String getCategoryName() { return categoryName; }
}

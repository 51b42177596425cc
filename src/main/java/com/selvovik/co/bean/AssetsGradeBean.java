/*
 * Describes one asset grade as a selectable item. getValue gives the uid, and getText gives a
 * label made of the title, a row of filled stars and a percent. The star count comes from parsing
 * the grade_star text.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

public class AssetsGradeBean implements Serializable, ISelectItem {
    private String uid;
    private String asset_type;
    /**
     * The star symbols are static, so all instances share them and serialization does not write
     * them. hollow_star is read only by main.
     */
    private static String star = "★";
    private static String hollow_star = "☆";
    private String grade_title;
    private String grade_star;
    private String percent;
    private String description;

    /**
     * main only prints the two symbols, and nothing else in the class calls it.
     */
    public static void main(String[] args) {
        System.out.println(star);
        System.out.println(hollow_star);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    /**
     * getAsset_title and setAsset_title read and write grade_title.
     */
    public String getAsset_title() {
        return grade_title;
    }

    public void setAsset_title(String asset_title) {
        this.grade_title = asset_title;
    }

    public String getGrade_star() {
        return grade_star;
    }

    public void setGrade_star(String grade_star) {
        this.grade_star = grade_star;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public String getValue() {
        return uid;
    }

    /**
     * grade_star is parsed with Integer.valueOf, so null or non-numeric text throws
     * NumberFormatException, and a count of zero or less gives no stars. Example: title "A",
     * grade_star "3" and percent "80" give "A  (★★★)    (80%)". The context argument is not used.
     */
    @Override
    public String getText(Context context) {
        String starState = "";
        int star_num = Integer.valueOf(grade_star);
        for (int i = 0; i < star_num; i++) {
            starState += star;
        }
        return grade_title + "  (" + starState + ")    (" + percent + "%)";
    }

    /**
     * Builds the same star row as getText but without the title or percent, so "2" gives "★★".
     */
    public String getStar(Context context) {
        String starState = "";
        int star_num = Integer.valueOf(grade_star);
        for (int i = 0; i < star_num; i++) {
            starState += star;
        }
        return starState;
    }
}

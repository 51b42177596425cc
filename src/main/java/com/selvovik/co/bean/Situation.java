package com.selvovik.co.bean;

/**
 * A chosen situation category of a loan follow-up.
 */
public class Situation {
    private String category_id;
    private String title;

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }
}

package com.selvovik.co.bean;

/**
 * One answered question of an asset survey: its key, answer, type and shown name.
 */
public class SingleSurveyTagBean {
    private String tag;
    private String result;
    private String type;
    private String name;

    public SingleSurveyTagBean(String tag, String result, String type, String name) {
        this.tag = tag;
        this.result = result;
        this.type = type;
        this.name = name;
    }
}

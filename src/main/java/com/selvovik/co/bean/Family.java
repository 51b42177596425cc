package com.selvovik.co.bean;

/**
 * Read-only family contact made of a relation, a name and a phone string.
 */
public class Family {
    private String relation;
    private String name;
    private String phone;

    public String getRelation() { return relation; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
}

/*
 * Holds one fee row of a credit request: a title, a default value and a working new value, a
 * numeric fee type with its string key, flags for whether the value may be edited and whether it
 * is required, and a unit. The constructor seeds the new value from the default, so both read the
 * same until setNewValue is called. Changing the default later through setDefaultValue leaves the
 * new value as it was.
 */
package com.selvovik.co.bean.clientrequest;

public class CreditFeeBean {
    private String title;
    private String defaultValue;
    /**
     * Working value, kept apart from defaultValue so the default can still be read after the value
     * has been changed.
     */
    private String newValue;
    private int feeType;
    private boolean isEditable;
    private boolean isRequired;
    private String unit;
    private String key;
    private String feeTypeKey;

    public CreditFeeBean(String title, String defaultValue, int feeType, boolean isEditable, boolean isRequired, String unit, String key, String feeTypeKey) {
        this.title = title;
        this.defaultValue = defaultValue;
        // Starts equal to the default, so getNewValue is null only when no default was given.
        this.newValue = defaultValue;
        this.feeType = feeType;
        this.isEditable = isEditable;
        this.isRequired = isRequired;
        this.unit = unit;
        this.key = key;
        this.feeTypeKey = feeTypeKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getFeeTypeKey() {
        return feeTypeKey;
    }

    public void setFeeTypeKey(String feeTypeKey) {
        this.feeTypeKey = feeTypeKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

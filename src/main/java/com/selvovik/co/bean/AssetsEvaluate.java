/*
 * Read-only asset type name and asset name with a double evaluation that is 0.0 until assigned.
 */
package com.selvovik.co.bean;

public class AssetsEvaluate {
    private String asset_type_name;
    private String asset_name;
    private double evaluation;

    public String getAsset_type_name() { return asset_type_name; }
    public String getAsset_name() { return asset_name; }
    public double getEvaluation() { return evaluation; }
}

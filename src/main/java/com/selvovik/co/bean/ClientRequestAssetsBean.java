/*
 * Holds a client request asset behind IClientRequestAsset; with no setters or constructor, its
 * fields keep their defaults unless filled reflectively.
 */
package com.selvovik.co.bean;

public class ClientRequestAssetsBean implements IClientRequestAsset {
    private String uid;
    private String asset_name;
    private String asset_sn;
    private int asset_state;

    @Override
    public String getAssetId() { return uid; }

    @Override
    public String getAssetName() { return asset_name; }

    @Override
    public String getAssetSn() { return asset_sn; }

    @Override
    public int getAssetState() { return asset_state; }
}

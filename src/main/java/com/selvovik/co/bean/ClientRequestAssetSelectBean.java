/*
 * Holds one asset from a selection result and exposes it through IClientRequestAsset, with public
 * setters so code can also build instances directly instead of only deserializing them.
 */
package com.selvovik.co.bean;

public class ClientRequestAssetSelectBean implements IClientRequestAsset {
    private String uid;
    private String asset_name;
    private String asset_sn;
    private int asset_state;

    public void setUid(String uid) { this.uid = uid; }
    public void setAsset_name(String asset_name) { this.asset_name = asset_name; }
    public void setAsset_sn(String asset_sn) { this.asset_sn = asset_sn; }
    public void setAsset_state(int asset_state) { this.asset_state = asset_state; }

    /**
     * The asset id comes from the uid field.
     */
    @Override
    public String getAssetId() { return uid; }

    @Override
    public String getAssetName() { return asset_name; }

    @Override
    public String getAssetSn() { return asset_sn; }

    @Override
    public int getAssetState() { return asset_state; }
}

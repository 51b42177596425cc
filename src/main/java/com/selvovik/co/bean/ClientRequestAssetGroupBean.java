/*
 * Named group of request assets seen through IAssetsGroup. The list getter returns a fresh copy on
 * each call, empty when asset_list is null, so callers can change it without touching asset_list.
 */
package com.selvovik.co.bean;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetGroupBean implements IAssetsGroup {
    private String type_name;
    private List<ClientRequestAssetsBean> asset_list;

    @Override
    public String getTypeName() { return type_name; }

    @Override
    public List<IClientRequestAsset> getAssetList() {
        return asset_list == null ? new ArrayList<IClientRequestAsset>() : new ArrayList<IClientRequestAsset>(asset_list);
    }

    @Override
    public List<String> getSelectedIds() {
        // Every asset in the group counts as selected: assets with ids "a" and "b" give ["a","b"].
        List<String> ids = new ArrayList<>();
        for (IClientRequestAsset asset : getAssetList()) {
            ids.add(asset.getAssetId());
        }
        return ids;
    }
}

package com.selvovik.co.bean;

import java.util.List;

/**
 * Contract for a named group of assets together with the ids of the selected assets.
 */
public interface IAssetsGroup {
    String getTypeName();

    List<IClientRequestAsset> getAssetList();

    List<String> getSelectedIds();
}

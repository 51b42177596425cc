package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * Serializable contract for a request asset with an id, name, serial number and int state.
 */
public interface IClientRequestAsset extends Serializable {
    String getAssetId();

    String getAssetName();

    String getAssetSn();

    int getAssetState();
}

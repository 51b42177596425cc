package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.ImageListBean;

import java.util.List;

/**
 * One additional (extended) address recorded for an asset, with its photos.
 */
public class AssetAdditionAddressBean {
    private String uid;
    private String extend_location;
    private List<ImageListBean> image_list;

    public String getUid() { return uid; }

    public String getExtend_location() { return extend_location; }

    public List<ImageListBean> getImage_list() { return image_list; }
}

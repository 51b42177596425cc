/*
 * Holds the read-only fields of an asset summary. The class has no setters and no constructor
 * logic, so every field stays null until it is set reflectively, and each getter returns the
 * stored reference as is, lists included.
 */
package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.common.CommonExtendFiledBean;

import java.util.List;

/**
 * The short view of an asset: name, certificate, location and custom fields.
 */
public class AssetSimpleInfoBean {
    private String asset_name;
    private String asset_sn;
    private String asset_cert_type_msg;
    private String address_detail;
    private String coord_x;
    private String coord_y;
    /**
     * No default list is created, so this list and custom_field_list are null whenever they are
     * never set.
     */
    private List<ImageListBean> cert_image_list;
    private List<CommonExtendFiledBean> custom_field_list;

    public String getAsset_name() { return asset_name; }

    public String getAsset_sn() { return asset_sn; }

    public String getAsset_cert_type_msg() { return asset_cert_type_msg; }

    public String getAddress_detail() { return address_detail; }

    public String getCoord_x() { return coord_x; }

    public String getCoord_y() { return coord_y; }

    public List<ImageListBean> getCert_image_list() { return cert_image_list; }

    public List<CommonExtendFiledBean> getCustom_field_list() { return custom_field_list; }
}

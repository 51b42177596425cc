package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.ImageListBean;

import java.util.List;

/**
 * The businesses an asset address can refer to, and the address's current values.
 */
public class AssetBusinessAddressBean {
    private List<BusinessBean> business_list;
    private AssetInfoBean asset_info;

    public List<BusinessBean> getBusiness_list() { return business_list; }

    public AssetInfoBean getAsset_info() { return asset_info; }

    /** address_ref_id names the business the address refers to. */
    public static class AssetInfoBean {
        private String address_ref_id;
        private ExtendLocationInfoBean extend_location_info;

        public String getAddress_ref_id() { return address_ref_id; }

        public ExtendLocationInfoBean getExtend_location_info() { return extend_location_info; }
    }

    public static class ExtendLocationInfoBean {
        private String extend_location;
        private List<ImageListBean> image_list;

        public String getExtend_location() { return extend_location; }

        public List<ImageListBean> getImage_list() { return image_list; }
    }
}

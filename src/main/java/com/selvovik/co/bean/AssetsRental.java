/*
 * Serializable rental record tying an asset_id and member_id to a renter, a monthly rent, a remark
 * and a list of images. Each field has a getter and setter with no checks, so monthly_rent stays
 * whatever string was set and image_list is returned as the stored list itself.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class AssetsRental implements Serializable {
    private String uid;
    private String asset_id;
    private String member_id;
    private String renter;
    /**
     * Kept as a String, so no parsing or currency handling happens in this class.
     */
    private String monthly_rent;
    private String remark;
    private List<ImageListBean> image_list;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getAsset_id() { return asset_id; }
    public void setAsset_id(String asset_id) { this.asset_id = asset_id; }
    public String getMember_id() { return member_id; }
    public void setMember_id(String member_id) { this.member_id = member_id; }
    public String getRenter() { return renter; }
    public void setRenter(String renter) { this.renter = renter; }
    public String getMonthly_rent() { return monthly_rent; }
    public void setMonthly_rent(String monthly_rent) { this.monthly_rent = monthly_rent; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public List<ImageListBean> getImage_list() { return image_list; }
    public void setImage_list(List<ImageListBean> image_list) { this.image_list = image_list; }
}

/*
 * Holds an asset rental as read-only data and converts it into an AssetsRental.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The rental of an asset as part of the asset information.
 */
public class RentalBean implements Serializable {
    private String uid;
    private String asset_id;
    private String member_id;
    private String renter;
    private String monthly_rent;
    private String remark;
    private List<ImageListBean> image_list;

    /**
     * Builds a new AssetsRental and passes all seven fields to it through its setters, so any
     * field added here needs its own line below.
     */
    public AssetsRental changeToAssetsRental() {
        AssetsRental rental = new AssetsRental();
        rental.setUid(uid);
        rental.setAsset_id(asset_id);
        rental.setMember_id(member_id);
        rental.setRenter(renter);
        rental.setMonthly_rent(monthly_rent);
        rental.setRemark(remark);
        rental.setImage_list(image_list);
        return rental;
    }
}

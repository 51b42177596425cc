/*
 * Collects the residence being edited (member, address id, detail text, street, group, house
 * number and photos) in one Serializable holder, so the same object can be updated step by step
 * while the address is chosen.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The residence being edited, handed from screen to screen while its address is picked.
 */
public class ResidenceInfo implements Serializable {
    private String memberId;
    private String addreddId;
    private String addressDetails;
    private String street;
    private String group;
    /**
     * no and group are strings, so a house number such as "12A" fits without conversion.
     */
    private String no;
    /**
     * setPhotosShowList keeps the caller's list itself, so later changes to that list show through
     * getPhotosShowList.
     */
    private List<ImageListBean> photosShowList;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAddreddId() {
        return addreddId;
    }

    public void setAddreddId(String addreddId) {
        this.addreddId = addreddId;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<ImageListBean> getPhotosShowList() {
        return photosShowList;
    }

    public void setPhotosShowList(List<ImageListBean> photosShowList) {
        this.photosShowList = photosShowList;
    }
}

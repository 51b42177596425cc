// Stand-in for GalleryFinal's WatermarkBean (not served): whether to stamp a photo and the place it was taken.
package cn.finalteam.galleryfinal.bean;

import java.io.Serializable;

public class WatermarkBean implements Serializable {
    private boolean mAdd;
    private String mAddress;
    private double mLatitude;
    private double mLongitude;

    public boolean isAdd() {
        return mAdd;
    }

    public void setAdd(boolean add) {
        mAdd = add;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    @Override
    public String toString() {
        return "WatermarkBean{add=" + mAdd + ", address=" + mAddress + ", lat=" + mLatitude + ", lng=" + mLongitude + "}";
    }
}

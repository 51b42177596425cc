/*
 * Interest or fee entry with uid, ifc_id, ifc_title, currency, amount and remark, all strings,
 * that moves between Android components as a Parcelable. The fields have getters only, and the
 * only declared constructor reads a Parcel.
 */
package com.selvovik.co.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InterestFeeBean implements Parcelable {
    private String uid;
    private String ifc_id;
    private String ifc_title;
    private String currency;
    private String amount;
    private String remark;

    public String getUid() { return uid; }
    public String getIfcId() { return ifc_id; }
    public String getIfcTitle() { return ifc_title; }
    public String getCurrency() { return currency; }
    public String getAmount() { return amount; }
    public String getRemark() { return remark; }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; reordering either side
     * without the other swaps field values.
     */
    protected InterestFeeBean(Parcel in) {
        uid = in.readString();
        ifc_id = in.readString();
        ifc_title = in.readString();
        currency = in.readString();
        amount = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ifc_id);
        dest.writeString(ifc_title);
        dest.writeString(currency);
        dest.writeString(amount);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * CREATOR is the static field Android uses to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<InterestFeeBean> CREATOR = new Creator<InterestFeeBean>() {
        @Override
        public InterestFeeBean createFromParcel(Parcel in) { return new InterestFeeBean(in); }

        @Override
        public InterestFeeBean[] newArray(int size) { return new InterestFeeBean[size]; }
    };
}

/*
 * Fee type option that implements ISelectItem, with uid as the value and title as the label. It is
 * Parcelable so it can pass between Android components. The write and read methods must handle the
 * fields in the same order, or the values land in the wrong fields.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selvovik.co.widget.editor.ISelectItem;

public class FeeType implements ISelectItem, Parcelable {
    private String uid;
    private String title;

    /**
     * Reads uid and then title, matching writeToParcel, so adding a field means changing both
     * places in the same order.
     */
    protected FeeType(Parcel in) {
        uid = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order uid then title must match the order the constructor reads them.
        dest.writeString(uid);
        dest.writeString(title);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this static CREATOR field to rebuild FeeType objects and arrays from a
     * parcel.
     */
    public static final Creator<FeeType> CREATOR = new Creator<FeeType>() {
        @Override
        public FeeType createFromParcel(Parcel in) { return new FeeType(in); }

        @Override
        public FeeType[] newArray(int size) { return new FeeType[size]; }
    };

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return title; }
}

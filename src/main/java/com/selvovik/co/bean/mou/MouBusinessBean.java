/*
 * Business row of a MOU that can travel both as a Parcelable (between Android components) and as a
 * Serializable. Fields are filled by Gson and read through getters only. The parcel form writes
 * seven strings in a fixed order and the Parcel constructor reads them back in the same order.
 * profit is stored as an Object, so any non-string value becomes its toString form after a parcel
 * round trip.
 */
package com.selvovik.co.bean.mou;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MouBusinessBean implements Parcelable, Serializable {
    private String uid;
    private String terms;
    private String business_name;
    private String relative_name;
    private String income;
    private String expense;
    /**
     * Untyped because the JSON value may be a string or a number; Gson turns a bare number here
     * into a Double.
     */
    private Object profit;

    public String getUid() {
        return uid;
    }

    public String getTerms() {
        return terms;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getRelative_name() {
        return relative_name;
    }

    public String getIncome() {
        return income;
    }

    public String getExpense() {
        return expense;
    }

    public Object getProfit() {
        return profit;
    }

    protected MouBusinessBean(Parcel in) {
        uid = in.readString();
        terms = in.readString();
        business_name = in.readString();
        relative_name = in.readString();
        income = in.readString();
        expense = in.readString();
        // After unparceling profit is always a String or null. For example, a Double 1500.0 comes
        // back as the text "1500.0".
        profit = in.readString();
    }

    public static final Creator<MouBusinessBean> CREATOR = new Creator<MouBusinessBean>() {
        @Override
        public MouBusinessBean createFromParcel(Parcel in) {
            return new MouBusinessBean(in);
        }

        @Override
        public MouBusinessBean[] newArray(int size) {
            return new MouBusinessBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly, or values shift into the wrong
        // fields.
        dest.writeString(uid);
        dest.writeString(terms);
        dest.writeString(business_name);
        dest.writeString(relative_name);
        dest.writeString(income);
        dest.writeString(expense);
        dest.writeString(profit != null ? profit.toString() : null);
    }
}

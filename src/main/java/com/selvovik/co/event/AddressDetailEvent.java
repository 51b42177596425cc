package com.selvovik.co.event;

import java.util.List;

/**
 * Posted when an address has been completed: the picked area ids and names, the group, street
 * and house number as typed, and the joined address text.
 */
public class AddressDetailEvent {
    private final List<String> mAddressId;
    private final List<String> mAddressName;
    private final String mGroup;
    private final String mStreet;
    private final String mHouseNo;
    private final String mFullText;

    public AddressDetailEvent(List<String> addressId, List<String> addressName, String group, String street,
                              String houseNo, String fullText) {
        mAddressId = addressId;
        mAddressName = addressName;
        mGroup = group;
        mStreet = street;
        mHouseNo = houseNo;
        mFullText = fullText;
    }

    public List<String> getmAddressId() {
        return mAddressId;
    }

    public List<String> getmAddressName() {
        return mAddressName;
    }

    public String getmGroup() {
        return mGroup;
    }

    public String getmStreet() {
        return mStreet;
    }

    public String getmHouseNo() {
        return mHouseNo;
    }

    public String getFullText() {
        return mFullText;
    }
}

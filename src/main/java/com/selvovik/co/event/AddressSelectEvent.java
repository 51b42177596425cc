package com.selvovik.co.event;

import java.util.List;

/**
 * Posted when a province-to-village path has been picked: the ids and names, province first.
 */
public class AddressSelectEvent {
    private final List<String> mSelectResultId;
    private final List<String> mSelectResultName;

    public AddressSelectEvent(List<String> selectResultId, List<String> selectResultName) {
        mSelectResultId = selectResultId;
        mSelectResultName = selectResultName;
    }

    public List<String> getmSelectResultId() {
        return mSelectResultId;
    }

    public List<String> getmSelectResultName() {
        return mSelectResultName;
    }
}

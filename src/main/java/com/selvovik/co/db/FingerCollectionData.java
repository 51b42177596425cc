package com.selvovik.co.db;

/**
 * A fingerprint collection draft kept on the device, one per officer, target and kind (member or
 * guarantor); info is the FingerInfoWrapper as JSON. FingerCollectionData_Table maps it.
 */
public class FingerCollectionData {
    int officerID;
    int targetID;
    boolean isMember;
    String info;
}

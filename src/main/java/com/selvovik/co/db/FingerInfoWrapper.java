/*
 * Holds exactly three finger image paths. Gson serializes them under the keys finger_1, finger_2
 * and finger_3. The object can be built from a list and turned back into a list in the same order.
 */
package com.selvovik.co.db;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FingerInfoWrapper {

    @SerializedName("finger_1")
    String fingerImagePath1;
    
    @SerializedName("finger_2")
    String fingerImagePath2;

    @SerializedName("finger_3")
    String fingerImagePath3;

    /**
     * The list needs at least three elements, or get throws IndexOutOfBoundsException. Any
     * elements after the third are ignored.
     */
    public FingerInfoWrapper(List<String> imageList){
        this.fingerImagePath1 = imageList.get(0);
        this.fingerImagePath2 = imageList.get(1);
        this.fingerImagePath3 = imageList.get(2);
    }

    public String getFingerImagePath1() {
        return fingerImagePath1;
    }

    public void setFingerImagePath1(String fingerImagePath1) {
        this.fingerImagePath1 = fingerImagePath1;
    }

    public String getFingerImagePath2() {
        return fingerImagePath2;
    }

    public void setFingerImagePath2(String fingerImagePath2) {
        this.fingerImagePath2 = fingerImagePath2;
    }

    public String getFingerImagePath3() {
        return fingerImagePath3;
    }

    public void setFingerImagePath3(String fingerImagePath3) {
        this.fingerImagePath3 = fingerImagePath3;
    }

    /**
     * Returns a new three-element list on every call, in the order path 1, 2, 3. Entries may be
     * null.
     */
    public List<String> getFingerImageList() {
        List<String> data = new ArrayList<>();
        data.add(fingerImagePath1);
        data.add(fingerImagePath2);
        data.add(fingerImagePath3);

        return data;
    }
}

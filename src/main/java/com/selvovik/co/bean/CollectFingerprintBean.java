/*
 * Extends UploadBean with one mutable string that holds a fingerprint sequence.
 */
package com.selvovik.co.bean;

public class CollectFingerprintBean extends UploadBean {
    private String fingerprintSequence;

    public String getFingerprintSequence() { return fingerprintSequence; }
    public void setFingerprintSequence(String fingerprintSequence) { this.fingerprintSequence = fingerprintSequence; }
}

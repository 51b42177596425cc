/*
 * Holds a closed flag and a reason, exposed only through toString; is_closed=1 with a null reason
 * prints closed_reason='null'.
 */
package com.selvovik.co.bean;

public class COAppState {
    private int is_closed;
    private String closed_reason;

    @Override
    public String toString() {
        return "COAppState{is_closed=" + is_closed + ", closed_reason='" + closed_reason + "'}";
    }
}

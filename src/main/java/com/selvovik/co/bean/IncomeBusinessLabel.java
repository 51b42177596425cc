/*
 * Holds a left and a right text, exposed through getters only.
 */
package com.selvovik.co.bean;

public class IncomeBusinessLabel {
    private String left;
    private String right;

    public String getLeft() { return left; }
    public String getRight() { return right; }
}

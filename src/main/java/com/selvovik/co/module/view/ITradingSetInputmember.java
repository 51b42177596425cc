/*
 * Supplies the login password that was typed into the view.
 */
package com.selvovik.co.module.view;

public interface ITradingSetInputmember {
    String loginPassword();
}

/*
 * Supplies the user code and password that a login view holds.
 */
package com.selvovik.co.module.view;

public interface ILogin {
    String userCode();
    String password();
}

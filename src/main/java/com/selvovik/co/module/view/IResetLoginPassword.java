/*
 * Supplies the old, new and confirming passwords as they were entered.
 */
package com.selvovik.co.module.view;

public interface IResetLoginPassword {
    String oldPassword();
    String newPassword();
    String confirmPassword();
}

/*
 * Supplies the password text that the view holds, as a string.
 */
package com.selvovik.co.module.view;

public interface IGestureSetStart {
    String password();
}

/*
 * Supplies the search inputs as strings: phone, phone code, account and cid.
 */
package com.selvovik.co.module.view;

public interface ISearch {
    String phone();
    String phoneCode();
    String account();
    String cid();
}

/*
 * Supplies sign-up fields as strings: name, id number, account, the password and its repeat,
 * personal details, four id values and address parts.
 */
package com.selvovik.co.module.view;

public interface ISignUp2 {
    String englishName();
    String idNumber();
    String loginAccount();
    String password();
    String againPassword();
    String maritalStatus();
    String workTypeCode();
    String industryCode();
    String brithday();
    String grender();
    String id1();
    String id2();
    String id3();
    String id4();
    String addressGroup();
    String street();
    String houseNo();
}

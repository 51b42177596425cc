/*
 * Supplies a promotion entry's client name, phone, address parts, currency, loan size and detail
 * as strings.
 */
package com.selvovik.co.module.fg.task;

public interface IPromotionInformation {
    String clientName();
    String phone();
    String province();
    String city();
    String district();
    String village();
    String addressGroup();
    String street();
    String houseNumber();
    String currency();
    String loanSize();
    String detail();
}

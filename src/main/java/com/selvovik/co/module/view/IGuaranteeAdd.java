/*
 * Supplies a guarantor entry's fields as strings: request id, relation, personal details, contact
 * details and address parts.
 */
package com.selvovik.co.module.view;

public interface IGuaranteeAdd {
    String creditRequestId();
    String relationType();
    String relationName();
    String civilStatus();
    String relationNameCode();
    String name();
    String sort();
    String countryCode();
    String phoneNumber();
    String idSn();
    String province();
    String city();
    String district();
    String village();
    String addressGroup();
    String street();
    String houseNumber();
}

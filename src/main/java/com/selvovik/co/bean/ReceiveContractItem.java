/*
 * Holds an overdue contract that can be collected: its id, serial number, penalty start date and
 * total owed, plus the member in the nested MemberInfo. Both classes are Serializable, so the item
 * can be written out whole with its member.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * An overdue contract whose payment the officer may receive.
 */
public class ReceiveContractItem implements Serializable {
    private String contract_id;
    private String contract_sn;
    private String penalty_start_date;
    /**
     * The total owed is a double, so display code should round it rather than print it raw.
     */
    private double overdue_total_amount;
    private MemberInfo member_info;

    public String getContract_id() {
        return contract_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getPenalty_start_date() {
        return penalty_start_date;
    }

    public double getOverdue_total_amount() {
        return overdue_total_amount;
    }

    public MemberInfo getMember_info() {
        return member_info;
    }

    /**
     * member_info is null until set, so callers check it before reading the member's name, phone
     * or image.
     */
    public static class MemberInfo implements Serializable {
        private String login_code;
        private String display_name;
        private String phone_id;
        private String member_image;

        public String getLogin_code() {
            return login_code;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getPhone_id() {
            return phone_id;
        }

        public String getMember_image() {
            return member_image;
        }
    }
}

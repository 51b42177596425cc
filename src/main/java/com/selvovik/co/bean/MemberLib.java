/*
 * Read-only record of a client entry: uid, member_id and member_guid, client_name, phone split
 * into phone_country and phone_number, a member_image string and a create_time string.
 */
package com.selvovik.co.bean;

/**
 * A client's document library.
 */
public class MemberLib {
    private String uid;
    private int member_id;
    private String member_guid;
    private String client_name;
    private String phone_country;
    /**
     * Country and number are stored apart; nothing here joins them into one phone string.
     */
    private String phone_number;
    private String member_image;
    private String create_time;

    public String getUid() {
        return uid;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getMember_guid() {
        return member_guid;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getMember_image() {
        return member_image;
    }

    public String getCreate_time() {
        return create_time;
    }
}

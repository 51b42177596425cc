package com.selvovik.co.bean;

/**
 * A promotion (prospective client) of the promotion lists.
 */
public class PromotionListBean {
    private String uid;
    private String client_name;
    private String phone_number;

    public String getUid() {
        return uid;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_number() {
        return phone_number;
    }
}

package com.selvovik.co.bean.mou;

/**
 * A client named on an MOU contract.
 */
public class MouClientInfoBean {
    private String member_id;
    private String client_name;

    public String getMember_id() { return member_id; }

    public String getClient_name() { return client_name; }
}

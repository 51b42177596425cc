package com.selvovik.co.bean;

/**
 * Implements IFollowUp by returning its stored strings, mapping contract_sn, obj_guid,
 * display_name and create_time to the interface's method names.
 */
public class FollowUp implements IFollowUp {
    private String uid;
    private String cid;
    private String contract_sn;
    private String obj_guid;
    private String display_name;
    private String create_time;

    @Override
    public String getUid() { return uid; }

    @Override
    public String getCid() { return cid; }

    @Override
    public String getContractSn() { return contract_sn; }

    @Override
    public String getObjGuid() { return obj_guid; }

    /**
     * Unlike the getters above, the interface uses displayName and createTime without a get
     * prefix.
     */
    @Override
    public String displayName() { return display_name; }

    @Override
    public String createTime() { return create_time; }
}

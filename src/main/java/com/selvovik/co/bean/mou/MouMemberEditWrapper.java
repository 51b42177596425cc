/*
 * Holds a member edit form's data: the current and last entered member values, the type and
 * guarantee choice lists, and a string of member ids already on the MOU. Every member is read-only
 * here.
 */
package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Form data of an MOU member; no_need_member_str lists the member ids already on the MOU.
 */
public class MouMemberEditWrapper {
    /**
     * Kept as one string; this class does not split it into ids.
     */
    private String no_need_member_str;
    private InfoBean info;
    private InfoBean last_info;
    private List<CommonSelectBean> type_list;
    private List<CommonSelectBean> guarantee_list;

    public String getNo_need_member_str() { return no_need_member_str; }

    public InfoBean getInfo() { return info; }

    public InfoBean getLast_info() { return last_info; }

    public List<CommonSelectBean> getType_list() { return type_list; }

    public List<CommonSelectBean> getGuarantee_list() { return guarantee_list; }

    /** type may come as a number text such as "2.0". */
    public static class InfoBean {
        private String member_id;
        private String client_name;
        /**
         * Because type may read like "2.0", compare it as a number against whole codes; a plain
         * text compare with "2" would fail.
         */
        private String type;
        private String relation_name_code;
        private String sort;

        public String getMember_id() { return member_id; }

        public String getClient_name() { return client_name; }

        public String getType() { return type; }

        public String getRelation_name_code() { return relation_name_code; }

        public String getSort() { return sort; }
    }
}

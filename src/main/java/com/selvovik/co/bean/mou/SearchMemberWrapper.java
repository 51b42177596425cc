package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of members found; the items come under data or, from older servers, under list.
 */
public class SearchMemberWrapper {
    private List<MemberItem> data;
    private List<MemberItem> list;

    public List<MemberItem> getData() { return data; }

    public List<MemberItem> getList() { return list; }

    public static class MemberItem {
        private String uid;
        private String display_name;
        private String obj_guid;
        private String member_icon;

        public String getUid() { return uid; }

        public String getDisplay_name() { return display_name; }

        public String getObj_guid() { return obj_guid; }

        public String getMember_icon() { return member_icon; }
    }
}

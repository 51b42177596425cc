/*
 * Holds the MOU index search choices: state and date state options as CommonSelectBean lists, and
 * users as UserSelectBean, which also carries branch id and code.
 */
package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.UserSelectBean;

import java.util.List;

/**
 * Search options of the MOU index.
 */
public class MouIndexDataWrapper {
    private List<CommonSelectBean> mou_state_list;
    private List<CommonSelectBean> date_state_list;
    private List<UserSelectBean> all_user_list;

    public List<CommonSelectBean> getMou_state_list() { return mou_state_list; }

    public List<CommonSelectBean> getDate_state_list() { return date_state_list; }

    public List<UserSelectBean> getAll_user_list() { return all_user_list; }
}

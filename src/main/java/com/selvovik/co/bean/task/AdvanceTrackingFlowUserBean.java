/*
 * Describes one user taking part in the advance-tracking flow, with the outcome of their check,
 * all as text. The class-level adapter annotation makes Gson read and write this type through
 * FlowUserBeanAdapter instead of matching field names. Every field therefore has a setter.
 * Implementing Serializable lets whole instances pass through Java serialization, and since all
 * fields are Strings no nested type has to be Serializable too.
 */
package com.selvovik.co.bean.task;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

/**
 * A responsible user or voter in the advance-tracking flow; read through FlowUserBeanAdapter.
 */
@JsonAdapter(FlowUserBeanAdapter.class)
public class AdvanceTrackingFlowUserBean implements Serializable {
    private String user_id;
    private String user_name;
    private String user_code;
    private String user_position;
    private String remark;
    /**
     * The check_* fields hold the outcome, its time and its message exactly as received; none of
     * them is parsed here.
     */
    private String check_result_msg;
    private String check_time;
    private String check_msg;

    public String getUser_id() { return user_id; }

    public void setUser_id(String user_id) { this.user_id = user_id; }

    public String getUser_name() { return user_name; }

    public void setUser_name(String user_name) { this.user_name = user_name; }

    public String getUser_code() { return user_code; }

    public void setUser_code(String user_code) { this.user_code = user_code; }

    public String getUser_position() { return user_position; }

    public void setUser_position(String user_position) { this.user_position = user_position; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public String getCheck_result_msg() { return check_result_msg; }

    public void setCheck_result_msg(String check_result_msg) { this.check_result_msg = check_result_msg; }

    public String getCheck_time() { return check_time; }

    public void setCheck_time(String check_time) { this.check_time = check_time; }

    public String getCheck_msg() { return check_msg; }

    public void setCheck_msg(String check_msg) { this.check_msg = check_msg; }
}

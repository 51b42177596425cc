/*
 * Carries one dun log entry as read-only data: who wrote it and when, the late reason, the promise
 * and paid amounts, the dun response, the status and result titles, a coordinate pair and attached
 * lists. It implements Serializable so it can be written out whole. That works only if every
 * element held in its lists is Serializable too; otherwise writing fails with
 * NotSerializableException.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AttachmentBean;
import com.selvovik.co.bean.task.JoinUserBean;
import com.selvovik.co.bean.task.ResultBean;
import com.selvovik.co.bean.task.StatusBean;
import java.io.Serializable;
import java.util.List;

/**
 * A dun log of an overdue task, with the option lists of its edit form.
 */
public class OverdueLogBean implements Serializable {
    private String uid;
    private String user_name;
    private String create_time;
    private String reason_late;
    private String client_promise;
    /**
     * promise_paid_amount is a string, so any sum or comparison needs parsing and must handle null
     * or empty text.
     */
    private String promise_paid_amount;
    private String paid_date;
    private String dun_response;
    private String possibility;
    private String status_title;
    private String result_title;
    /**
     * The coordinates stay strings, so map code has to parse them and cope with missing values.
     */
    private String coord_x;
    private String coord_y;
    private List<ImageListBean> image_list;
    private List<AttachmentBean> attachment_list;
    private List<JoinUserBean> join_user_list;
    private List<CustomDataBean> custom_code_list;
    /**
     * Unlike the single status_title and result_title above, these two lists carry every choice
     * the form can show.
     */
    private List<StatusBean> status_list;
    private List<ResultBean> result_list;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getClient_promise() {
        return client_promise;
    }

    public String getPromise_paid_amount() {
        return promise_paid_amount;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public String getDun_response() {
        return dun_response;
    }

    public String getPossibility() {
        return possibility;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getResult_title() {
        return result_title;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's data.
     */
    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<AttachmentBean> getAttachment_list() {
        return attachment_list;
    }

    public List<JoinUserBean> getJoin_user_list() {
        return join_user_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<StatusBean> getStatus_list() {
        return status_list;
    }

    public List<ResultBean> getResult_list() {
        return result_list;
    }
}

/*
 * Carries a falling-due follow-up log with everything its edit form offers: relation types and
 * relatives to contact, status and result choices, and the contact and promise details. It also
 * holds the late reason, possibility, remark, position, images, attachments, joined users and
 * custom fields. Relatives, statuses and results implement ISelectItem, so each can fill a picker:
 * getValue gives the id and getText the label. Flat fields such as status_id with status_title,
 * and result_id with result_title, pair an id with its title in the same way as the uid and title
 * of the option types.
 */
package com.selvovik.co.bean.task;

import android.content.Context;

import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * A falling-due follow-up log with the option lists of its edit form.
 */
public class FallingDueLogBean {
    private List<String> relative_type_list;
    private List<RelativeListBean> relative_list;
    private List<StatusListBean> status_list;
    private List<ResultListBean> result_list;
    private String relation_id;
    private String relation_type;
    private String relation_name;
    private String relation_phone_number;
    /**
     * input_phone_number is kept apart from relation_phone_number, so a typed number and the
     * relative's stored number can differ.
     */
    private String input_phone_number;
    /**
     * last_reason_late and reason_late are separate fields, and nothing here copies one into the
     * other.
     */
    private String last_reason_late;
    private String reason_late;
    private String promise;
    /**
     * The promise amount and date arrive as text and are not checked against promise; any parsing
     * or validation happens in callers.
     */
    private String promise_paid_amount;
    private String promise_paid_date;
    private String possibility;
    private String remark;
    private String status_id;
    private String status_title;
    private String result_id;
    private String result_title;
    private String coord_x;
    private String coord_y;
    private List<ImageListBean> image_list;
    private List<AttachmentListBean> attachment_list;
    private List<JoinUserListBean> join_user_list;
    private List<CustomDataBean> custom_code_list;

    public List<String> getRelative_type_list() { return relative_type_list; }

    public List<RelativeListBean> getRelative_list() { return relative_list; }

    public List<StatusListBean> getStatus_list() { return status_list; }

    public List<ResultListBean> getResult_list() { return result_list; }

    public String getRelation_id() { return relation_id; }

    public String getRelation_type() { return relation_type; }

    public String getRelation_name() { return relation_name; }

    public String getRelation_phone_number() { return relation_phone_number; }

    public String getInput_phone_number() { return input_phone_number; }

    public String getLast_reason_late() { return last_reason_late; }

    public String getReason_late() { return reason_late; }

    public String getPromise() { return promise; }

    public String getPromise_paid_amount() { return promise_paid_amount; }

    public String getPromise_paid_date() { return promise_paid_date; }

    public String getPossibility() { return possibility; }

    public String getRemark() { return remark; }

    public String getStatus_id() { return status_id; }

    public String getStatus_title() { return status_title; }

    public String getResult_id() { return result_id; }

    public String getResult_title() { return result_title; }

    public String getCoord_x() { return coord_x; }

    public String getCoord_y() { return coord_y; }

    public List<ImageListBean> getImage_list() { return image_list; }

    public List<AttachmentListBean> getAttachment_list() { return attachment_list; }

    public List<JoinUserListBean> getJoin_user_list() { return join_user_list; }

    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    /** A relative of the client; relation_type groups them (borrower, guarantor, ...). */
    public static class RelativeListBean implements ISelectItem {
        private String relative_id;
        private String name;
        private String contact_phone;
        private String relation_type;

        public String getRelative_id() { return relative_id; }

        public String getName() { return name; }

        public String getContact_phone() { return contact_phone; }

        public String getRelation_type() { return relation_type; }

        @Override
        public String getValue() { return relative_id; }

        /**
         * Context is unused; the label is the relative's name as received, and null if it is
         * missing.
         */
        @Override
        public String getText(Context context) { return name; }
    }

    /**
     * StatusListBean and ResultListBean have the same shape, but each list keeps its own type, so
     * the status and result pickers cannot be swapped by type.
     */
    public static class StatusListBean implements ISelectItem {
        private String uid;
        private String title;

        public String getUid() { return uid; }

        public String getTitle() { return title; }

        @Override
        public String getValue() { return uid; }

        @Override
        public String getText(Context context) { return title; }
    }

    public static class ResultListBean implements ISelectItem {
        private String uid;
        private String title;

        public String getUid() { return uid; }

        public String getTitle() { return title; }

        @Override
        public String getValue() { return uid; }

        @Override
        public String getText(Context context) { return title; }
    }

    /**
     * Within this file ImageListBean means this nested type holding one path; it shadows any other
     * class with the same simple name, including the one in the bean package.
     */
    public static class ImageListBean {
        private String path;

        public String getPath() { return path; }
    }

    public static class AttachmentListBean {
        private String path;

        public String getPath() { return path; }
    }

    /**
     * JoinUserListBean has the same fields as JoinUserBean but is a separate type and is not
     * Serializable.
     */
    public static class JoinUserListBean {
        private String user_id;
        private String user_name;

        public String getUser_id() { return user_id; }

        public String getUser_name() { return user_name; }
    }
}

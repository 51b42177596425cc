/*
 * Carries the closing attachments of an advance-tracking item: a title and remark, custom field
 * values, images and attached files. Fields have only getters, so values can only be set
 * reflectively, and any list absent from the input stays null.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ExtendAttachmentFileBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

public class AdvanceTrackingFinalAttachmentBean {
    private String title;
    private String remark;
    private List<CustomDataBean> custom_code_list;
    private List<ImageListBean> images_list;
    private List<ExtendAttachmentFileBean> attachment_list;

    public String getTitle() { return title; }

    public String getRemark() { return remark; }

    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    public List<ImageListBean> getImages_list() { return images_list; }

    public List<ExtendAttachmentFileBean> getAttachment_list() { return attachment_list; }
}

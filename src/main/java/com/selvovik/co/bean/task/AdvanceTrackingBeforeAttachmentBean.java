/*
 * Read-only record of one attachment filed before disbursement: a title, an ext_type code, a
 * relative name, an amount as text, a remark, and lists of custom codes, images and attached
 * files.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ExtendAttachmentFileBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * An attachment filed before the advance disbursement: ext_type "0" photo, "1" income, "2" expense.
 */
public class AdvanceTrackingBeforeAttachmentBean {
    private String title;
    /**
     * Compare ext_type against the strings "0", "1" and "2", not numbers; any other code matches
     * none of the three kinds.
     */
    private String ext_type;
    private String relative_name;
    /**
     * The amount is a string, so parse it before any arithmetic and allow for null or empty text.
     */
    private String ext_amount;
    private String remark;
    private List<CustomDataBean> custom_code_list;
    private List<ImageListBean> image_list;
    private List<ExtendAttachmentFileBean> attachment_list;

    public String getTitle() { return title; }

    public String getExt_type() { return ext_type; }

    public String getRelative_name() { return relative_name; }

    public String getExt_amount() { return ext_amount; }

    public String getRemark() { return remark; }

    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    public List<ImageListBean> getImage_list() { return image_list; }

    public List<ExtendAttachmentFileBean> getAttachment_list() { return attachment_list; }
}

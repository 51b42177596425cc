/*
 * Serializable record of one extended attachment entry, made of a title chosen from title_list, a
 * type and amount, a remark, files, custom code entries and images. It has getters only, so its
 * values come from deserialization. Implementing Serializable lets it be passed between
 * components, as long as the listed element types can also be serialized.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.io.Serializable;
import java.util.List;

public class ExtendAttachment implements Serializable {
    private String uid;
    private String title;
    private String title_id;
    private List<ExtendAttachmentTitleListBean> title_list;
    /**
     * The type is an int code, while the amount is text and is not parsed here.
     */
    private int ext_type;
    private String ext_amount;
    private String remark;
    private String relative_id;
    /**
     * File entries with a name and a file reference, separate from the images in image_list.
     */
    private List<ExtendAttachmentFileBean> attachment_list;
    private List<CustomDataBean> custom_code_list;
    private List<ImageListBean> image_list;
    private String create_time;
    private String update_operator_name;

    public String getUid() { return uid; }
    public String getTitle() { return title; }
    public String getTitle_id() { return title_id; }
    public List<ExtendAttachmentTitleListBean> getTitle_list() { return title_list; }
    public int getExt_type() { return ext_type; }
    public String getExt_amount() { return ext_amount; }
    public String getRemark() { return remark; }
    public String getRelative_id() { return relative_id; }
    public List<ExtendAttachmentFileBean> getAttachment_list() { return attachment_list; }
    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }
    public List<ImageListBean> getImage_list() { return image_list; }
    public String getCreate_time() { return create_time; }
    public String getUpdate_operator_name() { return update_operator_name; }
}

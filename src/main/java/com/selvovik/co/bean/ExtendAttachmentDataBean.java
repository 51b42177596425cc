package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * Response holder for extended attachments, carrying a total income string, the title options and
 * custom codes shared by the entries, and the ExtendAttachment entries themselves.
 */
public class ExtendAttachmentDataBean {
    private String total_income;
    private List<ExtendAttachmentTitleListBean> title_list;
    private List<CustomDataBean> custom_code_list;
    /**
     * Each element is an ExtendAttachment, which may carry its own title_list in addition to the
     * shared one above.
     */
    private List<ExtendAttachment> list;

    public String getTotal_income() { return total_income; }
    public List<ExtendAttachmentTitleListBean> getTitle_list() { return title_list; }
    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }
    public List<ExtendAttachment> getList() { return list; }
}

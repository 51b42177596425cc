/*
 * Groups an advance's attachments into two read-only lists: those filed before, as
 * AdvanceTrackingBeforeAttachmentBean, and the final ones, as AdvanceTrackingFinalAttachmentBean.
 * Either list may be null if never filled.
 */
package com.selvovik.co.bean.task;

import java.io.Serializable;
import java.util.List;

public class AdvanceTrackingAttachmentWrapperBean implements Serializable {
    private List<AdvanceTrackingBeforeAttachmentBean> attachment_list;
    private List<AdvanceTrackingFinalAttachmentBean> attachment_final_list;

    public List<AdvanceTrackingBeforeAttachmentBean> getAttachment_list() { return attachment_list; }

    public List<AdvanceTrackingFinalAttachmentBean> getAttachment_final_list() { return attachment_final_list; }
}

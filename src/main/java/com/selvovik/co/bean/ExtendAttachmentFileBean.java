package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * Serializable pair of an attachment's display name and its file reference string.
 */
public class ExtendAttachmentFileBean implements Serializable {
    private String attachment_name;
    private String attachment_file;

    public String getAttachment_name() { return attachment_name; }
    public String getAttachment_file() { return attachment_file; }
}

package com.selvovik.co.bean.task;

import java.io.Serializable;

/**
 * A file attached to a follow-up log.
 */
public class AttachmentBean implements Serializable {
    private String path;

    public String getPath() { return path; }
}

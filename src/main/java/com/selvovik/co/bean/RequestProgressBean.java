package com.selvovik.co.bean;

/**
 * A step of a credit request's progress; process -10 not started, 10 processing, 20 not passed, 100 passed.
 */
public class RequestProgressBean {
    private String content;
    private int process;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }
}

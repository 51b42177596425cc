package com.selvovik.co.http;

import java.io.Serializable;

/**
 * The back office's JSON envelope: STS (success flag), DATA (payload as text), MSG and CODE.
 * Serializable so HttpUtils can pass it through a Bundle.
 */
public class ResponseData implements Serializable {
    private boolean STS;
    private String DATA;
    private String MSG;
    private int CODE;

    public boolean getSTS() {
        return STS;
    }

    public void setSTS(boolean STS) {
        this.STS = STS;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }
}

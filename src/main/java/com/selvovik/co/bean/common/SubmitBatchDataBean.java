package com.selvovik.co.bean.common;

import android.text.TextUtils;

import java.util.List;

/**
 * Result of a batch submit: how many items went through, how many failed and why.
 */
public class SubmitBatchDataBean {
    private int success_num;
    private int fail_num;
    private List<String> fail_msg_list;

    /**
     * "Success: 2, Failed: 1" followed by one line per failure message; "Success" when the server
     * sent no counts.
     */
    public String getFormattedMessage() {
        if (success_num == 0 && fail_num == 0) {
            return "Success";
        }
        StringBuilder sb = new StringBuilder("Success: " + success_num + ", Failed: " + fail_num);
        if (fail_msg_list != null) {
            for (String msg : fail_msg_list) {
                if (!TextUtils.isEmpty(msg)) sb.append("\n").append(msg);
            }
        }
        return sb.toString();
    }
}

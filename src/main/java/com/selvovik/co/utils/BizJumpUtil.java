/*
 * Opens a client's or a contract's back-office web page inside WebViewActivity. Each page URL
 * carries the encoded id plus the current officer's uid and token, all read at call time from
 * GlobalModel. An empty id opens nothing.
 */
package com.selvovik.co.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;

/**
 * Business jump utility class.
 */
public final class BizJumpUtil {

    /**
     * Back type passed to WebViewActivity for every page opened here.
     */
    private static final int DEFAULT_BACK_TYPE = 1;

    private BizJumpUtil() {
    }

    /**
     * The member id is URL-encoded before it is joined to the query string.
     */
    public static void openClientDetail(Context context, String memberId) {
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        String url = "https://demo.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id="
                + Uri.encode(memberId) + appendOfficerAndToken();
        launch(context, url);
    }

    /**
     * The contract id is URL-encoded and followed by the officer and token parameters.
     */
    public static void openContractDetail(Context context, String contractId) {
        if (TextUtils.isEmpty(contractId)) {
            return;
        }
        String url = "https://demo.example/microbank/wap_operator/index.php?act=report&op=getReportContractDetail&contract_id="
                + Uri.encode(contractId) + appendOfficerAndToken();
        launch(context, url);
    }

    /**
     * Each value goes through String.valueOf and Uri.encode, so reserved characters in the token
     * cannot break the query.
     */
    private static String appendOfficerAndToken() {
        return "&officer_id=" + Uri.encode(String.valueOf(GlobalModel.getInstance().getCurUser().getUid()))
                + "&token=" + Uri.encode(String.valueOf(GlobalModel.getInstance().getCurUser().getToken()));
    }

    /**
     * Titles are left empty, so every page opens with the same defaults.
     */
    private static void launch(Context context, String url) {
        WebViewActivity.launch(context, url, "", "", DEFAULT_BACK_TYPE);
    }
}

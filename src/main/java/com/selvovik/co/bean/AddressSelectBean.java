/*
 * Holds one address node whose display name is picked per language from the JSON alias map in
 * nodeTextAlias.
 */
package com.selvovik.co.bean;

import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * {"uid":"275",
 * "nodeText":"ខេត្តក្រចេះ",
 * "nodeTextAlias":"{\"en\":\"Kratie\",\"zh_cn\":\"Kratie\",\"kh\":\"ខេត្តក្រចេះ\"}"}
 */

public class AddressSelectBean implements Serializable {

    private String uid;
    private String nodeText;
    private String nodeTextAlias;
    /**
     * en, zh_cn and kh are separate plain fields; getAddress reads the alias JSON, not these
     * fields.
     */
    private String en;
    private String zh_cn;
    private String kh;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNodeText() {
        return nodeText;
    }

    public void setNodeText(String nodeText) {
        this.nodeText = nodeText;
    }

    public String getNodeTextAlias() {
        return nodeTextAlias;
    }

    public void setNodeTextAlias(String nodeTextAlias) {
        this.nodeTextAlias = nodeTextAlias;
    }


    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh_cn() {
        return zh_cn;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    public String getKh() {
        return kh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }


    public String getAddress() {
        String addressText;
        String languageKey = GlobalModel.LANGMODEL;
        // An empty or null language setting and zh_cn both read the en entry. With the sample
        // above, LANGMODEL "zh_cn" resolves to "Kratie", while "kh" returns the kh entry.
        if (TextUtils.isEmpty(languageKey) || "zh_cn".equals(languageKey)) {
            languageKey = "en";
        }
        try {
            JSONObject aliasJson = new JSONObject(getNodeTextAlias());
            addressText = (String) aliasJson.get(languageKey);

        } catch (Exception e) {
            // Invalid alias JSON, a missing key, or a non-string value that makes the cast throw
            // ClassCastException all fall back to nodeText.
            return getNodeText();
        }

        return addressText;
    }
}

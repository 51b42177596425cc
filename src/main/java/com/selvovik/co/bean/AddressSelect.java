/*
 * Adapts an address node to ISelectItem so a selection widget can show a localized name and use
 * the node's parent id as its value. getText picks the name from the JSON alias map in
 * nodeTextAlias according to GlobalModel.LANGMODEL.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.widget.editor.ISelectItem;

import org.json.JSONObject;

public class AddressSelect implements ISelectItem {
    private String uid;

    private String pid;
    private String nodeText;
    private String nodeTextAlias;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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


    public String getAddress(Context mCtx) {
        String addressText;
        String languageKey = GlobalModel.LANGMODEL;
        // A zh_cn language setting reads the en entry. A null or empty setting is looked up as it
        // stands, so it normally ends in the nodeText fallback below.
        if ("zh_cn".equals(languageKey)) {
            languageKey = "en";
        }
        try {
            JSONObject aliasJson = new JSONObject(getNodeTextAlias());
            addressText = (String) aliasJson.get(languageKey);

        } catch (Exception e) {
            // A parse failure, a missing language key or a non-string value falls back to
            // nodeText, as in AddressSelectBean.
            return getNodeText();
        }

        return addressText;
    }

    @Override
    public String getText(Context mCtx) {
        return getAddress(mCtx);
    }

    @Override
    public String getValue() {
        // The selection value is pid, not uid.
        return getPid();
    }
}

/*
 * Certificate-type choice whose getValue returns cert_type and getText returns cert_type_name,
 * ignoring the Context; both stay null until their setters run.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class InitAssetCertType implements ISelectItem {
    private String cert_type;
    private String cert_type_name;

    public void setCert_type(String cert_type) { this.cert_type = cert_type; }
    public void setCert_type_name(String cert_type_name) { this.cert_type_name = cert_type_name; }

    @Override
    public String getValue() { return cert_type; }

    @Override
    public String getText(Context context) { return cert_type_name; }
}

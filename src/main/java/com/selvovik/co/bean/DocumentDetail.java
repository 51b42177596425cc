package com.selvovik.co.bean;

/**
 * Exposes the stored document fields through IDocumentDetail: title becomes the document name,
 * create_time becomes its time and xml_resource becomes its XML source.
 */
public class DocumentDetail implements IDocumentDetail {
    private String title;
    private String creator_name;
    private String create_time;
    private String xml_resource;

    @Override
    public String getDocumentName() { return title; }

    @Override
    public String getCreatorName() { return creator_name; }

    @Override
    public String getDocumentTime() { return create_time; }

    @Override
    public String getXMLSource() { return xml_resource; }
}

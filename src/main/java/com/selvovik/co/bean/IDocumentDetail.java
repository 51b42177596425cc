package com.selvovik.co.bean;

/**
 * Contract exposing a document's name, creator, time and XML source as strings.
 */
public interface IDocumentDetail {
    String getDocumentName();

    String getCreatorName();

    String getDocumentTime();

    String getXMLSource();
}

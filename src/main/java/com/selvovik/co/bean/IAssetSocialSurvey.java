/*
 * Contract for a Serializable asset or social survey entry exposed as text: uid, name, type,
 * creator, evaluation and comment.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public interface IAssetSocialSurvey extends Serializable {
    String getUid();

    String getName();

    String getType();

    String getCreator();

    String getEvaluate();

    String getComment();
}

/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class AssetSurveyBean implements Serializable {
}

package com.selvovik.co;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.khbuy.operator";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "demo";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.7.9.01";
  public static final boolean LOG_DEBUG = true;
  public static final String API_HEAD = "http://demo.api.example/microbank/api/v3/";
  public static final String API_UPYUN_PICTURE_HEAD = "http://images.example/";
  public static final String API_WEB_HEAD = "http://demo.api.example/";
  public static final String VERSION_TYPR = "dev";
}

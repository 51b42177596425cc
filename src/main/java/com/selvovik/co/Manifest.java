package com.selvovik.co;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The prefix matches APPLICATION_ID in BuildConfig, so the two change together.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.khbuy.operator.permission.C2D_MESSAGE";
  }
}

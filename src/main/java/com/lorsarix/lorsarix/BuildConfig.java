package com.lorsarix.lorsarix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorsarix.lorsarix";
  public static final String BUILD_TYPE = "release";
  public static final String GOOGLE_PLACE_API_KEY = "YOUR_GOOGLE_PLACE_API_KEY";
  public static final int VERSION_CODE = 320;
  public static final String VERSION_NAME = "1.320";
}

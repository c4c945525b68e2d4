package com.talrodex.vassar;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talrodex.vassar";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 965088350;
  public static final String VERSION_NAME = "1.1.0";
}

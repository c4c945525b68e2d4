package com.selsatro.mobileSDK;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selsatro.mobileSDK";
  public static final String BUILD_TYPE = "release";
  public static final String FIREBASE_JSON_RAW = "{}";
  public static final Long AsyncStorage_db_size = 6L;
  public static final boolean AsyncStorage_useDedicatedExecutor = false;
  public static final boolean AsyncStorage_useNextStorage = false;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
  public static final int REACT_NATIVE_MINOR_VERSION = 71;
}

package com.synovex.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final int VERSION_CODE = 1002000;

  public static final String APPLICATION_ID = "com.synovex.mobile";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.2.0";
}

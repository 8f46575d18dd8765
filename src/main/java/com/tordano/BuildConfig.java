package com.tordano;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.yanhekt.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "27.191";
  public static final int VERSION_CODE = 191;
}

package com.bririro.onechat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bririro.onechat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10021;
  public static final String VERSION_NAME = "1.0.21";
}

package com.calbedor.insta_pay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalbetix.instapay";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.5.3";
  public static final boolean SCREEN_SHOT_DISABLED = true;
}

package com.beltevio.module_wallet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beltevio.module_wallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ccll";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

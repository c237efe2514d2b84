/*
 * Holds fixed build constants: a release build with DEBUG false, a channel name, and version code
 * 1, named "1.0".
 */
package com.ralrobex.lib_um;

public final class UmBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralrobex.lib_um";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "ccll";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

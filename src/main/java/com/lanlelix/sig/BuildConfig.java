package com.lanlelix.sig;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanlelix.sig";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lanlelix";
  public static final int VERSION_CODE = 88;
  public static final String VERSION_NAME = "(20260210)2.7.6";
  public static final String AUTHORITY = "com.lanlelix.sig.contentprovider";
  public static final String BundleId = "lanlelix";
}

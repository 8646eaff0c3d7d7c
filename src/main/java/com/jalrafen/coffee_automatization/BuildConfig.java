package com.jalrafen.coffee_automatization;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrafen.viver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "viver";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "1.99";
}

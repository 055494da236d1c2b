package com.selvenex.ipcam.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.selvenex.ipcam.sdk";
  public static final String BUILD_TYPE = "debug";
  public static final String BUILD_TIMESTAMP = "2026-05-11 02:44:44";
  public static final String FLAVOR = "dyneArm7";
  public static final String FLAVOR_cpuArch = "arm7";
  public static final String FLAVOR_company = "dyne";
}

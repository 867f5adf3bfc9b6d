package com.norrebex.cloudvideo.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norrebex.cloudvideo.zhongyuan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "all_zhongyuan";
    public static final int VERSION_CODE = 10119;
    public static final String VERSION_NAME = "1.0.119";
}

/*
 * Decides from a package name whether a build pushes through XG; any name other than the three
 * listed gives false.
 */
package com.norrebex.cloudvideo.util;

import com.norrebex.cloudvideo.common.BuildConfig;

/**
 * 根据项目包名得到项目的配置
 */
public class PackageConfig {
    private final String mPackageName;

    public PackageConfig(String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * 是否使用信鸽推送，其余的包只用极光推送
     */
    public boolean PushByXG() {
        // Calling equals on constants means a null package name gives false instead of throwing.
        return BuildConfig.APPLICATION_ID.equals(mPackageName)
                || "com.norrebex.cloudvideo.xingcun".equals(mPackageName)
                || "com.norrebex.cloudvideo.sicuang".equals(mPackageName);
    }
}

package com.norrebex.cloudvideo.common;

/**
 * Each permission name starts with the application id com.norrebex.cloudvideo.zhongyuan, so these
 * strings change whenever that id changes.
 */
public final class Manifest {
    public static final class permission {
        public static final String XGPUSH_RECEIVE = "com.norrebex.cloudvideo.zhongyuan.permission.XGPUSH_RECEIVE";
        public static final String MESSAGE = "com.norrebex.cloudvideo.zhongyuan.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.norrebex.cloudvideo.zhongyuan.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.norrebex.cloudvideo.zhongyuan.permission.MIPUSH_RECEIVE";
        public static final String JPUSH_MESSAGE = "com.norrebex.cloudvideo.zhongyuan.permission.JPUSH_MESSAGE";
    }
}

/*
 * Writes error-level messages to Android's Log under the given tag.
 */
package com.norrebex.util;

import android.util.Log;

/**
 * 日志工具
 */
public class ELog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

/*
 * Keeps application settings in the private "app_config" SharedPreferences through one shared
 * instance; getInstance must be called before a device token can be written under "device_token".
 */
package com.norrebex.cloudvideo.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置，保存在SharedPreferences
 */
public class AppConfig {
    private static final String PREFERENCES_NAME = "app_config";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static AppConfig appConfig;
    private final SharedPreferences mPreferences;

    private AppConfig(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (appConfig == null) {
            // The application context is kept, so the shared instance never holds on to the
            // Activity it was first asked from.
            appConfig = new AppConfig(context.getApplicationContext());
        }
        return appConfig;
    }

    public void setDeviceToken(String deviceToken) {
        // apply() updates the in-memory preferences at once and writes to disk later, without
        // blocking the caller.
        mPreferences.edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply();
    }
}

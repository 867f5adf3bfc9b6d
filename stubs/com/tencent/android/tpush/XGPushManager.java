// Stand-in for the XG push SDK, which is not served here and whose servers can't be reached.
// Registration issues this device a new token, made here at run time, instead of asking the server.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    static final Set<String> tags = new HashSet<>();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = UUID.randomUUID().toString().replace("-", "");
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void setTag(Context context, String tag) {
        tags.add(tag);
    }
}

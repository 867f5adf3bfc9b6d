// Stand-in for the JPush SDK, which is not served here and whose servers can't be reached.
// Only the members that MainApp calls; it keeps what it is given and contacts no server.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static boolean debugMode;
    static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}

/*
 * Serves as the app's Application object and runs once at startup: it records the screen size,
 * starts JPush and loads the server address strings from resources into static fields. It
 * registers Tencent XG push only when PackageConfig allows it for this package name. Other code
 * reads this shared static state through getInstance and getContext, which return null until
 * onCreate has run. The instance also keeps the current activity, one camera bitmap and a lazily
 * built network-status popup.
 */
package com.norrebex.cloudvideo.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.norrebex.cloudvideo.common.R;
import com.norrebex.cloudvideo.common.activity.utils.NetConnectPopupWindow;
import com.norrebex.cloudvideo.config.AppConfig;
import com.norrebex.cloudvideo.util.AppManager;
import com.norrebex.cloudvideo.util.PackageConfig;
import com.norrebex.util.ELog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来初始化各种需要的工具
 */
public class MainApp extends Application {
    public static boolean isGetNotification = false;
    /**
     * Set in onCreate to the application context, so getContext returns null before startup
     * finishes.
     */
    private static Context context;
    private static MainApp mainApp;

    /**
     * Screen size in pixels, taken once in onCreate; it stays 0 until then and is not refreshed on
     * rotation.
     */
    public static int mScreenWidth = 0;
    public static int mScreenHeight = 0;

    public static Map<String, String> TemporaryAreamapID = new HashMap<>();

    /**
     * mAccessId comes from resources, while mToken is set only by the XG registration success
     * callback and stays null until then.
     */
    public static String mAccessId, mToken;
    private Activity activity;
    private Bitmap mCameraBitmap;
    public static String mPackageNanme;

    /**
     * Server address strings filled in onCreate; the UMS one stays null if its lookup throws.
     */
    public static String mDEFAULT_UMS_ADDRESS;
    public static String mDEFAULT_AUMSI_ADDRESS;
    public static String mDEFAULT_AUMS_ADDRESS;
    public static String mDEFAULT_H5URL_ADDRESS;
    public static String mDEFAULT_PNS_ADDRESS;
    public static String mDEFAULT_DMS_ADDRESS;
    public static String mDEFAULT_VOICE_ADDRESS;
    public static String mDEFAULT_H5Port_ADDRESS;
    public static boolean isXGPushClient;

    public static MainApp getInstance() {
        return mainApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so getInstance and getContext already work for later steps,
        // such as initXGPush using context.
        mainApp = this;
        context = getApplicationContext();

        //得到屏幕分辨率
        DisplayMetrics mDisplayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        mScreenWidth = mDisplayMetrics.widthPixels;
        mScreenHeight = mDisplayMetrics.heightPixels;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The package name chooses both the push method and the vendor credentials in initXGPush.
        mPackageNanme = getApplicationInfo().packageName;
        mAccessId = context.getResources().getString(R.string.xg_access_id);
        mDEFAULT_AUMS_ADDRESS = context.getResources().getString(R.string.default_aums_address);
        mDEFAULT_AUMSI_ADDRESS = context.getResources().getString(R.string.default_aumsi_address);
        mDEFAULT_H5URL_ADDRESS = context.getResources().getString(R.string.default_sc_h5_url);
        mDEFAULT_PNS_ADDRESS = context.getResources().getString(R.string.default_pns_address);
        mDEFAULT_DMS_ADDRESS = context.getResources().getString(R.string.default_dms_address);
        mDEFAULT_VOICE_ADDRESS = context.getResources().getString(R.string.default_voice_address);
        mDEFAULT_H5Port_ADDRESS = context.getResources().getString(R.string.default_h5port_address);
        // Only the UMS lookup is guarded: its failure is logged and the field stays null, while a
        // failure in the lookups above would propagate out of onCreate.
        try {
            mDEFAULT_UMS_ADDRESS = context.getResources().getString(R.string.default_ums_address);
        } catch (Exception e) {
            ELog.e("MainApp", "初始化ums 地址失败");
        }
        //根据不同的项目包名获取推送方式
        PackageConfig mPackageConfig = new PackageConfig(mPackageNanme);
        // JPush is started for every package, but XG push only when PackageConfig selects it.
        if (mPackageConfig.PushByXG()) {
            initXGPush();
        }

    }

    /**
     * Stores the activity that finishCurrentActivity later closes, so it must be called first.
     */
    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 结束前台Activity
     */
    public void finishCurrentActivity() {
        activity.finish();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 判断网络是否连接可用
     *
     * @param context 上下文
     * @return true:可用
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or no active network; otherwise it reports the
        // network's availability.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public void setCameraBitmap(Bitmap bitmap) {
        // Recycles the old bitmap only when the new one is non-null and different. Setting A then
        // B recycles A; setting A again keeps it; setting null drops the reference without
        // recycling.
        if (bitmap != null && bitmap != mCameraBitmap) {
            this.recycleCameraBitmap();
        }
        this.mCameraBitmap = bitmap;
    }

    public void recycleCameraBitmap() {
        // The isRecycled check prevents a second recycle, and the reference is cleared either way.
        if (mCameraBitmap != null) {
            if (!mCameraBitmap.isRecycled()) {
                mCameraBitmap.recycle();
            }

            mCameraBitmap = null;
        }
    }

    /**
     * Built once on first show and reused by later show and hide calls.
     */
    private NetConnectPopupWindow mWindow;

    /**
     * 网络连接，断开 弹出筐
     *
     * @param context 上下文
     */
    public void showNetConnectPopupWindow(Context context) {
        if (mWindow == null) {
            // With no foreground activity there is nothing to anchor to, so it returns without
            // building the window and a later call tries again.
            if (AppManager.getAppManager().currentActivity() == null)
                return;
            mWindow = new NetConnectPopupWindow(context);
        }
        // Anchored at the top of the current activity's decor view; any exception is logged and
        // swallowed.
        try {
            mWindow.showAtLocation(AppManager.getAppManager().currentActivity()
                            .getWindow().getDecorView(), Gravity.TOP,
                    0, 0);
        } catch (Exception e) {
            Log.i("MainApp", "e.getMessage()=" + e.getMessage());
        }
    }

    /**
     * 隐藏 提示筐
     */
    public void hideNetConnectPopupWindow() {
        // Dismisses only a window that exists and is showing, so calling it repeatedly is
        // harmless.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    /**
     * 用MultiDex解决65535的问题
     *
     * @param base 上下文
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, and MultiDex is installed after the base context is attached.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 信鸽推送 进行配置，注册，并得到token
     */
    private void initXGPush() {
        //打开调试开关
        XGPushConfig.enableDebug(this, true);
        XGPushConfig.setHuaweiDebug(true);

        // On success the stored device token is "A_" + access id + "_" + token; with access id 123
        // and token abc it becomes "A_123_abc".
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                mToken = data.toString();
                AppConfig.getInstance(context).setDeviceToken("A_" + mAccessId + "_" + mToken);
                Log.e("TPush", "注册成功，设备token为：" + "A_" + mAccessId + "_" + mToken);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });

        // Turns on vendor channels; only the two package names below get Xiaomi and Meizu
        // credentials, and other packages get none.
        XGPushConfig.enableOtherPush(getApplicationContext(), true);

        XGPushManager.setTag(this, "XINGE");

        //厂家push appID和key 配置
        if (mPackageNanme.equals("com.norrebex.cloudvideo.xingcun")) {
            XGPushConfig.setMiPushAppId(getApplicationContext(), "MI_PUSH_APP_ID_PLACEHOLDER_1");//小米账号
            XGPushConfig.setMiPushAppKey(getApplicationContext(), "MI_PUSH_APP_KEY_PLACEHOLDER_1");//小米账号
            XGPushConfig.setMzPushAppId(this, "MZ_PUSH_APP_ID_PLACEHOLDER_1");//魅族账号
            XGPushConfig.setMzPushAppKey(this, "MZ_PUSH_APP_KEY_PLACEHOLDER_1");//魅族账号
        } else if (mPackageNanme.equals("com.norrebex.cloudvideo.sicuang")) {
            XGPushConfig.setMiPushAppId(getApplicationContext(), "MI_PUSH_APP_ID_PLACEHOLDER_2");//小米账号
            XGPushConfig.setMiPushAppKey(getApplicationContext(), "MI_PUSH_APP_KEY_PLACEHOLDER_2");//小米账号
            XGPushConfig.setMzPushAppId(this, "MZ_PUSH_APP_ID_PLACEHOLDER_2");//魅族账号
            XGPushConfig.setMzPushAppKey(this, "MZ_PUSH_APP_KEY_PLACEHOLDER_2");//魅族账号
        }

        // Registers again after the vendor credentials are set, this time without a callback, so
        // the token is saved only by the first registration.
        XGPushManager.registerPush(getApplicationContext());
    }

}

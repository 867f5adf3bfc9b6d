/*
 * Runs MainApp under Robolectric and checks what its start leaves behind: screen size and default
 * addresses in static fields, and a device token stored after XG registration. Other tests drive
 * its helpers for the current activity, network state, camera bitmap and the network popup.
 * Private state is read or reset by reflection. After each test the AppConfig singleton is
 * cleared, so the next getInstance call binds to the new application's preferences instead of a
 * former one's.
 */
package com.norrebex.cloudvideo.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrebex.cloudvideo.common.R;
import com.norrebex.cloudvideo.config.AppConfig;
import com.norrebex.cloudvideo.util.AppManager;
import com.norrebex.cloudvideo.util.PackageConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    /**
     * The cast fails with ClassCastException unless the manifest's application class is MainApp.
     */
    private final MainApp app = (MainApp) RuntimeEnvironment.getApplication();

    @After
    public void forgetAppConfig() throws Exception {
        // AppConfig keeps one instance per process; each test starts a new MainApp.
        Field field = AppConfig.class.getDeclaredField("appConfig");
        // The field is private; it is static, so set takes null as the receiver.
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void startReadsScreenAndAddresses() {
        assertSame(app, MainApp.getInstance());
        assertSame(app, MainApp.getContext());
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, MainApp.mScreenWidth);
        assertEquals(metrics.heightPixels, MainApp.mScreenHeight);
        assertEquals(app.getString(R.string.default_aums_address), MainApp.mDEFAULT_AUMS_ADDRESS);
        assertEquals(app.getString(R.string.default_aumsi_address), MainApp.mDEFAULT_AUMSI_ADDRESS);
        assertEquals(app.getString(R.string.default_sc_h5_url), MainApp.mDEFAULT_H5URL_ADDRESS);
        assertEquals(app.getString(R.string.default_pns_address), MainApp.mDEFAULT_PNS_ADDRESS);
        assertEquals(app.getString(R.string.default_dms_address), MainApp.mDEFAULT_DMS_ADDRESS);
        assertEquals(app.getString(R.string.default_voice_address), MainApp.mDEFAULT_VOICE_ADDRESS);
        assertEquals(app.getString(R.string.default_h5port_address), MainApp.mDEFAULT_H5Port_ADDRESS);
        assertEquals(app.getString(R.string.default_ums_address), MainApp.mDEFAULT_UMS_ADDRESS);
        // Every MultiDex log entry must carry no throwable; the entry's message becomes the
        // failure text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MultiDex")) {
            assertNull(item.msg, item.throwable);
        }
    }

    @Test
    public void xgRegistrationStoresDeviceToken() {
        String stored = app.getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .getString("device_token", null);
        // The XG stub makes a random 32-hex-digit token, so the expected value is built from
        // MainApp.mToken rather than fixed.
        assertFalse(MainApp.mToken.isEmpty());
        // With an access id of 123 and a token of abc, the stored value would be "A_123_abc".
        assertEquals("A_" + app.getString(R.string.xg_access_id) + "_" + MainApp.mToken, stored);
        // A package outside the three listed names gives false.
        assertFalse(new PackageConfig("com.norrebex.cloudvideo.other").PushByXG());
    }

    @Test
    public void finishCurrentActivityFinishesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.setCurrentActivity(activity);
        app.finishCurrentActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkConnectedOnlyWithActiveNetwork() {
        assertTrue(app.isNetworkConnected(app));
        // A null context gives false rather than throwing.
        assertFalse(app.isNetworkConnected(null));
        // Clearing the shadow's active network lets the same context report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(app.isNetworkConnected(app));
    }

    @Test
    public void newCameraBitmapRecyclesTheOldOne() {
        Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        app.setCameraBitmap(first);
        // Setting a second bitmap recycles the first.
        app.setCameraBitmap(second);
        assertTrue(first.isRecycled());
        assertFalse(second.isRecycled());
        app.recycleCameraBitmap();
        assertTrue(second.isRecycled());
        // A second recycle must not throw.
        app.recycleCameraBitmap();
    }

    @Test
    public void netConnectPopupShowsOverCurrentActivityAndHides() throws Exception {
        Field window = MainApp.class.getDeclaredField("mWindow");
        window.setAccessible(true);
        // With the application context and no activity pushed in this test, no window is kept.
        app.showNetConnectPopupWindow(app);
        assertNull(window.get(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is pushed so it is AppManager's current activity when the popup is shown.
        AppManager.getAppManager().addActivity(activity);
        app.showNetConnectPopupWindow(activity);
        PopupWindow popup = (PopupWindow) window.get(app);
        assertTrue(popup.isShowing());
        // The cast needs the layout's root to be a TextView showing the net_connect_unavailable
        // text.
        assertEquals(app.getString(R.string.net_connect_unavailable),
                ((TextView) popup.getContentView()).getText().toString());
        app.hideNetConnectPopupWindow();
        assertFalse(popup.isShowing());
    }
}

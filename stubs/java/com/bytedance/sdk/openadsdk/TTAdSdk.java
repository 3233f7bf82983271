// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): its entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static String sAppId;

    private TTAdSdk() {
    }

    /**
     * Starts the network for the app id and returns its manager.
     */
    public static TTAdManager init(Context context, String appId) {
        sAppId = appId;
        return new TTAdManager();
    }

    /**
     * The app id the last init was given (null before init).
     */
    public static String getAppId() {
        return sAppId;
    }
}

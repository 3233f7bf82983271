// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): its entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private TTAdSdk() {
    }

    /**
     * Starts the network for the app id and returns its manager.
     */
    public static TTAdManager init(Context context, String appId) {
        return new TTAdManager();
    }
}

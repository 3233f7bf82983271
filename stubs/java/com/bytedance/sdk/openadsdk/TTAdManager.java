// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): the manager init returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new StubAdNative();
    }
}

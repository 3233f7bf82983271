// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): the loader createAdNative gives.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

/**
 * Answers at once, on the calling thread: a slot with a code id gets an ad, a slot without one
 * gets onError(ERROR_CODE_ID, …).
 */
class StubAdNative implements TTAdNative {
    static final int ERROR_CODE_ID = 40006;

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.getCodeId()));
        listener.onRewardVideoCached();
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.getCodeId()));
        listener.onFullScreenVideoCached();
    }

    @Override
    public void loadExpressAd(AdSlot adSlot, ExpressAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_CODE_ID, "code id is empty");
            return;
        }
        listener.onExpressAdLoad(new TTExpressAd());
    }
}

// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): the ad loader.
package com.bytedance.sdk.openadsdk;

/**
 * Loads one ad for a slot and answers the listener.
 */
public interface TTAdNative {

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    /**
     * Banner, interaction and splash ads.
     */
    void loadExpressAd(AdSlot adSlot, ExpressAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    interface ExpressAdListener {
        void onError(int code, String message);

        void onExpressAdLoad(TTExpressAd ad);
    }
}

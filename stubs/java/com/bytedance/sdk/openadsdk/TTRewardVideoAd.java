// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): a loaded reward video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing plays the video to its end at once: onAdShow, onVideoComplete, onRewardVerify(true),
 * onAdClose.
 */
public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once and always verifies the reward; Pangle calls back as it plays, and may
     * report false.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true);
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }
}

// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): a loaded full-screen video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing plays the video to its end at once: onAdShow, onAdClose.
 */
public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once and ignores activity; Pangle opens a player and calls back as it plays.
     */
    public void showFullScreenVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}

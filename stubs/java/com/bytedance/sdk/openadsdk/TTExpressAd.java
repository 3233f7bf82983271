// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): a loaded banner, interaction or
// splash ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing shows the ad and the user closes it at once: onAdShow, onAdDismiss.
 */
public class TTExpressAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        listener.onAdDismiss();
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdDismiss();
    }
}

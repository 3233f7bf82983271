/*
 * Plays ads through the openadsdk ad client that init builds from the XY_AD_APP_ID param. Reward
 * and full-screen videos go through a queue-first path that falls back to a live load with an
 * AdSlot built from the show case; banner, interaction and splash shows share one express-ad path.
 * Every path reports to the show case's listener in the same order: loadAdSuccess before the ad is
 * shown, or loadAdFinal alone on a load error, then showAd and onClickClose from the ad's own
 * callbacks. init must run before any show call, because the live loads use the client it creates.
 */
package com.galvafen.ad.p;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTExpressAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galvafen.ad.ADSDK;
import com.galvafen.ad.common.GalvaFenAdParams;
import com.galvafen.ad.common.GalvaFenAdShowCase;
import com.galvafen.ad.common.IAdListener;
import com.galvafen.ad.common.IAdPlugin;
import com.galvafen.ad.common.IRewardViewListener;
import com.galvafen.sdk.common.utils.LogUtils;

/**
 * Ad plug-in for the CSJ ad network. Reward and full-screen videos are played from the queues
 * the holders preload, or loaded on the spot when the queue is empty. Each show case it gets is a
 * CsjAdShowCase (AdPluginUtils.generateAdParams), and every event goes to its listener.
 */
public class CsjAdPlugin implements IAdPlugin {
    /**
     * Ad client created in init and used by every live load, so it is null until init has run.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set only after both queue holders have been inited; initStatus reports it.
     */
    private boolean initStatus;

    @Override
    public void init(GalvaFenAdParams params) {
        // The SDK's current activity hosts the ad client; each show later looks up the current
        // activity again.
        Activity activity = ADSDK.getInstance().getActivity();
        // A missing XY_AD_APP_ID passes the empty string to the SDK init.
        mTTAdNative = TTAdSdk.init(activity, params.get("XY_AD_APP_ID", "")).createAdNative(activity);
        // The queues start filling once a user is logged in.
        RewardVideoQueueHolder.get().init(mTTAdNative, activity);
        FullVideoQueueHolder.get().init(mTTAdNative, activity);
        initStatus = true;
    }

    @Override
    public boolean initStatus() {
        return initStatus;
    }

    @Override
    public void showRewardVideoAdA(GalvaFenAdShowCase showCase) {
        // The cast holds only for show cases built for this plug-in by
        // AdPluginUtils.generateAdParams; any other GalvaFenAdShowCase throws ClassCastException
        // here.
        final CsjAdShowCase csjShowCase = (CsjAdShowCase) showCase;
        // A preloaded ad plays at once, with no load wait and no AdSlot; poll gives null when the
        // queue is empty.
        TTRewardVideoAd ad = RewardVideoQueueHolder.get().poll();
        if (ad != null) {
            playRewardVideo(ad, csjShowCase.getAdListener());
            return;
        }
        LogUtils.d("激励视频队列为空，直接请求广告");
        // The live request also carries the reward name and user id, which the full-video request
        // leaves out.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjShowCase.getCodeId())
                .setRewardName(csjShowCase.getRewardName())
                .setUserID(csjShowCase.getUserId())
                .setOrientation(csjShowCase.getOrientation())
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("reward video load failed: " + code + " " + message);
                // A failed load ends the show with loadAdFinal only; loadAdSuccess, showAd and
                // onClickClose never follow.
                csjShowCase.getAdListener().loadAdFinal();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is played as soon as it loads, without waiting for onRewardVideoCached.
                playRewardVideo(ttRewardVideoAd, csjShowCase.getAdListener());
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * Shared by the queue path and the live-load path so both report the same events; the
     * interaction listener is set before showRewardVideoAd is called, so it is in place for the
     * show's first event.
     */
    private void playRewardVideo(TTRewardVideoAd ad, final IAdListener listener) {
        listener.loadAdSuccess();
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.showAd();
            }

            @Override
            public void onVideoComplete() {
                // The reward events exist only on IRewardViewListener; a plain IAdListener gets no
                // call for them.
                if (listener instanceof IRewardViewListener) {
                    ((IRewardViewListener) listener).onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // A reward that fails verification reports nothing, so onRewardVerify reaches the
                // listener only for a verified reward.
                if (rewardVerify && listener instanceof IRewardViewListener) {
                    ((IRewardViewListener) listener).onRewardVerify();
                }
            }

            @Override
            public void onAdClose() {
                listener.onClickClose();
            }
        });
        ad.showRewardVideoAd(ADSDK.getInstance().getActivity());
    }

    @Override
    public void showFullVideoAd(GalvaFenAdShowCase showCase) {
        final CsjAdShowCase csjShowCase = (CsjAdShowCase) showCase;
        // Same queue-first order as the reward video, drawing from the full-video queue instead.
        TTFullScreenVideoAd ad = FullVideoQueueHolder.get().poll();
        if (ad != null) {
            playFullVideo(ad, csjShowCase.getAdListener());
            return;
        }
        LogUtils.d("全屏视频队列为空，直接请求广告");
        // A full-screen video request sets only the code id and orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjShowCase.getCodeId())
                .setOrientation(csjShowCase.getOrientation())
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("full video load failed: " + code + " " + message);
                csjShowCase.getAdListener().loadAdFinal();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                playFullVideo(ttFullScreenVideoAd, csjShowCase.getAdListener());
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    /**
     * Unlike playRewardVideo, there are no reward events here; only the show and the close reach
     * the listener.
     */
    private void playFullVideo(TTFullScreenVideoAd ad, final IAdListener listener) {
        listener.loadAdSuccess();
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.showAd();
            }

            @Override
            public void onAdClose() {
                listener.onClickClose();
            }
        });
        ad.showFullScreenVideoAd(ADSDK.getInstance().getActivity());
    }

    /**
     * Banner, interaction and splash all take the same express-ad path; only the code id and image
     * size in their show case differ.
     */
    @Override
    public void loadBannerAd(GalvaFenAdShowCase showCase) {
        showExpressAd((CsjAdShowCase) showCase);
    }

    @Override
    public void showInteractionAd(GalvaFenAdShowCase showCase) {
        showExpressAd((CsjAdShowCase) showCase);
    }

    @Override
    public void showSplashAD(GalvaFenAdShowCase showCase) {
        showExpressAd((CsjAdShowCase) showCase);
    }

    /**
     * Banner, interaction and splash ads: loaded for the show case's code id, then shown.
     */
    private void showExpressAd(CsjAdShowCase showCase) {
        // Read once so that the load callback and the interaction callback, which both run later,
        // report to the same listener.
        final IAdListener listener = showCase.getAdListener();
        // The accepted image size comes from the base show case fields that
        // AdPluginUtils.generateAdParams copied over.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(showCase.getCodeId())
                .setImageAcceptedSize(showCase.getImageAcceptedWidth(), showCase.getImageAcceptedHeight())
                .build();
        mTTAdNative.loadExpressAd(adSlot, new TTAdNative.ExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("ad load failed: " + code + " " + message);
                // On a load error the listener gets loadAdFinal and none of the later events.
                listener.loadAdFinal();
            }

            @Override
            public void onExpressAdLoad(TTExpressAd ad) {
                // Success is reported before the ad is shown, as in the video paths.
                listener.loadAdSuccess();
                ad.setAdInteractionListener(new TTExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.showAd();
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissing the ad is reported as the close.
                        listener.onClickClose();
                    }
                });
                // Shown on the activity that is current when the load ends, which may differ from
                // the one used at init.
                ad.showAd(ADSDK.getInstance().getActivity());
            }
        });
    }
}

/*
 * Holds one lazily created ISDK implementation that loads an ad plugin and its parameters from the
 * activity on first init, then forwards each ad request to that plugin. init must come first,
 * because every ad method uses mPlugin and adParams, which stay null until init has run. Each ad
 * method stamps a fixed type code on the show case, builds the plugin's parameters with
 * AdPluginUtils.generateAdParams from the plugin class, the stored parameters and the show case,
 * and passes the result to the matching plugin method.
 */
package com.galvafen.ad;

import android.app.Activity;

import com.galvafen.ad.common.IAdPlugin;
import com.galvafen.ad.common.ISDK;
import com.galvafen.ad.common.GalvaFenAdParams;
import com.galvafen.ad.common.GalvaFenAdShowCase;
import com.galvafen.ad.utils.AdPluginUtils;
import com.galvafen.sdk.common.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Single plugin-backed ISDK implementation. GalvaFenAdSDK.getInstance() wraps it in a proxy that
 * checks the thread and init state before any call reaches it.
 */
public class ADSDK implements ISDK {
    private static ADSDK instance;
    private IAdPlugin mPlugin;
    /**
     * Held weakly so the SDK does not keep the activity alive; getActivity ends the process with
     * System.exit(0) once it has been cleared.
     */
    private WeakReference<Activity> wfActivity;
    private GalvaFenAdParams adParams;

    private ADSDK() {
    }

    public static ADSDK getInstance() {
        if (instance == null) {
            instance = new ADSDK();
        }
        return instance;
    }

    public Activity getActivity() {
        if (wfActivity == null || wfActivity.get() == null) {
            LogUtils.e("context is null");
            System.exit(0);
        }
        return wfActivity.get();
    }

    public GalvaFenAdParams getAdParams() {
        return adParams;
    }

    @Override
    public synchronized void init(Activity activity) {
        LogUtils.d("ad sdk call init!");
        // Replaced on every call, even after initialisation, so getActivity returns the activity
        // passed most recently.
        wfActivity = new WeakReference<>(activity);
        // Loading runs while no plugin exists or while the plugin reports it is not initialised;
        // once it reports success, repeat calls only refresh the activity.
        if (!isInit()) {
            mPlugin = AdPluginUtils.loadPlugin(getActivity());
            adParams = AdPluginUtils.loadParams(getActivity());
            mPlugin.init(adParams);
        }
    }

    /**
     * @return 初始化状态
     */
    public boolean isInit() {
        if (mPlugin == null) {
            return false;
        }
        return mPlugin.initStatus();
    }

    @Override
    public void loadBannerAd(GalvaFenAdShowCase showCase) {
        showCase.setAdType(2);
        mPlugin.loadBannerAd(AdPluginUtils.generateAdParams(mPlugin.getClass(), adParams, showCase));
    }

    @Override
    public void showFullVideoAd(GalvaFenAdShowCase showCase) {
        showCase.setAdType(8);
        mPlugin.showFullVideoAd(AdPluginUtils.generateAdParams(mPlugin.getClass(), adParams, showCase));
    }

    @Override
    public void showInteractionAd(GalvaFenAdShowCase showCase) {
        showCase.setAdType(3);
        mPlugin.showInteractionAd(AdPluginUtils.generateAdParams(mPlugin.getClass(), adParams, showCase));
    }

    @Override
    public void showRewardVideoAdA(GalvaFenAdShowCase showCase) {
        showCase.setAdType(1);
        mPlugin.showRewardVideoAdA(AdPluginUtils.generateAdParams(mPlugin.getClass(), adParams, showCase));
    }

    @Override
    public void showSplashAD(GalvaFenAdShowCase showCase) {
        showCase.setAdType(4);
        mPlugin.showSplashAD(AdPluginUtils.generateAdParams(mPlugin.getClass(), adParams, showCase));
    }

}

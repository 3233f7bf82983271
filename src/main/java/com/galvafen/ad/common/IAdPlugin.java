/*
 * Contract an ad network must meet: one init with the shared params, then the five show calls,
 * each taking its own show case.
 */
package com.galvafen.ad.common;

/**
 * An ad network plug-in. ADSDK creates it with AdPluginUtils.loadPlugin, inits it once with the ad
 * params and hands it each show case that AdPluginUtils.generateAdParams built for it.
 */
public interface IAdPlugin {
    /**
     * Must run before the show calls: CsjAdPlugin's show calls load through the ad client that
     * init creates.
     */
    void init(GalvaFenAdParams params);

    /**
     * @return whether init has set the plug-in up
     */
    boolean initStatus();

    void loadBannerAd(GalvaFenAdShowCase showCase);

    void showFullVideoAd(GalvaFenAdShowCase showCase);

    void showInteractionAd(GalvaFenAdShowCase showCase);

    void showRewardVideoAdA(GalvaFenAdShowCase showCase);

    void showSplashAD(GalvaFenAdShowCase showCase);
}

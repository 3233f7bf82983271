/*
 * The five ad calls shared by the SDK facade and the plug-ins; each takes the show case that names
 * the ad and carries its listener.
 */
package com.galvafen.ad.common;

/**
 * The ad business calls. GalvaFenAdSDK treats every method declared here as a call whose first
 * argument is the show case, so only those calls belong here.
 */
public interface IADProfession {
    void loadBannerAd(GalvaFenAdShowCase showCase);

    void showFullVideoAd(GalvaFenAdShowCase showCase);

    void showInteractionAd(GalvaFenAdShowCase showCase);

    void showRewardVideoAdA(GalvaFenAdShowCase showCase);

    void showSplashAD(GalvaFenAdShowCase showCase);
}

package com.galvafen.ad.common;

/**
 * The ad business calls. GalvaFenAdSDK treats every method declared here as a call whose first
 * argument is the show case, so only those calls belong here.
 */
public interface IADProfession {
    void loadBannerAd(GalvaFenAdShowCase xyasc);

    void showFullVideoAd(GalvaFenAdShowCase xyasc);

    void showInteractionAd(GalvaFenAdShowCase xyasc);

    void showRewardVideoAdA(GalvaFenAdShowCase xyasc);

    void showSplashAD(GalvaFenAdShowCase xyasc);
}

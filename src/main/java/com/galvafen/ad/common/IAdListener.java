/*
 * Callbacks an ad show reports to the code that asked for it.
 */
package com.galvafen.ad.common;

/**
 * Events of one ad show, reported by the ad plug-in.
 */
public interface IAdListener {
    void loadAdSuccess();

    void loadAdFinal();

    void showAd();

    void onClickClose();

    void onClickAD();
}

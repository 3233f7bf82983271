/*
 * Settings the game fills in and passes to GalvaFenGameSDK.init: the orientation, the debug flag,
 * the app id, key and secret, and the showFloat flag. It is a plain holder with no checks; unset
 * strings stay null and unset flags false.
 */
package com.galvafen.sdk.common;

/**
 * CP初始化配置
 */
public class GalvaFenGameConfig {

    /**
     * 1 为横屏
     */
    private int orientation;
    private boolean debugState;
    private String appId;
    private String appKey;
    private String secretKey;
    private boolean showFloat;

    public int getOrientation() {
        return orientation;
    }

    /**
     * Stored as given with no range check, so any int passes through to whatever reads it.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isDebugState() {
        return debugState;
    }

    public void setDebugState(boolean debugState) {
        this.debugState = debugState;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public boolean isShowFloat() {
        return showFloat;
    }

    public void setShowFloat(boolean showFloat) {
        this.showFloat = showFloat;
    }
}

/*
 * Results the game receives from the SDK, one method per operation; login also carries the user's
 * open id and token, and the server list comes as JSON text.
 */
package com.galvafen.sdk;

/**
 * 游戏(CP)接收SDK结果的回调。status 1 为成功，0 为失败；支付与实名结果传 GalvaFenCode 的码值。
 */
public interface IGalvaFenSDKCallBack {

    void onInitResult(int code, String msg);

    /**
     * loggedIn is the logged-in state before this login.
     */
    void onLoginResult(int status, String msg, String openId, String token, boolean loggedIn);

    void onLogoutResult(int code, String msg);

    void onExitResult(int status);

    void onPayResult(int code, String msg);

    void onServerListResult(int code, String msg, String serverListJson);

    void onUserAuthResult(int code);
}

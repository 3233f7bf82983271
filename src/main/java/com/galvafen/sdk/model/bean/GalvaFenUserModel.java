/*
 * Plain holder for the logged-in user's data. No method validates or derives a value: each getter
 * returns what was last set, or null, 0 or false before any set. openid and sdkUserID are separate
 * fields, and nothing here links them.
 */
package com.galvafen.sdk.model.bean;

import com.galvafen.sdk.internal.entity.UserEntity;

/**
 * 获取token(T_OAUTH_TOKEN)返回的登录用户信息。它的JSON也是 TokenCallback 解析成 UserEntity 的内容：
 * openid、token 和 userExtend（账号扩展信息）。
 */
public class GalvaFenUserModel {

    private String openid;
    private String token;
    private String sdkUserID;
    /**
     * Token校验中返回的用户扩展字段
     */
    private String userExt;
    /**
     * 1 为防沉迷白名单用户
     */
    private int isFcmWhiteList;
    /**
     * whiteIP is a boolean, while the anti-addiction whitelist flag above is an int in which 1
     * marks a listed user. Test each by its own type.
     */
    private boolean whiteIP;
    private UserEntity.UserExtend userExtend;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getUserExt() {
        return userExt;
    }

    public void setUserExt(String userExt) {
        this.userExt = userExt;
    }

    public int getIsFcmWhiteList() {
        return isFcmWhiteList;
    }

    public void setIsFcmWhiteList(int isFcmWhiteList) {
        this.isFcmWhiteList = isFcmWhiteList;
    }

    public boolean isWhiteIP() {
        return whiteIP;
    }

    public void setWhiteIP(boolean whiteIP) {
        this.whiteIP = whiteIP;
    }

    public UserEntity.UserExtend getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserEntity.UserExtend userExtend) {
        this.userExtend = userExtend;
    }
}

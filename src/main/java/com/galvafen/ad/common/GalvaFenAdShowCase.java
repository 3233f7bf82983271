/*
 * Carries one ad display request: placement, image size, reward, user and server ids, and the
 * listener that receives callbacks. The GalvaFenAdSDK proxy rewrites it in place before the plugin
 * sees it, so an instance reused across calls has its show id, ad id and listener replaced each
 * time. ADSDK sets adType in each entry method.
 */
package com.galvafen.ad.common;

import android.view.Gravity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述广告信息
 */
public class GalvaFenAdShowCase {
    /**
     * Zero until an ADSDK entry method stamps its fixed code; the listener proxy records events
     * under this value.
     */
    private int adType = 0;
    /**
     * The GalvaFenAdSDK proxy replaces the caller's value with the matching ad-params entry before
     * the plugin sees it.
     */
    private String adId;//广告id
    /**
     * Left out of fastjson output and Java serialisation, so the proxy's debug log of the show
     * case does not include the listener.
     */
    @JSONField(serialize = false)
    private transient IAdListener iAdListener;
    /**
     * Defaults to bottom and horizontally centred; Gravity flags can be combined with bitwise or.
     */
    private int adShoGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//展现位置
    private int adCount;//广告条目数

    private int imageAcceptedWidth;//图片宽
    private int imageAcceptedHeight;//图片高
    private String rewardName;//奖励名称
    private String rewardAmount;//奖励数目
    /**
     * Recorded with serverId and showId by the listener proxy on each tracked event.
     */
    private String userId;//用户ID
    private String serverId;//服务器ID
    /**
     * Set by the GalvaFenAdSDK proxy to a random UUID on every business call.
     */
    private String showId;//本次广告展示业务ID(每个show方法都是唯一的)

    public int getAdCount() {
        return adCount;
    }

    public String getAdId() {
        return adId;
    }

    public IAdListener getAdListener() {
        return iAdListener;
    }

    public int getAdShoGravity() {
        return adShoGravity;
    }

    public int getAdType() {
        return adType;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getShowId() {
        return showId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(IAdListener iAdListener) {
        this.iAdListener = iAdListener;
    }

    public void setAdShoGravity(int adShoGravity) {
        this.adShoGravity = adShoGravity;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setImageAcceptedHeight(int imageAcceptedHeight) {
        this.imageAcceptedHeight = imageAcceptedHeight;
    }

    public void setImageAcceptedWidth(int imageAcceptedWidth) {
        this.imageAcceptedWidth = imageAcceptedWidth;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

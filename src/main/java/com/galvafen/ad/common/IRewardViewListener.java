/*
 * Adds the two reward-only events to the common ad events.
 */
package com.galvafen.ad.common;

/**
 * Listener of a reward video: also told when the video is watched to its end and when the reward
 * is verified.
 */
public interface IRewardViewListener extends IAdListener {
    void onVideoComplete();

    void onRewardVerify();
}

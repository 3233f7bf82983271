/*
 * Reward-ad listener that prints a label to standard output for each callback. The reward
 * verification callback also calls AppActivity.playSuccessfulGG, the only call into the game
 * activity.
 */
package com.galvafen.sdk.example;

import com.galvafen.ad.common.IRewardViewListener;

import org.cocos2dx.javascript.AppActivity;

public class PlayGGListenter implements IRewardViewListener {
    @Override
    public void loadAdFinal() {
        System.out.println("loadAdFinal");
    }

    @Override
    public void loadAdSuccess() {
        System.out.println("loadAdSuccess");
    }

    @Override
    public void onClickAD() {
        System.out.println("onClickAD");
    }

    @Override
    public void onClickClose() {
        System.out.println("onClickClose");
    }


    @Override
    public void onVideoComplete() {
        System.out.println("onVideoComplete");
    }

    @Override
    public void onRewardVerify() {
        System.out.println("onVideoComplete");
        // Runs only after the reward is verified, not on plain video completion.
        AppActivity.playSuccessfulGG();
    }

    @Override
    public void showAd() {
        System.out.println("showAd");
    }
}

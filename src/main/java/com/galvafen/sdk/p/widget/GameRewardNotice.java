/*
 * Singleton that shows a short toast naming the role level. For example, level 30 fills 30 into
 * the %d slot. It keeps no state.
 */
package com.galvafen.sdk.p.widget;

import android.app.Activity;

import com.galvafen.sdk.common.GalvaFenToast;

/**
 * 奖励提示：按角色等级提示玩家到账号中心领取等级红包。
 */
public class GameRewardNotice {
    private static GameRewardNotice instance;

    public static GameRewardNotice getInstance() {
        if (instance == null) {
            instance = new GameRewardNotice();
        }
        return instance;
    }

    public void show(Activity activity, int roleLevel) {
        GalvaFenToast.showToastShort(activity, String.format("角色等级%d级，可到账号中心领取等级红包", roleLevel));
    }
}

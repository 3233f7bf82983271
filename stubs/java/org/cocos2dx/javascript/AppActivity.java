// Stand-in for the host game's Cocos2d-x activity: playSuccessfulGG() is where the game grants an
// ad reward; here it counts the grants.
package org.cocos2dx.javascript;

import java.util.concurrent.atomic.AtomicInteger;

public class AppActivity {
    private static final AtomicInteger REWARD_COUNT = new AtomicInteger();

    public static void playSuccessfulGG() {
        REWARD_COUNT.incrementAndGet();
    }

    /**
     * How many rewards the game has been granted in this process.
     */
    public static int getRewardCount() {
        return REWARD_COUNT.get();
    }
}

/*
 * A Runnable that LoginCallback posts to the UI thread after a successful login; it shows
 * CoreInnerSDK's float menu only when showFloat() returns true.
 */
package com.galvafen.sdk.common;

import com.galvafen.sdk.CoreInnerSDK;

/**
 * 显示悬浮菜单
 */
class ShowFloatMenuTask implements Runnable {

    final LoginCallback callback;

    ShowFloatMenuTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (CoreInnerSDK.getInstance().showFloat()) {
            CoreInnerSDK.getInstance().showFloatMenu();
        }
    }
}

/*
 * Runnable that captures an application, a string resource id and a duration, and shows that toast
 * when it runs.
 */
package com.galvafen.sdk.common;

import android.app.Application;
import android.widget.Toast;

/**
 * 显示字符串资源的吐司
 */
class ShowResToastTask implements Runnable {

    final Application application;
    final int msgId;
    /**
     * A Toast duration, Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    final int duration;

    ShowResToastTask(Application application, int msgId, int duration) {
        this.application = application;
        this.msgId = msgId;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(application, msgId, duration).show();
    }
}

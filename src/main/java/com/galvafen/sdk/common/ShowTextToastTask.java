/*
 * Runnable that captures an application, a text and a duration, and shows that toast when it runs.
 */
package com.galvafen.sdk.common;

import android.app.Application;
import android.widget.Toast;

/**
 * 显示文字的吐司
 */
class ShowTextToastTask implements Runnable {

    final Application application;
    final String msg;
    /**
     * A Toast duration, Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    final int duration;

    ShowTextToastTask(Application application, String msg, int duration) {
        this.application = application;
        this.msg = msg;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(application, msg, duration).show();
    }
}

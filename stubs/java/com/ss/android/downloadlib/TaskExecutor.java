// Stand-in for the ByteDance download library's task executor: runs delayed tasks on the main
// looper.
package com.ss.android.downloadlib;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}

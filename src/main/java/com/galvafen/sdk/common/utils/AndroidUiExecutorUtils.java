/*
 * Posts tasks to a Handler on the main looper. post always queues the task, even when called on
 * the main thread, so the task runs later and never inline.
 */
package com.galvafen.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 在UI线程执行任务
 */
public class AndroidUiExecutorUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        MAIN_HANDLER.post(task);
    }
}

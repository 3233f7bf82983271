/*
 * Base of an initialization step. start() records the listener and posts run() to the main thread
 * or to the thread pool. The step's own code later calls notifySuccess or notifyFail, and finish
 * logs the outcome and passes it to the listener. Project uses that listener to chain its steps.
 */
package com.galvafen.sdk.common.task;

import com.galvafen.sdk.common.manager.thread.ThreadPoolManager;
import com.galvafen.sdk.common.utils.AndroidUiExecutorUtils;
import com.galvafen.sdk.common.utils.LogUtils;

/**
 * 初始化步骤。run() 做这一步的工作，做完后（可以稍后、在任意线程）调用 notifySuccess() 或
 * notifyFail()；失败时其后的步骤不再执行。mainThread 为 true 时 run() 在主线程执行，否则在后台线程。
 */
public abstract class Task {

    private final String name;

    private final boolean mainThread;

    private FinishListener listener;

    public Task(String name) {
        this(name, false);
    }

    public Task(String name, boolean mainThread) {
        this.name = name;
        this.mainThread = mainThread;
    }

    /**
     * 这一步的工作，结束时必须调用 notifySuccess() 或 notifyFail()
     */
    public abstract void run();

    public void notifySuccess() {
        finish(true);
    }

    public void notifyFail() {
        finish(false);
    }

    private void finish(boolean success) {
        LogUtils.i("task " + name + (success ? " success" : " fail"));
        // The listener is null when AlphaManager starts the task; the outcome is then only logged.
        if (listener != null) {
            listener.onFinish(success);
        }
    }

    /**
     * 在自己的线程上开始这一步，结束时通知 listener（可为 null）
     */
    void start(FinishListener listener) {
        // Stored before the work is posted, so a run() that notifies at once already finds the
        // listener.
        this.listener = listener;
        Runnable work = new Runnable() {
            @Override
            public void run() {
                Task.this.run();
            }
        };
        if (mainThread) {
            AndroidUiExecutorUtils.execute(work);
        } else {
            ThreadPoolManager.getInstance().execute(work);
        }
    }

    interface FinishListener {
        void onFinish(boolean success);
    }
}

/*
 * Lazily created singleton holding two executors that the process shares: a two-thread scheduler
 * for repeating jobs and a cached pool for one-off jobs. This class never shuts either of them
 * down.
 */
package com.galvafen.sdk.common.manager.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * SDK的工作线程：定时任务与一次性后台任务
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;

    /**
     * At most two repeating jobs run at the same moment; any others wait for a free thread.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);

    /**
     * Reuses idle threads and starts new ones when needed, with no upper limit.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    /**
     * The delay counts from the end of one run to the start of the next, so a slow run pushes
     * later runs back; an exception thrown in a run cancels all later runs.
     */
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, TimeUnit unit) {
        return scheduler.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }

    /**
     * 在后台线程执行
     */
    public void execute(Runnable task) {
        workers.execute(task);
    }
}

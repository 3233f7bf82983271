/*
 * Collects task groups and starts them together. addProject only queues a group. start() starts
 * every queued group without a listener and then empties the queue, so each group is started once.
 * The groups run side by side, and their outcome is only logged by Task.
 */
package com.galvafen.sdk.common.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动加入的步骤组。加入时不执行，start() 时开始。
 */
public class AlphaManager {

    private static AlphaManager instance;

    private final List<Task> projects = new ArrayList<>();

    private AlphaManager() {
    }

    public static synchronized AlphaManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlphaManager();
        }
        return instance;
    }

    public synchronized void addProject(Task project) {
        projects.add(project);
    }

    /**
     * 开始所有已加入且尚未开始的步骤组
     */
    public synchronized void start() {
        for (Task project : projects) {
            project.start(null);
        }
        projects.clear();
    }
}

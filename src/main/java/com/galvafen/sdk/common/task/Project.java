/*
 * Runs its steps one after another by chaining callbacks. run() resets the index, startNext starts
 * the step at next, and stepListener either starts the following step on success or fails the
 * whole group. A group can only be built through Builder, whose create() copies its list so that
 * later add calls don't change a group already created.
 */
package com.galvafen.sdk.common.task;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组按添加顺序依次执行的步骤：上一步成功后才开始下一步，某一步失败则整组失败，其后的步骤不执行。
 * 一组本身也是一个步骤，可以加入另一组。
 */
public class Project extends Task {

    private final List<Task> tasks;

    private int next;

    private final FinishListener stepListener = new FinishListener() {
        @Override
        public void onFinish(boolean success) {
            if (success) {
                startNext();
            } else {
                notifyFail();
            }
        }
    };

    private Project(List<Task> tasks) {
        super("Project");
        this.tasks = tasks;
    }

    @Override
    public void run() {
        next = 0;
        startNext();
    }

    private void startNext() {
        // Example with three steps: after the third step succeeds, next is 3, which equals the
        // size, so the group succeeds. An empty group succeeds at once.
        if (next == tasks.size()) {
            notifySuccess();
        } else {
            tasks.get(next++).start(stepListener);
        }
    }

    public static class Builder {

        private final List<Task> tasks = new ArrayList<>();

        public Builder add(Task task) {
            tasks.add(task);
            return this;
        }

        /**
         * 声明最后添加的步骤在 task 之后执行。步骤按添加顺序依次执行，所以后加入的步骤本来就在 task 之后。
         */
        public Builder after(Task task) {
            return this;
        }

        public Project create() {
            return new Project(new ArrayList<>(tasks));
        }
    }
}

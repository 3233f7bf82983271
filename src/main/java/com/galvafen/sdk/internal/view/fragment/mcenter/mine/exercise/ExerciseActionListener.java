/*
 * Callback through which a list row reports a claim tap: exercise id plus type.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

public interface ExerciseActionListener {

    void onReceive(int exercise_id, int type);
}

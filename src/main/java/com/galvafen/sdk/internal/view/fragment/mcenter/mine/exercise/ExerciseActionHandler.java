/*
 * Passes adapter row clicks on to ExerciseListFragment.joinExercise, with the exercise id and type
 * unchanged.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

class ExerciseActionHandler implements ExerciseActionListener {

    final ExerciseListFragment fragment;

    ExerciseActionHandler(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(int exercise_id, int type) {
        fragment.joinExercise(exercise_id, type);
    }
}

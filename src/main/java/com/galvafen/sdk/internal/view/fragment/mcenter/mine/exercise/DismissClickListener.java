/*
 * Closes the ExerciseHintDialog it was built with when its view is tapped.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ExerciseHintDialog dialog;

    DismissClickListener(ExerciseHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

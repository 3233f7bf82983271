/*
 * Click handler for an ExerciseHintDialog button that opens IntroduceFragment with the dialog's
 * iconId and then closes the dialog.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.view.View;

import com.galvafen.sdk.internal.view.fragment.mcenter.FragmentNavigator;

class IntroduceClickListener implements View.OnClickListener {
    final ExerciseHintDialog dialog;

    IntroduceClickListener(ExerciseHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog's iconId is passed on before dismiss runs.
        FragmentNavigator.getInstance().navigate(IntroduceFragment.class, dialog.iconId);
        dialog.dismiss();
    }
}

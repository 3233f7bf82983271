/*
 * Reads the record that ExerciseAdapter stored as the tapped button's tag and passes its id and
 * type to the adapter's callback, if one is set.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.view.View;

class RecordClickListener implements View.OnClickListener {

    final ExerciseAdapter adapter;

    RecordClickListener(ExerciseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ExerciseEntity.Record record = (ExerciseEntity.Record) v.getTag();
        if (adapter.callback != null) {
            adapter.callback.onReceive(record.getId(), record.getType());
        }
    }
}

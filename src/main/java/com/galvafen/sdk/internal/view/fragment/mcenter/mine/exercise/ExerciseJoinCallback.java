/*
 * Handles the claim request sent by joinExercise. onPrepare shows a loading dialog and onFinish
 * dismisses it. A failure shows the server message as a toast. A success tells the loader,
 * re-requests user info and broadcasts the raw response as balanceEvent.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.account.UserInfoRequest;
import com.galvafen.sdk.internal.manager.DialogManager;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.view.ViewEventType;

class ExerciseJoinCallback extends SDKCallback {

    final ExerciseListFragment fragment;

    ExerciseJoinCallback(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepare() {
        DialogManager.getInstance().showDialog(fragment.getActivity());
    }

    @Override
    public void onSuccess(Object obj) {
        fragment.loader.onLoadSuccess();

        UserInfoRequest.requestUserInfo();
        // The response object is passed on untouched, so listeners of balanceEvent must know its
        // type.
        EventManager.getInstance().notifyEvent(ViewEventType.balanceEvent, obj);
    }

    @Override
    public void onFail(int code, String msg) {
        GalvaFenToast.showToastShort(fragment.getActivity(), msg);
    }

    @Override
    public void onFinish() {
        DialogManager.getInstance().dismissDialog(fragment.getActivity());
    }
}

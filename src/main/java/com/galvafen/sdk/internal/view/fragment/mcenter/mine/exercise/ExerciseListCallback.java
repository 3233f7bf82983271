/*
 * Receives each page of exercise records for ExerciseListFragment and appends non-empty pages to
 * its loader. It then closes whichever refresh-layout gesture started the request, pull-down or
 * load-more.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.utils.ArrayUtils;
import com.galvafen.sdk.internal.account.AccountViewHelper;
import com.galvafen.sdk.internal.manager.DialogManager;

class ExerciseListCallback extends SDKCallback<ExerciseEntity> {

    final ExerciseListFragment fragment;

    ExerciseListCallback(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ExerciseEntity data) {
        handleRecords(data);
    }

    @Override
    public void onPrepare() {
        // Only loads that the loader does not mark as refreshing get the blocking loading dialog.
        if (!fragment.loader.isRefreshing()) {
            DialogManager.getInstance().showDialog(fragment.getActivity());
        }
    }

    public void handleRecords(ExerciseEntity entity) {
        if (!ArrayUtils.isEmpty(entity.getRecords())) {
            fragment.loader.addRecords(entity.getRecords());
        }
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        // A failure replaces the list with an account view only on the first page; on later pages
        // only the base-class handling runs. Code 10000031 gets the info view with the server
        // message, and any other code gets the name view.
        if (fragment.loader.isFirstPage()) {
            if (code == 10000031) {
                AccountViewHelper.addAccountInfoView(fragment, 0, false, msg);
            } else {
                AccountViewHelper.addAccountNameView(fragment,0, false);
            }
        }
    }

    @Override
    public void onFinish() {
        if (fragment.loader.isRefreshing()) {
            fragment.refreshLayout.finishRefreshing();
        }else {
            fragment.refreshLayout.finishLoadmore();
        }
        DialogManager.getInstance().dismissDialog(fragment.getActivity());
    }
}

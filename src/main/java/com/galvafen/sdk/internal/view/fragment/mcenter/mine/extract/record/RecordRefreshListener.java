package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import com.galvafen.sdk.internal.manager.EventCallback;

class RecordRefreshListener implements EventCallback {
    final WithdrawalRecordFragment fragment;

    RecordRefreshListener(WithdrawalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object message) {
        // Forwards any balance event to the current page loader. The message itself is ignored.
        fragment.pageLoader.notifyDataChanged();
    }
}

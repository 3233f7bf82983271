package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import com.galvafen.sdk.internal.widget.refreshlayout.RefreshListener;
import com.galvafen.sdk.internal.widget.refreshlayout.TwinklingRefreshLayout;

class RecordRefreshHandler extends RefreshListener {
    final WithdrawalRecordFragment fragment;

    RecordRefreshHandler(WithdrawalRecordFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-to-refresh callback of the layout
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Delegates to the fragment's current page loader, which is replaced on every
        // refreshView.
        fragment.pageLoader.refresh();
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        fragment.pageLoader.loadMore();
    }

}

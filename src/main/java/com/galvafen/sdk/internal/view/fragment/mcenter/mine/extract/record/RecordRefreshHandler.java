package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import com.galvafen.sdk.p.widget.refreshlayout.TwinklingRefreshLayout;
import com.galvafen.sdk.p.widget.refreshlayout.f;

class RecordRefreshHandler extends f {
    final WithdrawalRecordFragment fragment;

    RecordRefreshHandler(WithdrawalRecordFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-to-refresh callback of the layout
    @Override
    public void a(TwinklingRefreshLayout refreshLayout) {
        // Delegates to the fragment's current page adapter, which is replaced on every
        // refreshView.
        fragment.pageAdapter.refresh();
    }

}

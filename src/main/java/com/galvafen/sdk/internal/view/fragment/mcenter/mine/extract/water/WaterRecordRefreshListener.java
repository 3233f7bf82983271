/*
 * Forwards the refresh layout's two gestures to the fragment's pager. Pulling down calls refresh
 * and pulling up calls loadMore. The layout argument is not used.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import com.galvafen.sdk.internal.widget.refreshlayout.RefreshListener;
import com.galvafen.sdk.internal.widget.refreshlayout.TwinklingRefreshLayout;

class WaterRecordRefreshListener extends RefreshListener {

    final WaterRecordFragment fragment;

    WaterRecordRefreshListener(WaterRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        fragment.recordPager.refresh();
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        fragment.recordPager.loadMore();
    }
}

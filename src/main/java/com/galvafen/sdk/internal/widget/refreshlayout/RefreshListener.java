package com.galvafen.sdk.internal.widget.refreshlayout;

/**
 * Callbacks of a TwinklingRefreshLayout.
 */
public abstract class RefreshListener {

    /**
     * The user pulled down past the top; call finishRefreshing when the reload is done.
     */
    public abstract void onRefresh(TwinklingRefreshLayout refreshLayout);

    /**
     * The user dragged up at the bottom with load-more enabled; call finishLoadmore when done.
     */
    public abstract void onLoadMore(TwinklingRefreshLayout refreshLayout);
}

package com.galvafen.sdk.internal.widget.refreshlayout;

/**
 * Callbacks of a TwinklingRefreshLayout. Subclasses override what they handle.
 */
public abstract class RefreshListener {

    /**
     * The user pulled down past the top; call finishRefreshing when the reload is done.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * The user dragged up at the bottom with load-more enabled; call finishLoadmore when done.
     * A listener that loads nothing more ends it at once, so the bottom view does not stay up.
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore();
    }
}

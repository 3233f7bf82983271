/*
 * Keeps paging state that requests and results share. refresh, notifyDataChanged and loadMore set
 * the page and the refreshing flag, then call loadPage. addRecords later reads that same page to
 * decide whether to replace or append. Because the state is read when the rows arrive, each
 * response must come back before the next request changes the page. setAdapter must be called
 * before the first addRecords.
 */
package com.galvafen.sdk.internal.widget.paging;

import java.util.List;

/**
 * Loads a list page by page into a BaseListAdapter. Pages start at 1. Subclasses send the request
 * in loadPage; the response's rows come back through addRecords. A page of fewer than 10 rows is
 * the last one.
 */
public abstract class PageLoader<T> {

    private static final int PAGE_SIZE = 10;

    private BaseListAdapter<T> adapter;
    /**
     * Number of the last requested page. loadMore pre-increments it, so from page 1 the next
     * request asks for page 2.
     */
    private int page = 1;
    private boolean refreshing;
    /**
     * Reset by every addRecords: a full page of 10 rows keeps it true, while a page of 7 rows
     * makes it false.
     */
    private boolean hasMore = true;

    public void setAdapter(BaseListAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Requests the given page.
     */
    public abstract void loadPage(int page);

    /**
     * Pull to refresh: reloads from page 1, and the rows that come back replace the list.
     */
    public void refresh() {
        refreshing = true;
        reload();
    }

    /**
     * The data changed elsewhere: reloads from page 1 like a refresh, but not as a pull refresh.
     */
    public void notifyDataChanged() {
        refreshing = false;
        reload();
    }

    /**
     * An action on a record succeeded, so the list is reloaded.
     */
    public void onLoadSuccess() {
        notifyDataChanged();
    }

    /**
     * Load more: requests the next page, not as a pull refresh; its rows are appended.
     */
    public void loadMore() {
        refreshing = false;
        loadPage(++page);
    }

    private void reload() {
        page = 1;
        loadPage(page);
    }

    /**
     * Puts a loaded page into the adapter. The first page (also after a refresh) replaces what the
     * adapter held; a later page is appended.
     */
    public void addRecords(List<T> records) {
        if (isFirstPage()) {
            adapter.clearRecords();
        }
        adapter.addRecords(records);
        hasMore = records.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * True while the latest load was started by a pull refresh.
     */
    public boolean isRefreshing() {
        return refreshing;
    }
}

package com.galvafen.sdk.internal.widget.paging;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter filled page by page by a PageLoader.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Drops every record held.
     */
    public abstract void clearRecords();

    /**
     * Appends one page of records.
     */
    public abstract void addRecords(List<T> records);
}

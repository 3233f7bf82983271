/*
 * Maps the refresh layout's pull-down to loader.refresh and its pull-up to loader.loadMore. It
 * reads fragment.loader at call time, so it works only once refreshView has created the loader.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import com.galvafen.sdk.internal.widget.refreshlayout.RefreshListener;
import com.galvafen.sdk.internal.widget.refreshlayout.TwinklingRefreshLayout;

class ExerciseRefreshListener extends RefreshListener {

    final ExerciseListFragment fragment;

    ExerciseRefreshListener(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        fragment.loader.refresh();
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        fragment.loader.loadMore();
    }
}

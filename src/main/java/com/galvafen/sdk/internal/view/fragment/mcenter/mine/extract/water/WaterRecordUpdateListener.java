/*
 * Reloads the record list through the pager whenever a balance event arrives. The event payload is
 * ignored.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import com.galvafen.sdk.internal.manager.EventCallback;

/**
 * 流水记录更新监听
 */
class WaterRecordUpdateListener implements EventCallback {

    final WaterRecordFragment fragment;

    WaterRecordUpdateListener(WaterRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object event) {
        fragment.recordPager.notifyDataChanged();
    }
}

/*
 * Shows the account's balance-change history as a paged list with pull-to-refresh and load-more.
 * refreshView wires the pager, adapter and refresh layout, then requests page 1. The callback and
 * the listeners reach back through the package-visible recordPager, refreshLayout and
 * recordCallback fields. A balanceEvent registered in refreshView makes the pager reload, and
 * onDestroy unregisters it.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import android.widget.ListView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.manager.EventCallback;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.view.ViewEventType;
import com.galvafen.sdk.internal.widget.paging.PageLoader;
import com.galvafen.sdk.internal.widget.refreshlayout.Footer.LoadingView;
import com.galvafen.sdk.internal.widget.refreshlayout.TwinklingRefreshLayout;

public class WaterRecordFragment extends BaseFragment {

    private WaterRecordAdapter adapter;
    /**
     * Package-visible so the callback and the listeners can reach it. It is assigned in
     * refreshView, so they depend on that call having run.
     */
    PageLoader<WaterRecordEntity.Record> recordPager;
    @ViewInject(id = R.drawable.xy_account_center_switch_account)
    private ListView listView;
    @ViewInject(id = R.drawable.xy_phone_icon)
    TwinklingRefreshLayout refreshLayout;
    private EventCallback updateListener = new WaterRecordUpdateListener(this);
    /**
     * Shared by every page request that WaterRecordPageLoader sends.
     */
    SDKCallback<WaterRecordEntity> recordCallback = new WaterRecordCallback(this);

    @Override
    public int getContentViewId() {
        return R.id.btn_finish;
    }

    @Override
    public void refreshView() {
        // The pager and the adapter are rebuilt on each call, so the list starts empty again and
        // reloads from page 1.
        recordPager = new WaterRecordPageLoader(this);
        adapter = new WaterRecordAdapter(getContext());
        listView.setAdapter(adapter);
        recordPager.setAdapter(adapter);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new WaterRecordRefreshListener(this));
        refreshLayout.setNestedScrollingEnabled(false);
        recordPager.loadPage(1);
        EventManager.getInstance().register(ViewEventType.balanceEvent,updateListener);
    }

    /**
     * Load more stays on only while the adapter holds at least 10 records and the last page was
     * full; otherwise the bottom loader is switched off (which also hides it).
     */
    public void updateLoadMoreState() {
        // Example: 12 records with hasMore true keep load more on, while 8 records turn it off
        // whatever hasMore says.
        if (adapter.getCount() < 10 || !recordPager.hasMore())
            refreshLayout.setEnableLoadmore(false);
        else
            refreshLayout.setEnableLoadmore(true);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps later balance events away from this
        // fragment's pager.
        EventManager.getInstance().unregister(ViewEventType.balanceEvent,updateListener);
        super.onDestroy();
    }
}

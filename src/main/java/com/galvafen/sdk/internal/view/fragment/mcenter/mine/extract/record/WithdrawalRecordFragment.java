/*
 * Pull-to-refresh list of the user's withdrawal records, shown as a tab of InfoFragment.
 * refreshView wires a new RecordPageLoader and RecordAdapter together and installs
 * RecordRefreshHandler for pull and load-more gestures. It then requests page 1 and subscribes to
 * balance events. RecordPageLoader sends responses to recordCallback, which fills the list and
 * then calls updateLoadMoreEnabled.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import android.widget.ListView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.manager.EventCallback;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.view.ViewEventType;
import com.galvafen.sdk.internal.widget.paging.PageLoader;
import com.galvafen.sdk.internal.widget.refreshlayout.TwinklingRefreshLayout;

public class WithdrawalRecordFragment extends BaseFragment {
    @ViewInject(id = R.drawable.xy_account_center_switch_account)
    private ListView listView;

    @ViewInject(id = R.drawable.xy_phone_icon)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Package-private and replaced on each refreshView, so RecordCallback and the refresh
     * handlers, which read it on every call, reach the current loader.
     */
    PageLoader<WithdrawalRecordEntity.Record> pageLoader;
    private RecordAdapter recordAdapter;
    private EventCallback refreshCallback = new RecordRefreshListener(this);

    @Override
    public int getContentViewId() {
        return R.id.btn_logout;
    }

    @Override
    public void refreshView() {
        pageLoader = new RecordPageLoader(this);
        recordAdapter = new RecordAdapter(getContext());
        listView.setAdapter(recordAdapter);
        // setAdapter runs before loadPage(1) so the loader is bound to this adapter before any
        // response can arrive.
        pageLoader.setAdapter(recordAdapter);

        refreshLayout.setBottomView(new com.galvafen.sdk.internal.widget.refreshlayout.Footer.LoadingView(getActivity()));
        refreshLayout.setOnRefreshListener(new RecordRefreshHandler(this));
        refreshLayout.setNestedScrollingEnabled(false);
        pageLoader.loadPage(1);
        // Balance events make the current page loader reload.
        EventManager.getInstance().register(ViewEventType.balanceEvent, refreshCallback);
    }

    /**
     * Created as a field initializer, so it exists before refreshView sends the first request.
     */
    SDKCallback<WithdrawalRecordEntity> recordCallback = new RecordCallback(this);

    /**
     * Counts all rows held across pages. For example, 7 rows disable load-more and 10 rows enable
     * it, unless the last page loaded was not full.
     */
    public void updateLoadMoreEnabled() {
        if (recordAdapter.getCount() < 10 || !pageLoader.hasMore()) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration made in refreshView.
        EventManager.getInstance().unregister(ViewEventType.balanceEvent, refreshCallback);
        super.onDestroy();
    }

}

/*
 * Handles each page response of the record list. A non-empty page is appended through the
 * fragment's pager. An empty or failed first page calls addAccountInfoView, and a failed later
 * page toasts the error instead. onFinish ends the pull refresh and recomputes the load-more state
 * on the fragment.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.utils.ArrayUtils;
import com.galvafen.sdk.internal.account.AccountViewHelper;

class WaterRecordCallback extends SDKCallback<WaterRecordEntity> {

    final WaterRecordFragment fragment;

    WaterRecordCallback(WaterRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WaterRecordEntity data) {
        handleRecords(data);
    }

    public void handleRecords(WaterRecordEntity entity) {
        // An empty later page does nothing here. Only an empty first page calls addAccountInfoView
        // with 0 and false.
        if (ArrayUtils.isEmpty(entity.getRecords())) {
            if (fragment.recordPager.isFirstPage())
                AccountViewHelper.addAccountInfoView(fragment, 0, false);
        } else {
            // Any account info view added earlier is removed first, since this page brought
            // records.
            AccountViewHelper.removeAccountInfoView(fragment);
            fragment.recordPager.addRecords(entity.getRecords());
        }
    }

    @Override
    public void onFail(int errcode, String errmsg) {
        if (fragment.recordPager.isFirstPage()) {
            AccountViewHelper.addAccountInfoView(fragment,0,false);
        } else {
            // A failed later page leaves the loaded rows as they are and only toasts the server
            // message.
            GalvaFenToast.showToastShort(fragment.getActivity(), errmsg);
        }
    }

    /**
     * Ends a pull refresh and recomputes load more from the adapter count. finishLoadmore is called
     * only for later pages that still have more.
     */
    @Override
    public void onFinish() {
        fragment.refreshLayout.finishRefreshing();
        fragment.updateLoadMoreState();
        if (!fragment.recordPager.isFirstPage() && fragment.recordPager.hasMore())
            fragment.refreshLayout.finishLoadmore();
    }
}

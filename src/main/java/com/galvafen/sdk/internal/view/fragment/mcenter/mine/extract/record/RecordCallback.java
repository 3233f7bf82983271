/*
 * Handles each withdrawal record page response for WithdrawalRecordFragment by passing records to
 * its page loader. An empty or failed first page shows an empty-state view, while a failure on a
 * later page only shows the server message as a toast. onFinish then resets the refresh layout and
 * the load-more state.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.utils.ArrayUtils;
import com.galvafen.sdk.internal.account.AccountViewHelper;

class RecordCallback extends SDKCallback<WithdrawalRecordEntity> {
    final WithdrawalRecordFragment fragment;

    RecordCallback(WithdrawalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WithdrawalRecordEntity entity) {
        handleRecords(entity);
    }

    public void handleRecords(WithdrawalRecordEntity entity) {
        // An empty later page adds nothing and leaves the rows already shown as they are.
        if (ArrayUtils.isEmpty(entity.getRecords())) {
            if (fragment.pageLoader.isFirstPage()) { // 如果是第一页就进行记录为空的提示
                AccountViewHelper.addAccountInfoView(fragment, 0, false);
            }

        } else {
            // Removing the empty-state view first lets the list show again when a refresh finds
            // records after an empty result.
            AccountViewHelper.removeAccountInfoView(fragment); // 如果非空，则移除记录为空的提示图
            fragment.pageLoader.addRecords(entity.getRecords()); // 添加交易记录
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (fragment.pageLoader.isFirstPage()) {
            AccountViewHelper.addAccountInfoView(fragment, 0, false);

        } else {
            GalvaFenToast.showToastShort(fragment.getActivity(), message);
        }
    }

    @Override
    public void onFinish() {
        // A pull refresh ends here; load-more is re-evaluated from the adapter's total row count.
        fragment.refreshLayout.finishRefreshing();
        fragment.updateLoadMoreEnabled();
        // finishLoadmore() is called only for a later page that still has more to load.
        if (!fragment.pageLoader.isFirstPage() && fragment.pageLoader.hasMore()) {
            fragment.refreshLayout.finishLoadmore();
        }
    }
}

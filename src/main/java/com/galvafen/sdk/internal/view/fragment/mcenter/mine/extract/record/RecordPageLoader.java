/*
 * Fetches one page of withdrawal records by posting the page number in a UserRequestParam map to
 * the record URL; every response goes to the fragment's shared recordCallback.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.widget.paging.PageLoader;
import com.galvafen.sdk.utils.http.HttpUtils;

import java.util.Map;

class RecordPageLoader extends PageLoader<WithdrawalRecordEntity.Record> {
    final WithdrawalRecordFragment fragment;

    RecordPageLoader(WithdrawalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int page) {
        Map map = new UserRequestParam();
        // Page numbers start at 1, as the fragment's first loadPage call shows.
        map.put("page", page);
        HttpUtils.getInstance()
                .httpPost(Constant.SDK.URL.AccountCenter.WITHDRAWAL_RECORD, map, fragment.recordCallback);
    }
}

/*
 * Sends one POST per requested page to the water record endpoint. All handling of the reply is
 * left to the fragment's shared recordCallback.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.widget.paging.PageLoader;
import com.galvafen.sdk.utils.http.HttpUtils;

class WaterRecordPageLoader extends PageLoader<WaterRecordEntity.Record> {

    final WaterRecordFragment fragment;

    WaterRecordPageLoader(WaterRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int page) {
        UserRequestParam param = new UserRequestParam();
        // page is the 1-based number passed in; refreshView starts with 1.
        param.put("page", page);
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.AccountCenter.WATER_RECORD, param, fragment.recordCallback);
    }
}

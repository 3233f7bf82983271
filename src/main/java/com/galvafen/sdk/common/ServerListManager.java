/*
 * Sends one POST to SEVERS_ENTRY with a UserRequestParam body and hands the outcome straight to
 * CoreInnerSDK, with no caching or retry.
 */
package com.galvafen.sdk.common;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.utils.http.HttpUtils;

/**
 * 服务器列表：已登录用户向 SEVERS_ENTRY 请求，结果经 CoreInnerSDK.onServerResult 回调给游戏
 */
public class ServerListManager {

    private static ServerListManager instance;

    /**
     * Created on first use and kept afterwards.
     */
    public static ServerListManager getInstance() {
        if (instance == null) {
            instance = new ServerListManager();
        }
        return instance;
    }

    public void requestServerList() {
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.SEVERS_ENTRY, new UserRequestParam(), new SDKCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Success always reports code 1 together with the whole response data object
                // serialised back to JSON text.
                CoreInnerSDK.getInstance().onServerResult(1, "success", data.toJSONString());
            }

            @Override
            public void onFail(int code, String msg) {
                // Overriding this two-argument onFail replaces the default failure log; the
                // request's own code is replaced by CODE_SERVER_FAIL and the list string is empty.
                CoreInnerSDK.getInstance().onServerResult(GalvaFenCode.CODE_SERVER_FAIL, msg, "");
            }
        });
    }
}

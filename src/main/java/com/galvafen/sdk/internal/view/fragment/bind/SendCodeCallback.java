/*
 * Holds only the tip view, not the page. Success writes a fixed confirmation and failure writes
 * the server's message, and neither one closes the page or reports a result.
 */
package com.galvafen.sdk.internal.view.fragment.bind;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.common.http.callback.SDKCallback;

/**
 * 发送验证码的结果，显示在页面的提示上。
 */
public class SendCodeCallback extends SDKCallback<JSONObject> {
    private final TextView tipView;

    public SendCodeCallback(TextView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onSuccess(JSONObject data) {
        tipView.setText("验证码已发送");
    }

    @Override
    public void onFail(int code, String msg) {
        tipView.setText(msg);
    }
}

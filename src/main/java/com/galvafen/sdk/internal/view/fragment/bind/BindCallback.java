/*
 * Shared by all bind pages, which chain requests by passing a Runnable: AuthenticationFragment
 * uses one instance with a next step for the phone and one with none for the ID card.
 */
package com.galvafen.sdk.internal.view.fragment.bind;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.account.UserInfoRequest;
import com.galvafen.sdk.p.auth.AuthManager;

/**
 * 绑定请求的结果。成功时执行下一步请求；没有下一步时绑定完成：从服务器取回用户信息（账号页随之显示绑定），
 * 回报成功并关闭页面。失败时提示服务器消息，回报失败并关闭页面。
 */
public class BindCallback extends SDKCallback<JSONObject> {
    private final Fragment page;
    private final Runnable next;

    public BindCallback(Fragment page, Runnable next) {
        this.page = page;
        this.next = next;
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (next != null) {
            // The chained request brings its own callback, so this one reports nothing and leaves
            // the page open.
            next.run();
            return;
        }
        UserInfoRequest.checkToken();
        finish(AuthUser.Status.AUTH_BIND_SUCCESS, "绑定成功");
    }

    @Override
    public void onFail(int code, String msg) {
        finish(AuthUser.Status.AUTH_BIND_FAIL, msg);
    }

    private void finish(int status, String msg) {
        // getActivity is null once the page is detached; the toast and the result report still
        // run, and only finish is skipped.
        Activity activity = page.getActivity();
        GalvaFenToast.showToastShort(activity, msg);
        AuthManager.getInstance().onBindResult(status);
        if (activity != null) {
            activity.finish();
        }
    }
}

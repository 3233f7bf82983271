/*
 * Sends one login request and hands the response to a Callback built on LoginCallback, which does
 * its shared work first. The Callback then closes the SDK's own login page on success, or reports
 * CODE_LOGIN_FAIL to the game on failure. Both entry points are static and keep no state of their
 * own.
 */
package com.galvafen.sdk.p.view.fragment.login;

import android.app.Activity;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.internal.base.CommonRequestParam;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.fragment.LoginCallback;
import com.galvafen.sdk.model.bean.UserType;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.sdk.utils.http.HttpUtils;

import java.lang.ref.WeakReference;

/**
 * 登录入口：免密（游客）登录与账号登录。结果由 LoginCallback 交给 LoginManager（100003 → token → 用户信息）。
 */
public class LoginLauncher {

    /**
     * 免密登录。已是游客时按保存的用户名登录同一游客，否则由服务器新建游客。
     */
    public static void launch(Activity activity) {
        CommonRequestParam params = new CommonRequestParam();
        // For a guest, the saved username goes along so the same guest account logs in again; a
        // normal or logged-out user sends no username.
        if (SessionManager.getInstance().getUserType() == UserType.GUEST) {
            params.put("username", SessionManager.getInstance().getUsername());
        }
        // A guest login has no password, so an empty string is given to LoginCallback.
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.ACCOUNT_GUEST_LOGIN, params, new Callback(activity, ""));
    }

    /**
     * 账号登录
     */
    public static void launch(Activity activity, String username, String password) {
        CommonRequestParam params = new CommonRequestParam();
        params.put("username", username);
        params.put("password", password);
        // LoginCallback saves the password, which the next account login without the page
        // (SdkFacade.openUserCenter) sends again.
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.ACCOUNT_LOGIN, params, new Callback(activity, password));
    }

    /**
     * Closes the SDK's own login page once the login succeeds (a game activity stays open) and
     * reports a failed login to the game.
     */
    private static class Callback extends LoginCallback {
        /**
         * Held weakly so a pending request does not keep a closed activity alive; if the reference
         * has been cleared, the finish is simply skipped.
         */
        private final WeakReference<Activity> activityRef;

        Callback(Activity activity, String password) {
            super(activity, password);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(Object obj) {
            // super runs first, so the login result is handled before the page closes.
            super.onSuccess(obj);
            Activity activity = activityRef.get();
            if (activity instanceof GalvaFenMainActivity) {
                activity.finish();
            }
        }

        @Override
        public void onFail(int code, String msg) {
            super.onFail(code, msg);
            CoreInnerSDK.getInstance().onResult(GalvaFenCode.CODE_LOGIN_FAIL, msg);
        }
    }
}

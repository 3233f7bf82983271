/*
 * Handles the response of the token request started by LoginManager. On success it stores the user
 * as JSON in CoreInnerSDK and requests auth info. It then sends a login event over GameDataSDK's
 * socket, reports the result to the host callback, marks the manager logged in, and queues the
 * float menu on the UI thread. On failure it clears the login flag and reports code 0 with empty
 * openid and token. All login state lives in the LoginManager passed in.
 */
package com.galvafen.sdk.common;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.http.callback.SDKCallback2;
import com.galvafen.sdk.common.utils.AndroidUiExecutorUtils;
import com.galvafen.sdk.component.GameDataSDK;
import com.galvafen.sdk.model.bean.GalvaFenUserModel;
import com.galvafen.sdk.widget.TipDialog;

class LoginCallback extends SDKCallback2<GalvaFenUserModel> {

    final LoginManager sdkManager;

    LoginCallback(LoginManager sdkManager) {
        super();
        this.sdkManager = sdkManager;
    }

    public void handleLoginSuccess(GalvaFenUserModel data) {
        // 登录成功, 本地保存账号信息，用于后面使用
        String userInfo = JSON.toJSONString(data);
        CoreInnerSDK.getInstance().setUserInfo(userInfo);

        // 获取用户验证信息 并设置
        CoreInnerSDK.getInstance().getUserAuth();
        // player_login_done
        JSONObject object = new JSONObject();
        object.put("op_type", 10200);
        object.put("user_id", data.getOpenid());
        GameDataSDK.getInstance().wsSend(object.toJSONString());

        // The last argument is read before setLoggedIn(true) below. So the host gets false on a
        // first login and true when logging in again without a logout in between.
        sdkManager.getCallBack().onLoginResult(
            1,
            "Login success",
            data.getOpenid(),
            data.getToken(),
            sdkManager.isLoggedIn());
        sdkManager.setLoggedIn(true);

        // 在UI线程显示悬浮菜单
        AndroidUiExecutorUtils.execute(new ShowFloatMenuTask(this));
    }

    @Override
    public void onFail(int code, String msg, String data) {
        // Looper.prepare gives the current thread a message loop so the TipDialog can be built
        // here. loop() then blocks this thread, so the failure report below runs only after that
        // loop quits.
        if (code == 1400100032) {
            Looper.prepare();
            TipDialog tipDialog = new TipDialog(ActivityTracker.getTopActivity(), msg);
            tipDialog.show();
            Looper.loop();
        }
        // set login flag to update logout action
        sdkManager.setLoggedIn(false);
        sdkManager.getCallBack().onLoginResult(
            0,
            "Get accessToken error!",
            "",
            "",
            sdkManager.isLoggedIn());
    }

    @Override
    public void onSuccess(GalvaFenUserModel data) {
        handleLoginSuccess(data);
    }
}

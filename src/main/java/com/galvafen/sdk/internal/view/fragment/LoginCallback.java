/*
 * Login callback that shows a dialog before the request and dismisses it afterwards. On success it
 * stores the password and token, adds tag 2050 and passes the raw JSON to the SDK result listener.
 * On failure it resets user type and password.
 */
package com.galvafen.sdk.internal.view.fragment;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.component.GameDataSDK;
import com.galvafen.sdk.internal.manager.DialogManager;
import com.galvafen.sdk.internal.manager.SessionManager;

import java.lang.ref.WeakReference;

public class LoginCallback extends SDKCallback {
    /**
     * A weak reference, so a pending request does not keep the activity alive; get() may return
     * null by the time the dialog calls run.
     */
    private WeakReference<Activity> activityRef;
    private String password;

    public LoginCallback(Activity activity, String password) {
        this.activityRef = new WeakReference<>(activity);
        this.password = password;
    }

    @Override
    public void onSuccess(Object obj) {
        // Assumes the response is a fastjson JSONObject; any other type throws ClassCastException.
        handleLoginResult((JSONObject) obj);
    }

    @Override
    public void onPrepare() {
        DialogManager.getInstance().showDialog(activityRef.get());
    }


    /**
     * onResult runs before the token is saved, so a listener reacting inside it still sees the
     * previous session id.
     */
    public void handleLoginResult(JSONObject jsonObject) {
        SessionManager.getInstance().setPassword(password);
        GameDataSDK.getInstance().addTag(2050, true);
        CoreInnerSDK.getInstance().onResult(GalvaFenCode.CODE_LOGIN_SUCCESS, jsonObject.toJSONString());
        String token = jsonObject.getString("token");
        SessionManager.getInstance().setSessionId(token);
    }

    @Override
    public void onFail(int code, String msg) {
        // Every failure clears the stored state, but code 104 does so without a toast.
        if (code != 104) {
            GalvaFenToast.showToastShort(CoreInnerSDK.getInstance().getContext(), msg);
        }
        SessionManager.getInstance().setUserType(-1);
        SessionManager.getInstance().setPassword("");
    }

    @Override
    public void onFail(int code, String msg, String data) {
        // This overload handles only this code: the data must parse to JSON with a username, which
        // is stored while the user type is reset to -1. Other codes do nothing here.
        if (code == 1500100020) {
            JSONObject json = JSON.parseObject(data);
            SessionManager.getInstance().setUserType(-1);
            SessionManager.getInstance().setUsername(json.getString("username"));
        }
    }

    @Override
    public void onFinish() {
        DialogManager.getInstance().dismissDialog(activityRef.get());
    }
}

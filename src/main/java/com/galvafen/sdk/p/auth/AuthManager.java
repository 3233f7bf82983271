/*
 * bind maps a bind type to a page code, stores the listener and starts GalvaFenMainActivity with
 * that code. The page later calls onBindResult, which passes the status to the stored listener
 * once. query asks the server for the account's auth info and reports either bound with the value
 * or not bound. bind and query both check SessionManager.hasUser first and answer at once when
 * there is no user. sendPhoneCode, bindPhone and bindIdCard only post form fields and leave the
 * result to the caller's callback.
 */
package com.galvafen.sdk.p.auth;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.sdk.utils.http.HttpUtils;

/**
 * 实名（手机号、身份证）绑定与查询。绑定在 206 手机、205 身份证、204 两者的页面上进行，页面经 onBindResult 回报。
 */
public class AuthManager {
    private static AuthManager instance;
    private AuthUser.IAuthBindListener bindListener;

    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * 打开绑定页。未登录或未知类型时直接回报失败。
     */
    public void bind(Activity activity, int type, AuthUser.IAuthBindListener listener) {
        int page;
        switch (type) {
            case AuthUser.Auth.AUTH_TYPE_PHONE:
                page = 206;
                break;
            case AuthUser.Auth.AUTH_TYPE_ID:
                page = 205;
                break;
            case AuthUser.Auth.AUTH_TYPE_PHONE_AND_ID:
                page = 204;
                break;
            default:
                page = -1;
                break;
        }
        // Example: AUTH_TYPE_ID becomes page 205. Any other unlisted type becomes -1 and fails
        // here before the listener is stored, so a later onBindResult cannot reach that listener.
        if (page == -1 || !SessionManager.getInstance().hasUser()) {
            listener.onBind(AuthUser.Status.AUTH_BIND_FAIL);
            return;
        }
        // A second bind before a result arrives replaces the stored listener, so only the latest
        // caller hears onBindResult.
        bindListener = listener;
        Intent intent = new Intent(activity, GalvaFenMainActivity.class);
        intent.putExtra("MAIN_ACTION_MAKE", page);
        activity.startActivity(intent);
    }

    /**
     * 绑定页的结果。每次 bind 只回报一次，之后的调用不再回报。
     */
    public void onBindResult(int status) {
        AuthUser.IAuthBindListener listener = bindListener;
        // Cleared before calling out, so a repeated result, even one reported from inside the
        // listener, finds null and is dropped.
        bindListener = null;
        if (listener != null) {
            listener.onBind(status);
        }
    }

    /**
     * 查询绑定的手机号（QUERY_TYPE_PHONE）或身份证号（QUERY_TYPE_ID）。
     */
    public void query(final int type, final AuthUser.IAuthQueryListener listener) {
        if (!SessionManager.getInstance().hasUser()) {
            listener.onQuery(AuthUser.Status.AUTH_STATUS_NOT_BIND, "");
            return;
        }
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.Universal.GET_AUTH_INFO, new UserRequestParam(), new SDKCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Any type other than QUERY_TYPE_PHONE reads the idCard key. An empty or missing
                // value counts as not bound.
                String value = data.getString(type == AuthUser.Query.QUERY_TYPE_PHONE ? "authPhone" : "idCard");
                if (StringUtils.isEmpty(value)) {
                    listener.onQuery(AuthUser.Status.AUTH_STATUS_NOT_BIND, "");
                } else {
                    listener.onQuery(AuthUser.Status.AUTH_STATUS_BIND, value);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request also reports not bound, and passes the message where the bound
                // value would go.
                listener.onQuery(AuthUser.Status.AUTH_STATUS_NOT_BIND, msg);
            }
        });
    }

    /**
     * 发送绑定手机用的验证码
     */
    public void sendPhoneCode(String phone, SDKCallback<JSONObject> callback) {
        UserRequestParam params = new UserRequestParam();
        params.put("phone", phone);
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.SEND_PHONE_CODE, params, callback);
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String phone, String code, SDKCallback<JSONObject> callback) {
        UserRequestParam params = new UserRequestParam();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.BIND_PHONE, params, callback);
    }

    /**
     * 提交实名信息（姓名与身份证号）
     */
    public void bindIdCard(String realName, String idCard, SDKCallback<JSONObject> callback) {
        UserRequestParam params = new UserRequestParam();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.ADDICTION, params, callback);
    }
}

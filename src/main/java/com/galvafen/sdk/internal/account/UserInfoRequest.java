/*
 * Sends two account POST requests through HttpUtils: user info with logged-in parameters, answered
 * by UserInfoCallback, and token check with common parameters plus the session id, answered by
 * TokenCheckCallback.
 */
package com.galvafen.sdk.internal.account;

import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.internal.base.CommonRequestParam;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.utils.http.HttpUtils;

import java.util.Map;

public class UserInfoRequest {
    /**
     * UserRequestParam reads the current user from SessionManager, so this is meant for use after
     * login.
     */
    public static void requestUserInfo() {
        UserRequestParam params = new UserRequestParam();
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.QUERY_USER_INFO, params, new UserInfoCallback());
    }


    /**
     * The token is read when this is called, not when the response arrives.
     */
    public static void checkToken() {
        String token = SessionManager.getInstance().getSessionId();
        Map params = new CommonRequestParam();
        params.put("token", token);
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.CHECK_TOKEN, params, new TokenCheckCallback());
    }

}

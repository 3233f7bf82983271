/*
 * Parameter map for logged-in requests that holds app id, the current user's open id and token,
 * and the current time.
 */
package com.galvafen.sdk.internal.base;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.utils.http.param.BaseRequestParam;

/**
 * 登录后用户请求参数集合
 */

public class UserRequestParam extends BaseRequestParam {
    public UserRequestParam() {
        super();
        put("app_id", CoreInnerSDK.getInstance().getAppId());
        // If getUser() returns null, this constructor throws NullPointerException.
        put("user_id", SessionManager.getInstance().getUser().getOpenId());
        put("time", DeviceUtils.now());
        put("token", SessionManager.getInstance().getUser().getToken());
    }
}

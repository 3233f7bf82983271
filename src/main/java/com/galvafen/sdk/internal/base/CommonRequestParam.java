/*
 * Parameter map that fills every new instance with app id, channel, current time, fixed API and
 * SDK version strings, and package id.
 */
package com.galvafen.sdk.internal.base;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.utils.DataFormatUtils;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.utils.http.param.BaseRequestParam;

/**
 * 公共请求参数集
 */

public class CommonRequestParam extends BaseRequestParam {
    public CommonRequestParam() {
        super();
        put("app_id", CoreInnerSDK.getInstance().getAppId());
        put("channel", DataFormatUtils.obj2Basis(CoreInnerSDK.getInstance().getCurrChannel(), ""));
        // The time is taken at construction, so it reflects when the map was built, not when it is
        // sent.
        put("time", DeviceUtils.now());
        put("api_version", "1.6");
        put("sdk_version", "2.2.0");
        put("package_id", DataFormatUtils.obj2Basis(CoreInnerSDK.getInstance().getCurrFlag(), ""));
    }
}

/*
 * Base class for request results delivered on the main thread. Subclasses must implement onSuccess
 * and may override the other hooks. Every default does nothing except the two-argument onFail,
 * which logs.
 */
package com.galvafen.sdk.common.http.callback;

import com.galvafen.sdk.common.utils.LogUtils;

/**
 * 网络请求回调，所有方法在主线程执行：onPrepare → onSuccess 或 onFail(两种) → onFinish。
 * onSuccess 收到的数据类型为子类给出的类型参数，未给出时为 JSONObject。
 */
public abstract class SDKCallback<T> {

    /**
     * 请求发出前
     */
    public void onPrepare() {
    }

    public abstract void onSuccess(T data);

    /**
     * An override replaces this log line unless it calls super.
     */
    public void onFail(int code, String msg) {
        LogUtils.e("request fail, code:" + code + ", msg:" + msg);
    }

    /**
     * 与 onFail(code, msg) 同时回调，data 为服务器返回的 data 原文
     */
    public void onFail(int code, String msg, String data) {
    }

    /**
     * 最后一个回调，成功失败都会执行
     */
    public void onFinish() {
    }
}

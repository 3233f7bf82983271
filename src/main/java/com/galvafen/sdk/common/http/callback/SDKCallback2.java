/*
 * Worker-thread counterpart of SDKCallback without prepare or finish hooks, so both outcomes must
 * be implemented.
 */
package com.galvafen.sdk.common.http.callback;

/**
 * 网络请求回调，在请求所在的工作线程执行。
 * onSuccess 收到的数据类型为子类给出的类型参数，未给出时为 JSONObject。
 */
public abstract class SDKCallback2<T> {

    public abstract void onSuccess(T data);

    /**
     * data 为服务器返回的 data 原文
     */
    public abstract void onFail(int code, String msg, String data);
}

/*
 * Wraps a singleton of the class named by bqClassName, reached only through reflection. The
 * constructor stores the result of that class's static getInstance in bqObject. initSdk later
 * passes the current context and the variable settings, as a JSONObject, to its init. Every
 * reflection failure is logged and swallowed, so if the class cannot be loaded, bqObject stays
 * null.
 */
package com.galvafen.sdk.component;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.common.utils.ReflexUtils;
import com.galvafen.sdk.widget.SDKSettingManager;

import java.lang.reflect.Method;

/**
 * 通过反射调用 com.galvafen.bq.GalvaFenBQSDK
 */

public class BqSdkProxy {

    /**
     * Target instance returned by the static getInstance of the class named below; it stays null
     * if loading failed.
     */
    private Object bqObject;

    private final String bqClassName = "com.galvafen.bq.GalvaFenBQSDK";

    private static BqSdkProxy instance;


    public static BqSdkProxy getInstance() {
        if (instance == null) {
            synchronized (BqSdkProxy.class) {
                if (instance == null) {
                    instance = new BqSdkProxy();
                }
            }
        }
        return instance;
    }

    public BqSdkProxy() {
        try {
            Method method = Class.forName(bqClassName).getDeclaredMethod("getInstance");
            bqObject = method.invoke(null);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private JSONObject getConfigJson() throws Exception {
        // Serializes the settings bean to a JSON string and parses that string back, giving a
        // separate JSONObject with the same fields for the init call.
        return JSONObject.parseObject(JSON.toJSONString(SDKSettingManager.getInstance().getVariableSetting()));
    }

    public void initSdk() {
        try {
            JSONObject jsonObject = getConfigJson();
            Class[] clzs = {Activity.class, jsonObject.getClass()};
            Object[] objs =
                    {CoreInnerSDK.getInstance().getContext(), jsonObject};

            ReflexUtils.invokeMethod(bqObject, "init",
                    clzs, objs);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}

/*
 * Forwards game-data calls to a library that is reached only by reflection. The constructor stores
 * that library's singleton in the static gameDataObj. init builds a ConfigParams object holding
 * the app id and key and hands it over with the context. The event, tag, lifecycle and socket
 * methods pass their arguments by method name through two helpers. The helpers log and swallow any
 * exception and do nothing while gameDataObj is null, so callers never see a failure.
 */
package com.galvafen.sdk.component;

import android.app.Activity;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.common.utils.ReflexUtils;
import com.galvafen.sdk.widget.SDKSettingManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GameDataSDK {

    private static final int SOCKET_ENABLE = 1;

    private static GameDataSDK mDataProxy;

    private static final String GAME_DATA_CLASS_NAME = "com.galvafen.gamedata.GalvaFenGameData";
    private static final String GAME_DATA_CONFIG_NAME = "com.galvafen.gamedata.model.ConfigParams";


    private static Object gameDataObj;

    public static GameDataSDK getInstance() {
        if (mDataProxy == null) {
            mDataProxy = new GameDataSDK();
        }
        return mDataProxy;
    }

    /**
     * Each reflection failure is caught separately and only logged; gameDataObj is then not
     * assigned, so with no earlier instance it stays null and every helper call becomes a no-op.
     */
    public GameDataSDK() {
        try {
            Method method = Class.forName(GAME_DATA_CLASS_NAME).getDeclaredMethod("getInstance");
            gameDataObj = method.invoke(null);
        } catch (IllegalAccessException e) {

            LogUtils.e(e);
        } catch (InvocationTargetException e) {

            LogUtils.e(e);
        } catch (ClassNotFoundException e) {

            LogUtils.e(e);
        } catch (NoSuchMethodException e) {

            LogUtils.e(e);
        }
    }

    /**
     * Creates the library's ConfigParams by class name and fills it through its setters with the
     * app id and key held by CoreInnerSDK; any reflection error propagates to init.
     */
    private Object initConfigParams()
            throws Exception {
        Object configParams = ReflexUtils.newInstance(GAME_DATA_CONFIG_NAME);
        ReflexUtils.invokeMethod(configParams, "setAppId", CoreInnerSDK.getInstance().getAppId());
        ReflexUtils.invokeMethod(configParams, "setAppKey", CoreInnerSDK.getInstance().getAppKey());
        return configParams;
    }

    private int mSocketStatus = 1;

    /**
     * Calls methodName on the library instance with the varargs as arguments; a null instance
     * skips the call, and any thrown exception is only logged.
     */
    private void objParamsInvoke(String methodName, Object... args) {
        try {
            if (gameDataObj != null) {
                ReflexUtils.invokeMethod(gameDataObj, methodName, args);
            }
        } catch (Exception e) {

            LogUtils.e(e);
        }
    }

    private void noParamsInvoke(String methodName) {
        try {
            if (gameDataObj != null) {
                ReflexUtils.invokeMethod(gameDataObj, methodName);
            }
        } catch (Exception e) {

            LogUtils.e(e);
        }
    }

    public void addGameDataEvent(UserExtraData ued) {
        objParamsInvoke("addGameDataEvent", ued);
    }

    public void addTag(int tagId) {
        // The one-argument form adds false as a second argument, so every addTag overload passes
        // two arguments to the library.
        objParamsInvoke("addTag", tagId, false);
    }

    public void addTag(int tagId, String value) {
        objParamsInvoke("addTag", tagId, value);
    }

    public void addTag(int tagId, boolean value) {
        objParamsInvoke("addTag", tagId, value);
    }

    public void addUpdateEvent(String updateStatues) {
        LogUtils.d("GameDataProxy call " + "addUpdateEvent" + ":" + updateStatues);
        objParamsInvoke("addUpdateEvent", updateStatues);
    }

    public void init() {
        try {
            Object configParams = initConfigParams();
            // Argument types are given explicitly, Activity for the context and the config
            // object's own runtime class; any failure, including one while building the config, is
            // only logged.
            Class[] clzs = {Activity.class, configParams.getClass()};
            Object[] objs =
                    {CoreInnerSDK.getInstance().getContext(), configParams};

            ReflexUtils.invokeMethod(gameDataObj, "init",
                    clzs, objs);
        } catch (Exception e) {

            LogUtils.e(e);
        }
    }

    public void onDestroy() {
        noParamsInvoke("onDestroy");
    }

    public void onPause() {
        noParamsInvoke("onPause");
    }

    public void onResume() {
        noParamsInvoke("onResume");
    }

    public void onStart() {
        noParamsInvoke("onStart");
    }

    public void onStop() {
        noParamsInvoke("onStop");
    }

    public void wsConnection() {
        // Passes the enableLinkStats value from the support section of the variable settings, read
        // at the moment of the call.
        objParamsInvoke("wsConnection", SDKSettingManager.getInstance().getVariableSetting().getSupport().getEnableLinkStats());
    }

    public void wsSend(int eventCode) {
        objParamsInvoke("wsSend", eventCode);
    }

    public void wsSend(String json) {
        objParamsInvoke("wsSend", json);
    }
}

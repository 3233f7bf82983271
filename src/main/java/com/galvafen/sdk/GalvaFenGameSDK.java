/*
 * Public entry point for the game: a lazily created singleton with no state of its own that
 * forwards each call, arguments unchanged, to the CoreInnerSDK singleton. Its return values are
 * whatever CoreInnerSDK returns. The lifecycle methods mirror the Activity callbacks of the same
 * names.
 */
package com.galvafen.sdk;

import android.app.Activity;
import android.content.Intent;

import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.GalvaFenGameConfig;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.model.PayParams;

/**
 * SDK对外接口，各方法交给 CoreInnerSDK 执行。
 * getInstance 与 getOpenId 由广告模块反射调用，必须在本类中声明。
 */
public class GalvaFenGameSDK {

    /**
     * Created by the first getInstance call and never cleared afterwards.
     */
    private static GalvaFenGameSDK instance;

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private GalvaFenGameSDK() {
    }

    /**
     * Synchronized so that two threads racing on the first call still share one instance.
     */
    public static synchronized GalvaFenGameSDK getInstance() {
        if (instance == null) {
            instance = new GalvaFenGameSDK();
        }
        return instance;
    }

    /**
     * Returns at once; the init tasks in this package report success or failure later through
     * CoreInnerSDK.onResult.
     */
    public void init(Activity activity, GalvaFenGameConfig config, IGalvaFenSDKCallBack callback) {
        CoreInnerSDK.getInstance().init(activity, config, callback);
    }

    public String getOpenId() {
        return CoreInnerSDK.getInstance().getOpenId();
    }

    public void onStart() {
        CoreInnerSDK.getInstance().onStart();
    }

    public void onResume() {
        CoreInnerSDK.getInstance().onResume();
    }

    public void onPause() {
        CoreInnerSDK.getInstance().onPause();
    }

    public void onRestart() {
        CoreInnerSDK.getInstance().onRestart();
    }

    public void onStop() {
        CoreInnerSDK.getInstance().onStop();
    }

    public void onDestroy() {
        CoreInnerSDK.getInstance().onDestroy();
    }

    public void onNewIntent(Intent intent) {
        CoreInnerSDK.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CoreInnerSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void exit() {
        CoreInnerSDK.getInstance().exit();
    }

    public void silenceLogin() {
        CoreInnerSDK.getInstance().silenceLogin();
    }

    public void logout() {
        CoreInnerSDK.getInstance().logout();
    }

    public void requestAvailableServer() {
        CoreInnerSDK.getInstance().requestAvailableServer();
    }

    public boolean hasAccountCenter() {
        return CoreInnerSDK.getInstance().hasAccountCenter();
    }

    public void showAccountCenter() {
        CoreInnerSDK.getInstance().showAccountCenter();
    }

    public void submitExtraData(UserExtraData data) {
        CoreInnerSDK.getInstance().submitExtraData(data);
    }

    public void pay(PayParams params) {
        CoreInnerSDK.getInstance().pay(params);
    }

    public void queryAuthID(AuthUser.IAuthQueryListener listener) {
        CoreInnerSDK.getInstance().queryAuthID(listener);
    }

    public void queryAuthPhone(AuthUser.IAuthQueryListener listener) {
        CoreInnerSDK.getInstance().queryAuthPhone(listener);
    }

    public void userAuth(int type, AuthUser.IAuthBindListener listener) {
        CoreInnerSDK.getInstance().userAuth(type, listener);
    }

    public void getUserAuth() {
        CoreInnerSDK.getInstance().getUserAuth();
    }
}

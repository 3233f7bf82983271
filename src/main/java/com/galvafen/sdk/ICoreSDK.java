/*
 * Public contract of the SDK core, implemented by CoreInnerSDK. It covers initialization with the
 * game's config and result callback, login, payment, real-name and server-list requests, Activity
 * lifecycle forwarding, and read access to the channel, app and user values held in the shared
 * parameters. Results that CoreInnerSDK reports, such as real-name and server-list outcomes, reach
 * the game through the IGalvaFenSDKCallBack given to init.
 */
package com.galvafen.sdk;

import android.app.Activity;
import android.content.Intent;

import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.GalvaFenGameConfig;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.model.PayParams;
import com.galvafen.sdk.model.bean.UserType;

public interface ICoreSDK {

    void exit();

    String getAppId();

    String getAppKey();

    String getClientInfo();

    /**
     * In CoreInnerSDK this reads the first "_" part of the galvafen_channel value, 1000 when
     * absent, and throws if the params are missing.
     */
    int getCurrChannel();

    int getCurrFlag();

    String getMasterID();

    String getOpenId();

    /**
     * 获取SDK参数
     *
     * @deprecated
     * @return 参数信息
     */
    @Deprecated
    GalvaFenSDKParams getSdkParams();

    String getSdkUserExt();

    String getSdkUserId();

    void getUserAuth();

    boolean hasAccountCenter();

    boolean hasLogout();

    boolean hasSwitchLogin();

    void hideFloatMenu();

    /**
     * In CoreInnerSDK all three arguments must be non-null, and the Application's config loading
     * must already have run.
     */
    void init(Activity context, GalvaFenGameConfig galvafenParams, IGalvaFenSDKCallBack callback);

    boolean isDebug();

    void killProcess();

    void login();

    void logout();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRestart();

    void onResume();

    void onStart();

    void onStop();

    void pay(PayParams params);

    void queryAuthID(AuthUser.IAuthQueryListener queryListener);

    void queryAuthPhone(AuthUser.IAuthQueryListener queryListener);

    UserType queryUserType();

    void requestAvailableServer();

    void showAccountCenter();

    void showFloatMenu();

    void silenceLogin();

    void submitExtraData(UserExtraData extraData);

    void userAuth(int authType, AuthUser.IAuthBindListener bindListener);

}

/*
 * Implements the user-model interface by forwarding each call to the SdkFacade singleton. Login
 * opens the user center, exit opens the exit page, the account center opens the main menu, and
 * extra data goes to reportUserData. Both auth features report as enabled. Only queryUserAuth does
 * its own work: it sends an HTTP request and maps the answer to a result code.
 */
package com.galvafen.sdk.internal;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.model.IBaseModel;
import com.galvafen.sdk.utils.http.HttpUtils;

/**
 * 用户插件（类型 1）：把 UserManager 的调用交给 SdkFacade。
 * 与 SdkFacade 同包，因为要调用它的 init、bindAuth、queryAuth。
 */
public class DefaultUserModel implements IBaseModel {

    /**
     * 防沉迷查询返回的年龄段 age_type（下标）对应的结果码
     */
    private static final int[] AGE_TYPE_CODES = {
            GalvaFenCode.CODE_QUERY_AUTHENTICATION_EXISTENCE,  // 0 已实名
            GalvaFenCode.CODE_QUERY_AUTHENTICATION_JUVENILE,   // 1 儿童
            GalvaFenCode.CODE_QUERY_AUTHENTICATION_TEENAGERS,  // 2 青少年
            GalvaFenCode.CODE_QUERY_AUTHENTICATION_YOUTH,      // 3 青年（未成年）
            GalvaFenCode.CODE_QUERY_AUTHENTICATION_ADULTHOOD   // 4 成年
    };

    /**
     * Taken when the model is created, so every call goes to the same facade.
     */
    private final SdkFacade facade = SdkFacade.getInstance();

    /**
     * 插件创建即初始化 SDK 内部功能，init 报告 CODE_INIT_SUCCESS
     */
    public DefaultUserModel(Activity activity) {
        facade.init(CoreInnerSDK.getInstance().getSdkParams());
    }

    @Override
    public void login() {
        facade.openUserCenter();
    }

    @Override
    public void logout() {
        facade.logout();
    }

    @Override
    public void exit() {
        facade.openExitPage();
    }

    @Override
    public void showAccountCenter() {
        facade.openMainMenu();
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        facade.reportUserData(data);
    }

    @Override
    public void showFloatMenu() {
        facade.showFloatMenu();
    }

    @Override
    public void hideFloatMenu() {
        facade.hideFloatMenu();
    }

    @Override
    public boolean isUserAuthEnabled() {
        // Always true, and userAuth always forwards to the facade.
        return true;
    }

    @Override
    public void userAuth(int type, AuthUser.IAuthBindListener listener) {
        facade.bindAuth(type, listener);
    }

    @Override
    public boolean isQueryAuthEnabled() {
        return true;
    }

    @Override
    public void queryAuth(int type, AuthUser.IAuthQueryListener listener) {
        facade.queryAuth(type, listener);
    }

    /**
     * 向服务器查询已登录用户的年龄段，结果码经 CoreInnerSDK.onResult 回调给游戏；未登录时同 pay，只记日志
     */
    @Override
    public void queryUserAuth() {
        // When no user is logged in, the method returns without sending a request or calling back
        // to the game.
        if (!facade.isLoggedIn()) {
            return;
        }
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.Universal.ANTI_ADDICTION, new UserRequestParam(),
                new SDKCallback<JSONObject>() {
                    // Only onSuccess is overridden here; failures are left to SDKCallback's own
                    // handling.
                    @Override
                    public void onSuccess(JSONObject data) {
                        // age_type indexes AGE_TYPE_CODES directly, so its value is taken as 0 to
                        // 4; for example, 2 gives CODE_QUERY_AUTHENTICATION_TEENAGERS.
                        CoreInnerSDK.getInstance().onResult(AGE_TYPE_CODES[data.getIntValue("age_type")], "user auth");
                    }
                });
    }
}

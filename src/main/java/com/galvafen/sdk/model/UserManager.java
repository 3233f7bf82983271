/*
 * Lazily created singleton that forwards every user call to the plugin of type 1. The forwarding
 * methods call the plugin directly, so init must have returned true before any of them runs. The
 * has* checks are the only methods that test for the plugin, and they report availability purely
 * from whether it exists. silenceLogin and login reach the same plugin login, so the plugin alone
 * decides whether a page appears.
 */
package com.galvafen.sdk.model;

import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.component.PluginLoader;

/**
 * 用户管理：把登录、注销、账号中心、实名等调用交给用户插件（类型 1）
 */
public class UserManager {

    private static UserManager instance;

    private IBaseModel userPlugin;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 创建用户插件，插件创建时完成 SDK 内部初始化
     *
     * @return 插件是否创建成功
     */
    public boolean init() {
        // Calling init again replaces the held plugin with whatever createPlugin returns, null
        // included.
        userPlugin = PluginLoader.getInstance().createPlugin(1);
        return userPlugin != null;
    }

    public void login() {
        userPlugin.login();
    }

    /**
     * 静默登录：已登录过的用户不经登录页再次登录，同样交给插件的登录
     */
    public void silenceLogin() {
        userPlugin.login();
    }

    public void logout() {
        userPlugin.logout();
    }

    public void exit() {
        userPlugin.exit();
    }

    /**
     * 账号中心、注销与切换账号都由用户插件提供
     */
    public boolean hasAccountCenter() {
        return userPlugin != null;
    }

    public boolean hasLogout() {
        return userPlugin != null;
    }

    public boolean hasSwitchLogin() {
        return userPlugin != null;
    }

    public void showAccountCenter() {
        userPlugin.showAccountCenter();
    }

    public void submitExtraData(UserExtraData data) {
        userPlugin.submitExtraData(data);
    }

    public void showFloatMenu() {
        userPlugin.showFloatMenu();
    }

    public void hideFloatMenu() {
        userPlugin.hideFloatMenu();
    }

    /**
     * Returns false from the interface default unless the user plugin overrides it.
     */
    public boolean isUserAuthEnabled() {
        return userPlugin.isUserAuthEnabled();
    }

    public void userAuth(int type, AuthUser.IAuthBindListener listener) {
        userPlugin.userAuth(type, listener);
    }

    public boolean isQueryAuthEnabled() {
        return userPlugin.isQueryAuthEnabled();
    }

    public void queryAuth(int type, AuthUser.IAuthQueryListener listener) {
        userPlugin.queryAuth(type, listener);
    }

    public void queryUserAuth() {
        userPlugin.queryUserAuth();
    }
}

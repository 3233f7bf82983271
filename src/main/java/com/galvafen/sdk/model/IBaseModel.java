/*
 * Defines the calls a plugin can take. Every method has an empty default and the two enabled
 * checks return false, so any call a plugin does not override does nothing. A caller asking about
 * an auth feature the plugin does not provide gets false.
 */
package com.galvafen.sdk.model;

import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.bean.UserExtraData;

/**
 * 插件模型：PluginLoader 按 xy_plugin_config.xml 创建（构造函数参数为 Activity）。
 * UserManager 调用用户插件（类型 1），PayManager 调用支付插件（类型 2）；
 * 插件只覆盖它负责的调用，其余调用什么也不做。
 */
public interface IBaseModel {

    default void login() {
    }

    default void logout() {
    }

    default void exit() {
    }

    default void showAccountCenter() {
    }

    default void submitExtraData(UserExtraData data) {
    }

    default void showFloatMenu() {
    }

    default void hideFloatMenu() {
    }

    default boolean isUserAuthEnabled() {
        return false;
    }

    default void userAuth(int type, AuthUser.IAuthBindListener listener) {
    }

    default boolean isQueryAuthEnabled() {
        return false;
    }

    default void queryAuth(int type, AuthUser.IAuthQueryListener listener) {
    }

    /**
     * 防沉迷查询，结果以 GalvaFenCode.CODE_QUERY_AUTHENTICATION_* 回调
     */
    default void queryUserAuth() {
    }

    default void pay(PayParams params) {
    }
}

/*
 * Internal listener that is told the current user info whenever login or logout changes it.
 */
package com.galvafen.sdk;

import com.galvafen.sdk.common.IBaseListener;

/**
 * 用户信息变化监听：登录后收到用户信息JSON，登出时收到null或空串
 */
public interface IGalvaFenTokenListener extends IBaseListener {

    void onTokenCallback(String userInfo);
}

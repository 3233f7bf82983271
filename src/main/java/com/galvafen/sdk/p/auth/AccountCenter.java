/*
 * Lazily created singleton whose reset logs the session out locally by nulling the user, session
 * id and role id in SessionManager. No server call is made here.
 */
package com.galvafen.sdk.p.auth;

import com.galvafen.sdk.internal.manager.SessionManager;

/**
 * 账号会话
 */
public class AccountCenter {
    private static AccountCenter instance;

    public static AccountCenter getInstance() {
        if (instance == null) {
            instance = new AccountCenter();
        }
        return instance;
    }

    /**
     * 清空 SDK 会话：当前用户、session id 与角色 id
     */
    public void reset() {
        SessionManager.getInstance().setUser(null);
        SessionManager.getInstance().setSessionId(null);
        SessionManager.getInstance().setRoleId(null);
    }
}

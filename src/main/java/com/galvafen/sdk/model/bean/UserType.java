/*
 * Login state of the session user; LoginLauncher, for example, reads it to reuse a guest account.
 */
package com.galvafen.sdk.model.bean;

/**
 * 用户类型：未登录、正式玩家、游客
 */
public enum UserType {
    UN_LOGIN,
    NORMAL,
    GUEST
}

/*
 * Handles the user-info response by storing the second user extension in the session and then
 * sending it to listeners of both the user-info and the account-info event.
 */
package com.galvafen.sdk.internal.account;

import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.ViewEventType;

/**
 * 获取用户拓展信息2回调
 */
final class UserInfoCallback extends SDKCallback<UserEntity.UserExtend2> {
    @Override
    public void onSuccess(UserEntity.UserExtend2 userExtend2) {
        handleUserInfo(userExtend2);
    }

    /**
     * Null is dropped silently. The store happens before both notifications, so every handler
     * reads the same updated value from SessionManager.
     */
    public void handleUserInfo(UserEntity.UserExtend2 userExtend2) {
        if (userExtend2 == null) {
            return;
        }
        SessionManager.getInstance().setUserExtend2(userExtend2);
        EventManager.getInstance().notifyEvent(ViewEventType.userInfoEvent, userExtend2);
        EventManager.getInstance().notifyEvent(ViewEventType.extendEvent, userExtend2);
    }
}

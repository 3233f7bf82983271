/*
 * Handles the token-check response by storing the user extension in the session and then
 * broadcasting it as a token event.
 */
package com.galvafen.sdk.internal.account;

import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.ViewEventType;

final class TokenCheckCallback extends SDKCallback<UserEntity.UserExtend> {

    @Override
    public void onSuccess(UserEntity.UserExtend userExtend) {
        handleTokenCheck(userExtend);
    }

    /**
     * A null result returns early, so neither the session nor the listeners change. Storing comes
     * first so handlers can read the new value from SessionManager.
     */
    public void handleTokenCheck(UserEntity.UserExtend userExtend) {
        if (userExtend == null) {
            return;
        }
        SessionManager.getInstance().setUserExtend(userExtend);
        EventManager.getInstance().notifyEvent(ViewEventType.tokenEvent, userExtend);
    }
}

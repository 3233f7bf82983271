/*
 * Receives the login token registered by SdkFacade.initSdk. An empty token clears SessionManager's
 * user. A non-empty token is parsed as JSON into a UserEntity and handed to the facade, whose
 * server query stores it or throws.
 */
package com.galvafen.sdk.internal;

import com.alibaba.fastjson.JSON;
import com.galvafen.sdk.IGalvaFenTokenListener;
import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.SessionManager;

/**
 * token 回调：为空时清除当前用户，否则查询用户信息
 */
class TokenCallback implements IGalvaFenTokenListener {
    final SdkFacade facade;

    TokenCallback(SdkFacade facade) {
        this.facade = facade;
    }

    @Override
    public void onTokenCallback(String token) {
        if (StringUtils.isEmpty(token)) {
            SessionManager.getInstance().setUser(null);
        } else {
            // 封装数据
            UserEntity entity = JSON.parseObject(token, UserEntity.class);
            // 继续请求sdk后台 queryUserInfo
            facade.queryUserInfo(entity);
        }
    }
}

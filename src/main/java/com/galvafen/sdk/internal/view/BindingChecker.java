/*
 * Checks the stored user extensions against a list of required bindings and returns false at the
 * first one that is missing.
 */
package com.galvafen.sdk.internal.view;

import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.SessionManager;

/**
 * 绑定手机号，实名认证等绑定判断。
 */

public class BindingChecker {
    /**
     * 检查是否满足绑定需要
     *
     * @param reqBindings 请求条件（1：手机号，2：身份证，3：微信）
     * @return 结果
     */
    public static boolean meetsBindRequirements(int... reqBindings) {
        UserEntity.UserExtend userInfo = SessionManager.getInstance().getUserExtend();
        UserEntity.UserExtend2 userInfo2 = SessionManager.getInstance().getUserExtend2();
        // With no arguments the loop is skipped and the result is true, and unknown codes are
        // ignored. Because of short-circuiting, userInfo is read only for codes 1 and 2, and
        // userInfo2 only for code 3. Example: (1, 3) with a phone set but no WeChat binding
        // returns false at 3.
        for (int reqBinding : reqBindings) {
            if ((reqBinding == 1 && StringUtils.isEmpty(userInfo.getAuthPhone()))
                    || reqBinding == 2 && StringUtils.isEmpty(userInfo.getIdCard())
                    || reqBinding == 3 && !userInfo2.isBindWx()) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Puts a user into the SessionManager singleton and asks BindingChecker whether that user meets
 * the requested bindings. With no arguments, or with an unknown number such as 9, the check
 * passes. Each known number needs its own binding: a non-empty phone, an ID card, or the WeChat
 * flag in the second extension.
 */
package com.galvafen.sdk.internal.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which bindings (1 phone, 2 ID card, 3 WeChat) the session's user meets. */
@RunWith(RobolectricTestRunner.class)
public class BindingCheckerTest {

    /**
     * Replaces the whole session user, so phone, ID card and second extension never carry over
     * from an earlier call to the shared singleton.
     */
    private static void session(String phone, String idCard, UserEntity.UserExtend2 extend2) {
        UserEntity.UserExtend extend = new UserEntity.UserExtend();
        extend.setUserName("u");
        extend.setAuthPhone(phone);
        extend.setIdCard(idCard);
        UserEntity user = new UserEntity();
        user.setUserExtend(extend);
        user.setUserExtend2(extend2);
        SessionManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().setUser(user);
    }

    @Test
    public void eachRequestedBindingMustBePresent() {
        session("", "110101199001011234", null);
        assertTrue(BindingChecker.meetsBindRequirements());
        assertTrue(BindingChecker.meetsBindRequirements(2, 9));
        assertFalse(BindingChecker.meetsBindRequirements(2, 1));
        // the first unmet binding ends the check before the missing award account is read
        assertFalse(BindingChecker.meetsBindRequirements(1, 3));

        // This same object stays in the session, so setBindWx below changes what the checker reads
        // without another session call.
        UserEntity.UserExtend2 wx = new UserEntity.UserExtend2();
        session("13800138000", null, wx);
        assertTrue(BindingChecker.meetsBindRequirements(1));
        assertFalse(BindingChecker.meetsBindRequirements(1, 2));
        assertFalse(BindingChecker.meetsBindRequirements(3));
        wx.setBindWx(true);
        assertTrue(BindingChecker.meetsBindRequirements(1, 3));
    }
}

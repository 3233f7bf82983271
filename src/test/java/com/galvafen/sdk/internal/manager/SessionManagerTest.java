/*
 * Checks how SessionManager reports the user type. With no user it is UN_LOGIN; setUserType(1)
 * gives GUEST and -1 gives UN_LOGIN. setUser reads type and bind flag from the user's extension: a
 * guest (type 1) with isBind 0 stays GUEST, a bound guest counts as NORMAL, and type 0 is NORMAL
 * whatever was set before.
 */
package com.galvafen.sdk.internal.manager;

import static org.junit.Assert.assertEquals;

import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.model.bean.UserType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored user type (guest, normal, not logged in) and what setUser stores. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Builds a user whose extension holds only a name, a user type and a bind flag, with every
     * other field left unset.
     */
    private static UserEntity user(String name, int userType, int isBind) {
        UserEntity.UserExtend extend = new UserEntity.UserExtend();
        extend.setUserName(name);
        extend.setUserType(userType);
        extend.setIsBind(isBind);
        UserEntity user = new UserEntity();
        user.setUserExtend(extend);
        return user;
    }

    @Test
    public void userTypeFollowsAccountKindAndPhoneBinding() {
        SessionManager session = new SessionManager();
        session.setApplication(RuntimeEnvironment.getApplication());
        assertEquals(UserType.UN_LOGIN, session.getUserType());
        session.setUserType(1);
        assertEquals(UserType.GUEST, session.getUserType());

        session.setUser(user("guest1", 1, 0));
        assertEquals(UserType.GUEST, session.getUserType());
        assertEquals("guest1", session.getUsername());
        // Same guest type, but isBind 1 turns the reported type into NORMAL.
        session.setUser(user("guest2", 1, 1));
        assertEquals(UserType.NORMAL, session.getUserType());
        session.setUserType(-1);
        assertEquals(UserType.UN_LOGIN, session.getUserType());
        session.setUser(user("acct", 0, 0));
        assertEquals(UserType.NORMAL, session.getUserType());
        assertEquals("acct", session.getUsername());
    }
}

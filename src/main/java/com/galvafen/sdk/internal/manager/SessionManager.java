/*
 * Holds the current user in memory along with the session and role ids. Username, password and
 * user type are persisted to shared preferences through GalvaFenSharedPUtils, using the
 * application given to setApplication, which must be called before any of those accessors. setUser
 * with a non-null user copies the name and type from its UserExtend and publishes the user through
 * EventManager. The user type is stored as a UserType enum name and read back with valueOf.
 */
package com.galvafen.sdk.internal.manager;

import android.app.Application;

import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.common.utils.GalvaFenSharedPUtils;
import com.galvafen.sdk.model.bean.UserType;
import com.galvafen.sdk.internal.entity.UserEntity;

/**
 * 玩家会话管理者
 */
public class SessionManager {
    private static SessionManager instance = null;
    /**
     * Null until a token is processed, and set back to null on an empty token; getUserExtend and
     * getUserExtend2 dereference it directly.
     */
    private UserEntity user;  // 用户信息
    private String sessionId;           // session
    private String roleId;              // 角色 id

    private Application application;    // app

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setUser(UserEntity user) {
        this.user = user;

        // Username and type are saved after the field is set, because setUserType reads
        // getUserExtend from this user.
        if (user != null) {
            // 保存用户名与用户类型
            setUsername(getUserExtend().getUserName());
            setUserType(getUserExtend().getUserType());
            // 发布登录事件
            EventManager.getInstance().put(UserEntity.class, this.user);
        }
    }

    public UserEntity getUser() {
        return this.user;
    }

    public UserEntity.UserExtend getUserExtend() {
        return user.getUserExtend();
    }

    public UserEntity.UserExtend2 getUserExtend2() {
        return user.getUserExtend2();
    }

    public void setUserExtend(UserEntity.UserExtend userExtend) {
        if (user != null) {
            user.setUserExtend(userExtend);
        }
    }

    public void setUserExtend2(UserEntity.UserExtend2 userExtend2) {
        if (user != null) {
            user.setUserExtend2(userExtend2);
        }
    }

    public void setUsername(String username) {
        // Written under a fixed key, so each call replaces the previous username; an empty string
        // is what logout writes.
        GalvaFenSharedPUtils.putString(application,
                "galvafen_key_username",
                username);
    }

    public String getUsername() {
        return GalvaFenSharedPUtils.getString(application,
                "galvafen_key_username",
                "");
    }

    public void setPassword(String password) {
        GalvaFenSharedPUtils.putString(application,
                "galvafen_key_password",
                password);
    }

    public String getPassword() {
        return GalvaFenSharedPUtils.getString(application,
                "galvafen_key_password", "");
    }

    /**
     * Example: type 1 with a non-null user whose isBind is 1 stores NORMAL; type 1 with no user or
     * isBind other than 1 stores GUEST; 0 stores NORMAL; any other value, such as the -1 from
     * logout, stores UN_LOGIN.
     */
    public void setUserType(int type) {
        if (type == 1) {
            if (user != null && getUserExtend().getIsBind() == 1) {
                // 绑定了，并且登录了，才是正式玩家
                GalvaFenSharedPUtils.putString(application,
                        "galvafen:user:type:new", UserType.NORMAL.name());
            } else {
                GalvaFenSharedPUtils.putString(application,
                        "galvafen:user:type:new", UserType.GUEST.name());
            }
        } else if (type == 0) {
            GalvaFenSharedPUtils.putString(application,
                    "galvafen:user:type:new", UserType.NORMAL.name());
        } else {
            GalvaFenSharedPUtils.putString(application,
                    "galvafen:user:type:new", UserType.UN_LOGIN.name());
        }
    }

    public UserType getUserType() {
        String type = GalvaFenSharedPUtils.getString(application, "galvafen:user:type:new", "");
        // An empty or missing value means UN_LOGIN; otherwise the stored text must be an exact
        // enum name for valueOf to succeed, which holds for everything setUserType writes.
        if (StringUtils.isEmpty(type)) {
            return UserType.UN_LOGIN;
        } else {
            return UserType.valueOf(type);
        }
    }

    public boolean hasUser() {
        // Reflects only the in-memory user, not the persisted type, so the two can disagree after
        // logout.
        return user != null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRoleId() {
        return roleId;
    }

    /**
     * Set from reported role data only when the id is non-empty.
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}

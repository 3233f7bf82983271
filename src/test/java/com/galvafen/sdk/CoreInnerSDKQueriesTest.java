/*
 * Checks CoreInnerSDK's query methods, first against the demo's configuration and then against
 * users held by the local SdkServer. A first guest login fills in openId, the user id and the ext
 * data. Changing the server's record and logging in again shows that the flags come from each new
 * login. The float menu calls add and remove the floating ball window.
 */
package com.galvafen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.model.bean.UserType;
import com.galvafen.sdk.p.view.fragment.login.LoginLauncher;
import com.galvafen.server.SdkServer;

import org.junit.Test;

/** What a game asks CoreInnerSDK before and after a guest logs in. */
public class CoreInnerSDKQueriesTest extends SdkTestBase {

    private void guestLogin(MainActivity demo, int nth) {
        LoginLauncher.launch(demo);
        // Counts only successful login callbacks ("login 1 ..."), so nth waits for the nth login
        // rather than any one.
        waitUntil(() -> game.calls.stream().filter(c -> c.startsWith("login 1")).count() == nth);
    }

    @Test
    public void queriesAnswerFromTheConfigAndTheSignedInUser() {
        MainActivity demo = launchDemo();
        CoreInnerSDK sdk = CoreInnerSDK.getInstance();
        assertEquals("10001", sdk.getAppId());
        assertEquals("demo_app_key", sdk.getAppKey());
        assertNull(sdk.getOpenId());
        assertEquals(UserType.UN_LOGIN, sdk.queryUserType());
        assertFalse(sdk.isFcmWhiteList());
        // Before any login there is no openid, the user type is UN_LOGIN and there is no
        // whitelist, while the menu features are already enabled.
        assertTrue(sdk.hasAccountCenter() && sdk.hasLogout() && sdk.hasSwitchLogin());

        guestLogin(demo, 1);
        SdkServer.User guest = server.user(sdk.getOpenId());
        assertEquals(guest.openId, sdk.getSdkUserId());
        assertEquals(guest.username, JSON.parseObject(sdk.getSdkUserExt()).getString("userName"));
        assertEquals(UserType.GUEST, sdk.queryUserType());
        assertFalse(sdk.isWhiteIP());

        // These are changed only on the server; they reach the SDK through the second login, and
        // whitelisting turns the guest into a NORMAL user.
        guest.isFcmWhiteList = 1;
        guest.whiteIP = true;
        guestLogin(demo, 2);
        assertTrue(sdk.isFcmWhiteList() && sdk.isWhiteIP());
        assertEquals(UserType.NORMAL, sdk.queryUserType());

        waitUntil(() -> floatingBall(demo) != null);
        sdk.hideFloatMenu();
        // The ball is gone right after hide, while after show the test polls until it is back.
        assertNull(floatingBall(demo));
        sdk.showFloatMenu();
        waitUntil(() -> floatingBall(demo) != null);
    }
}

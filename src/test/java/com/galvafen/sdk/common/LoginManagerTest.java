/*
 * Calls LoginManager.dispatchResult directly with raw result codes and checks the strings the
 * recording callback receives. The shared singleton from getInstance reports to the test base's
 * game callback. newManager builds a second instance through the declared no-argument constructor
 * made accessible, so its init count and callback start fresh. The expected strings give the
 * mapping: 100001 and 100002 become init, 100004 and 100005 login, 1000016 logout, the pay and
 * auth codes pass through, and -1 becomes exit.
 */
package com.galvafen.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.RecordingCallBack;
import com.galvafen.sdk.SdkTestBase;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** LoginManager.dispatchResult: how each SDK result code reaches the game's callback. */
public class LoginManagerTest extends SdkTestBase {
    private LoginManager manager;

    @Before
    public void setUp() {
        manager = LoginManager.getInstance();
    }

    private static LoginManager newManager() throws Exception {
        Constructor<LoginManager> ctor = LoginManager.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    @Test
    public void initIsCountedAndReportedOnce() throws Exception {
        // One success and one failure give a single init 0 report: the result comes once two init
        // results are counted, and here one of them failed.
        manager.dispatchResult(100001, "init success!");
        manager.dispatchResult(100002, "remote config failed");
        assertEquals(Arrays.asList("init 0 init final"), game.calls);

        // A fresh instance is needed here because the singleton has already made its one init
        // report.
        LoginManager twice = newManager();
        RecordingCallBack other = new RecordingCallBack();
        twice.setTargetCallBack(other);
        twice.dispatchResult(100001, "");
        // The first two successes already give init 1; the third success and the later failure add
        // no further report.
        twice.dispatchResult(100001, "");
        twice.dispatchResult(100001, "");
        twice.dispatchResult(100002, "");
        assertEquals(Arrays.asList("init 1 init success"), other.calls);
    }

    @Test
    public void loginFailuresReportZeroWithLoggedInFlag() {
        manager.dispatchResult(100004, "bad password");
        // The flag is set between the two failures, so the last field of each entry shows the
        // loggedIn state at dispatch time.
        manager.setLoggedIn(true);
        manager.dispatchResult(100005, "token failed");
        assertEquals(Arrays.asList("login 0 bad password   false", "login 0 token failed   true"), game.calls);
    }

    @Test
    public void logoutClearsTheUserBeforeTheCallback() {
        CoreInnerSDK.getInstance().setUserInfo("{\"openid\":\"u1\",\"token\":\"t1\"}");
        assertEquals("u1", CoreInnerSDK.getInstance().getOpenId());
        manager.setLoggedIn(true);
        // By the time the logout callback runs, the openId taken from the JSON user info is gone
        // and isLoggedIn has turned false.
        manager.dispatchResult(1000016, "logout");
        assertNull(CoreInnerSDK.getInstance().getOpenId());
        assertEquals(false, manager.isLoggedIn());
        assertEquals("logout 1 logout", game.last());
    }

    @Test
    public void payAuthAndExitCodesAreForwardedUnchanged() {
        for (int code : new int[] {100009, 1000010, 1000011, 1000012}) {
            manager.dispatchResult(code, "m" + code);
        }
        for (int code : new int[] {1000050, 1000051, 1000052, 1000053, 1000054}) {
            manager.dispatchResult(code, "");
        }
        // -1 yields exit 1, while 42 matches no case and adds nothing to the list.
        manager.dispatchResult(-1, "");
        manager.dispatchResult(42, "unknown");
        assertEquals(Arrays.asList("pay 100009 m100009", "pay 1000010 m1000010", "pay 1000011 m1000011",
                "pay 1000012 m1000012", "auth 1000050", "auth 1000051", "auth 1000052", "auth 1000053",
                "auth 1000054", "exit 1"), game.calls);
    }

    @Test
    public void aMissingCallbackThrowsForAnyCode() throws Exception {
        LoginManager bare = newManager();
        // Even a code with no handler checks the callback first, so a null callback fails with
        // this message before anything is dispatched.
        bare.setTargetCallBack(null);
        try {
            bare.dispatchResult(42, "unknown");
            fail();
        } catch (NullPointerException expected) {
            assertEquals("The callback is null ,please invoke setTargetCallBack", expected.getMessage());
        }
    }
}

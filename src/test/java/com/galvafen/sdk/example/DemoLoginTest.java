/*
 * Logs in through the demo's login button and checks what reaches the game and the session. Under
 * Robolectric a started activity is only recorded, so clickLoginOpensPage catches that intent and
 * builds the login page itself. signIn then types and clicks on that page. waitForLogin waits on
 * game.calls because the login result arrives after the click returns. Each test starts with
 * launchDemo and keeps the demo page in the demo field for these helpers.
 */
package com.galvafen.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.fragment.login.LoginFragment;
import com.galvafen.sdk.model.bean.UserType;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.server.SdkServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login from the demo's button (page, guest, again without the page) and logout. */
public class DemoLoginTest extends SdkTestBase {
    /**
     * Set at the start of each test; the helpers click on this page.
     */
    private MainActivity demo;

    /** btn_login with nobody signed in opens the login page (202); returns it running. */
    private GalvaFenMainActivity clickLoginOpensPage() {
        demo.findViewById(R.id.btn_login).performClick();
        // getNextStartedActivity also removes the intent it returns, so a later null check sees
        // only new starts.
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(GalvaFenMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(202, intent.getIntExtra("MAIN_ACTION_MAKE", -1));
        // The page is built and set up here because Robolectric does not open activities from a
        // started intent by itself.
        GalvaFenMainActivity page = Robolectric.buildActivity(GalvaFenMainActivity.class, intent).setup().get();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        return page;
    }

    private void signIn(GalvaFenMainActivity page, String account, String password) {
        ((EditText) page.findViewById(R.id.account_name)).setText(account);
        ((EditText) page.findViewById(R.id.password)).setText(password);
        page.findViewById(R.id.login).performClick();
    }

    /** Waits for the game's nth login result. */
    private String waitForLogin(int nth) {
        // Counts only the login entries, so init or other recorded callbacks do not shift which
        // one is the nth.
        waitUntil(() -> game.calls.stream().filter(c -> c.startsWith("login")).count() == nth);
        // skip(nth - 1) picks the nth login; for nth 2 it skips the first. The wait above makes
        // sure that entry exists.
        return game.calls.stream().filter(c -> c.startsWith("login")).skip(nth - 1).findFirst().get();
    }

    @Test
    public void accountLoginOnThePageSignsInShowsTheBallAndLaterLogsInWithoutThePage() {
        demo = launchDemo();
        GalvaFenMainActivity page = clickLoginOpensPage();
        signIn(page, SdkServer.DEMO_USERNAME, SdkServer.DEMO_PASSWORD);
        String login = waitForLogin(1);
        SdkServer.User user = server.user(SdkServer.DEMO_USERNAME);
        // The trailing false is the loggedIn flag of a first login from the page.
        assertEquals("login 1 Login success " + user.openId + " " + user.token + " false", login);
        assertEquals(user.openId, SessionManager.getInstance().getUser().getOpenId());
        assertEquals(UserType.NORMAL, SessionManager.getInstance().getUserType());
        // A successful login closes the page.
        assertTrue(page.isFinishing());
        // The floating ball shows up only after the login result, hence the wait.
        waitUntil(() -> floatingBall(demo) != null);

        demo.findViewById(R.id.btn_login).performClick();
        // With a session already open, a second click opens no page and reports the login again,
        // now with the flag true.
        assertNull(shadowOf(demo).getNextStartedActivity());
        login = waitForLogin(2);
        assertEquals("login 1 Login success " + user.openId + " " + user.token + " true", login);
    }

    @Test
    public void guestButtonSignsInAGuestWhoLaterLogsInAgainWithoutThePage() {
        demo = launchDemo();
        clickLoginOpensPage().findViewById(R.id.guest_login).performClick();
        String login = waitForLogin(1);
        // The guest is looked up on the server by the openId the SDK now holds, so its token can
        // be compared with the reported one.
        SdkServer.User guest = server.user(CoreInnerSDK.getInstance().getOpenId());
        assertTrue(guest.guest);
        assertEquals("login 1 Login success " + guest.openId + " " + guest.token + " false", login);
        assertEquals(UserType.GUEST, SessionManager.getInstance().getUserType());

        demo.findViewById(R.id.btn_login).performClick();
        assertNull(shadowOf(demo).getNextStartedActivity());
        login = waitForLogin(2);
        assertEquals("login 1 Login success " + guest.openId + " " + guest.token + " true", login);
    }

    @Test
    public void logoutClearsTheUserHidesTheBallAndResetsTheUserType() {
        demo = launchDemo();
        signIn(clickLoginOpensPage(), SdkServer.DEMO_USERNAME, SdkServer.DEMO_PASSWORD);
        waitForLogin(1);
        waitUntil(() -> floatingBall(demo) != null);
        View ball = floatingBall(demo);

        demo.findViewById(R.id.btn_logout).performClick();
        assertEquals("logout 1 logout success!", game.last());
        assertNull(CoreInnerSDK.getInstance().getOpenId());
        // The ball kept from before the logout must no longer be attached to a window.
        assertFalse(ball.isAttachedToWindow());
        assertEquals(UserType.UN_LOGIN, SessionManager.getInstance().getUserType());
        // After logout the button opens the login page again.
        clickLoginOpensPage();
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordFailsWithAToast() {
        demo = launchDemo();
        GalvaFenMainActivity page = clickLoginOpensPage();
        TextView tip = page.findViewById(R.id.tip_msg);
        signIn(page, "", SdkServer.DEMO_PASSWORD);
        // An empty field is caught on the page with a tip and reports no login; that is why
        // waitForLogin(1) below still finds the wrong-password result as the first.
        assertEquals("请输入账号", tip.getText().toString());
        signIn(page, SdkServer.DEMO_USERNAME, "");
        assertEquals("请输入密码", tip.getText().toString());

        signIn(page, SdkServer.DEMO_USERNAME, "wrong");
        assertEquals("login 0 密码错误   false", waitForLogin(1));
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the page open for another try and sets no openId.
        assertFalse(page.isFinishing());
        assertNull(CoreInnerSDK.getInstance().getOpenId());
    }
}

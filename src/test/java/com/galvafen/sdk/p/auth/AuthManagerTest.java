/*
 * Exercises real-name binding and query in the SDK, both through the demo's dialog buttons and
 * through AuthManager directly. choose clicks a demo button, picks a dialog button, optionally
 * fills the page that opens, and returns the next line the demo logs under the MainActivity tag,
 * cut after "返回信息>>". Phone binding waits for the test server's code for that number. Afterwards
 * the server's user record or the SessionManager's extend data is checked. The last test shows
 * that bind fails without a page before login or for an unknown type, and that leaving an opened
 * page early reports one failure.
 */
package com.galvafen.sdk.p.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.server.SdkServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Real-name binding and query from the demo's buttons, and the page bind opens per type. */
public class AuthManagerTest extends SdkTestBase {
    /**
     * The same ID number is typed on every id-card page and compared after binding.
     */
    private static final String ID_CARD = "110101199001011234";
    /**
     * Set by logIn; the query test writes its auth fields straight onto the server record.
     */
    private SdkServer.User user;

    private MainActivity loggedInDemo() {
        return logIn(launchDemo());
    }

    private MainActivity logIn(MainActivity demo) {
        user = server.addUser("auth" + System.nanoTime(), "pw");
        logIn(demo, user);
        return demo;
    }

    /** Clicks a demo button, then a button of the dialog it shows; gives the demo's next log line. */
    private static String choose(MainActivity demo, int button, int which, Runnable onPage) {
        // The log count is taken before the click, so the new line is the one at index logs even
        // when lines from earlier choose calls remain.
        int logs = demoLogs().size();
        demo.findViewById(button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        // Runs the posted main-thread work so that the page the choice starts exists before onPage
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        if (onPage != null) {
            onPage.run();
        }
        waitUntil(() -> demoLogs().size() > logs);
        // The greedy .* removes everything up to the last "返回信息>>", so a line ending
        // "返回信息>>onBind# 绑定成功" gives "onBind# 绑定成功".
        return demoLogs().get(logs).msg.replaceFirst(".*返回信息>>", "");
    }

    private static List<ShadowLog.LogItem> demoLogs() {
        return ShadowLog.getLogsForTag("MainActivity");
    }

    private static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Fills the phone and the code the server sent to it. */
    private static void phone(Activity page, String phone) {
        type(page, R.id.phone_number, phone);
        // The captcha request reaches the server asynchronously; the code is only typed once the
        // server holds one for this phone.
        page.findViewById(R.id.get_captcha).performClick();
        waitUntil(() -> server.phoneCode(phone) != null);
        type(page, R.id.verify_code, server.phoneCode(phone));
    }

    private static void idCard(Activity page) {
        type(page, R.id.user_name, "张三");
        type(page, R.id.id_card, ID_CARD);
    }

    @Test
    public void bindingBothFromTheDemoReachesTheListenerAndTheSession() {
        MainActivity demo = loggedInDemo();
        // Neutral binds phone and ID card together on the page startedPage takes as 204.
        String printed = choose(demo, R.id.btn_user_auth, AlertDialog.BUTTON_NEUTRAL, () -> {
            Activity page = startedPage(204).get();
            phone(page, "13800000001");
            idCard(page);
            page.findViewById(R.id.phone_bind).performClick();
        });
        assertEquals("onBind# 绑定成功", printed);
        // The session is updated after the listener is answered, so the test waits for it.
        waitUntil(() -> "13800000001".equals(SessionManager.getInstance().getUserExtend().getAuthPhone()));
        assertEquals(ID_CARD, SessionManager.getInstance().getUserExtend().getIdCard());
    }

    @Test
    public void phoneAloneAndIdCardAloneBindFromTheDemoDialog() {
        MainActivity demo = loggedInDemo();
        assertEquals("onBind# 绑定成功", choose(demo, R.id.btn_user_auth, AlertDialog.BUTTON_POSITIVE, () -> {
            Activity page = startedPage(206).get();
            phone(page, "13800000002");
            page.findViewById(R.id.phone_bind).performClick();
        }));
        assertEquals("onBind# 绑定成功", choose(demo, R.id.btn_user_auth, AlertDialog.BUTTON_NEGATIVE, () -> {
            // The id-card bind must not clear the phone bound just before, which the joined check
            // below confirms on the same server user.
            Activity page = startedPage(205).get();
            idCard(page);
            page.findViewById(R.id.id_card_bind).performClick();
        }));
        assertEquals("13800000002 " + ID_CARD, user.authPhone + " " + user.idCard);
    }

    @Test
    public void queryAnswersNotBoundThenTheBoundValue() {
        MainActivity demo = loggedInDemo();
        // An unbound query prints 未绑定 with an empty value after the colon.
        assertEquals("onQuery#手机 未绑定 phone:", choose(demo, R.id.btn_query_user_auth, AlertDialog.BUTTON_POSITIVE, null));
        assertEquals("onQuery#身份证 未绑定 idcard:", choose(demo, R.id.btn_query_user_auth, AlertDialog.BUTTON_NEGATIVE, null));
        // Changing the server record directly, without any binding page, is enough for the query
        // to report the values as bound.
        user.authPhone = "13800000003";
        user.idCard = ID_CARD;
        assertEquals("onQuery#手机 已绑定 phone:13800000003",
                choose(demo, R.id.btn_query_user_auth, AlertDialog.BUTTON_POSITIVE, null));
        assertEquals("onQuery#身份证 已绑定 idcard:" + ID_CARD,
                choose(demo, R.id.btn_query_user_auth, AlertDialog.BUTTON_NEGATIVE, null));
    }

    @Test
    public void bindOpensThePageOfItsTypeAndFailsOtherwise() {
        List<Integer> results = new ArrayList<>();
        MainActivity demo = launchDemo();
        // Called before any login: fails at once.
        AuthManager.getInstance().bind(demo, AuthUser.Auth.AUTH_TYPE_PHONE, results::add);
        logIn(demo);
        // Type 4 is none of the three types in pages, so it fails even after login.
        AuthManager.getInstance().bind(demo, 4, results::add);
        // Neither failed call started a page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(List.of(AuthUser.Status.AUTH_BIND_FAIL, AuthUser.Status.AUTH_BIND_FAIL), results);

        // Each bind type paired with the number startedPage expects for the page it opens.
        int[][] pages = {{AuthUser.Auth.AUTH_TYPE_PHONE, 206}, {AuthUser.Auth.AUTH_TYPE_ID, 205},
                {AuthUser.Auth.AUTH_TYPE_PHONE_AND_ID, 204}};
        for (int[] typeAndPage : pages) {
            // Cleared each round so that each round checks exactly one answer.
            results.clear();
            AuthManager.getInstance().bind(demo, typeAndPage[0], results::add);
            // Leaving the page before the server answered is a failed bind, reported once.
            startedPage(typeAndPage[1]).pause().stop().destroy();
            // A success that arrives after the page is gone changes nothing: the list still holds
            // only the one failure.
            AuthManager.getInstance().onBindResult(AuthUser.Status.AUTH_BIND_SUCCESS);
            assertEquals(List.of(AuthUser.Status.AUTH_BIND_FAIL), results);
        }
    }
}

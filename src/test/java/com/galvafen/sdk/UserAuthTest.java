package com.galvafen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;
import com.galvafen.server.SdkServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The demo's anti-addiction button (getUserAuth) answers the game's onUserAuthResult. */
public class UserAuthTest extends SdkTestBase {

    private MainActivity loggedInDemo(SdkServer.User user) {
        MainActivity demo = launchDemo();
        logIn(demo, user);
        // Drops the init and login callbacks recorded so far, so game.last() and game.calls.size()
        // below see only the button's answer.
        game.calls.clear();
        return demo;
    }

    private SdkServer.User newUser() {
        // System.nanoTime in the name gives each call its own account name on the server.
        return server.addUser("fcm" + System.nanoTime(), "pw");
    }

    @Test
    public void realNameCheckOffAnswersAdulthoodAtOnce() {
        // The finally puts the switch back to 1 even if the click throws, so the later tests run
        // with real-name checking on.
        server.variableSetting().put("checkRealName", 0);
        try {
            launchDemo().findViewById(R.id.btn_anti_addiction).performClick();
        } finally {
            server.variableSetting().put("checkRealName", 1);
        }
        assertEquals("auth 1000054", game.last());
    }

    @Test
    public void whiteListedUserIsAdultAtOnce() {
        SdkServer.User user = newUser();
        user.isFcmWhiteList = 1;
        loggedInDemo(user).findViewById(R.id.btn_anti_addiction).performClick();
        assertEquals("auth 1000054", game.last());
    }

    @Test
    public void beforeLoginNothingIsAsked() {
        launchDemo().findViewById(R.id.btn_anti_addiction).performClick();
        assertEquals("init 1 init success", game.last());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("请先登录！")));
    }

    @Test
    public void otherwiseNoIdCardIsRefusedAndABoundOneGivesTheCodeOfItsAgeBand() {
        SdkServer.User user = newUser();
        MainActivity demo = loggedInDemo(user);
        long before = refusals();
        demo.findViewById(R.id.btn_anti_addiction).performClick();
        // With no id card, refusals() grows and no callback is made; waiting for that growth shows
        // the request has finished before the size check.
        waitUntil(() -> refusals() > before);
        assertEquals(0, game.calls.size());
        int[][] ageAndCode = {{5, 1000051}, {12, 1000052}, {17, 1000053}, {30, 1000054}};
        for (int[] row : ageAndCode) {
            // The birth date is row[0] years and one more day ago, in yyyyMMdd form, so the
            // birthday was yesterday; for row {17, 1000053} the user has just turned 17 and
            // expects 1000053.
            user.idCard = "110101" + LocalDate.now().minusYears(row[0]).minusDays(1)
                    .format(DateTimeFormatter.BASIC_ISO_DATE) + "1234";
            demo.findViewById(R.id.btn_anti_addiction).performClick();
            // The answer arrives only after the click returns, so right after it nothing is
            // recorded yet.
            assertEquals(null, game.last());
            waitUntil(() -> !game.calls.isEmpty());
            // remove(0) empties the list again, so the next row's wait sees only its own answer.
            assertEquals("auth " + row[1], game.calls.remove(0));
        }
    }
}

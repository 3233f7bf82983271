/*
 * Logs a fresh server user in, opens a bind page through GalvaFenGameSDK.userAuth and types into
 * its fields. Input the page can judge alone is refused with a tip and never sent: an empty or
 * short phone number, or a missing code, name or ID card. A request the server refuses reports
 * AUTH_BIND_FAIL once, shows the server's message as the only toast and closes the page. The
 * user's stored phone and ID card show what the server accepted.
 */
package com.galvafen.sdk.internal.view.fragment.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvafen.sdk.GalvaFenGameSDK;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.example.R;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.server.SdkServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bind pages refuse bad input on the page, send nothing, and report the server's refusals. */
public class BindPagesTest extends SdkTestBase {
    /**
     * Every status the userAuth listener received, in order; a refusal must leave exactly one.
     */
    private final List<Integer> results = new ArrayList<>();
    private SdkServer.User user;

    /** Logs a new user in and opens the bind page of this type through the public API. */
    private Activity bindPage(int type) {
        // nanoTime keeps the name unique, because the server keeps its users across tests.
        user = server.addUser("bind" + System.nanoTime(), "pw");
        logIn(launchDemo(), user);
        GalvaFenGameSDK.getInstance().userAuth(type, results::add);
        // userAuth starts the page by intent, so the intent is taken from the application and the
        // activity is built from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GalvaFenMainActivity.class, intent).setup().get();
    }

    /** Fills the fields (view id, text pairs), clicks the button and gives the page's tip. */
    private static String submit(Activity page, int button, Object... fields) {
        // fields alternates view id and text, so an odd count fails on the missing text; fields
        // not named keep the text left by earlier submits.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) page.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        page.findViewById(button).performClick();
        return ((TextView) page.findViewById(R.id.tip_msg)).getText().toString();
    }

    private void assertRefusedByServer(Activity page, String toast) {
        // The listener is only called once the server has replied, so the test waits before
        // checking the list.
        waitUntil(() -> !results.isEmpty());
        assertEquals(List.of(AuthUser.Status.AUTH_BIND_FAIL), results);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // One toast: none of the refused inputs reached the server.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(page.isFinishing());
    }

    @Test
    public void phonePageRefusesBadNumbersAndReportsAWrongCode() {
        Activity page = bindPage(AuthUser.Auth.AUTH_TYPE_PHONE);
        assertEquals("请输入手机号", submit(page, R.id.get_captcha));
        assertEquals("请输入11位手机号", submit(page, R.id.get_captcha, R.id.phone_number, "1380000000"));
        // The short number typed before is still in its field, so the bind button refuses it
        // before looking at the code.
        assertEquals("请输入11位手机号", submit(page, R.id.phone_bind, R.id.verify_code, "123456"));
        assertEquals("请输入验证码", submit(page, R.id.phone_bind, R.id.phone_number, "13800000010",
                R.id.verify_code, ""));
        // The 11-digit number from the previous submit is still filled in, so this request reaches
        // the server.
        submit(page, R.id.get_captcha);
        waitUntil(() -> "验证码已发送".equals(((TextView) page.findViewById(R.id.tip_msg)).getText().toString()));
        assertTrue(results.isEmpty());
        // Codes are six digits from 100000, so this one is always wrong.
        submit(page, R.id.phone_bind, R.id.verify_code, "000000");
        assertRefusedByServer(page, "验证码错误");
        // Still empty: the wrong code left the user's phone unbound.
        assertEquals("", user.authPhone);
    }

    @Test
    public void idCardPageRefusesEmptyFieldsAndShortNumbersAndSendsNothing() {
        Activity page = bindPage(AuthUser.Auth.AUTH_TYPE_ID);
        // The ID card is filled but the name is not, so the name tip comes first.
        assertEquals("请输入姓名", submit(page, R.id.id_card_bind, R.id.id_card, "110101199001011234"));
        assertEquals("请输入身份证号", submit(page, R.id.id_card_bind, R.id.user_name, "张三", R.id.id_card, ""));
        // The name typed before stays, so only the 17-digit number is refused here.
        assertEquals("请输入18位身份证号", submit(page, R.id.id_card_bind, R.id.id_card, "11010119900101123"));
        // A refused request sent earlier would have reported its failure first.
        submit(page, R.id.id_card_bind, R.id.id_card, "110101199001011234");
        waitUntil(() -> !results.isEmpty());
        assertEquals(List.of(AuthUser.Status.AUTH_BIND_SUCCESS), results);
    }

    @Test
    public void bothPageChecksTheIdCardFirstAndReportsTheServersRefusal() {
        Activity page = bindPage(AuthUser.Auth.AUTH_TYPE_PHONE_AND_ID);
        // Requests a code for this phone; the test then reads the code back from the server to
        // bind with.
        submit(page, R.id.get_captcha, R.id.phone_number, "13800000011");
        waitUntil(() -> server.phoneCode("13800000011") != null);
        assertEquals("请输入18位身份证号", submit(page, R.id.phone_bind, R.id.verify_code, server.phoneCode("13800000011"),
                R.id.user_name, "张三", R.id.id_card, "1101011990"));
        assertEquals("请输入姓名", submit(page, R.id.phone_bind, R.id.user_name, "", R.id.id_card, "110101199001011234"));
        // No 13th month: the server binds the phone, then refuses the ID card.
        submit(page, R.id.phone_bind, R.id.user_name, "张三", R.id.id_card, "110101199013011234");
        assertRefusedByServer(page, "姓名或身份证号错误");
        // The phone was stored and the ID card left empty, so the joined string ends in the space.
        assertEquals("13800000011 ", user.authPhone + " " + user.idCard);
    }
}

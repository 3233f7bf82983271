/*
 * Drives the demo app's pay buttons under Robolectric and checks both the pay page and the results
 * the SDK reports. Each test logs in a new server user, clicks a demo button, takes the page that
 * the click started, fills or clicks its views, and then waits for the game's last recorded call
 * or reads the server's last order. The fixed button shows a preset product with a read-only
 * amount. The unfixed one takes a typed amount and shows a rate. A cancel, a refused order and a
 * click before login are each checked for at most one report.
 */
package com.galvafen.sdk.internal.view.fragment.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.LoginManager;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.server.SdkServer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The demo's pay buttons open the pay page, the order reaches the server and stays unpaid. */
public class PayFragmentTest extends SdkTestBase {
    /**
     * The user of the current test, set by loggedInDemo; the last test changes its token on the
     * server record.
     */
    private SdkServer.User user;

    private MainActivity loggedInDemo() {
        MainActivity demo = launchDemo();
        // The nanoTime suffix gives each call a user name of its own.
        user = server.addUser("pay" + System.nanoTime(), "pw");
        logIn(demo, user);
        return demo;
    }

    /** Clicks a demo button and opens the page it started, or gives null when none started. */
    private static ActivityController<GalvaFenMainActivity> open(MainActivity demo, int button) {
        demo.findViewById(button).performClick();
        // peekNextStartedActivity only looks at the started intent and leaves it in place for
        // startedPage; a null here means the click started nothing, as before login.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            return null;
        }
        return startedPage(203);
    }

    private static Activity click(MainActivity demo, int button) {
        // Assumes a page started; when open gives null this throws NullPointerException.
        return open(demo, button).get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void fixedPayShowsProductAndLeavesTheOrderUnpaid() {
        Activity page = click(loggedInDemo(), R.id.btn_pay_fixed);
        assertEquals("100元宝", text(page, R.id.product_name));
        assertEquals("100", text(page, R.id.pay_amount));
        // The fixed amount is shown but disabled, so the player cannot change it.
        assertFalse(page.findViewById(R.id.pay_amount).isEnabled());
        // Fixed pay shows no rate.
        assertEquals("", text(page, R.id.ratio));
        assertEquals("1", text(page, R.id.amount));
        page.findViewById(R.id.pay).performClick();
        // The pay result reaches the game asynchronously, so the server's last order is only read
        // once a call starting with "pay " has arrived.
        waitUntil(() -> game.last().startsWith("pay "));
        JSONObject order = server.lastOrder();
        // The game's call must end with the id of the order the server just created.
        assertEquals("pay 1000011 " + order.getString("order_id"), game.last());
        // get returns Object, so comparing with a boxed false also fails when the field is absent
        // (null), not only when it is true.
        assertEquals(false, order.get("paid"));
        assertEquals(user.openId, order.getString("user_id"));
        // Six order fields are joined by spaces so that one assertion reports them together:
        // product id, name, price, count, role id and server id.
        assertEquals("88001 100元宝 100 1 1 9001", order.getString("product_id") + " " + order.getString("product_name")
                + " " + order.getString("price") + " " + order.getString("buy_num") + " "
                + order.getString("role_id") + " " + order.getString("server_id"));
        // The page finishes itself once the order is sent.
        assertTrue(page.isFinishing());
    }

    /** The player types the amount; the rate is the game's; an empty or zero amount sends nothing. */
    @Test
    public void unfixedPayTakesTheTypedAmountAndItsResultShowsInTheDemosLabel() throws Exception {
        MainActivity demo = loggedInDemo();
        // The demo's own handler takes the results from here on, as in the app.
        Field callBack = LoginManager.class.getDeclaredField("callBack");
        callBack.setAccessible(true);
        callBack.set(LoginManager.getInstance(), null);
        Activity page = click(demo, R.id.btn_pay_unfixed);
        // Unfixed pay opens with an empty, editable amount.
        assertEquals("", text(page, R.id.pay_amount));
        assertTrue(page.findViewById(R.id.pay_amount).isEnabled());
        assertEquals("1元 = 10元宝", text(page, R.id.ratio));
        // Both an empty and a zero amount must be refused on the page: the prompt shows, the page
        // stays open and nothing is sent.
        for (String typed : new String[] {"", "0"}) {
            ((TextView) page.findViewById(R.id.pay_amount)).setText(typed);
            page.findViewById(R.id.pay).performClick();
            assertEquals("请输入支付金额", text(page, R.id.prompt));
            assertFalse(page.isFinishing());
        }
        ((TextView) page.findViewById(R.id.pay_amount)).setText("30");
        page.findViewById(R.id.pay).performClick();
        // With callBack cleared, the result shows up in the demo's label and not in the game's
        // calls, and it arrives asynchronously.
        waitUntil(() -> text(demo, R.id.tv_samples_label_msg).contains("CODE_PAY_WAIT"));
        assertEquals("接口请求状态>>CODE_PAY_WAIT || 接口请求返回信息>>" + server.lastOrder().getString("order_id"),
                text(demo, R.id.tv_samples_label_msg));
        // The stored price is the typed 30, not 30 converted at the shown rate of 10 per unit
        // (300).
        assertEquals("30", server.lastOrder().getString("price"));
    }

    @Test
    public void nothingOpensBeforeLogin() {
        // Before login the click starts no page, so open gives null.
        assertNull(open(launchDemo(), R.id.btn_pay_fixed));
        // The game's last call is still the init result, so no pay report was made.
        assertEquals("init 1 init success", game.last());
    }

    @Test
    public void cancelAndRefusedOrderAreReportedOnce() {
        MainActivity demo = loggedInDemo();
        ActivityController<GalvaFenMainActivity> cancelled = open(demo, R.id.btn_pay_fixed);
        cancelled.get().findViewById(R.id.cancel_pay).performClick();
        assertTrue(cancelled.get().isFinishing());
        // Destroying the page after the cancel lets the count at the end prove that teardown adds
        // no second report.
        cancelled.destroy();
        assertEquals("pay 1000012 pay cancel", game.last());

        // A changed token on the server record makes the next order fail with the expired-login
        // message checked below.
        user.token = "expired";
        ActivityController<GalvaFenMainActivity> refused = open(demo, R.id.btn_pay_fixed);
        refused.get().findViewById(R.id.pay).performClick();
        // The refusal comes back from the server asynchronously, so the test waits for the page to
        // finish.
        waitUntil(() -> refused.get().isFinishing());
        refused.destroy();
        assertEquals("pay 1000010 登录已失效，请重新登录", game.last());
        // Exactly two pay reports are expected: one for the cancel and one for the refusal.
        assertEquals(2, game.calls.stream().filter(c -> c.startsWith("pay ")).count());
    }
}

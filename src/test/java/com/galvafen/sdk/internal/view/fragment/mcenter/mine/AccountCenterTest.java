/*
 * Logs the demo into the shared test server, presses its account center button and works with the
 * page that startedPage returns for 201. The page shows the user's name, balance and a visible
 * customer button; without a login the demo starts the login page instead. The info button shows
 * name, phone and ID card as the server holds them. Balance updates sent through EventManager
 * reach the page from another thread and stop once it is destroyed.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.ActivityTracker;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.view.ViewEventType;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.server.SdkServer;
import com.priravex.mnwzdtw.R.drawable;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The account center (page 201 → MineFragment) and the account info page. */
public class AccountCenterTest extends SdkTestBase {

    /**
     * Waits until the view that shows the balance is present, so callers can read the page as soon
     * as this returns.
     */
    private ActivityController<GalvaFenMainActivity> openAccountCenter(MainActivity demo) {
        demo.findViewById(R.id.btn_account_center).performClick();
        ActivityController<GalvaFenMainActivity> page = startedPage(201);
        waitUntil(() -> page.get().findViewById(id(drawable.xy_ic_float_nor)) != null);
        return page;
    }

    private MainActivity loggedIn(SdkServer.User user) {
        MainActivity demo = launchDemo();
        logIn(demo, user);
        return demo;
    }

    /**
     * Maps an SDK resource number to the host's resource of the same name, the id under which the
     * page's views are found.
     */
    private static int id(int sdkId) {
        return AppInitializer.getResId(sdkId);
    }

    private static String text(GalvaFenMainActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void accountCenterShowsUserNameBalanceAndCustomerButton() {
        GalvaFenMainActivity page = openAccountCenter(loggedIn(server.user(SdkServer.DEMO_USERNAME))).get();
        assertEquals(SdkServer.DEMO_USERNAME, text(page, id(drawable.xy_upgrade_progressbar)));
        assertEquals("￥12.50", text(page, id(drawable.xy_ic_float_nor)));
        assertEquals(View.VISIBLE, page.findViewById(id(drawable.xy_customer_selector)).getVisibility());
    }

    @Test
    public void accountCenterWithoutLoginOpensTheLoginPage() {
        MainActivity demo = launchDemo();
        demo.findViewById(R.id.btn_account_center).performClick();
        // The login page is started from the demo activity itself, so its intent is read from the
        // demo's shadow; MAIN_ACTION_MAKE 202 marks it.
        waitUntil(() -> shadowOf(demo).peekNextStartedActivity() != null);
        assertEquals(202, shadowOf(demo).getNextStartedActivity().getIntExtra("MAIN_ACTION_MAKE", -1));
    }

    @Test
    public void infoButtonShowsNamePhoneAndIdCard() {
        // A fresh user, so setting the phone and ID card below leaves the shared demo user
        // untouched for other tests.
        String name = "info" + System.nanoTime();
        SdkServer.User user = server.addUser(name, "pw1234");
        user.authPhone = "13800138000";
        user.idCard = "110101199001011234";
        GalvaFenMainActivity page = openAccountCenter(loggedIn(user)).get();
        // The info page opens inside the same activity, so the test waits for its name field
        // before reading it.
        page.findViewById(id(drawable.xy_account_center_arrow_left)).performClick();
        waitUntil(() -> page.findViewById(id(R$id.user_name)) != null);
        assertEquals(name, text(page, id(R$id.user_name)));
        assertEquals("13800138000", text(page, id(R$id.phone_number)));
        assertEquals("110101199001011234", text(page, id(R$id.id_card)));
    }

    @Test
    public void extendEventUpdatesBalanceUntilThePageIsDestroyed() throws Exception {
        MainActivity demo = loggedIn(server.user(SdkServer.DEMO_USERNAME));
        ActivityController<GalvaFenMainActivity> page = openAccountCenter(demo);
        TextView balance = page.get().findViewById(id(drawable.xy_ic_float_nor));
        View customer = page.get().findViewById(id(drawable.xy_customer_selector));
        UserEntity.UserExtend2 update = new UserEntity.UserExtend2();
        update.setTotalBalance(30f);
        // The event is sent from a second thread; joining first makes sure notifyEvent has
        // returned before the wait starts.
        Thread worker = new Thread(() -> EventManager.getInstance().notifyEvent(ViewEventType.extendEvent, update));
        worker.start();
        worker.join();
        waitUntil(() -> "￥30.00".equals(balance.getText().toString()));
        // The update with a total balance of 30 also hides the customer button that the first load
        // showed.
        assertEquals(View.GONE, customer.getVisibility());

        // After destroy the tracker's top activity is the demo again, and a later event of 45
        // leaves the old view at 30.00.
        page.pause().stop().destroy();
        assertSame(demo, ActivityTracker.getTopActivity());
        update.setTotalBalance(45f);
        EventManager.getInstance().notifyEvent(ViewEventType.extendEvent, update);
        assertEquals("￥30.00", balance.getText().toString());
    }
}

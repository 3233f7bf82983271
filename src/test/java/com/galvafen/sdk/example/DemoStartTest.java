/*
 * Starts the demo activity against the shared test server and checks what start-up leaves behind.
 * Every demo control exists, the game listener's latest call is the init success, and the BQ
 * module holds the demo activity and the server's settings. It also flips the host debug switch to
 * see which portal domain Constant picks. Finally it makes the config endpoint fail so that init
 * reports its final failure.
 */
package com.galvafen.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.galvafen.bq.GalvaFenBQSDK;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Launching the demo shows its buttons and initializes the SDK against the server. */
public class DemoStartTest extends SdkTestBase {

    @Test
    public void launchShowsButtonsAndInitSucceeds() {
        MainActivity demo = launchDemo();
        for (int id : new int[] {R.id.btn_init, R.id.btn_login, R.id.btn_logout, R.id.btn_obtain_server_list,
                R.id.btn_pay_fixed, R.id.btn_pay_unfixed, R.id.btn_data_report, R.id.btn_account_center,
                R.id.btn_finish, R.id.btn_user_auth, R.id.btn_query_user_auth, R.id.btn_anti_addiction,
                R.id.tv_samples_label_msg}) {
            assertNotNull(demo.findViewById(id));
        }
        // game records the callbacks the demo received; last() is the newest, which must be the
        // init success with code 1.
        assertEquals("init 1 init success", game.last());
        // the BQ module was started with the remote settings
        assertSame(demo, GalvaFenBQSDK.getInstance().activity);
        assertEquals(1, GalvaFenBQSDK.getInstance().config.getIntValue("checkRealName"));
    }

    @Test
    public void hostDebugPicksTheSandboxDomainsAndBack() {
        try {
            Constant.setHostDebug(true);
            assertEquals("https://portal-sandbox.gamesdk.example/", Constant.DomainGalvaFen);
            Constant.setHostDebug(false);
            assertEquals("https://portal.gamesdk.example/", Constant.DomainGalvaFen);
        } finally {
            // setHostDebug rewrites the static domain fields, so all of them are pointed back at
            // the test server's base URL however the assertions ended; otherwise later tests in
            // the process would keep the portal domain set above.
            Constant.DomainGalvaFen = Constant.DomainUniSDK = Constant.DomainCDN = server.baseUrl();
            Constant.DomainGateway = Constant.DomainCenter = server.baseUrl();
        }
    }

    @Test
    public void configServerFailingGivesInitFinal() {
        // The failure switch is cleared in the finally block because the server is shared with the
        // other tests.
        server.failConfig(true);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The only check is that the listener eventually sees init end with code 0 and the
            // final message.
            waitUntil(() -> game.calls.contains("init 0 init final"));
        } finally {
            server.failConfig(false);
        }
    }
}

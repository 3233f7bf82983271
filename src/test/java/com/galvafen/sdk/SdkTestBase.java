/*
 * Shared setup for tests that run the demo and the SDK against an SdkServer on a local port. The
 * Before step starts the server once and points every Constant domain at it. It then clears the
 * singletons and the parameter store, reruns Application.onCreate and registers a
 * RecordingCallBack as the game. Helpers launch the demo, log a user in and inspect started pages
 * and windows. waitUntil polls the main looper because results come back through worker threads.
 */
package com.galvafen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galvafen.ad.ADSDK;
import com.galvafen.ad.p.FullVideoQueueHolder;
import com.galvafen.ad.p.RewardVideoQueueHolder;
import com.galvafen.sdk.common.ActivityTracker;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.LoginManager;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.internal.SdkFacade;
import com.galvafen.sdk.internal.manager.DialogManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.model.PayManager;
import com.galvafen.sdk.model.UserManager;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.sdk.p.view.fragment.login.LoginLauncher;
import com.galvafen.sdk.p.widget.DiscountFloatView;
import com.galvafen.sdk.p.widget.FloatingBall;
import com.galvafen.sdk.p.widget.GameRewardNotice;
import com.galvafen.sdk.widget.SDKSettingManager;
import com.galvafen.server.SdkServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Tests that extend it run the demo and the SDK against the server stand-in on 127.0.0.1. The SDK
 * builds its URLs once per class loader, so one server serves every test of the sandbox; each test
 * starts from a fresh SDK state, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * Static, so one server outlives each test and the domains it sets are assigned only once.
     */
    protected static SdkServer server;
    protected RecordingCallBack game;

    @Before
    public void freshSdkAgainstStandIn() throws Exception {
        if (server == null) {
            // Started on port 0; baseUrl gives the address that every domain then uses.
            server = SdkServer.start(0);
            Constant.DomainGalvaFen = Constant.DomainUniSDK = Constant.DomainCDN = server.baseUrl();
            Constant.DomainGateway = Constant.DomainCenter = server.baseUrl();
        }
        // Each listed class keeps its singleton in a static non-final field of its own type;
        // nulling that field makes the next getInstance build a fresh object. Static fields of any
        // other type keep their values.
        for (Class<?> c : new Class<?>[] {CoreInnerSDK.class, ActivityTracker.class, LoginManager.class,
                SessionManager.class, UserManager.class, PayManager.class, SdkFacade.class,
                SDKSettingManager.class, FloatingBall.class, DialogManager.class,
                DiscountFloatView.class, GameRewardNotice.class, ADSDK.class, RewardVideoQueueHolder.class,
                FullVideoQueueHolder.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // map is static, so clearing it empties the store that every GalvaFenSDKParams shares, and
        // the application restart below starts from nothing.
        Field params = GalvaFenSDKParams.class.getDeclaredField("map");
        params.setAccessible(true);
        ((Map<?, ?>) params.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        // Reruns application start-up on the cleared state, as a new process would.
        app.onCreate();
        game = new RecordingCallBack();
        // Set on the LoginManager created after the reset, so this test's callbacks land in its
        // own recorder.
        LoginManager.getInstance().setTargetCallBack(game);
    }

    /** Starts the demo as a user does: MainActivity's onCreate runs GalvaFenGameSDK.init. */
    protected MainActivity launchDemo() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The demo's init ends with exactly this line from onInitResult.
        waitUntil(() -> game.calls.contains("init 1 init success"));
        return demo;
    }

    /**
     * Logs the user in as a game does (LoginLauncher) and waits for init, the login and the answer
     * to the anti-addiction query each login makes: an age band, or the refusal while no ID card is bound.
     */
    protected void logIn(MainActivity demo, SdkServer.User user) {
        long before = refusals();
        LoginLauncher.launch(demo, user.username, user.password);
        // Three calls are init, the login and the age answer. Without an ID card the answer is a
        // logged refusal instead of a callback, so two calls plus a new refusal also end the wait.
        // before leaves out refusals from earlier logins.
        waitUntil(() -> game.calls.size() == 3 || game.calls.size() == 2 && refusals() > before);
    }

    /** How many anti-addiction queries the server refused for want of an ID card (the SDK logs each). */
    protected static long refusals() {
        // Counted from Robolectric's captured log, matching on the message suffix.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.endsWith("msg:未实名认证")).count();
    }

    /** Starts the SDK page the app last asked for, after checking it is page `make` (201-207). */
    protected static ActivityController<GalvaFenMainActivity> startedPage(int make) {
        // getNextStartedActivity consumes the intent, so each call checks the next page that was
        // started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(make, intent.getIntExtra("MAIN_ACTION_MAKE", -1));
        return Robolectric.buildActivity(GalvaFenMainActivity.class, intent).setup();
    }

    /** The floating ball: the one window of the activity's window manager that is a plain FrameLayout, or null. */
    protected static View floatingBall(Activity activity) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            // The exact class match skips FrameLayout subclasses, and detached views are ignored
            // so that a hidden ball reads as null.
            if (v.getClass() == FrameLayout.class && v.isAttachedToWindow()) {
                return v;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; network answers arrive on worker threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // A ten-second wall-clock deadline; each pass idles the main looper first, so posted
        // callbacks run before the condition is checked.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets worker threads make progress between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}

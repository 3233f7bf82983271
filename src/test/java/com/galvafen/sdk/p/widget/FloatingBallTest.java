/*
 * Checks FloatingBall after a login, feeding synthetic touch events to the singleton and reading
 * its package-visible fields. The first test drags the ball, checks that it snaps to either screen
 * edge and half-hides after 5 s idle, that hiding and showing it keeps that state, and that a tap
 * opens a page. The second test checks that after its activity is recreated the ball ends up
 * attached to the new one.
 */
package com.galvafen.sdk.p.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.p.view.fragment.login.LoginLauncher;
import com.galvafen.server.SdkServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The floating ball after login: drag, snap to the nearer edge, half-hide when idle, hide and show, tap. */
public class FloatingBallTest extends SdkTestBase {
    private FloatingBall ball;

    private void touch(int action, float x, float y) {
        // Events go straight to ballView rather than through the window; downTime, eventTime and
        // meta state are all 0.
        ball.ballView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void drag(float fromX, float toX, float y) {
        touch(MotionEvent.ACTION_DOWN, fromX, y);
        touch(MotionEvent.ACTION_MOVE, toX, y);
        touch(MotionEvent.ACTION_UP, toX, y);
    }

    @Test
    public void ballShowsAfterLoginDragsSnapsHalfHidesAndOpensTheAccountCenterOnATap() {
        MainActivity demo = launchDemo();
        LoginLauncher.launch(demo, SdkServer.DEMO_USERNAME, SdkServer.DEMO_PASSWORD);
        ball = FloatingBall.getInstance();
        waitUntil(() -> ball.rootView != null && ball.rootView.isAttachedToWindow());
        int width = demo.getWindowManager().getDefaultDisplay().getWidth();

        touch(MotionEvent.ACTION_DOWN, 10, 300);
        touch(MotionEvent.ACTION_MOVE, width - 30, 300);
        // The ball follows the distance moved since the down at 10: a move to width − 30 puts x at
        // width − 40.
        assertEquals(width - 40, ball.layoutParams.x);
        touch(MotionEvent.ACTION_UP, width - 30, 300);
        // Released near the right edge, the ball snaps right, to width + 100.
        assertEquals(width + 100, ball.layoutParams.x);
        drag(width - 30, 40, 300);
        // Dragged back to 40, it snaps to the left edge at 0 and records positionLeft.
        assertEquals(0, ball.layoutParams.x);
        assertEquals(ball.positionLeft, ball.currentPosition);

        // The idle half-hide fires at exactly 5000 ms: not after 4900, and then after a further
        // 100 the ball is scrolled half its size out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, ball.rootView.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ball.ballSize / 2, ball.rootView.getScrollX());
        CoreInnerSDK.getInstance().hideFloatMenu();
        // Hiding and showing the ball keeps it half-hidden, and a further 5 s changes nothing.
        CoreInnerSDK.getInstance().showFloatMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ball.ballSize / 2, ball.rootView.getScrollX());

        // A 2-pixel drag counts as a tap: the ball comes fully out and starts a page with
        // MAIN_ACTION_MAKE 201.
        drag(40, 42, 300);
        assertEquals(0, ball.rootView.getScrollX());
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(201, intent.getIntExtra("MAIN_ACTION_MAKE", -1));
        assertTrue(ball.rootView.isAttachedToWindow());
    }

    @Test
    public void ballMovesToTheGameActivityWhenItIsRecreated() {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        // Login waits until the game has recorded a successful init.
        waitUntil(() -> game.calls.contains("init 1 init success"));
        LoginLauncher.launch(host.get());
        ball = FloatingBall.getInstance();
        waitUntil(() -> ball.rootView != null && ball.rootView.isAttachedToWindow());
        // recreate replaces the MainActivity; after logging in again on the new one, the ball's
        // root view must belong to it and be attached.
        host.recreate();
        LoginLauncher.launch(host.get());
        waitUntil(() -> ball.rootView.getContext() == host.get() && ball.rootView.isAttachedToWindow());
    }
}

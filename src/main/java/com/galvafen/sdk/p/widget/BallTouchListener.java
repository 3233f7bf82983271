/*
 * Returning true for every event, down included, keeps the rest of the gesture coming to this
 * view. A cancel falls to the default branch, so it does not call snapToEdge.
 */
package com.galvafen.sdk.p.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the ball's touches to FloatingBall: down grabs it, move drags it, release snaps it to an
 * edge (snapToEdge opens the account center when the ball was only tapped).
 */
class BallTouchListener implements View.OnTouchListener {
    final FloatingBall ball;

    BallTouchListener(FloatingBall ball) {
        this.ball = ball;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ball.onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                ball.onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                ball.snapToEdge();
                break;
            default:
                break;
        }
        return true;
    }
}

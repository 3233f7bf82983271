/*
 * Handles the delayed message that half-hides the floating ball. It swaps in the half logo,
 * scrolls the ball's root view by half the ball size toward the edge it sits on, and re-applies
 * the window layout. FloatingBall schedules this message; a touch cancels it and undoes the
 * scroll.
 */
package com.galvafen.sdk.p.widget;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.AppInitializer;

class EdgeHandler extends Handler {
    final FloatingBall owner;

    EdgeHandler(FloatingBall owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // 半隐藏到屏幕边缘
        owner.ballView.setImageResource(AppInitializer.getResId(R.drawable.xy_sdk_float_logo_half));
        int moveDistance = owner.ballSize /2;
        // A positive scrollBy shifts the content left, pushing the left-docked ball half out of
        // its window; the right side uses the negative amount.
        if (owner.currentPosition == owner.positionLeft) {
            owner.rootView.scrollBy(moveDistance, 0);
            FloatingBall.windowManager.updateViewLayout(owner.rootView, owner.layoutParams);
        } else {
            owner.rootView.scrollBy(-moveDistance, 0);
            FloatingBall.windowManager.updateViewLayout(owner.rootView, owner.layoutParams);
        }
    }
}

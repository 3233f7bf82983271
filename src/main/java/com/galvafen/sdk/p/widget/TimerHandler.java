/*
 * Drives DownTimerTextView once per second: each message refreshes and redraws the text, then
 * either reports the timeout with the view's tag or decrements the time and posts the next
 * message.
 */
package com.galvafen.sdk.p.widget;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
    final  DownTimerTextView  view;

    TimerHandler(DownTimerTextView view) {
        this.view  = view;

    }

    @Override
    public void handleMessage(Message msg) {
        view.updateTimeText();
        view.invalidate();
        // At zero no further tick is posted, so the chain stops after notifying the listener.
        if (view.downTime <= 0) {
            if (view.listener != null) {
                view.listener.onTimeout(view.getTag());
            }
        } else {
            view.downTime--;
            view.tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}

package com.galvafen.sdk.p.widget;

/**
 * Told when a DownTimerTextView's countdown reaches zero.
 */
public interface TimeoutListener {

    /**
     * @param tag the timer view's tag, so one listener can tell views apart
     */
    void onTimeout(Object tag);
}

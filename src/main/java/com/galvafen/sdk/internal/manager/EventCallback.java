/*
 * Callback contract that EventManager calls with each notified event's data.
 */
package com.galvafen.sdk.internal.manager;

/**
 * Listener of one EventManager event id; onEvent runs on the main thread.
 */
public interface EventCallback<T> {
    void onEvent(T data);
}

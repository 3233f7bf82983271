/*
 * Keeps one process-wide registry that maps event ids to listener lists, plus a store of values
 * keyed by class. Ids come from nextEventId, and register and unregister edit the lists.
 * notifyEvent re-posts itself to the main thread before walking the list for its id, so callbacks
 * always run there.
 */
package com.galvafen.sdk.internal.manager;

import android.os.Looper;

import com.galvafen.sdk.common.utils.AndroidUiExecutorUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Event bus of the SDK's pages: listeners register under an int event id and receive the object
 * given to notifyEvent, on the main thread.
 */
public class EventManager {
    private static final EventManager instance = new EventManager();
    /**
     * Starts at 0, so the first id handed out is 1 and 0 is never issued.
     */
    private static final AtomicInteger lastEventId = new AtomicInteger();

    private final Map<Integer, List<EventCallback>> listeners = new ConcurrentHashMap<>();
    // values published under their class, e.g. the logged-in user
    private final Map<Class<?>, Object> values = new ConcurrentHashMap<>();

    public static EventManager getInstance() {
        return instance;
    }

    /**
     * Each call returns a new id.
     */
    public static int nextEventId() {
        return lastEventId.incrementAndGet();
    }

    public void register(int eventId, EventCallback<?> callback) {
        List<EventCallback> list = listeners.get(eventId);
        if (list == null) {
            // Copy-on-write lets a callback register or unregister during delivery without
            // disturbing the loop in notifyEvent, which iterates a snapshot.
            list = new CopyOnWriteArrayList<>();
            listeners.put(eventId, list);
        }
        list.add(callback);
    }

    public void unregister(int eventId, EventCallback<?> callback) {
        List<EventCallback> list = listeners.get(eventId);
        if (list != null) {
            list.remove(callback);
        }
    }

    /**
     * Hands data to every listener of eventId; from another thread the delivery is posted to the
     * main thread.
     */
    public void notifyEvent(final int eventId, final Object data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidUiExecutorUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs again on the main thread, where the looper check passes and delivery
                    // happens with the same captured data.
                    notifyEvent(eventId, data);
                }
            });
            return;
        }
        List<EventCallback> list = listeners.get(eventId);
        // An id with no registrations is dropped silently.
        if (list != null) {
            for (EventCallback callback : list) {
                callback.onEvent(data);
            }
        }
    }

    public void put(Class<?> key, Object value) {
        values.put(key, value);
    }
}

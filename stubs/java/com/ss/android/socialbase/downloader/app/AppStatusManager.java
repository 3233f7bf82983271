// Stand-in for the ByteDance downloader's app status manager: tells registered listeners when the
// app goes to the background or comes back to the front.
package com.ss.android.socialbase.downloader.app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean background;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(AppStatusListener listener) {
        listeners.add(listener);
    }

    public boolean isAppBackground() {
        return background;
    }

    /**
     * Records the app's new state and tells every listener.
     */
    public void notifyAppBackground(boolean background) {
        this.background = background;
        for (AppStatusListener listener : listeners) {
            if (background) {
                listener.onAppBackground();
            } else {
                listener.onAppForeground();
            }
        }
    }

    public interface AppStatusListener {
        void onAppBackground();

        void onAppForeground();
    }
}

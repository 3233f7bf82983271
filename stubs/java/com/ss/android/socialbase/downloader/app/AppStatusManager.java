// Stand-in for the ByteDance downloader's app status manager. Under Robolectric the app never goes to
// the background, so it stays in front and no registered listener is ever told of a change.
package com.ss.android.socialbase.downloader.app;

public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(AppStatusListener listener) {
    }

    public boolean isAppBackground() {
        return false;
    }

    public interface AppStatusListener {
        void onAppBackground();

        void onAppForeground();
    }
}

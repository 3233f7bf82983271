package com.ss.android.downloadlib.applink;

/**
 * Answer of an app-link check.
 */
public interface AppLinkCallback {
    /**
     * @param opened whether the link's app was opened
     */
    void onAppLinkResult(boolean opened);
}

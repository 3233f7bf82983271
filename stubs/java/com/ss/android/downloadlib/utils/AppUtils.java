// Stand-in for the ByteDance download library's app helpers.
package com.ss.android.downloadlib.utils;

import com.ss.android.socialbase.downloader.app.AppStatusManager;

public class AppUtils {

    /**
     * A link counts as opened when the app is in the background at check time: the app the link
     * starts has come to the front.
     */
    public static boolean isAppLinkOpened(String link) {
        return AppStatusManager.getInstance().isAppBackground();
    }
}

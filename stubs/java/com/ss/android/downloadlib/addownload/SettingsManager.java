// Stand-in for the ByteDance download library's settings: one JSON object of settings, empty
// until someone fills it.
package com.ss.android.downloadlib.addownload;

import org.json.JSONObject;

public class SettingsManager {
    private static final JSONObject SETTINGS = new JSONObject();

    public static JSONObject getSettings() {
        return SETTINGS;
    }
}

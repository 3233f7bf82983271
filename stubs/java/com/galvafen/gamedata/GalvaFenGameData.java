// Stand-in for the maker's analytics module (com.galvafen.gamedata), which the SDK reaches by
// reflection through component.GameDataSDK and the ad module calls directly. It sends nothing:
// it records each call it is given, in order, for tests to read.
package com.galvafen.gamedata;

import android.app.Activity;

import com.galvafen.gamedata.model.ADStatus;
import com.galvafen.gamedata.model.ConfigParams;
import com.galvafen.sdk.common.bean.UserExtraData;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GalvaFenGameData {

    private static final GalvaFenGameData instance = new GalvaFenGameData();

    /**
     * One entry per call: the method name followed by its arguments.
     */
    public final List<List<Object>> records = new CopyOnWriteArrayList<>();

    public static GalvaFenGameData getInstance() {
        return instance;
    }

    private void record(Object... call) {
        records.add(Arrays.asList(call));
    }

    public void init(Activity activity, ConfigParams params) {
        record("init", activity, params);
    }

    public void addTag(int tagId, boolean value) {
        record("addTag", tagId, value);
    }

    public void addTag(int tagId, String value) {
        record("addTag", tagId, value);
    }

    public void addGameDataEvent(UserExtraData data) {
        record("addGameDataEvent", data);
    }

    public void addUpdateEvent(String updateStatus) {
        record("addUpdateEvent", updateStatus);
    }

    public void addPoster(int adType, ADStatus status, String adId, String showId, String serverId, String userId) {
        record("addPoster", adType, status, adId, showId, serverId, userId);
    }

    public void onDestroy() {
        record("onDestroy");
    }

    public void onPause() {
        record("onPause");
    }

    public void onResume() {
        record("onResume");
    }

    public void onStart() {
        record("onStart");
    }

    public void onStop() {
        record("onStop");
    }

    public void wsConnection(int enableLinkStats) {
        record("wsConnection", enableLinkStats);
    }

    public void wsSend(int eventCode) {
        record("wsSend", eventCode);
    }

    public void wsSend(String json) {
        record("wsSend", json);
    }
}

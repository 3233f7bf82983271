// Stand-in for the maker's BQ module (com.galvafen.bq.GalvaFenBQSDK), which component.BqSdkProxy
// reaches by reflection after the remote config. It records what init is given.
package com.galvafen.bq;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class GalvaFenBQSDK {

    private static final GalvaFenBQSDK instance = new GalvaFenBQSDK();

    public Activity activity;

    /**
     * The remote settings as BqSdkProxy passes them; null until init is called.
     */
    public JSONObject config;

    public static GalvaFenBQSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, JSONObject config) {
        this.activity = activity;
        this.config = config;
    }
}

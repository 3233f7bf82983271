/*
 * Map of ad configuration values with typed reads: get converts a stored value through
 * DataFormatUtils.obj2Basis and falls back to the given default, and the landscape flag is kept
 * under a fixed key.
 */
package com.galvafen.ad.common;

import com.galvafen.sdk.common.utils.DataFormatUtils;

import java.util.HashMap;

public class GalvaFenAdParams extends HashMap {
    private final String XY_AD_APP_ID = "XY_AD_APP_ID";
    private final String XY_AD_IS_LAND = "XY_AD_IS_LAND";

    public <T> T get(Object key, T defVal) {
        return DataFormatUtils.obj2Basis(get(key), defVal);
    }

    @Deprecated
    public String getAdAppId() {
        return get(XY_AD_APP_ID, "");
    }

    public boolean isLand() {
        return get(XY_AD_IS_LAND, false);
    }

    public void setIsLand(boolean land) {
        put(XY_AD_IS_LAND, land);
    }

}

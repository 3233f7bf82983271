// Stand-in for the analytics module's init parameters (com.galvafen.gamedata.model.ConfigParams),
// built by component.GameDataSDK by reflection.
package com.galvafen.gamedata.model;

public class ConfigParams {

    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}

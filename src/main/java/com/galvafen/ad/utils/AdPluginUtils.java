/*
 * Reads the ad setup from the asset property config. loadPlugin instantiates the plug-in class
 * named there, loadParams gathers the app id, the landscape flag and the code ids into one
 * GalvaFenAdParams, and generateAdParams turns a generic show case into the type the plug-in
 * expects. generateAdParams chooses its result from the plug-in class it is given, so it must
 * receive the class of the plug-in that will get the show case.
 */
package com.galvafen.ad.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.galvafen.ad.common.GalvaFenAdParams;
import com.galvafen.ad.common.GalvaFenAdShowCase;
import com.galvafen.ad.common.IAdPlugin;
import com.galvafen.ad.p.CsjAdPlugin;
import com.galvafen.ad.p.CsjAdShowCase;
import com.galvafen.sdk.common.utils.DeviceUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Loads the ad plug-in and its params from assets/xy_config.properties and builds the show case
 * each plug-in takes.
 */
public class AdPluginUtils {
    private static final String XY_AD_PLUGIN = "XY_AD_PLUGIN";
    private static final String XY_AD_APP_ID = "XY_AD_APP_ID";
    /**
     * Read with Boolean.parseBoolean, so only "true" in any letter case means landscape; a missing
     * or misspelt value means portrait.
     */
    private static final String XY_AD_IS_LAND = "XY_AD_IS_LAND";
    /**
     * Each of these keys holds a JSON object of ad id → code id, e.g. {"reward_video":"945000001"}.
     */
    private static final String[] XY_AD_CODE_KEYS = {"XY_AD_REWARD_VIDEO", "XY_AD_FULL_VIDEO",
            "XY_AD_BANNER", "XY_AD_INTERACTION", "XY_AD_SPLASH"};

    /**
     * Creates the plug-in class named by XY_AD_PLUGIN.
     */
    public static IAdPlugin loadPlugin(Activity activity) {
        String className = (String) DeviceUtils.App.AssetPropConfig.get(activity).get(XY_AD_PLUGIN);
        try {
            // The class needs a public no-argument constructor. A missing key gives a null name,
            // and every failure, including that one, is rethrown as IllegalStateException, so a
            // bad config stops the caller.
            return (IAdPlugin) Class.forName(className).getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create ad plugin " + className, e);
        }
    }

    /**
     * The app id, the landscape flag and every ad id → code id entry of the code-id keys. The
     * GalvaFenAdSDK proxy swaps a show case's ad id for its code id through these entries.
     */
    public static GalvaFenAdParams loadParams(Activity activity) {
        Map config = DeviceUtils.App.AssetPropConfig.get(activity);
        GalvaFenAdParams params = new GalvaFenAdParams();
        // The app id is passed on exactly as read, null if the key is absent.
        params.put(XY_AD_APP_ID, config.get(XY_AD_APP_ID));
        params.setIsLand(Boolean.parseBoolean((String) config.get(XY_AD_IS_LAND)));
        for (String key : XY_AD_CODE_KEYS) {
            String codes = (String) config.get(key);
            // Absent keys are skipped; a present value that is not a JSON object makes
            // JSON.parseObject throw, and the entries of every present value are put into the
            // params in key order.
            if (codes != null) {
                params.putAll(JSON.parseObject(codes));
            }
        }
        return params;
    }

    /**
     * The show case the plug-in takes. For CsjAdPlugin: a CsjAdShowCase with every field of the
     * given show case (listener included), the ad id as code id and the configured orientation.
     */
    public static GalvaFenAdShowCase generateAdParams(Class<? extends IAdPlugin> pluginClass, GalvaFenAdParams params, GalvaFenAdShowCase showCase) {
        // Any other plug-in gets back the caller's own show case object, unchanged.
        if (pluginClass != CsjAdPlugin.class) {
            return showCase;
        }
        CsjAdShowCase csjAdShowCase = new CsjAdShowCase();
        try {
            // Copies only the fields declared on GalvaFenAdShowCase itself; setAccessible lets
            // private fields be read and written, and a failure is rethrown as
            // IllegalStateException.
            for (Field field : GalvaFenAdShowCase.class.getDeclaredFields()) {
                field.setAccessible(true);
                field.set(csjAdShowCase, field.get(showCase));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The show case's ad id is sent to the ad network as its code id.
        csjAdShowCase.setCodeId(showCase.getAdId());
        // Example: XY_AD_IS_LAND=true gives HORIZONTAL; an absent key or any other value gives
        // VERTICAL.
        csjAdShowCase.setOrientation(params.isLand() ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL);
        return csjAdShowCase;
    }
}

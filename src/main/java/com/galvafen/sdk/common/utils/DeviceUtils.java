/*
 * Static helpers grouped by topic: the time in seconds, the app version and manifest meta-data, an
 * SDK properties file in assets, and screen size and density conversions. Each helper reads from
 * the passed Context on every call.
 */
package com.galvafen.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    /**
     * 当前时间戳（秒）
     */
    public static long now() {
        // Integer division drops the milliseconds; for example, 1999 ms becomes 1.
        return System.currentTimeMillis() / 1000;
    }

    public static class App {

        /**
         * 应用的 versionCode，读不到时为 0
         */
        public static int getVersionCode(Context context) {
            try {
                // Flag 0 requests no extra package details, since only versionCode is needed.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        /**
         * Application 的 meta-data 中 key 的值，没有时为 null
         */
        public static String getMateData(Context context, String key) {
            try {
                // GET_META_DATA is required; without it info.metaData stays null.
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                Object value = metaData == null ? null : metaData.get(key);
                // Numeric or boolean meta-data values come back as their text; for example, a
                // number 10 becomes "10".
                return value == null ? null : value.toString();
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        /**
         * assets/xy_config.properties 中的SDK配置
         */
        public static class AssetPropConfig {

            private static final String FILE_NAME = "xy_config.properties";

            /**
             * 每次调用都重新读取；文件不存在时为空表
             */
            public static Map get(Context context) {
                // The result is returned as a raw Map of String keys and values. If open fails the
                // map is empty, and if load fails partway through it holds the entries read so
                // far.
                Properties properties = new Properties();
                try {
                    InputStream in = context.getAssets().open(FILE_NAME);
                    try {
                        properties.load(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    LogUtils.e("read " + FILE_NAME + " fail", e);
                }
                return properties;
            }
        }
    }

    public static class Density {

        /**
         * 屏幕高度(px)
         */
        public static int getHeight(Context context) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * 屏幕宽度(px)
         */
        public static int getWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        public static int dip2px(Context context, float dp) {
            // Adding 0.5 before the cast rounds positive values to the nearest integer: 3 dp at
            // density 1.5 is 4.5 + 0.5 = 5 px.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        /**
         * 状态栏高度(px)，系统没有该尺寸时为 0
         */
        public static int getStatusBarHeight(Activity activity) {
            // Looks up the platform's own dimen by name; getIdentifier returns 0 when no such
            // dimen exists.
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return resId == 0 ? 0 : activity.getResources().getDimensionPixelSize(resId);
        }
    }
}

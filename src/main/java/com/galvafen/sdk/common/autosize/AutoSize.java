/*
 * Rescales the display metrics of the SDK's own activities so that the screen width equals
 * designWidth dp. init stores the width and registers a lifecycle callback once; the callback
 * checks each newly created activity's class name and rewrites that activity's DisplayMetrics.
 */
package com.galvafen.sdk.common.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：SDK自己的界面（com.galvafen.sdk.p 包中的 Activity）创建时调整 density，
 * 使屏幕宽度正好是设计稿的宽度(dp)。
 */
public class AutoSize {

    /**
     * Matching is by name prefix, so activities in subpackages of this package are adapted too.
     */
    private static final String SDK_ACTIVITY_PREFIX = "com.galvafen.sdk.p.";

    private static AutoSize instance;

    /**
     * Zero until init runs, which also marks that the callbacks are not yet registered.
     */
    private float designWidth;

    public static synchronized AutoSize getInstance() {
        if (instance == null) {
            instance = new AutoSize();
        }
        return instance;
    }

    /**
     * @param designWidth  设计稿宽度(dp)
     * @param designHeight 设计稿高度(dp)
     * @param pageWidth    SDK页面宽度(dp)
     * @param landscape    是否横屏
     */
    public void init(Application application, float designWidth, float designHeight, float pageWidth,
                     boolean landscape) {
        // A later init only changes the width used by later adapt calls and registers no second
        // callback.
        boolean first = this.designWidth == 0;
        this.designWidth = designWidth;
        if (first) {
            application.registerActivityLifecycleCallbacks(new AdaptCallbacks());
        }
    }

    void adapt(Activity activity) {
        // The metrics object of the activity's resources is changed in place.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: a screen 1080 pixels wide with designWidth 360 gives density 3, so the full
        // width is exactly 360 dp.
        float density = metrics.widthPixels / designWidth;
        // Keeps the user's font scale by applying the old scaledDensity/density ratio to the new
        // density; for example, a ratio of 1.15 at density 2.75 is still 1.15 at density 3.
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        // Follows as density × 160, truncated to an int; density 3 gives 480.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    class AdaptCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity.getClass().getName().startsWith(SDK_ACTIVITY_PREFIX)) {
                adapt(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

/*
 * Keeps a registry of the app's live activities by registering lifecycle callbacks on the
 * Application once, through init. Each created activity is pushed to the head of a list of weak
 * references and removed again when it is destroyed. getTopActivity walks the list from the head
 * and returns the first activity still reachable. exitApp finishes every reachable activity,
 * empties the list and ends the process. Both static methods read the instance that init stores,
 * so init has to run before either of them.
 */
package com.galvafen.sdk.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 追踪Activity
 */
public class ActivityTracker
{
    /**
     * Set once by init and never replaced; a second init call finds it non-null and does nothing.
     */
    private static ActivityTracker instance;

    /**
     * Weak references keep this list from holding activities in memory; an entry whose activity
     * was collected returns null from get() and is skipped by the readers below.
     */
    LinkedList<WeakReference<Activity>> activities = new LinkedList<WeakReference<Activity>>();

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle)
        {
            // push inserts at the head, so the list runs newest-created first. An entry is removed
            // when its activity is destroyed.
            activities.push(new WeakReference<Activity>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
        {
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            // An explicit Iterator is needed because removing inside a for-each loop would throw
            // ConcurrentModificationException. The match is by identity, and the loop keeps going
            // after a hit, so duplicate entries for the same activity are all removed.
            for (Iterator<WeakReference<Activity>> iterator = activities.iterator(); iterator.hasNext(); )
            {
                if (iterator.next().get() == activity)
                {
                    iterator.remove();
                }
            }
        }
    };

    /**
     * Each construction registers its own callback set; only init guards against building more
     * than one shared instance.
     */
    public ActivityTracker(Application application)
    {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 获取最上层的Activity
     *
     * @return Activity
     */
    public static Activity getTopActivity()
    {
        // Returns the newest activity that is not destroyed. Returns null when none is left.
        for (WeakReference<Activity> activityWeakReference : instance.activities)
        {
            if (activityWeakReference.get() != null)
            {
                return activityWeakReference.get();
            }
        }
        return null;
    }

    /**
     * 初始化
     *
     * @param application Application
     */
    public static void init(Application application)
    {
        if (instance == null)
        {
            instance = new ActivityTracker(application);
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp()
    {
        // Iterates from the head, so the newest activities are finished first. finish only asks
        // the system to destroy an activity.
        for (WeakReference<Activity> activityWeakReference : instance.activities)
        {
            if (activityWeakReference.get() != null)
            {
                activityWeakReference.get().finish();
            }
        }
        // Clears the list at once rather than waiting for destroy callbacks, since System.exit
        // ends the process in the next step.
        instance.activities.clear();
        System.exit(0);
    }
}

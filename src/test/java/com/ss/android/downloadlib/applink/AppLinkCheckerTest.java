/*
 * Checks when AppLinkChecker answers its callback, stepping Robolectric's main looper. With the
 * default delay, false arrives at 5000 ms and not at 4999. A check_applink_result_delay setting,
 * in seconds, replaces the default. A null callback schedules nothing at all.
 */
package com.ss.android.downloadlib.applink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.downloadlib.addownload.SettingsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-link check answers its callback after the delay. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkCheckerTest {
    /**
     * Collects callback answers; JUnit makes a new instance, and so a new list, for each test.
     */
    private final List<Boolean> results = new ArrayList<>();

    @After
    public void restoreSetting() {
        // The settings map outlives a test, so the override is removed and the default delay
        // returns.
        SettingsManager.getSettings().remove("check_applink_result_delay");
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void checkAnswersAfterFiveSeconds() {
        AppLinkChecker.getInstance().checkAppLink("app://game", results::add);
        advance(4999);
        assertEquals(0, results.size());
        advance(1);
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void delaySettingInSecondsReplacesDefaultAndNoCallbackSchedulesNothing() throws Exception {
        // 2 here means 2 seconds, so the answer comes at 2000 ms.
        SettingsManager.getSettings().put("check_applink_result_delay", 2);
        AppLinkChecker.getInstance().checkAppLink("app://game", results::add);
        advance(1999);
        assertEquals(0, results.size());
        advance(1);
        assertEquals(Arrays.asList(false), results);

        AppLinkChecker.getInstance().checkAppLink("app://game", null);
        // Duration.ZERO from getNextScheduledTaskTime means no task is waiting on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}

/*
 * Drives the ad SDK from init through each kind of show, checking what the game's listener
 * receives and which addPoster records GalvaFenGameData keeps. Each test inits on a fresh
 * Robolectric activity. Queued fills start only after logIn sets a user, and waitUntil from
 * SdkTestBase polls until the queue holders fill. checkShow is the shared path for the non-reward
 * ad types, comparing the listener's events with the three records expected for one show. The
 * After step shuts down ThreadPoolManager's scheduler so that tick tasks from one test don't run
 * into the next.
 */
package com.galvafen.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvafen.ad.common.GalvaFenAdShowCase;
import com.galvafen.ad.common.IAdListener;
import com.galvafen.ad.common.ISDK;
import com.galvafen.ad.p.FullVideoQueueHolder;
import com.galvafen.ad.p.RewardVideoQueueHolder;
import com.galvafen.gamedata.GalvaFenGameData;
import com.galvafen.gamedata.model.ADStatus;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.manager.thread.ThreadPoolManager;
import com.galvafen.sdk.example.PlayGGListenter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The ad SDK through its proxy, the CSJ plug-in and the ad network stand-in. */
public class GalvaFenAdSDKTest extends SdkTestBase {
    private final ISDK ads = GalvaFenAdSDK.getInstance();
    private Activity activity;

    /** A listener that records each call it gets. */
    static class Recorder implements IAdListener {
        final List<String> events = new ArrayList<>();
        public void loadAdSuccess() { events.add("loadAdSuccess"); }
        public void loadAdFinal() { events.add("loadAdFinal"); }
        public void showAd() { events.add("showAd"); }
        public void onClickClose() { events.add("onClickClose"); }
        public void onClickAD() { events.add("onClickAD"); }
    }

    @Before
    public void startHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The queue holders tick for good; end this test's ticks so they do not outlive it. */
    @After
    public void stopQueueTicks() throws Exception {
        // Both fields are private, hence the reflection; clearing instance makes the next
        // getInstance build a pool with a new scheduler.
        Field scheduler = ThreadPoolManager.class.getDeclaredField("scheduler");
        Field instance = ThreadPoolManager.class.getDeclaredField("instance");
        scheduler.setAccessible(true);
        instance.setAccessible(true);
        ((ExecutorService) scheduler.get(ThreadPoolManager.getInstance())).shutdownNow();
        instance.set(null, null);
    }

    private static GalvaFenAdShowCase showCase(String adId, IAdListener listener) {
        GalvaFenAdShowCase showCase = new GalvaFenAdShowCase();
        showCase.setAdId(adId);
        showCase.setAdListener(listener);
        return showCase;
    }

    private static void logIn() {
        // Setting this user info is what starts queue filling in the first test.
        CoreInnerSDK.getInstance().setUserInfo("{\"openid\":\"u-1\",\"token\":\"t-1\"}");
    }

    /**
     * Only addPoster records are compared; the event name sits at index 0, and other game data
     * records are filtered out.
     */
    private static List<List<Object>> posters() {
        return GalvaFenGameData.getInstance().records.stream()
                .filter(r -> r.get(0).equals("addPoster")).collect(Collectors.toList());
    }

    /** The analytics records one show gives: exposed, shown, closed, all under the show's id. */
    private static List<List<Object>> expectedPosters(int type, String code, String showId) {
        List<List<Object>> expected = new ArrayList<>();
        for (ADStatus status : new ADStatus[] {ADStatus.Expose, ADStatus.SHOW, ADStatus.CLOSE}) {
            // Each record is the event name, ad type, status, code id and show id, followed by two
            // nulls; the order Expose, SHOW, CLOSE is asserted exactly.
            expected.add(Arrays.asList("addPoster", type, status, code, showId, null, null));
        }
        return expected;
    }

    @Test
    public void initLoadsPluginFromAssetsAndQueuesFillOnlyOnceUserLogsIn() throws Exception {
        ads.init(activity);
        assertTrue(ADSDK.getInstance().isInit());
        // Gives the queue ticks time to run, so a zero count shows that filling waits for a user,
        // not for time.
        Thread.sleep(1200);
        assertEquals(0, RewardVideoQueueHolder.get().queues.size() + FullVideoQueueHolder.get().queues.size());
        logIn();
        // Each queue holds two ads; poll takes the head, so the code ids checked belong to the
        // first fill queued.
        waitUntil(() -> RewardVideoQueueHolder.get().queues.size() == 2
                && FullVideoQueueHolder.get().queues.size() == 2);
        assertEquals("945000001", RewardVideoQueueHolder.get().poll().getCodeId());
        assertEquals("945000002", FullVideoQueueHolder.get().poll().getCodeId());
    }

    @Test
    public void rewardVideoPlaysQueuedAdRewardsGameAndRecordsEventsUnderOneShowId() {
        ads.init(activity);
        logIn();
        waitUntil(() -> RewardVideoQueueHolder.get().queues.size() == 2);
        // Read before the show, so the check below counts exactly the one reward this show grants.
        int rewards = AppActivity.getRewardCount();
        GalvaFenGameData.getInstance().records.clear();
        GalvaFenAdShowCase showCase = showCase("reward_video", new PlayGGListenter());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // PlayGGListenter reports by printing lines, so stdout is captured here and restored in
        // finally even if the show throws.
        System.setOut(new PrintStream(printed, true));
        try {
            ads.showRewardVideoAdA(showCase);
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, and trim drops the final newline so the last element is the
        // close event; any lines in between are not checked.
        List<String> lines = Arrays.asList(printed.toString().trim().split("\\R"));
        assertEquals(Arrays.asList("loadAdSuccess", "showAd", "onVideoComplete"), lines.subList(0, 3));
        assertEquals("onClickClose", lines.get(lines.size() - 1));
        assertEquals(rewards + 1, AppActivity.getRewardCount());
        assertNotNull(showCase.getShowId());
        // Reward video reports as ad type 1, with the first queued code 945000001 and the show id
        // set during the call.
        assertEquals(expectedPosters(1, "945000001", showCase.getShowId()), posters());
    }

    private void checkShow(Consumer<GalvaFenAdShowCase> call, String adId, int type, String code) {
        GalvaFenGameData.getInstance().records.clear();
        // A subclass, as a game's listener that extends an adapter class is.
        Recorder listener = new Recorder() { };
        GalvaFenAdShowCase showCase = showCase(adId, listener);
        call.accept(showCase);
        // adId serves as the failure message, naming the ad type that broke.
        assertEquals(adId, Arrays.asList("loadAdSuccess", "showAd", "onClickClose"), listener.events);
        assertEquals(adId, expectedPosters(type, code, showCase.getShowId()), posters());
    }

    @Test
    public void fullVideoBannerInteractionAndSplashShowThroughPluginAndReportToListener() {
        ads.init(activity);
        // Type numbers and code ids for each placement: full video 8, banner 2, interaction 3,
        // splash 4. Unlike the reward test, this one runs without logIn.
        checkShow(ads::showFullVideoAd, "full_video", 8, "945000002");
        checkShow(ads::loadBannerAd, "banner", 2, "945000003");
        checkShow(ads::showInteractionAd, "interaction", 3, "945000004");
        checkShow(ads::showSplashAD, "splash", 4, "887000005");
    }

    @Test
    public void unknownAdIdWithEmptyQueueGivesLoadAdFinalAndNoPoster() {
        ads.init(activity);
        GalvaFenGameData.getInstance().records.clear();
        Recorder listener = new Recorder();
        // With no login there is no queue fill, and an unknown id then gives a single loadAdFinal
        // and no poster record.
        ads.showRewardVideoAdA(showCase("no_such_ad", listener));
        assertEquals(Arrays.asList("loadAdFinal"), listener.events);
        assertEquals(0, posters().size());
    }

    @Test
    public void callsBeforeInitOrOffMainThreadDoNotReachPlugin() throws Exception {
        Recorder listener = new Recorder();
        GalvaFenAdShowCase early = showCase("full_video", listener);
        ads.showFullVideoAd(early);
        // Before init the show never reaches the plugin, so no show id is assigned.
        assertNull(early.getShowId());

        ads.init(activity);
        GalvaFenAdShowCase offMain = showCase("full_video", listener);
        // Called from a plain thread after init; a null show id and an empty event list mean the
        // call went no further.
        Thread worker = new Thread(() -> ads.showFullVideoAd(offMain));
        worker.start();
        worker.join();
        assertNull(offMain.getShowId());
        assertEquals(0, listener.events.size());
    }
}

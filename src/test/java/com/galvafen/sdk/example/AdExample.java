/*
 * Exercises the ad SDK as a game would, printing what each ad reports instead of asserting. Each
 * ad call takes a show case holding an ad id and a listener. The reward video uses the demo's
 * PlayGGListenter and prints AppActivity's reward count before and after it, so its effect is
 * visible. The other ads use PrintingListener. The app-link answer is delivered through the main
 * looper, so the run ends by advancing that looper's clock.
 */
package com.galvafen.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galvafen.ad.GalvaFenAdSDK;
import com.galvafen.ad.common.GalvaFenAdShowCase;
import com.galvafen.ad.common.IAdListener;
import com.ss.android.downloadlib.applink.AppLinkChecker;

import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part of the ad module and the app-link check, against the ad network stand-in. Not a test
 * (surefire's default includes skip it): {@code mvn -B -q test -Dtest=AdExample}, as README's "Run the ad
 * example" says.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    /** Prints each event of one ad. */
    static class PrintingListener implements IAdListener {
        /**
         * Label put before each printed event, so the lines of different ads can be told apart.
         */
        private final String ad;

        PrintingListener(String ad) {
            this.ad = ad;
        }

        public void loadAdSuccess() { System.out.println(ad + ": loadAdSuccess"); }
        public void loadAdFinal() { System.out.println(ad + ": loadAdFinal"); }
        public void showAd() { System.out.println(ad + ": showAd"); }
        public void onClickClose() { System.out.println(ad + ": onClickClose"); }
        public void onClickAD() { System.out.println(ad + ": onClickAD"); }
    }

    /**
     * Builds the request every ad call takes: which ad to use and which listener gets its events.
     */
    private static GalvaFenAdShowCase showCase(String adId, IAdListener listener) {
        GalvaFenAdShowCase showCase = new GalvaFenAdShowCase();
        showCase.setAdId(adId);
        showCase.setAdListener(listener);
        return showCase;
    }

    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is inited once, with a plain activity already through its setup, before any of
        // the ad calls below.
        GalvaFenAdSDK.getInstance().init(game);

        System.out.println("=== reward video (the demo's PlayGGListenter); rewards before: " + AppActivity.getRewardCount());
        GalvaFenAdSDK.getInstance().showRewardVideoAdA(showCase("reward_video", new PlayGGListenter()));
        // The count is read again right after the call, so only rewards granted before
        // showRewardVideoAdA returns show up here.
        System.out.println("rewards after: " + AppActivity.getRewardCount());

        System.out.println("=== full video, banner, interaction, splash");
        GalvaFenAdSDK.getInstance().showFullVideoAd(showCase("full_video", new PrintingListener("full_video")));
        GalvaFenAdSDK.getInstance().loadBannerAd(showCase("banner", new PrintingListener("banner")));
        GalvaFenAdSDK.getInstance().showInteractionAd(showCase("interaction", new PrintingListener("interaction")));
        GalvaFenAdSDK.getInstance().showSplashAD(showCase("splash", new PrintingListener("splash")));

        System.out.println("=== app-link check of app://game, answered after 5 s");
        AppLinkChecker.getInstance().checkAppLink("app://game",
                opened -> System.out.println("app link app://game opened: " + opened));
        // idleFor moves the main looper's clock ahead 5 s and runs whatever falls due, which
        // delivers the app-link answer before run returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}

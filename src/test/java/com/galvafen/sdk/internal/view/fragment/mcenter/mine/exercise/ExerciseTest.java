/*
 * Opens the activities page through the account center's customer button, for a fresh user whose
 * expiry lies expireIn seconds ahead. The level tab holds ten packets and the recharge tab two;
 * lists page by dragging the refresh layout. A countdown shows the time left, and an introduction
 * page loads its address with the app and user ids. A hint dialog appears once when under a day
 * remains. Joining is refused with a toast and no request until phone and ID card are both bound;
 * then it credits the balance.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.UserInfoRequest;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.sdk.p.widget.DownTimerTextView;
import com.galvafen.server.SdkServer;
import com.priravex.mnwzdtw.R.drawable;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activities page opened from the account center, its lists, hint and joining. */
public class ExerciseTest extends SdkTestBase {
    /**
     * Set by openExercises and read by every helper, so each test calls it first.
     */
    private SdkServer.User user;
    private GalvaFenMainActivity page;

    /** Logs a new user in, opens the account center and from it (the customer button) the activities page. */
    private void openExercises(long expireIn) {
        user = server.addUser("ex" + System.nanoTime(), "pw1234");
        // 1250 cents, so a credited join shows up as a change on the server user.
        user.normalCents = 1250;
        user.expireIn = expireIn;
        MainActivity demo = launchDemo();
        logIn(demo, user);
        demo.findViewById(R.id.btn_account_center).performClick();
        page = startedPage(201).get();
        waitUntil(() -> page.findViewById(id(drawable.xy_customer_selector)) != null);
        openAgain();
    }

    private void openAgain() {
        page.findViewById(id(drawable.xy_customer_selector)).performClick();
        // Ten level rows means the tab's first page has arrived from the server.
        waitUntil(() -> rows(ExerciseTypeDef.TYPE_LEVEL) == 10);
    }

    private static int id(int sdkId) {
        return AppInitializer.getResId(sdkId);
    }

    /** The list of that type on the activities page now shown. */
    private ExerciseListFragment list(int type) {
        // The lists are children of the fragment now in the main view, and only those with a view
        // count, so a tab not yet created gives null.
        Fragment shown = page.getSupportFragmentManager().findFragmentById(id(R$id.xy_main_view));
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            if (f instanceof ExerciseListFragment && f.getView() != null
                    && f.getArguments().getInt(ExerciseTypeDef.TYPE_KEY) == type) {
                return (ExerciseListFragment) f;
            }
        }
        return null;
    }

    private ListView listView(int type) {
        return list(type).getView().findViewById(id(drawable.xy_account_center_switch_account));
    }

    private int rows(int type) {
        // -1 tells a list that does not exist yet from an empty one.
        return list(type) == null ? -1 : listView(type).getCount();
    }

    /**
     * All four events share one timestamp, so only the distance from fromY to toY decides: upward
     * loads more at the list's end, downward refreshes from its top.
     */
    private static void drag(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private long hintDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ExerciseHintDialog).count();
    }

    @Test
    public void tabsListsPagingCountdownAndIntroduction() throws Exception {
        // Three days, well past the one-day limit, so no hint should appear.
        openExercises(3 * 24 * 3600);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(id(drawable.xy_bkgd_1fc53d_radius_3))).getChildAt(0);
        assertEquals("等级红包", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("充值红包", ((TextView) tabs.getChildAt(1)).getText().toString());
        waitUntil(() -> rows(ExerciseTypeDef.TYPE_RECHARGE) == 2);
        assertEquals(0, hintDialogs());

        ListView level = listView(ExerciseTypeDef.TYPE_LEVEL);
        // The list is scrolled to its tenth row and settled before the upward drag, so the drag
        // loads the next page and 10 rows become 12.
        level.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list(ExerciseTypeDef.TYPE_LEVEL).refreshLayout, 300, 0);
        waitUntil(() -> rows(ExerciseTypeDef.TYPE_LEVEL) == 12);
        level.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Back at the top, a downward drag refreshes the list and it starts over at ten.
        drag(list(ExerciseTypeDef.TYPE_LEVEL).refreshLayout, 0, 400);
        waitUntil(() -> rows(ExerciseTypeDef.TYPE_LEVEL) == 10);

        DownTimerTextView timer = page.findViewById(id(drawable.xy_back_nomal));
        // downTime is private, so it is read by reflection; the 60-second window allows for the
        // time spent since the user was created.
        Field downTime = DownTimerTextView.class.getDeclaredField("downTime");
        downTime.setAccessible(true);
        long left = downTime.getLong(timer);
        assertTrue("countdown " + left, left < user.expireIn && left > user.expireIn - 60);

        page.findViewById(id(drawable.xy_bkgd_side_bar_switch_selector)).performClick();
        waitUntil(() -> page.getSupportFragmentManager().findFragmentById(id(R$id.xy_main_view)) instanceof IntroduceFragment);
        WebView web = page.findViewById(id(drawable.xy_bkgd_side_bar_hide_selector));
        // The user id in the address is the server user's openId, not the login name.
        assertEquals(Constant.SDK.URL.AccountCenter.EXERCISE_INTRODUCE + "?app_id=" + CoreInnerSDK.getInstance().getAppId()
                + "&user_id=" + user.openId, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void expiryHintIsShownOnceWhenUnderADayIsLeft() {
        // One hour left, under a day, so opening shows the hint.
        openExercises(3600);
        assertEquals(1, hintDialogs());
        Dialog hint = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ExerciseHintDialog).findFirst().get();
        hint.findViewById(id(drawable.xy_account_center_hide_float_view)).performClick();
        assertFalse(hint.isShowing());
        // Going back and reopening must not show the hint a second time, so the count stays at
        // one.
        page.getSupportFragmentManager().popBackStack();
        waitUntil(() -> page.findViewById(id(drawable.xy_customer_selector)) != null);
        openAgain();
        assertEquals(1, hintDialogs());
    }

    @Test
    public void joiningIsRefusedUntilPhoneAndIdCardAreBound() {
        openExercises(3 * 24 * 3600);
        // The second level packet: its id (2) is not its type (1), and the join sends both.
        Runnable join = () -> listView(ExerciseTypeDef.TYPE_LEVEL).getChildAt(1)
                .findViewById(id(drawable.xy_side_bar_hide_float_pre)).performClick();
        // The dialog count before and after is compared because, per the assertion message, an
        // unchanged count means the join sent nothing.
        Runnable refused = () -> {
            int shown = ShadowDialog.getShownDialogs().size();
            // Cleared so the wait sees this join's toast and not one left from an earlier run.
            ShadowToast.reset();
            join.run();
            waitUntil(() -> "请绑定手机号和身份证后重试！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("a refused join sends nothing", shown, ShadowDialog.getShownDialogs().size());
        };
        refused.run();
        user.authPhone = "13800138001";
        // checkToken reloads the session user from the server, which is how the session learns of
        // the phone set directly on the server user.
        UserInfoRequest.checkToken();
        waitUntil(() -> !SessionManager.getInstance().getUserExtend().getAuthPhone().isEmpty());
        refused.run();
        // Still 1250 cents: with only the phone bound, nothing was credited.
        assertEquals(1250, user.normalCents);

        user.idCard = "110101199001011234";
        UserInfoRequest.checkToken();
        waitUntil(() -> !SessionManager.getInstance().getUserExtend().getIdCard().isEmpty());
        join.run();
        // 12.50 plus the packet's 0.30 gives 12.80; waiting for more than 12.70 avoids an exact
        // float comparison.
        waitUntil(() -> SessionManager.getInstance().getUserExtend2().getTotalBalance() > 12.7f);
        assertEquals(1280, user.normalCents);
        waitUntil(() -> ((ExerciseEntity.Record) listView(ExerciseTypeDef.TYPE_LEVEL).getItemAtPosition(1)).getState() == 3);
    }
}

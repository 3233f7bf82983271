/*
 * Logs a fresh server user in, opens page 201 and from it the extract page, then drives its two
 * record tabs and the withdrawal through the kind and gear pages. Views are found by mapping SDK
 * numbers through AppInitializer.getResId. A withdrawal must lower the balance on the server and
 * on each page showing it, and add a row to each tab. Each refusal shows its own toast. Record
 * lists load ten rows a page, load more at the end and start over on a pull from the top.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record.WithdrawalRecordFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water.WaterRecordFragment;
import com.galvafen.sdk.internal.widget.refreshlayout.Footer;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.sdk.utils.http.HttpUtils;
import com.galvafen.server.SdkServer;
import com.priravex.mnwzdtw.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The extract page, its paged record tabs and the withdrawal through the kind and gear pages. */
public class ExtractTest extends SdkTestBase {
    /**
     * The two record tabs are told apart by fragment class, because both hold their list under the
     * same view id.
     */
    private static final Class<WaterRecordFragment> WATER = WaterRecordFragment.class;
    private static final Class<WithdrawalRecordFragment> WITHDRAWALS = WithdrawalRecordFragment.class;
    /**
     * The activity built for page 201; every view helper looks in it.
     */
    private GalvaFenMainActivity center;
    private SdkServer.User user;
    private MainActivity demo;

    @Test
    public void withdrawLowersBalanceOnServerAndPagesAndAddsRecords() {
        // No records exist yet, so both tabs show their empty view.
        login(newUser(), 0);
        openExtract();
        assertEquals("￥12.50", text(R.drawable.xy_account_center_ali_account_icon));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(R.drawable.xy_account_center_arrow_right)).getChildAt(0);
        assertEquals("收支细明", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("提现记录", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertNotNull(emptyView(WATER));
        assertNotNull(emptyView(WITHDRAWALS));

        // Opens the kind page, which shows the full 12.50 and a second amount of 0.00.
        click(R.drawable.ttdownloader_bg_kllk_btn1);
        assertEquals("12.50 元", text(R.drawable.xy_delete_icon));
        assertEquals("0.00 元", text(R.drawable.xy_bkgd_2795fa_c4c4c4_radius_12));
        assertEquals(View.GONE, view(R.drawable.xy_bkgd_2795fa_c4c4c4_radius_17).getVisibility());
        // Opens the gear page, which names the bound WeChat account and offers the three gears a
        // new server user has.
        click(R.drawable.ttdownloader_dash_line);
        assertEquals("微信用户", text(R.drawable.xy_account_center_arrow_left2));
        GridView grid = (GridView) view(R.drawable.ttdownloader_bg_kllk_btn2);
        assertEquals(3, grid.getCount());
        // Picks the second gear; the server's 1250 cents fall to 750, so that gear takes 5 yuan.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(R.drawable.ttdownloader_bg_kllk_btn1);
        waitUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(750, user.normalCents);

        // Each back press returns one page, and each page must already show the lowered balance.
        center.onBackPressed();
        idle();
        assertEquals("7.50 元", text(R.drawable.xy_delete_icon));
        center.onBackPressed();
        // The extract page's lists reload with one balance entry and one withdrawal record.
        waitUntil(() -> rows(WATER) == 1 && rows(WITHDRAWALS) == 1);
        assertEquals("￥7.50", text(R.drawable.xy_account_center_ali_account_icon));
        assertNull(emptyView(WATER));
        assertNull(emptyView(WITHDRAWALS));
    }

    @Test
    public void gearSelectionFollowsTheTapsWhileTheGridScrolls() {
        SdkServer.User u = newUser();
        // Ids 4 to 60 add 57 gears to the three present, 60 in all, enough that the grid has to
        // scroll.
        for (int id = 4; id <= 60; id++) {
            JSONObject gear = new JSONObject();
            gear.put("id", id);
            gear.put("amount", id);
            u.normalWdGear.add(gear);
        }
        login(u, 0);
        openExtract();
        click(R.drawable.ttdownloader_bg_kllk_btn1);
        click(R.drawable.ttdownloader_dash_line);
        GridView grid = (GridView) view(R.drawable.ttdownloader_bg_kllk_btn2);
        // Only the first gear starts selected.
        assertEquals(Arrays.asList(0), selectedGears(grid));
        grid.setSelection(59);
        idle();
        int last = grid.getLastVisiblePosition();
        // The child index is the position minus the first visible position, since the grid holds
        // views only for visible cells.
        grid.performItemClick(grid.getChildAt(last - grid.getFirstVisiblePosition()), last, last);
        grid.setSelection(0);
        idle();
        // Back at the top no visible cell may show as selected, since the chosen gear is now off
        // screen.
        assertEquals(Arrays.asList(), selectedGears(grid));
        // Gear 1 takes 5 yuan, as in the first test, so the same 750 cents must remain.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList(1), selectedGears(grid));
        click(R.drawable.ttdownloader_bg_kllk_btn1);
        waitUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(750, user.normalCents);
    }

    /** The positions of the gears the grid now shows as selected. */
    private static List<Integer> selectedGears(GridView grid) {
        // Only children on screen are checked, and each index is shifted by the first visible
        // position to give an adapter position.
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View amount = grid.getChildAt(i).findViewById(AppInitializer.getResId(R.drawable.xy_account_center_close_icon));
            if (amount.isSelected()) {
                selected.add(grid.getFirstVisiblePosition() + i);
            }
        }
        return selected;
    }

    @Test
    public void eachWithdrawRefusalShowsItsToast() {
        SdkServer.User poor = newUser();
        // One yuan and no gears, so the kind and gear pages each have a reason to refuse.
        poor.normalCents = 100;
        poor.expireIn = 3600;
        poor.normalWdGear.clear();
        login(poor, 0);
        openExtract();
        click(R.drawable.ttdownloader_bg_kllk_btn1);
        assertEquals(View.VISIBLE, view(R.drawable.xy_bkgd_2795fa_c4c4c4_radius_17).getVisibility());
        assertEquals(View.VISIBLE, view(R.drawable.xy_error_no_open_icon).getVisibility());
        assertToast(R.drawable.ttdownloader_dash_line, "未配置提现！");
        click(R.drawable.ttdownloader_bg_transparent);
        assertToast(R.drawable.ttdownloader_bg_kllk_btn1, "余额不足");
        // The refused withdrawal leaves the session's flash balance at zero.
        assertEquals(0f, SessionManager.getInstance().getUserExtend2().getFlashBalance(), 0f);

        // This is the session's own object, so the flags changed below are seen by the pages
        // without a reload.
        UserExtend2 award = SessionManager.getInstance().getUserExtend2();
        center.onBackPressed();
        idle();
        award.setBindWx(false);
        assertToast(R.drawable.ttdownloader_bg_transparent, "未绑定微信提现账号，请绑定后重试");
        center.onBackPressed();
        idle();
        assertToast(R.drawable.ttdownloader_bg_kllk_btn1, "请绑定微信后提现！");
        award.setExpireAward(false);
        assertToast(R.drawable.ttdownloader_bg_kllk_btn1, "未开启红包活动！");
    }

    @Test
    public void recordsPageByTenAndPullRefreshStartsOver() {
        // Twelve records give a first page of ten and a second page of two.
        login(newUser(), 12);
        openExtract();
        for (Class<? extends Fragment> list : new Class[] {WATER, WITHDRAWALS}) {
            // Each tab runs the same sequence: ten rows, load more to twelve with no footer left,
            // a further load that adds nothing, a pull refresh back to ten, then load more again.
            assertEquals(10, rows(list));
            drag(list, -200);
            waitUntil(() -> rows(list) == 12);
            assertEquals(View.GONE, footer(list).getVisibility());
            drag(list, -200);
            idle();
            assertEquals(View.GONE, footer(list).getVisibility());
            assertEquals(12, rows(list));
            drag(list, 400);
            waitUntil(() -> rows(list) == 10);
            // After a second of animation the list must be back at rest with no vertical offset.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0f, list(list).getTranslationY(), 0f);
            drag(list, -200);
            waitUntil(() -> rows(list) == 12);
        }
    }

    @Test
    public void failedFirstPageShowsEmptyViewAndFailedLaterPageToasts() {
        login(newUser(), 12);
        // A token the server rejects makes the first page of both tabs fail.
        String token = user.token;
        user.token = "stale";
        openExtract();
        assertEquals(0, rows(WATER));
        assertNotNull(emptyView(WATER));
        assertNotNull(emptyView(WITHDRAWALS));

        user.token = token;
        drag(WATER, 400);
        waitUntil(() -> rows(WATER) == 10);
        assertNull(emptyView(WATER));
        // With the token stale again, loading the next page fails with a toast and the ten rows
        // stay.
        user.token = "stale";
        drag(WATER, -200);
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, rows(WATER));
    }

    /** A user of its own for each test (the server outlives it): 12.50 yuan, WeChat bound. */
    private static SdkServer.User newUser() {
        SdkServer.User u = server.addUser("extract" + System.nanoTime(), "pw");
        u.normalCents = 1250;
        u.bindWx = true;
        u.wxNickName = "微信用户";
        return u;
    }

    /** Logs in through the SDK; the server then holds `records` withdrawals of 1 yuan for the user. */
    private void login(SdkServer.User u, int records) {
        user = u;
        demo = launchDemo();
        logIn(demo, user);
        // Each record is made by a synchronous withdraw post with the user's token and level_id 1,
        // so all exist before the pages load.
        for (int i = 0; i < records; i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", user.token);
            params.put("level_id", 1);
            HttpUtils.getInstance().httpSynPost(Constant.SDK.URL.AccountCenter.WITHDRAW, params);
        }
    }

    /** Demo's account center button → page 201 → MineFragment's extract button. */
    private void openExtract() {
        demo.findViewById(com.galvafen.sdk.example.R.id.btn_account_center).performClick();
        Intent intent;
        // Other activities may have been started first, so intents are taken until
        // MAIN_ACTION_MAKE is 201; a null intent would end the loop with an exception.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent.getIntExtra("MAIN_ACTION_MAKE", 0) != 201);
        center = Robolectric.buildActivity(GalvaFenMainActivity.class, intent).setup().get();
        click(R.drawable.xy_ic_float_sel);
        // Each tab is ready once it shows rows or its empty view, whichever the server's answer
        // leads to.
        waitUntil(() -> (emptyView(WATER) != null || rows(WATER) > 0)
                && (emptyView(WITHDRAWALS) != null || rows(WITHDRAWALS) > 0));
    }

    private void assertToast(int button, String toast) {
        // Cleared first so a toast from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        click(button);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs what the click posted, such as a page change, before the next lookup.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return center.findViewById(AppInitializer.getResId(id));
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * A finger dragged dy px over the page's refresh layout: down pulls to refresh from the top of
     * the list, up loads more at its end.
     */
    private void drag(Class<? extends Fragment> page, int dy) {
        // Moves the list to its end for an upward drag or to its top for a downward one, then lets
        // it settle for 100 ms.
        list(page).setSelection(dy < 0 ? list(page).getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View layout = page(page).findViewById(AppInitializer.getResId(R.drawable.xy_phone_icon));
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 300 + dy},
                {MotionEvent.ACTION_MOVE, 300 + dy}, {MotionEvent.ACTION_UP, 300 + dy}};
        for (int[] m : moves) {
            // Every event carries time 0, so only the distance decides; with dy -200 the finger
            // goes from 300 to 100.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], 100, m[1], 0));
        }
        idle();
    }

    private View page(Class<? extends Fragment> page) {
        return find(center.getSupportFragmentManager(), page);
    }

    private static View find(FragmentManager fm, Class<? extends Fragment> page) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth first through added fragments; a matching fragment gives its view,
            // which is null before creation, so the search moves on to the next sibling.
            View found = page.isInstance(f) ? f.getView() : f.isAdded() ? find(f.getChildFragmentManager(), page) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ListView list(Class<? extends Fragment> page) {
        return page(page) == null ? null
                : page(page).findViewById(AppInitializer.getResId(R.drawable.xy_account_center_switch_account));
    }

    /** Rows the list shows; -1 while it is not on the screen. */
    private int rows(Class<? extends Fragment> page) {
        ListView list = list(page);
        // A detached list, such as one on a page that has been replaced, counts as -1 and not as
        // its old count.
        return list == null || !list.isAttachedToWindow() ? -1 : list.getCount();
    }

    private View emptyView(Class<? extends Fragment> page) {
        return page(page) == null ? null : page(page).findViewById(AppInitializer.getResId(R.drawable.xy_side_bar_hide_float_nor));
    }

    private View footer(Class<? extends Fragment> page) {
        ViewGroup layout = page(page).findViewById(AppInitializer.getResId(R.drawable.xy_phone_icon));
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The footer is the refresh layout's child of class Footer.LoadingView; null when
            // there is none.
            if (layout.getChildAt(i) instanceof Footer.LoadingView) {
                return layout.getChildAt(i);
            }
        }
        return null;
    }
}

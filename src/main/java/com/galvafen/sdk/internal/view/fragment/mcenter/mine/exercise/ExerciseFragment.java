/*
 * Hosts two ExerciseListFragment tabs, level and recharge, in a ViewPager under a tab strip, and
 * counts down the session's expireIn on a timer view. When under a day is left, it shows
 * ExerciseHintDialog at most once, remembered through a shared-preferences flag. Its two buttons
 * open IntroduceFragment or leave the page.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.GalvaFenSharedPUtils;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.adapter.StripCommonAdapter;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.fragment.mcenter.FragmentNavigator;
import com.galvafen.sdk.p.widget.DownTimerTextView;
import com.galvafen.sdk.p.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ExerciseFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.drawable.xy_bkgd_1fc53d_radius_3)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(id = R.drawable.xy_arrow)
    private ViewPager viewPager;

    @ViewInject(id = R.drawable.xy_back_nomal)
    private DownTimerTextView expireTimer;

    @ViewInject(id = R.drawable.xy_bkgd_side_bar_switch_selector, clickable = true)
    private View introduceButton;
    @ViewInject(id = R.drawable.xy_account_center_customer_qq, clickable = true)
    private View backButton;

    private int iconId;

    /**
     * Preference key for the hint-dialog flag; the only write stores true, so once it is set this
     * page does not show the dialog again.
     */
    private final String expireKey = "com:galvafen:sdk:exercise:expire:make";

    @Override
    public int getContentViewId() {
        return R.id.btn_account_center;
    }

    @Override
    public void refreshView() {
        // Titles and pages are matched by index, so the level list is the first tab and the
        // recharge list the second.
        String[] titles = {"等级红包", "充值红包"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ExerciseListFragment.newInstance(ExerciseTypeDef.TYPE_LEVEL));
        fragments.add(ExerciseListFragment.newInstance(ExerciseTypeDef.TYPE_RECHARGE));
        // The tab pages are this page's children, so they come back with it when it is opened again.
        viewPager.setAdapter(new StripCommonAdapter(getChildFragmentManager(), titles, fragments));
        tabStrip.setViewPager(viewPager);

        UserEntity.UserExtend2 extend2 = SessionManager.getInstance().getUserExtend2();
        expireTimer.setDownTime(extend2.getExpireIn());
        expireTimer.start();
        iconId = isGiftMode() ? AppInitializer.getResId(R.drawable.xy_account_center_gift_icon)
                : AppInitializer.getResId(R.drawable.xy_account_center_ali_icon);
        // show the expiry hint only once, when less than a day is left
        boolean alreadyShown = GalvaFenSharedPUtils.getBoolean(getContext(), expireKey, false);
        // The check compares against 86400, so a value of 7200 qualifies, and so does zero or a
        // negative value; the flag is written right after show, so later refreshes skip the
        // dialog.
        if (extend2.getExpireIn() < 24 * 3600 && !alreadyShown) {
            new ExerciseHintDialog(getContext(), iconId).show();
            GalvaFenSharedPUtils.putBoolean(getContext(), expireKey, true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppInitializer.getResId(R.drawable.xy_bkgd_side_bar_switch_selector)) {
            FragmentNavigator.getInstance().navigate(IntroduceFragment.class, iconId);

        } else if (id == AppInitializer.getResId(R.drawable.xy_account_center_customer_qq)) {
            // The back view pops the stack in either mode, unlike onBackPressed.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled;
        // Outside gift mode the back key pops this page and reports it handled; in gift mode
        // BaseFragment decides.
        if (!isGiftMode()) {
            getFragmentManager().popBackStack();
            handled = true;
        } else {
            handled = super.onBackPressed();
        }
        return handled;
    }
}

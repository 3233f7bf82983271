/*
 * Shows the account balance, a withdraw button, a customer-service entry and two tabbed record
 * lists. refreshView first writes the balance from the session's UserExtend2. After that,
 * BalanceListener rewrites it on each extendEvent; it is registered in onCreate and unregistered
 * in onDestroy. refreshView also picks the iconId that the withdraw, customer-service and back
 * actions pass to the next page, and gift mode decides both that icon and whether back leaves the
 * activity.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.adapter.StripCommonAdapter;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.EventCallback;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.BindingChecker;
import com.galvafen.sdk.internal.view.ViewEventType;
import com.galvafen.sdk.internal.view.fragment.mcenter.FragmentNavigator;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.MineFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record.WithdrawalRecordFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water.WaterRecordFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal.WithdrawalKindFragment;
import com.galvafen.sdk.p.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class InfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * onClick compares each clicked id with getResId applied to these same constants, so a new
     * clickable view needs a matching branch there.
     */
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq, clickable = true)
    private View customerServiceButton;

    @ViewInject(id = R.drawable.ttdownloader_bg_kllk_btn1, clickable = true)
    private View withdrawButton;

    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_account_center_ali_account_icon)
    TextView balanceText;

    @ViewInject(id = R.drawable.xy_account_center_arrow_right)
    private PagerSlidingTabStrip tabStrip;

    @ViewInject(id = R.drawable.xy_account_center_arrow_left4)
    private ViewPager viewPager;

    /**
     * Kept in a field so that the instance registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    private EventCallback<UserEntity.UserExtend2> balanceListener = new BalanceListener(this);
    private int iconId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().register(ViewEventType.extendEvent, balanceListener);
    }

    @Override
    public int getContentViewId() {
        return com.priravex.mnwzdtw.R.id.btn_data_report;
    }

    @Override
    public void refreshView() {
        // iconId holds a resolved resource id. It is handed on to
        // WithdrawalKindFragment and MineFragment.
        iconId = isGiftMode() ? AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_gift_icon)
                : AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_ali_icon);
        // Seeds the balance from the session before any extendEvent arrives, using the same ￥ and
        // two-decimal format as BalanceListener.
        UserEntity.UserExtend2 extend2 = SessionManager.getInstance().getUserExtend2();
        balanceText.setText(String.format("￥%.2f", extend2.getTotalBalance()));

        // Titles and fragments match by index: the first title labels WaterRecordFragment and the
        // second labels WithdrawalRecordFragment.
        String[] titles = new String[]{"收支细明", "提现记录"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WaterRecordFragment());
        fragments.add(new WithdrawalRecordFragment());

        // Every refreshView builds a new adapter; the tab pages are this page's children, so they
        // come back with it when the user returns from the withdrawal pages.
        viewPager.setAdapter(new StripCommonAdapter(getChildFragmentManager(), titles, fragments));
        // Called after setAdapter so the strip binds to the pager that now holds the new adapter.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppInitializer.getResId(R.drawable.ttdownloader_bg_kllk_btn1)) {
            // Withdrawing must pass two checks in order: the award flag from UserExtend2 must be
            // set, and then BindingChecker must accept requirement 3. Either failure shows a short
            // toast, and the page stays open.
            if (!SessionManager.getInstance().getUserExtend2().isExpireAward()) {
                GalvaFenToast.showToastShort(getActivity(), "未开启红包活动！");

            } else if (!BindingChecker.meetsBindRequirements(3)) {
                GalvaFenToast.showToastShort(getActivity(), "请绑定微信后提现！");

            } else {
                FragmentNavigator.getInstance().navigate(WithdrawalKindFragment.class, iconId);
            }

        } else if (id == AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq)) {
            FragmentNavigator.getInstance().navigate(MineFragment.class, iconId, true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no further extendEvent reaches
        // BalanceListener during teardown.
        EventManager.getInstance().unregister(ViewEventType.extendEvent, balanceListener);
        super.onDestroy();
    }

	@Override
	public boolean onBackPressed() {
		// Returns true in both branches, so the back press is consumed. Gift mode finishes the
		// whole activity; otherwise the user goes to MineFragment with the current iconId.
		if (isGiftMode()) {
			getActivity().finish();
		} else {
			FragmentNavigator.getInstance().navigate(MineFragment.class, iconId, true);
		}
		return true;
	}
}

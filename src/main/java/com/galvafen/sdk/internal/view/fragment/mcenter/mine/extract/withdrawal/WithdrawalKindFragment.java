/*
 * Shows the normal and flash balances and opens the withdrawal screen for either kind. Balances
 * come from the session's user extension in refreshView and from extendEvent payloads through
 * WithdrawalBalanceListener, registered in onCreate and removed in onDestroy. Each kind's button
 * checks isBindWx and a non-empty gear list, then opens a WithdrawalFragment with that list and
 * account type 1 or 2.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.utils.ArrayUtils;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;
import com.galvafen.sdk.internal.manager.EventCallback;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.ViewEventType;
import com.galvafen.sdk.internal.view.fragment.mcenter.FragmentNavigator;

import java.util.ArrayList;

public class WithdrawalKindFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.drawable.ttdownloader_dash_line, clickable = true)
    private View normalGearButton;
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_delete_icon)
    TextView normalBalanceView;
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_error_no_open_icon)
    private View normalStateView;
    @ViewInject(id = R$id.withdrawal_flash, clickable = true)
    private View flashGearButton;
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_bkgd_2795fa_c4c4c4_radius_17)
    private View expiringHintView;
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_bkgd_2795fa_c4c4c4_radius_12)
    TextView flashBalanceView;
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq, clickable = true)
    private View backButton;

    private EventCallback<UserExtend2> balanceListener = new WithdrawalBalanceListener(this);
    /**
     * Icon resource handed to FragmentNavigator with each withdrawal screen. It is set in
     * refreshView, so the navigation clicks depend on that call having run.
     */
    private int payIconRes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than refreshView, so it stays active until onDestroy
        // removes it.
        EventManager.getInstance().register(ViewEventType.extendEvent,balanceListener);
    }

    @Override
    public void refreshView() {
        // isGiftMode selects the gift icon resource; otherwise the ali icon resource is used.
        payIconRes = isGiftMode() ? AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_gift_icon)
                : AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_ali_icon);
        UserExtend2 extend = SessionManager.getInstance().getUserExtend2();
        // Two decimals: a normal balance of 3.456 shows as "3.46 元".
        normalBalanceView.setText(String.format("%.2f 元",extend.getNormalBalance()));
        flashBalanceView.setText(String.format("%.2f 元",extend.getFlashBalance()));

        // getExpireIn is compared with 86,400 (24*60*60). A value of 3,600 shows both hint views
        // and 90,000 hides them.
        boolean isExpiringIn = extend.getExpireIn() < 24 * 60 * 60;
        expiringHintView.setVisibility(isExpiringIn ? View.VISIBLE : View.GONE);
        normalStateView.setVisibility(isExpiringIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getContentViewId() {
        return com.priravex.mnwzdtw.R.id.btn_login;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The extension is read again on every click, so the bind check and the gear lists match
        // the current session.
        UserExtend2 extend = SessionManager.getInstance().getUserExtend2();
        // Every click but back stops here until isBindWx is true.
        if (!extend.isBindWx()
                && id != AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq)) {
            GalvaFenToast.showToastShort(getActivity(),"未绑定微信提现账号，请绑定后重试");
            return ;
        }
        // Both kind branches follow the same steps; only the gear list and the account type passed
        // to newInstance differ.
        if (id == AppInitializer.getResId(R.drawable.ttdownloader_dash_line)) {
            ArrayList<UserExtend2.WdGear> normalGears = extend.getNormalWdGear();
            // A list that ArrayUtils.isEmpty rejects toasts and stops here, so WithdrawalFragment
            // never receives it and refreshView never reads index 0 from it.
            if (ArrayUtils.isEmpty(normalGears)) {
                GalvaFenToast.showToastShort(getActivity(),"未配置提现！");
                return ;
            }
            Fragment fragment = WithdrawalFragment.newInstance(normalGears,1);
            FragmentNavigator.getInstance().navigate(fragment,payIconRes);
        }else if (id == AppInitializer.getResId(R$id.withdrawal_flash)){
            ArrayList<UserExtend2.WdGear> flashGears = extend.getFlashWdGear();
            if (ArrayUtils.isEmpty(flashGears)) {
                GalvaFenToast.showToastShort(getActivity(),"未配置提现！");
                return ;
            }
            Fragment fragment = WithdrawalFragment.newInstance(flashGears,2);
            FragmentNavigator.getInstance().navigate(fragment,payIconRes);
        }else if(id == AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq)){
            // Back still works when isBindWx is false, because the bind check exempts this id.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so later extendEvents no longer reach this
        // fragment's views.
        EventManager.getInstance().unregister(ViewEventType.extendEvent,balanceListener);
        super.onDestroy();
    }
}

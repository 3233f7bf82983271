/*
 * Shows one SDK screen picked by the integer intent extra MAIN_ACTION_MAKE. Codes 201 to 207 put
 * the account center, login, pay, authentication, id card, phone or exit fragment into a single
 * container. Any other value, including a missing extra, commits an empty transaction. When the
 * activity is destroyed, its dialog is closed through DialogManager.
 */
package com.galvafen.sdk.p.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.base.BaseActivity;
import com.galvafen.sdk.internal.manager.DialogManager;
import com.galvafen.sdk.internal.view.fragment.authentication.AuthenticationFragment;
import com.galvafen.sdk.internal.view.fragment.bind.PhoneFragment;
import com.galvafen.sdk.internal.view.fragment.bind.UserCardFragment;
import com.galvafen.sdk.internal.view.fragment.exit.ExitFragment;
import com.galvafen.sdk.internal.view.fragment.login.LoginFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.AccountCenterFragment;
import com.galvafen.sdk.internal.view.fragment.pay.PayFragment;

/**
 * 内部Activity，根据启动参数显示对应的Fragment
 */
public class GalvaFenMainActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // showMainFragment runs even when savedInstanceState is not null, so after recreation a
        // new fragment replaces the one the system restored.
        super.onCreate(savedInstanceState);
        // The layout id goes through AppInitializer.getResId like every other resource here.
        setContentView(AppInitializer.getResId(R.id.account_balance));
        showMainFragment();
    }

    private void showMainFragment() {
        // If the extra is missing, page is -1, which matches no case.
        int page = getIntent().getIntExtra("MAIN_ACTION_MAKE", -1);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (page) {
            case 201:
                // Every case replaces into the same container id, resolved through AppInitializer.getResId.
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new AccountCenterFragment());
                break;
            case 202:
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new LoginFragment());
                break;
            case 203:
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new PayFragment());
                break;
            case 204:
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new AuthenticationFragment());
                break;
            case 205:
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new UserCardFragment());
                break;
            case 206:
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new PhoneFragment());
                break;
            case 207:
                transaction.replace(AppInitializer.getResId(R.drawable.xy_account_center_close_icon), new ExitFragment());
                break;
        }
        // The commit goes through even after the activity state has been saved, but then it may be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whatever dialog DialogManager keeps for this activity, so it does not outlive the
        // window.
        DialogManager.getInstance().closeDialog(this);
    }
}

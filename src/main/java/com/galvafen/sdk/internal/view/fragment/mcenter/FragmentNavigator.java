/*
 * Singleton that builds or takes a page fragment, stamps its arguments and swaps it into the main
 * view of the top activity. The class-based overloads create the page and set the gift flag, and
 * every path ends in the fragment overload, which adds the icon id and commits.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galvafen.sdk.common.ActivityTracker;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.base.BaseFragment;

/**
 * Opens an account-center page in the container of the SDK's activity (the top activity) and adds
 * it to the back stack, so back returns to the page before it.
 */
public class FragmentNavigator {
    private static final FragmentNavigator instance = new FragmentNavigator();

    public static FragmentNavigator getInstance() {
        return instance;
    }

    public void navigate(Class<? extends Fragment> page, int iconId) {
        navigate(page, iconId, false);
    }

    /**
     * iconId is a resolved resource id; the page reads giftMode back with BaseFragment.isGiftMode().
     */
    public void navigate(Class<? extends Fragment> page, int iconId, boolean giftMode) {
        Fragment fragment;
        try {
            // Needs a public no-argument constructor; any failure becomes an
            // IllegalArgumentException that names the class.
            fragment = page.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + page.getName(), e);
        }
        Bundle arguments = new Bundle();
        arguments.putBoolean(BaseFragment.KEY_GIFT_MODE, giftMode);
        fragment.setArguments(arguments);
        navigate(fragment, iconId);
    }

    /**
     * Keeps the arguments the fragment already carries and adds the icon id.
     */
    public void navigate(Fragment fragment, int iconId) {
        // Reuses existing arguments, so the gift flag set by the class overload survives.
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        arguments.putInt(BaseFragment.KEY_ICON_ID, iconId);
        fragment.setArguments(arguments);
        // Unchecked cast: the top activity must be a FragmentActivity with an xy_main_view
        // container.
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getTopActivity();
        // Allowing state loss keeps the commit from throwing after the activity has saved its
        // state; the transaction may then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(AppInitializer.getResId(R$id.xy_main_view), fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}

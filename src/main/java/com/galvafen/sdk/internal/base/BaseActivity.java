/*
 * Gives the page shown in the SDK container the first chance to handle back. If the page declines,
 * or is not a BaseFragment, the default behavior applies.
 */
package com.galvafen.sdk.internal.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.account.AppInitializer;

/**
 * Activity of the SDK's pages: a back press goes first to the page shown in the container.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        // The container is found by the host id resolved from the SDK's xy_main_view number.
        Fragment page = getSupportFragmentManager().findFragmentById(AppInitializer.getResId(R$id.xy_main_view));
        if (page instanceof BaseFragment && ((BaseFragment) page).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Account-center shell whose only work is to place a fresh MineFragment into its child container
 * each time refreshView runs.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter;

import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.MineFragment;

/**
 * Page 201, the account center: shows MineFragment in its own container. The pages MineFragment
 * opens replace this one in the activity and come back to it on back.
 */
public class AccountCenterFragment extends BaseFragment {

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_account_center;
    }

    @Override
    public void refreshView() {
        // The child fragment manager keeps MineFragment tied to this page, and replace swaps out
        // any earlier instance instead of stacking another.
        getChildFragmentManager().beginTransaction()
                .replace(AppInitializer.getResId(R$id.child_page_context), new MineFragment())
                .commit();
    }
}

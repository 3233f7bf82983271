/*
 * Adds an account-name view and an account-info view to a fragment's root view group, each only
 * when it is not already there, and can remove the info view again. Each view is tagged with an id
 * generated once per process, and a lookup by that id in the root decides whether a call inflates
 * anything. Both add paths insert through attachView at the caller's index.
 */
package com.galvafen.sdk.internal.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.internal.base.BaseFragment;

/**
 * 账号信息的添加
 */

public class AccountViewHelper {
    /**
     * Used both to tag the inflated view and to find it later, which is how repeated add calls
     * avoid inserting a duplicate.
     */
    private static final int accountNameViewId = View.generateViewId();
    private static final int accountInfoViewId = View.generateViewId();

    /**
     * Does nothing when the fragment or its view is null. The root is cast to ViewGroup, so a root
     * of another type throws ClassCastException.
     */
    public static void addAccountNameView(BaseFragment fragment, int pos, boolean changeLayoutParams) {
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        Context context = fragment.getContext();
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        View accountNameView = viewGroup.findViewById(accountNameViewId);
        if (accountNameView == null) {
            // Inflated without a parent, so it has no layout params yet; attachView sets them or
            // leaves them to addView's defaults.
            accountNameView = LayoutInflater.from(context).inflate(AppInitializer.getResId(R.id.account_name), null, false);
            accountNameView.setId(accountNameViewId);
            attachView(fragment, viewGroup, accountNameView, pos, changeLayoutParams);
        }
    }

    public static void addAccountInfoView(BaseFragment fragment, int pos, boolean changeLayoutParams) {
        addAccountInfoView(fragment, pos, changeLayoutParams, null);
    }

    /**
     * A null or empty info leaves the inflated text as it is. Text is applied only when the view
     * is newly created; if the view is already attached, a new info value is ignored.
     */
    public static void addAccountInfoView(BaseFragment fragment, int pos, boolean changeLayoutParams, String info) {
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        Context context = fragment.getContext();
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        View accountInfoView = viewGroup.findViewById(accountInfoViewId);
        if (accountInfoView == null) {
            accountInfoView = LayoutInflater.from(context).inflate(AppInitializer.getResId(R.id.account_info), null, false);
            if (!TextUtils.isEmpty(info)) {
                TextView userInfoView = (TextView) accountInfoView.findViewById(AppInitializer.getResId(R.drawable.xy_side_bar_hide_float_nor));
                userInfoView.setText(info);
            }
            accountInfoView.setId(accountInfoViewId);
            attachView(fragment, viewGroup, accountInfoView, pos, changeLayoutParams);
        }
    }

    /**
     * Does nothing if the view is absent; after removal, a later add inflates a fresh view.
     */
    public static void removeAccountInfoView(BaseFragment fragment) {
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        View accountInfoView = viewGroup.findViewById(accountInfoViewId);
        if (accountInfoView != null) {
            viewGroup.removeView(accountInfoView);
        }
    }

    /**
     * If changeLayoutParams is true, a LinearLayout or RelativeLayout parent gives the child
     * MATCH_PARENT in both directions and a 45 dp top margin converted to pixels; any other parent
     * gets no params but still receives the child. pos follows ViewGroup.addView, so -1 appends.
     */
    private static void attachView(BaseFragment fragment, ViewGroup parentRoot, View viewChild, int pos, boolean changeLayoutParams) {
        if (!changeLayoutParams) {
            parentRoot.addView(viewChild, pos);
        } else {
            if (parentRoot instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = DeviceUtils.Density.dip2px(fragment.getContext(), 45.0F);
                viewChild.setLayoutParams(layoutParams);
            } else if (parentRoot instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = DeviceUtils.Density.dip2px(fragment.getContext(), 45.0F);
                viewChild.setLayoutParams(layoutParams);
            }
            parentRoot.addView(viewChild, pos);
        }
    }
}

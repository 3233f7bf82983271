/*
 * Keeps the amount TextView of one gear cell, found by resolved id when the cell is inflated. The
 * click listener toggles the selected state of that same id.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.AppInitializer;

public class WithdrawalGearViewHolder {

    TextView amountView;
    final WithdrawalGearAdapter adapter;

    public WithdrawalGearViewHolder(WithdrawalGearAdapter adapter, View root) {
        this.adapter = adapter;
        amountView = root.findViewById(AppInitializer.getResId(R.drawable.xy_account_center_close_icon));
    }
}

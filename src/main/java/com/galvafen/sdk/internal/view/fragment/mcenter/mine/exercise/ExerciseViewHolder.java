/*
 * Holds one list row's child views, filled from the annotated fields by ViewInjector.inject.
 * ExerciseAdapter keeps it as the row's tag, so recycled rows reuse the lookups instead of
 * repeating them.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.account.inject.ViewInjector;

public class ExerciseViewHolder {

    @ViewInject(id = R.drawable.xy_back_pressed)
    View typeBadge;
    @ViewInject(id = R.drawable.xy_account_center_close_icon)
    TextView amountText;
    @ViewInject(id = R.drawable.xy_bg_upgrade_white)
    TextView introText;
    @ViewInject(id = R.drawable.xy_bkgd_white_radius_fill_10)
    View limitLayout;
    @ViewInject(id = R.drawable.xy_pay_title_background)
    TextView limitText;
    @ViewInject(id = R.drawable.xy_side_bar_hide_float_pre)
    Button actionButton;
    @ViewInject(id = R.drawable.xy_side_bar_hide_nor)
    View stateBadge;

    final ExerciseAdapter adapter;

    public ExerciseViewHolder(ExerciseAdapter adapter, View view) {
        this.adapter = adapter;
        // Injection runs in the constructor, so the fields are set before the adapter binds data.
        ViewInjector.inject(this, view);
    }
}

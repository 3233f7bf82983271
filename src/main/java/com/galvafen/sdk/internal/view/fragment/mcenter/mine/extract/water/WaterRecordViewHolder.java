package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.galvafen.R;
import com.galvafen.sdk.internal.account.bind.BindView;
import com.galvafen.sdk.internal.account.bind.Binder;

/**
 * Binds the three row text views once, in the constructor, so getView only sets their text.
 */
class WaterRecordViewHolder {

    @BindView(id = R.drawable.ttdownloader_bg_appinfo_btn)
    TextView descriptionView;
    @BindView(id = R.drawable.tt_white_lefterbackicon_titlebar_press)
    TextView timeView;
    @BindView(id = R.drawable.tt_white_lefterbackicon_titlebar)
    TextView balanceView;

    final WaterRecordAdapter adapter;

    public WaterRecordViewHolder(WaterRecordAdapter adapter, View root) {
        this.adapter = adapter;
        Binder.bind(this, root);
    }

}

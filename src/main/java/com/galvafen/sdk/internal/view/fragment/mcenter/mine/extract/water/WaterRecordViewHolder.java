/*
 * Holds the three text views of one record row. ViewInjector fills them from the annotated ids
 * when the adapter first inflates the row, so later getView calls only set their text.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.account.inject.ViewInjector;

class WaterRecordViewHolder {

    @ViewInject(id = R.drawable.ttdownloader_bg_appinfo_btn)
    TextView descriptionView;
    @ViewInject(id = R.drawable.tt_white_lefterbackicon_titlebar_press)
    TextView timeView;
    @ViewInject(id = R.drawable.tt_white_lefterbackicon_titlebar)
    TextView balanceView;

    final WaterRecordAdapter adapter;

    public WaterRecordViewHolder(WaterRecordAdapter adapter, View root) {
        this.adapter = adapter;
        ViewInjector.inject(this, root);
    }

}

package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.galvafen.R;
import com.galvafen.sdk.internal.account.inject.ViewBind;
import com.galvafen.sdk.internal.account.inject.ViewInjector;

/**
 * Row holder for RecordAdapter. ViewInjector fills the text views from their ViewBind ids.
 */
public class RecordViewHolder {
    @ViewBind(id = R.drawable.ttdownloader_icon_yes)
    TextView titleText;

    @ViewBind(id = R.drawable.ttdownloader_icon_download)
    TextView timeText;

    @ViewBind(id = R.drawable.ttdownloader_bg_white_corner)
    TextView amountText;

    @ViewBind(id = R.drawable.ttdownloader_icon_back_arrow)
    TextView statusText;

    final RecordAdapter adapter;

    public RecordViewHolder(RecordAdapter adapter, View root) {
        this.adapter = adapter;
        // Injection runs in the constructor, so the views are ready as soon as getView has built
        // the holder.
        ViewInjector.inject(this, root);
    }
}
